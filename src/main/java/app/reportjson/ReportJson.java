/*
 * Turns crash-report JSON into report objects by streaming through an Android JsonReader. Each
 * parse method consumes exactly one object: it opens it, walks its names, keeps recognised values
 * in local holders, closes it, and only then checks the required holders. parseArray drives any
 * per-element parser, and parseSession uses it with a TypedDispatcher to read its events. ENCODER
 * is a shared JsonEncoder instance kept alongside these readers.
 */
package app.reportjson;

import android.util.Base64;
import android.util.JsonReader;

import app.core.PlatformEnums;
import app.encoding.JsonEncoder;
import app.json.JsonObjectParser;
import app.media.TypedDispatcher;
import app.report.CrashReport;
import app.report.CustomAttribute;
import app.report.Event;
import app.report.Frame;
import app.report.Session;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Crash report JSON: the encoder, and readers of one object each. Unknown names are skipped; a
 * missing required field throws IllegalStateException naming it.
 */
public final class ReportJson {
    /**
     * Created once when the class loads and shared by every caller.
     */
    public static final JsonEncoder ENCODER = new JsonEncoder();

    /** Reads an array with the parser, one element each. */
    public static List parseArray(JsonReader reader, JsonObjectParser parser) throws IOException {
        // A new list on each call; an empty JSON array yields an empty list, not null.
        ArrayList list = new ArrayList();
        reader.beginArray();
        while (reader.hasNext()) {
            // The parser must consume exactly one complete value per call, otherwise hasNext and
            // endArray find the reader at the wrong position.
            list.add(parser.readFrom(reader));
        }
        reader.endArray();
        return list;
    }

    /** generator, identifier (Base64), startedAt required; crashed, events (type 25) optional. */
    public static Object parseSession(JsonReader reader) throws IOException {
        // Required values start as null so the final check can tell absent from present; startedAt
        // is a boxed Long so that 0 still counts as present.
        String generator = null;
        String identifier = null;
        Long startedAt = null;
        // Optional: stays false when the name is absent.
        boolean crashed = false;
        // Defaults to an empty list, so a session without an events array still gets a non-null
        // list.
        List events = new ArrayList();
        reader.beginObject();
        while (reader.hasNext()) {
            // Names are matched exactly; a repeated name overwrites the earlier value, since each
            // case simply reassigns.
            switch (reader.nextName()) {
                case "generator":
                    generator = reader.nextString();
                    break;
                case "identifier":
                    // The value is Base64 text decoded with flag 2, Base64.NO_WRAP; the bytes are
                    // then read as text in CrashReport.CHARSET, and malformed Base64 makes decode
                    // throw IllegalArgumentException.
                    identifier = new String(Base64.decode(reader.nextString(), 2), CrashReport.CHARSET);
                    break;
                case "startedAt":
                    startedAt = reader.nextLong();
                    break;
                case "crashed":
                    crashed = reader.nextBoolean();
                    break;
                case "events":
                    // Each element of events is read by a TypedDispatcher created with 25, through
                    // parseArray.
                    events = parseArray(reader, new TypedDispatcher(25));
                    break;
                default:
                    // skipValue consumes the whole unknown value, nested objects and arrays
                    // included, keeping the reader aligned on the next name.
                    reader.skipValue();
                    break;
            }
        }
        // The object is closed before validation, so even a failing parse leaves the reader just
        // past this object.
        reader.endObject();
        if (generator != null && identifier != null && startedAt != null) {
            return new Session(generator, identifier, startedAt, crashed, events);
        }
        // Collects the absent names in field order; e.g. a session with only generator appends "
        // identifier startedAt".
        StringBuilder missing = new StringBuilder();
        if (generator == null) {
            missing.append(" generator");
        }
        if (identifier == null) {
            missing.append(" identifier");
        }
        if (startedAt == null) {
            missing.append(" startedAt");
        }
        throw new IllegalStateException(PlatformEnums.concatWithBuilder("Missing required properties:", missing));
    }

    /** key and value required. */
    public static Object parseCustomAttribute(JsonReader reader) throws IOException {
        // Both holders stay null until their name is seen; an empty string still counts as
        // present.
        String key = null;
        String value = null;
        reader.beginObject();
        while (reader.hasNext()) {
            // Same effect as a switch: exact matches on key and value, and every other name is
            // skipped.
            String name = reader.nextName();
            if (name.equals("key")) {
                key = reader.nextString();
            } else if (name.equals("value")) {
                value = reader.nextString();
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        if (key != null && value != null) {
            return new CustomAttribute(key, value);
        }
        // E.g. an object holding only key appends " value" to the message.
        StringBuilder missing = new StringBuilder();
        if (key == null) {
            missing.append(" key");
        }
        if (value == null) {
            missing.append(" value");
        }
        throw new IllegalStateException(PlatformEnums.concatWithBuilder("Missing required properties:", missing));
    }

    /** timestamp and type required; log is the content of the optional "log" object. */
    public static Object parseEvent(JsonReader reader) throws IOException {
        Long timestamp = null;
        String type = null;
        // Optional: stays null when there is no log object or it has no content entry.
        String log = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "timestamp":
                    timestamp = reader.nextLong();
                    break;
                case "type":
                    type = reader.nextString();
                    break;
                case "log":
                    // log must be a JSON object; only its content string is taken and other
                    // members are skipped, and a log given as a plain string makes beginObject
                    // throw.
                    reader.beginObject();
                    while (reader.hasNext()) {
                        // If content appears twice, the last value wins.
                        if (reader.nextName().equals("content")) {
                            log = reader.nextString();
                        } else {
                            reader.skipValue();
                        }
                    }
                    reader.endObject();
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // log is not checked, so the Event may carry a null log.
        if (timestamp != null && type != null) {
            return new Event(timestamp, type, log);
        }
        // E.g. an event with only a timestamp appends " type".
        StringBuilder missing = new StringBuilder();
        if (timestamp == null) {
            missing.append(" timestamp");
        }
        if (type == null) {
            missing.append(" type");
        }
        throw new IllegalStateException(PlatformEnums.concatWithBuilder("Missing required properties:", missing));
    }

    /** pc and symbol required; file optional; offset and importance default to 0. */
    public static Object parseFrame(JsonReader reader) throws IOException {
        // Boxed so that a pc of 0 still counts as present.
        Long pc = null;
        String symbol = null;
        String file = null;
        // Defaults of 0 mean offset and importance can never be reported missing.
        long offset = 0L;
        int importance = 0;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "pc":
                    pc = reader.nextLong();
                    break;
                case "symbol":
                    symbol = reader.nextString();
                    break;
                case "file":
                    file = reader.nextString();
                    break;
                case "offset":
                    offset = reader.nextLong();
                    break;
                case "importance":
                    // nextInt throws NumberFormatException when the number is not integral or does
                    // not fit an int.
                    importance = reader.nextInt();
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // file is not checked and may be null in the Frame.
        if (pc != null && symbol != null) {
            return new Frame(pc, symbol, file, offset, importance);
        }
        // E.g. a frame with only a symbol appends " pc".
        StringBuilder missing = new StringBuilder();
        if (pc == null) {
            missing.append(" pc");
        }
        if (symbol == null) {
            missing.append(" symbol");
        }
        throw new IllegalStateException(PlatformEnums.concatWithBuilder("Missing required properties:", missing));
    }
}
