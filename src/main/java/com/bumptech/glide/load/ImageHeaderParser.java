package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import pool.ByteArrayPool;

/**
 * Reads an image's header for its type and orientation. Callers hand in a list of these, and
 * ImageHeaderParserUtils takes the first definite answer.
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

    ImageType getType(InputStream is) throws IOException;

    ImageType getType(ByteBuffer byteBuffer) throws IOException;

    /**
     * The orientation, or -1 when it is unknown.
     */
    int getOrientation(InputStream is, ByteArrayPool byteArrayPool) throws IOException;
}
