package data;

import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * Wraps a descriptor so that every reader can start from its beginning.
 */
public final class FileDescriptorRewinder {
    private final ParcelFileDescriptor parcelFileDescriptor;

    public FileDescriptorRewinder(ParcelFileDescriptor parcelFileDescriptor) {
        this.parcelFileDescriptor = parcelFileDescriptor;
    }

    /**
     * Seeks the descriptor back to its start and returns it. The stream is left open, since closing
     * it would close the descriptor.
     */
    public ParcelFileDescriptor rewindAndGet() throws IOException {
        new FileInputStream(parcelFileDescriptor.getFileDescriptor()).getChannel().position(0);
        return parcelFileDescriptor;
    }
}
