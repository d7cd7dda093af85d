/*
 * Immutable pairing of an integer id with its Payload, exposed through both fields and getters.
 */
package channel;

public class Message {
    public final int id;
    public final Payload payload;

    public Message(int id, Payload payload) {
        this.id = id;
        this.payload = payload;
    }

    public Payload getPayload() {
        return payload;
    }

    public int getId() {
        return id;
    }
}
