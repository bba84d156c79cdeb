/*
 * Checks ImageHeaderParserUtils over its three inputs with a scripted Parser that gives a fixed
 * type and orientation and records the first byte of each read. For streams, an unmarkable source
 * takes the wrapping path, and the records show that each consulted parser began at 'G' and that
 * parsers after the first definite answer are never asked. For byte buffers, null gives UNKNOWN
 * without any parser. For a file descriptor, each parser starts at the beginning and the
 * descriptor is left rewound.
 */
package com.bumptech.glide.load;

import static org.junit.Assert.assertEquals;

import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import data.FileDescriptorRewinder;
import pool.ByteArrayPool;

@RunWith(RobolectricTestRunner.class)
public class ImageHeaderLookupTest {
    private static final byte[] IMAGE = {'G', 'I', 'F', '8', '9', 'a'};

    /** Reads the whole header, notes its first byte, then answers as it was told. */
    private static final class Parser implements ImageHeaderParser {
        final int orientation;
        final ImageType type;
        /**
         * One entry per call, so two entries mean the parser was asked once for orientation and
         * once for type.
         */
        final List<Integer> firstBytes = new ArrayList<>();

        Parser(int orientation, ImageType type) {
            this.orientation = orientation;
            this.type = type;
        }

        /**
         * Reads to the end, so without the reset or rewind the next parser would record -1 instead
         * of 'G'.
         */
        private void read(InputStream is) throws IOException {
            firstBytes.add(is.read());
            while (is.read() != -1) {
            }
        }

        public ImageType getType(InputStream is) throws IOException {
            read(is);
            return type;
        }

        public ImageType getType(ByteBuffer byteBuffer) {
            // The absolute get leaves the buffer's position unchanged.
            firstBytes.add((int) byteBuffer.get(0));
            return type;
        }

        public int getOrientation(InputStream is, ByteArrayPool byteArrayPool) throws IOException {
            read(is);
            return orientation;
        }
    }

    private static InputStream unmarkable() {
        // ByteArrayInputStream supports mark, so overriding markSupported forces the utility to
        // wrap the stream instead.
        return new FilterInputStream(new ByteArrayInputStream(IMAGE)) {
            @Override
            public boolean markSupported() {
                return false;
            }
        };
    }

    @Test
    public void fromAStreamTheFirstDefiniteAnswerWinsAndEachParserReadsFromTheStart() throws IOException {
        Parser unsure = new Parser(-1, ImageType.UNKNOWN);
        Parser sure = new Parser(6, ImageType.GIF);
        Parser last = new Parser(3, ImageType.PNG);
        List<ImageHeaderParser> parsers = Arrays.asList(unsure, sure, last);
        ByteArrayPool pool = new ByteArrayPool();
        // unsure answers -1 and sure answers 6, so last is never consulted. For type, the same
        // order gives UNKNOWN and then GIF.
        assertEquals(6, ImageHeaderParserUtils.getOrientation(parsers, unmarkable(), pool));
        assertEquals(ImageType.GIF, ImageHeaderParserUtils.getType(parsers, unmarkable(), pool));
        // Both reads of each parser began at 'G', so the reset restored the start even after a
        // full read.
        assertEquals(Arrays.asList((int) 'G', (int) 'G'), unsure.firstBytes);
        assertEquals(Arrays.asList((int) 'G', (int) 'G'), sure.firstBytes);
        assertEquals(Collections.emptyList(), last.firstBytes);

        // With only an unsure parser, the loop finds no definite answer and falls back to -1 and
        // UNKNOWN.
        assertEquals(-1, ImageHeaderParserUtils.getOrientation(Collections.singletonList(unsure), unmarkable(), pool));
        assertEquals(ImageType.UNKNOWN, ImageHeaderParserUtils.getType(Collections.singletonList(unsure), unmarkable(), pool));
        // The cast picks the InputStream overload, and a null stream gives -1 before any parser
        // runs.
        assertEquals(-1, ImageHeaderParserUtils.getOrientation(parsers, (InputStream) null, pool));
    }

    @Test
    public void fromAByteBufferNullIsUnknownAndOtherwiseTheFirstDefiniteTypeWins() throws IOException {
        Parser unsure = new Parser(-1, ImageType.UNKNOWN);
        Parser sure = new Parser(6, ImageType.JPEG);
        List<ImageHeaderParser> parsers = Arrays.asList(unsure, sure);
        assertEquals(ImageType.UNKNOWN, ImageHeaderParserUtils.getType(parsers, (ByteBuffer) null));
        // unsure has no records, so no parser was asked about the null buffer.
        assertEquals(Collections.emptyList(), unsure.firstBytes);
        assertEquals(ImageType.JPEG, ImageHeaderParserUtils.getType(parsers, ByteBuffer.wrap(IMAGE)));
    }

    @Test
    public void fromAFileDescriptorItIsRewoundForEachParserAndAfterTheLast() throws IOException {
        File file = File.createTempFile("image", ".gif");
        // The file holds the six header bytes, so every read that starts at the beginning sees 'G'
        // first.
        Files.write(file.toPath(), IMAGE);
        Parser unsure = new Parser(-1, ImageType.UNKNOWN);
        Parser sure = new Parser(8, ImageType.WEBP);
        List<ImageHeaderParser> parsers = Arrays.asList(unsure, sure);
        ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        FileDescriptorRewinder rewinder = new FileDescriptorRewinder(descriptor);
        ByteArrayPool pool = new ByteArrayPool();

        assertEquals(8, ImageHeaderParserUtils.getOrientation(parsers, rewinder, pool));
        assertEquals(ImageType.WEBP, ImageHeaderParserUtils.getType(parsers, rewinder, pool));
        assertEquals(Arrays.asList((int) 'G', (int) 'G'), unsure.firstBytes);
        assertEquals(Arrays.asList((int) 'G', (int) 'G'), sure.firstBytes);
        // A new stream on the caller's descriptor still reads 'G', so the last rewind left it at
        // offset 0 and closing the handed-out duplicates left it open.
        assertEquals('G', new FileInputStream(descriptor.getFileDescriptor()).read());
    }
}
