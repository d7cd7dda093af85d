/*
 * Abstract byte source: subclasses say whether more input remains and report a length, and read
 * either a single byte or a range into a buffer.
 */
package app.support;

import java.io.IOException;

import pools.ObjectPool;

public abstract class StreamSource {
    public static final ObjectPool pool = new ObjectPool(17);

    public StreamSource(int i) {}

    public abstract boolean hasMore();

    public abstract int length();

    public abstract int readByte() throws IOException;

    public abstract int readBytes(byte[] buffer, int offset, int length) throws IOException;
}
