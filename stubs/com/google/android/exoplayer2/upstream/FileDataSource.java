// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.upstream.FileDataSource), which is not
// served to this build. A working local file source on RandomAccessFile.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import com.google.android.exoplayer2.C;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

/**
 * A DataSource for reading local files.
 */
public final class FileDataSource implements DataSource {

    /**
     * DataSource.Factory for FileDataSource instances.
     */
    public static final class Factory implements DataSource.Factory {
        private TransferListener listener;

        public Factory setListener(TransferListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public FileDataSource createDataSource() {
            FileDataSource dataSource = new FileDataSource();
            if (listener != null) {
                dataSource.addTransferListener(listener);
            }
            return dataSource;
        }
    }

    private final List<TransferListener> transferListeners = new ArrayList<>();
    private RandomAccessFile file;
    private Uri uri;
    private DataSpec dataSpec;
    private long bytesRemaining;

    @Override
    public void addTransferListener(TransferListener transferListener) {
        // A null listener is skipped, and the same listener can be added twice and then gets every
        // callback twice. ExoPlayer's BaseDataSource throws on null and ignores a listener it
        // already holds.
        if (transferListener != null) {
            transferListeners.add(transferListener);
        }
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        this.dataSpec = dataSpec;
        this.uri = dataSpec.uri;
        for (TransferListener listener : transferListeners) {
            listener.onTransferInitializing(this, dataSpec, false);
        }
        file = new RandomAccessFile(dataSpec.uri.getPath(), "r");
        file.seek(dataSpec.position);
        bytesRemaining = dataSpec.length == C.LENGTH_UNSET ? file.length() - dataSpec.position : dataSpec.length;
        if (bytesRemaining < 0) {
            throw new IOException("Position beyond the end of " + uri);
        }
        for (TransferListener listener : transferListeners) {
            listener.onTransferStart(this, dataSpec, false);
        }
        return bytesRemaining;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        if (readLength == 0) {
            return 0;
        }
        if (bytesRemaining == 0) {
            return C.RESULT_END_OF_INPUT;
        }
        int read = file.read(buffer, offset, (int) Math.min(bytesRemaining, readLength));
        if (read > 0) {
            bytesRemaining -= read;
            for (TransferListener listener : transferListeners) {
                listener.onBytesTransferred(this, dataSpec, false, read);
            }
        }
        return read;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public void close() throws IOException {
        uri = null;
        try {
            if (file != null) {
                file.close();
            }
        } finally {
            // Any close after the file was created reports onTransferEnd, even when open threw
            // before onTransferStart. ExoPlayer's FileDataSource ends only the transfers it
            // reported as started.
            if (file != null) {
                file = null;
                for (TransferListener listener : transferListeners) {
                    listener.onTransferEnd(this, dataSpec, false);
                }
            }
        }
    }
}
