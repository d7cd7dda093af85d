package emoji;

import app.analytics.EventReporter;

import flatbuf.MetadataList;
import flatbuf.Table;

/** Item index of the reporter's metadata list: field 4 is its id, field 16 its vector of code points. */
public class GlyphMetadata {
    public EventReporter reporter;
    public int index;

    public GlyphMetadata(EventReporter reporter, int index) {
        this.reporter = reporter;
        this.index = index;
    }

    public Table table() {
        MetadataList list = (MetadataList) reporter.dataSource;
        int element = list.vectorStart(6) + index * 4;
        return new Table(list.buffer, element + list.buffer.getInt(element));
    }

    public int codepointsLength() {
        return table().vectorLength(16);
    }

    public int codepointAt(int i) {
        Table table = table();
        return table.buffer.getInt(table.vectorStart(16) + i * 4);
    }
}
