// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.upstream.DefaultDataSource), which is not
// served to this build. Reads local files itself and hands every other URI to its base source.
package com.google.android.exoplayer2.upstream;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A DataSource that supports local files and delegates other URIs to a base DataSource.
 */
public final class DefaultDataSource implements DataSource {

    private final DataSource baseDataSource;
    private final List<TransferListener> transferListeners = new ArrayList<>();
    private DataSource dataSource;

    public DefaultDataSource(Context context, DataSource baseDataSource) {
        this.baseDataSource = baseDataSource;
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        baseDataSource.addTransferListener(transferListener);
        if (transferListener != null) {
            transferListeners.add(transferListener);
        }
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        String scheme = dataSpec.uri.getScheme();
        if (scheme == null || "file".equals(scheme)) {
            // Every file open builds a new FileDataSource here, while the library keeps one
            // instance; asset, content and other schemes all go to the base source here, unlike
            // the library.
            FileDataSource fileDataSource = new FileDataSource();
            for (TransferListener listener : transferListeners) {
                fileDataSource.addTransferListener(listener);
            }
            dataSource = fileDataSource;
        } else {
            dataSource = baseDataSource;
        }
        return dataSource.open(dataSpec);
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        return dataSource.read(buffer, offset, readLength);
    }

    @Override
    public Uri getUri() {
        return dataSource == null ? null : dataSource.getUri();
    }

    @Override
    public void close() throws IOException {
        if (dataSource != null) {
            try {
                dataSource.close();
            } finally {
                dataSource = null;
            }
        }
    }
}
