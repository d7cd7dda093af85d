/*
 * Serializes any object to JSON with Gson and writes it as UTF-8 to a stream the caller owns; the
 * writer is flushed but not closed, so the stream stays open.
 */
package app.encoder;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * Writes a value's fields as UTF-8 JSON to a stream.
 */
public class DataEncoder {
    public final Gson gson = new Gson();

    public void encode(Object value, OutputStream stream) throws IOException {
        Writer writer = new OutputStreamWriter(stream, StandardCharsets.UTF_8);
        gson.toJson(value, writer);
        writer.flush();
    }
}
