package q8;

/** Byte array read from a position b: big-endian and synchsafe integers. */
public class t_2 {
    public final byte[] a;
    public int b;

    public t_2(int size) {
        this.a = new byte[size];
    }

    public void B(int position) {
        b = position;
    }

    public void C(int count) {
        b += count;
    }

    public int t() {
        int value = (a[b] & 0xFF) << 16 | (a[b + 1] & 0xFF) << 8 | (a[b + 2] & 0xFF);
        b += 3;
        return value;
    }

    /** Four bytes of seven bits each, the high bit ignored. */
    public int q() {
        int value = (a[b] & 0x7F) << 21 | (a[b + 1] & 0x7F) << 14 | (a[b + 2] & 0x7F) << 7 | (a[b + 3] & 0x7F);
        b += 4;
        return value;
    }
}
