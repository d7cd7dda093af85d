package flatbuf;

import java.nio.ByteBuffer;

/** A flatbuffer table at position in a little-endian buffer. */
public class Table {
    public int position;
    public ByteBuffer buffer;

    public Table(ByteBuffer buffer, int position) {
        this.buffer = buffer;
        this.position = position;
    }

    /** The field's offset from position, read from the table's vtable; 0 if the field is absent. */
    public int fieldOffset(int vtableOffset) {
        int vtable = position - buffer.getInt(position);
        return vtableOffset < buffer.getShort(vtable) ? buffer.getShort(vtable + vtableOffset) : 0;
    }

    /** Absolute position of the first element of the vector field; its length is the int before it. */
    public int vectorStart(int vtableOffset) {
        int start = fieldOffset(vtableOffset) + position;
        return start + buffer.getInt(start) + 4;
    }

    /** The vector field's length, 0 if the field is absent. */
    public int vectorLength(int vtableOffset) {
        return fieldOffset(vtableOffset) == 0 ? 0 : buffer.getInt(vectorStart(vtableOffset) - 4);
    }
}
