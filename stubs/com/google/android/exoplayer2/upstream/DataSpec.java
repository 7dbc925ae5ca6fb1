// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.upstream.DataSpec), which is not served
// to this build. Only the members the stand-in data sources use.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import com.google.android.exoplayer2.C;

/**
 * Defines a region of data in a resource.
 */
public final class DataSpec {

    public final Uri uri;
    /** The position of the data when read from uri. */
    public final long position;
    /** The length of the data, or C.LENGTH_UNSET. */
    public final long length;

    public DataSpec(Uri uri) {
        this(uri, 0, C.LENGTH_UNSET);
    }

    /**
     * Unlike the library, this constructor does no checks; the library rejects a negative position
     * and a length that is neither positive nor C.LENGTH_UNSET.
     */
    public DataSpec(Uri uri, long position, long length) {
        this.uri = uri;
        this.position = position;
        this.length = length;
    }

    @Override
    public String toString() {
        return "DataSpec[" + uri + ", " + position + ", " + length + "]";
    }
}
