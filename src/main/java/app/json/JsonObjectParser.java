/*
 * Declares a reader that builds one object from an Android JsonReader stream.
 */
package app.json;

import android.util.JsonReader;

import java.io.IOException;

public interface JsonObjectParser {
    Object readFrom(JsonReader reader) throws IOException;
}
