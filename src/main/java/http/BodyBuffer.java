package http;

/** The bytes of a response body. */
public class BodyBuffer {
    public byte[] data;

    public BodyBuffer() {
    }

    public BodyBuffer(BodyBuffer other) {
        this.data = other.data;
    }
}
