package v6;

import java.io.EOFException;

/** Input over bytes a: b is the read position, c the peek position ahead of it. */
public class l_2 {
    public final byte[] a;
    public int b;
    public int c;

    public l_2(byte[] a) {
        this.a = a;
    }

    /** Peeks length bytes into target at offset; EOFException when the input has fewer. */
    public void a(int offset, int length, byte[] target) throws EOFException {
        if (c + length > a.length) {
            throw new EOFException();
        }
        System.arraycopy(a, c, target, offset, length);
        c += length;
    }

    public void k(int count) throws EOFException {
        if (c + count > a.length) {
            throw new EOFException();
        }
        c += count;
    }

    public void o() {
        c = b;
    }
}
