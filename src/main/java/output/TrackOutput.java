package output;

import app.player.Format;

/** Receives the format of one output track. */
public final class TrackOutput {
    public final int id;
    public final int type;
    public Format format;

    public TrackOutput(int id, int type) {
        this.id = id;
        this.type = type;
    }

    public void format(Format format) {
        this.format = format;
    }
}
