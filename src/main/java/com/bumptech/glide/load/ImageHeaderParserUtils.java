/*
 * Asks an ordered list of header parsers for an image's EXIF-style orientation or its type,
 * returning the first answer any parser gives. Two private loops, one for orientation and one for
 * type, walk the list and stop at the first result that is not the "unknown" sentinel, -1 or
 * UNKNOWN. Each public overload adapts one kind of source, such as a stream, a file descriptor
 * rewinder or a byte buffer, into a callback that feeds that source to one parser. It also
 * restores the source afterwards, so every parser reads from the same starting point.
 */
package com.bumptech.glide.load;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import data.FileDescriptorRewinder;
import pool.ByteArrayPool;
import stream.PooledBufferedInputStream;

public final class ImageHeaderParserUtils {

    /**
     * Lets one loop serve every source kind; each implementation reads a single parser and must
     * leave the source ready for the next one.
     */
    private interface OrientationReader {
        int getOrientation(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    /**
     * Parsers are tried in list order and the first non -1 wins. For example, if A returns -1 and
     * B returns 6, the result is 6 and any later parsers are never asked. An empty list returns
     * -1.
     */
    private static int getOrientationInternal(List<ImageHeaderParser> list, OrientationReader orientationCallback) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            int orientationOf = orientationCallback.getOrientation(list.get(i));
            if (orientationOf != -1) {
                return orientationOf;
            }
        }
        return -1;
    }
    public static int getOrientation(List<ImageHeaderParser> parsers, final InputStream is, final ByteArrayPool byteArrayPool) throws IOException {
        // A null stream is treated as an unknown orientation rather than an error.
        if (is == null) {
            return -1;
        }
        InputStream inputstream = is;
        // mark and reset need mark support, so a stream without it is wrapped in a pooled buffered
        // stream; the wrapper, not the caller's stream, is read from then on.
        if (!is.markSupported()) {
            inputstream = new PooledBufferedInputStream(is, byteArrayPool);
        }
        // Each parser may read up to 5 MB before the stream is reset for the next one
        inputstream.mark(5242880);
        final InputStream markedStream = inputstream;
        return getOrientationInternal(parsers, new OrientationReader() {
            @Override
            public int getOrientation(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getOrientation(markedStream, byteArrayPool);
                } finally {
                    // Resetting in finally returns the stream to the mark even when a parser
                    // throws, so the next parser and any later reader start at the same byte.
                    markedStream.reset();
                }
            }
        });
    }
    /**
     * A fresh buffered stream is opened on the descriptor for each parser, because a file stream
     * cannot be reset the way a marked stream can.
     */
    public static int getOrientation(List<ImageHeaderParser> parsers, final FileDescriptorRewinder rewinder, final ByteArrayPool byteArrayPool) throws IOException {
        return getOrientationInternal(parsers, new OrientationReader() {
            @Override
            public int getOrientation(ImageHeaderParser imageHeaderParser) throws IOException {
                PooledBufferedInputStream bufferedStream = null;
                int orientation;
                try {
                    // rewindAndGet is called before opening, so this parser begins at the
                    // descriptor's start whatever earlier reads did.
                    bufferedStream = new PooledBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    orientation = imageHeaderParser.getOrientation(bufferedStream, byteArrayPool);
                } catch (Throwable th) {
                    if (bufferedStream != null) {
                        try {
                            bufferedStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                    rewinder.rewindAndGet();
                    throw th;
                }
                // bufferedStream cannot be null here, since the try block only finishes after it
                // was assigned.
                try {
                    bufferedStream.close();
                } catch (IOException ignored) {
                }
                // Rewinding after a successful read leaves the descriptor at its start for the
                // next parser or for the caller's decode.
                rewinder.rewindAndGet();
                return orientation;
            }
        });
    }

    private interface TypeReader {
        ImageHeaderParser.ImageType getType(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    /**
     * Mirrors the orientation loop, with UNKNOWN as the sentinel: the first known type wins, and
     * an empty list gives UNKNOWN.
     */
    private static ImageHeaderParser.ImageType getTypeInternal(List<ImageHeaderParser> list, TypeReader typeCallback) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser.ImageType typeOf = typeCallback.getType(list.get(i));
            if (typeOf != ImageHeaderParser.ImageType.UNKNOWN) {
                return typeOf;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, final ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        // The same buffer object goes to every parser; this method does not mark or restore its
        // position between parsers.
        return getTypeInternal(parsers, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType getType(ImageHeaderParser imageHeaderParser) throws IOException {
                return imageHeaderParser.getType(byteBuffer);
            }
        });
    }
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, final InputStream is, final ByteArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        InputStream inputstream = is;
        if (!is.markSupported()) {
            inputstream = new PooledBufferedInputStream(is, byteArrayPool);
        }
        // Uses the same 5 MB mark limit as the orientation path, and the same wrapping rule for
        // streams without mark support.
        inputstream.mark(5242880);
        final InputStream markedStream = inputstream;
        return getTypeInternal(parsers, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType getType(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getType(markedStream);
                } finally {
                    markedStream.reset();
                }
            }
        });
    }

    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, final FileDescriptorRewinder rewinder, final ByteArrayPool byteArrayPool) throws IOException {
        return getTypeInternal(parsers, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType getType(ImageHeaderParser imageHeaderParser) throws IOException {
                PooledBufferedInputStream bufferedStream = null;
                ImageHeaderParser.ImageType type;
                try {
                    // Same open, read, close and rewind order as the descriptor-based orientation
                    // reader, applied to type detection.
                    bufferedStream = new PooledBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    type = imageHeaderParser.getType(bufferedStream);
                } catch (Throwable th) {
                    if (bufferedStream != null) {
                        try {
                            bufferedStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                    rewinder.rewindAndGet();
                    throw th;
                }
                try {
                    bufferedStream.close();
                } catch (IOException ignored) {
                }
                rewinder.rewindAndGet();
                return type;
            }
        });
    }

}
