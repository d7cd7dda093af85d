package sdk;

import android.content.Context;

import app.support.CommonUtils;

import env.AppEnv;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import prefs.SharedStore;

/**
 * Appends the events to the tag and type's stored list in "stat_v2_1", to be sent later, and drops
 * the batch's backup copy. Events that fail toJson are left out.
 */
public class StoreEventsTask implements Runnable {
    public String tag;
    public String uploadId;
    public String type;
    public List<Event> events;

    public StoreEventsTask(String tag, String uploadId, String type, List<Event> events) {
        this.tag = tag;
        this.uploadId = uploadId;
        this.type = type;
        this.events = events;
    }

    @Override
    public void run() {
        Context context = AppEnv.getContext();
        String key = CommonUtils.joinTag(tag, type);
        JSONArray stored;
        try {
            stored = new JSONArray(SharedStore.get(context, "stat_v2_1", key));
        } catch (JSONException e) {
            stored = new JSONArray();
        }
        for (Event event : events) {
            try {
                stored.put(event.toJson());
            } catch (JSONException e) {
                continue;
            }
        }
        SharedStore.put(context, "stat_v2_1", key, stored.toString());
        SharedStore.remove(context, "backup_event", CommonUtils.joinTagWithId(tag, type, uploadId));
    }
}
