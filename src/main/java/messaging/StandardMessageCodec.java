/*
 * Converts values to byte buffers and back. Each value is a type byte and its payload, and lists
 * and maps nest recursively. encodeMessage writes the value through writeValue into a growable
 * stream, then copies it into a direct buffer. decodeMessage rewinds, reads one value through
 * readValue and rejects leftover bytes. writeValue and readValueOfType are protected, so
 * subclasses can extend them for more types.
 */
package messaging;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The standard binary message format: a type byte, then the value, little-endian; sizes below 254
 * take one byte, then 254 + two bytes, 255 + four bytes; doubles are aligned to 8.
 */
public class StandardMessageCodec {
    public ByteBuffer encodeMessage(Object message) {
        // A null message gives a null buffer, not an encoded type-0 byte; decodeMessage returns
        // null for a null buffer in the same way.
        if (message == null) {
            return null;
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        writeValue(stream, message);
        // After put the buffer's position is at its end, because it is not flipped; readers must
        // rewind, as decodeMessage does.
        ByteBuffer buffer = ByteBuffer.allocateDirect(stream.size());
        buffer.put(stream.toByteArray());
        return buffer;
    }

    public Object decodeMessage(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        // Little-endian order matches the byte-by-byte writers. Rewinding restarts at offset 0, so
        // readAlignment pads at the same offsets writeAlignment did.
        message.order(ByteOrder.LITTLE_ENDIAN);
        message.rewind();
        Object value = readValue(message);
        // Trailing bytes after one complete value are treated as corruption.
        if (message.hasRemaining()) {
            throw new IllegalArgumentException("Message corrupted");
        }
        return value;
    }

    protected void writeValue(ByteArrayOutputStream stream, Object value) {
        if (value == null) {
            stream.write(0);
        } else if (value instanceof Boolean) {
            // Booleans have no payload: true is type 1 and false is type 2.
            stream.write((Boolean) value ? 1 : 2);
        } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            // Shorts and bytes widen to the 4-byte int type, so they decode as Integer.
            stream.write(3);
            writeInt(stream, ((Number) value).intValue());
        } else if (value instanceof Long) {
            stream.write(4);
            writeLong(stream, (Long) value);
        } else if (value instanceof Float || value instanceof Double) {
            // Floats widen to double and decode as Double. For example, if the type byte lands at
            // offset 5, the stream size is 6, so 2 zero bytes pad to offset 8 before the 8 value
            // bytes.
            stream.write(6);
            writeAlignment(stream, 8);
            writeLong(stream, Double.doubleToLongBits(((Number) value).doubleValue()));
        } else if (value instanceof CharSequence) {
            stream.write(7);
            // The size prefix counts UTF-8 bytes, not characters; for example, "é" is 2 bytes.
            writeBytes(stream, value.toString().getBytes(StandardCharsets.UTF_8));
        } else if (value instanceof byte[]) {
            stream.write(8);
            writeBytes(stream, (byte[]) value);
        } else if (value instanceof List) {
            List list = (List) value;
            // The size comes first, then each element with its own type byte.
            stream.write(12);
            writeSize(stream, list.size());
            for (Object item : list) {
                writeValue(stream, item);
            }
        } else if (value instanceof Map) {
            Map map = (Map) value;
            stream.write(13);
            writeSize(stream, map.size());
            // Keys and values alternate in the map's iteration order.
            for (Object entry : map.entrySet()) {
                writeValue(stream, ((Map.Entry) entry).getKey());
                writeValue(stream, ((Map.Entry) entry).getValue());
            }
        } else {
            // Any other type, such as a Character, which is not a CharSequence, fails the whole
            // encode.
            throw new IllegalArgumentException("Unsupported value: '" + value + "' of type '" + value.getClass() + "'");
        }
    }

    protected Object readValue(ByteBuffer buffer) {
        // No byte left here means a container or the message ended early.
        if (!buffer.hasRemaining()) {
            throw new IllegalArgumentException("Message corrupted");
        }
        return readValueOfType(buffer.get(), buffer);
    }

