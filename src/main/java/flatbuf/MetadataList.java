package flatbuf;

import java.nio.ByteBuffer;

/** The emoji metadata root table: field 6 is the vector of item tables. */
public class MetadataList extends Table {
    public MetadataList(ByteBuffer buffer, int position) {
        super(buffer, position);
    }
}
