package data;

import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * Wraps a descriptor so that every reader can start from its beginning.
 */
public final class FileDescriptorRewinder {
    private final ParcelFileDescriptor parcelFileDescriptor;
    private ParcelFileDescriptor handedOut;

    public FileDescriptorRewinder(ParcelFileDescriptor parcelFileDescriptor) {
        this.parcelFileDescriptor = parcelFileDescriptor;
    }

    /**
     * Seeks the descriptor back to its start and returns a duplicate of it, so that a reader that
     * closes the stream it opens on it leaves the caller's descriptor open. The duplicate handed
     * out before is closed first.
     */
    public ParcelFileDescriptor rewindAndGet() throws IOException {
        if (handedOut != null) {
            handedOut.close();
        }
        new FileInputStream(parcelFileDescriptor.getFileDescriptor()).getChannel().position(0);
        handedOut = parcelFileDescriptor.dup();
        return handedOut;
    }
}
