/*
 * Lists session directories under a root and writes error events as JSON files into the directory
 * of each event's session. openSessionIds reads directory names, and persistEvent serialises the
 * throwable, thread, type and metadata. Each file takes its name from one counter shared by all
 * sessions, so file numbers keep rising across sessions for the same instance.
 */
package persistence;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import reports.EventMetadata;

/** Keeps one directory per open session under root; events are written there as numbered JSON files. */
public class SessionReportPersister {
    public final File root;
    /**
     * Never reset, and incremented before the file is opened, so a failed write still uses up a
     * number and the numbers can have gaps.
     */
    public int eventCount;

    public SessionReportPersister(File root) {
        this.root = root;
    }

    /** Open session ids, newest (greatest id) first. */
    public List<String> openSessionIds() {
        List<String> ids = new ArrayList<>();
        // listFiles gives null when root is missing or unreadable, which yields an empty list;
        // plain files are left out by the filter.
        File[] dirs = root.listFiles(File::isDirectory);
        if (dirs != null) {
            for (File dir : dirs) {
                ids.add(dir.getName());
            }
        }
        // Ids are compared as text, so "9" sorts before "10".
        Collections.sort(ids, Collections.reverseOrder());
        return ids;
    }

    /**
     * Synchronized so that concurrent callers get distinct counter values and do not interleave
     * their writes.
     */
    public synchronized void persistEvent(Throwable throwable, Thread thread, String type, EventMetadata metadata, boolean includeAllThreads) {
        try {
            JSONObject event = new JSONObject();
            event.put("type", type);
            event.put("timestamp", metadata.timestamp);
            event.put("exception", throwable.getClass().getName());
            event.put("message", throwable.getMessage());
            event.put("thread", thread.getName());
            event.put("allThreads", includeAllThreads);
            JSONObject keys = new JSONObject();
            if (metadata.customKeys != null) {
                for (Object entry : metadata.customKeys.entrySet()) {
                    // Keys and values are stored as String.valueOf text, so a null value is
                    // written as "null".
                    keys.put(String.valueOf(((Map.Entry) entry).getKey()), String.valueOf(((Map.Entry) entry).getValue()));
                }
            }
            event.put("keys", keys);
            // The number is zero-padded to ten digits, so event0000000003 sorts before
            // event0000000012 by name. The session directory must already exist, or opening the
            // file fails and the event is only logged.
            File file = new File(new File(root, metadata.sessionId), String.format("event%010d", eventCount++));
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(event.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException | JSONException e) {
            // IO and JSON failures are logged and swallowed rather than thrown to the caller.
            android.util.Log.w("FirebaseCrashlytics", "Could not persist event for session " + metadata.sessionId, e);
        }
    }
}
