package channel;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import messaging.StandardMessageCodec;

/**
 * Method calls over the standard message format: a call is the method name then its arguments; a
 * reply is 0 then the result, or 1 then code, message and details.
 */
public class StandardCodec extends StandardMessageCodec {
    public static final StandardCodec INSTANCE = new StandardCodec();

    /** {method, arguments}. */
    public Object[] decodeMethodCall(ByteBuffer message) {
        message.order(ByteOrder.LITTLE_ENDIAN);
        message.rewind();
        Object method = readValue(message);
        Object arguments = readValue(message);
        if (!(method instanceof String) || message.hasRemaining()) {
            throw new IllegalArgumentException("Method call corrupted");
        }
        return new Object[] {method, arguments};
    }

    public ByteBuffer encodeMethodCall(String method, Object arguments) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        writeValue(stream, method);
        writeValue(stream, arguments);
        return toBuffer(stream);
    }

    public ByteBuffer encodeSuccessEnvelope(Object result) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        stream.write(0);
        writeValue(stream, result);
        return toBuffer(stream);
    }

    public ByteBuffer encodeErrorEnvelope(String code, String errorMessage, Object details) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        stream.write(1);
        writeValue(stream, code);
        writeValue(stream, errorMessage);
        writeValue(stream, details);
        return toBuffer(stream);
    }

    /** The result of a success envelope; an error envelope throws IllegalStateException with its code. */
    public Object decodeEnvelope(ByteBuffer envelope) {
        envelope.order(ByteOrder.LITTLE_ENDIAN);
        envelope.rewind();
        byte flag = envelope.get();
        Object value = readValue(envelope);
        if (flag == 0) {
            return value;
        }
        throw new IllegalStateException(value + ": " + readValue(envelope));
    }

    public static ByteBuffer toBuffer(ByteArrayOutputStream stream) {
        ByteBuffer buffer = ByteBuffer.allocateDirect(stream.size());
        buffer.put(stream.toByteArray());
        return buffer;
    }
}
