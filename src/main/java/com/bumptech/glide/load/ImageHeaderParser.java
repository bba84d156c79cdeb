package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import pool.ByteArrayPool;

/**
 * Reads an image's header for its type and orientation. Callers hand in a list of these, and f_2
 * takes the first definite answer.
 */
public interface ImageHeaderParser {

    enum ImageType {
        GIF,
        JPEG,
        PNG,
        WEBP,
        BMP,
        UNKNOWN
    }

    ImageType a(InputStream is) throws IOException;

    ImageType a(ByteBuffer byteBuffer) throws IOException;

    /**
     * The orientation, or -1 when it is unknown.
     */
    int a(InputStream is, ByteArrayPool byteArrayPool) throws IOException;
}