    protected Object readValueOfType(byte type, ByteBuffer buffer) {
        switch (type) {
            case 0:
                return null;
            case 1:
                return Boolean.TRUE;
            case 2:
                return Boolean.FALSE;
            case 3:
                return buffer.getInt();
            case 4:
                return buffer.getLong();
            case 6:
                readAlignment(buffer, 8);
                return buffer.getDouble();
            case 7:
                return new String(readBytes(buffer), StandardCharsets.UTF_8);
            case 8:
                return readBytes(buffer);
            case 12: {
                int size = readSize(buffer);
                // The size only sets the initial capacity; each element is read with its own type
                // byte.
                ArrayList list = new ArrayList(size);
                for (int i = 0; i < size; i++) {
                    list.add(readValue(buffer));
                }
                return list;
            }
            case 13: {
                int size = readSize(buffer);
                HashMap map = new HashMap();
                for (int i = 0; i < size; i++) {
                    // Java evaluates arguments left to right, so each key is read before its
                    // value; a repeated key keeps its later value.
                    map.put(readValue(buffer), readValue(buffer));
                }
                return map;
            }
            default:
                // Type bytes without a case, including 5 and 9 to 11, are rejected as corrupted.
                throw new IllegalArgumentException("Message corrupted");
        }
    }

    protected static void writeSize(ByteArrayOutputStream stream, int size) {
        // Sizes 0 to 253 fit in one byte. For example, 300 writes 254 and then 0x2C and 0x01, low
        // byte first, while 70000 writes 255 and then four bytes.
        if (size < 254) {
            stream.write(size);
        } else if (size <= 0xffff) {
            stream.write(254);
            stream.write(size);
            stream.write(size >>> 8);
        } else {
            stream.write(255);
            writeInt(stream, size);
        }
    }

    protected static void writeInt(ByteArrayOutputStream stream, int value) {
        for (int i = 0; i < 4; i++) {
            // write keeps only the low 8 bits, so shifting by 0, 8, 16 and 24 emits the int least
            // significant byte first.
            stream.write(value >>> (8 * i));
        }
    }

    protected static void writeLong(ByteArrayOutputStream stream, long value) {
        for (int i = 0; i < 8; i++) {
            // The same for eight bytes; the int cast keeps the shifted low byte.
            stream.write((int) (value >>> (8 * i)));
        }
    }

    protected static void writeBytes(ByteArrayOutputStream stream, byte[] bytes) {
        writeSize(stream, bytes.length);
        stream.write(bytes, 0, bytes.length);
    }

    protected static void writeAlignment(ByteArrayOutputStream stream, int alignment) {
        // Padding depends on the absolute stream position, which is why decoding must read from
        // offset 0.
        int mod = stream.size() % alignment;
        if (mod != 0) {
            for (int i = 0; i < alignment - mod; i++) {
                stream.write(0);
            }
        }
    }

    protected static int readSize(ByteBuffer buffer) {
        // Masking gives 0 to 255, because get returns a signed byte; 254 and 255 would otherwise
        // read as -2 and -1.
        int value = buffer.get() & 0xff;
        if (value < 254) {
            return value;
        } else if (value == 254) {
            // getChar reads an unsigned 16-bit value in the buffer's order, matching the two bytes
            // writeSize emits.
            return buffer.getChar();
        }
        // Marker 255 is followed by four bytes, read as a signed int.
        return buffer.getInt();
    }

    protected static byte[] readBytes(ByteBuffer buffer) {
        // Exactly the prefixed number of bytes is read; get throws BufferUnderflowException if
        // fewer remain.
        byte[] bytes = new byte[readSize(buffer)];
        buffer.get(bytes);
        return bytes;
    }

    protected static void readAlignment(ByteBuffer buffer, int alignment) {
        int mod = buffer.position() % alignment;
        if (mod != 0) {
            // Skips the padding without checking its bytes; for example, position 6 moves to 8.
            buffer.position(buffer.position() + alignment - mod);
        }
    }
}
