package pool;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

/**
 * Hands out byte arrays by size and takes them back for reuse.
 */
public class ByteArrayPool {
    private final Map<Integer, ArrayDeque<byte[]>> free = new HashMap<>();

    public synchronized byte[] get(int size) {
        ArrayDeque<byte[]> arrays = free.get(size);
        byte[] array = arrays == null ? null : arrays.poll();
        return array != null ? array : new byte[size];
    }

    public synchronized void put(byte[] array) {
        free.computeIfAbsent(array.length, size -> new ArrayDeque<>()).push(array);
    }
}
