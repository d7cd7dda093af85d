package app.json;

import android.util.JsonReader;

import java.io.IOException;

/**
 * Reads one JSON object of a crash report.
 */
public interface JsonObjectParser {
    Object readFrom(JsonReader reader) throws IOException;
}
