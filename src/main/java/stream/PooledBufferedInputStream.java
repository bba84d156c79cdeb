package stream;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

import pool.ByteArrayPool;

/**
 * A buffered stream with mark and reset whose buffer comes from the pool and goes back to it on
 * close.
 */
public class PooledBufferedInputStream extends BufferedInputStream {
    private static final int BUFFER_SIZE = 64 * 1024;
    private final ByteArrayPool byteArrayPool;

    public PooledBufferedInputStream(InputStream in, ByteArrayPool byteArrayPool) {
        super(in, 1);
        this.byteArrayPool = byteArrayPool;
        buf = byteArrayPool.get(BUFFER_SIZE);
    }

    @Override
    public void close() throws IOException {
        byte[] buffer = buf;
        super.close();
        if (buffer != null) {
            byteArrayPool.put(buffer);
        }
    }
}
