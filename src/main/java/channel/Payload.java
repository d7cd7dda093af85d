/*
 * Holds its byte array by reference, so the array contents stay mutable.
 */
package channel;

public class Payload {
    public final byte[] data;

    public Payload(byte[] data) {
        this.data = data;
    }
}
