/*
 * Looks up the collect URL for one tag and type, fetches the key JSON, and stores its values first
 * in the in-memory state and then in preferences.
 */
package sdk;

import android.content.Context;

import app.support.HelperUtils;

import config.TagConfigs;

import crypto.SpCipher;

import env.AppEnv;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

import prefs.SharedStore;

/**
 * Fetches the RSA public keys from {collectUrl}/getPublicKey?keytype=2, answered as
 * {"publicKey":{"pubkey_oper":…,"pubkey_maint":…},"pubkey_version":…,"timeInterval":…}. The keys,
 * version, interval and fetch time go into the global state and "Privacy_MY", the keys encrypted.
 * No collect URL, a failed exchange or a bad answer changes nothing.
 */
public class PublicKeyFetchTask implements Runnable {
    public String tag;
    public String type;

    public PublicKeyFetchTask(String tag, String type) {
        this.tag = tag;
        this.type = type;
    }

    @Override
    public void run() {
        TagTypeConfig config = TagConfigs.find(tag, type);
        if (config == null || config.collectUrl == null || config.collectUrl.isEmpty()) {
            return;
        }
        JSONObject answer;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(config.collectUrl + "/getPublicKey?keytype=2").openConnection();
            // Any status other than 200 ends the task before the body is read, so previously
            // stored keys stay in place.
            if (connection.getResponseCode() != 200) {
                connection.disconnect();
                return;
            }
            answer = new JSONObject(HelperUtils.readFully(connection.getInputStream()));
            connection.disconnect();
            // getJSONObject and getString throw JSONException when a field is missing, which ends
            // the task. Fields already assigned stay set: a missing timeInterval leaves the new
            // keys and version in memory, yet no preference is written.
            JSONObject keys = answer.getJSONObject("publicKey");
            GlobalState state = ConfigRegistry.getInstance().state;
            state.operPublicKey = keys.getString("pubkey_oper");
            state.maintPublicKey = keys.getString("pubkey_maint");
            state.publicKeyVersion = answer.getString("pubkey_version");
            state.keyTimeInterval = answer.getString("timeInterval");
            // Fetch time in milliseconds since the epoch, kept as text next to the interval.
            state.keyTimeLast = String.valueOf(System.currentTimeMillis());
            Context context = AppEnv.getContext();
            // Only the two keys are encrypted before storing; the version, interval and time are
            // stored as plain text.
            SharedStore.put(context, "Privacy_MY", "public_key_oper", SpCipher.encrypt("HiAnalytics_Sdk_Public_Sp_Key", state.operPublicKey));
            SharedStore.put(context, "Privacy_MY", "public_key_maint", SpCipher.encrypt("HiAnalytics_Sdk_Public_Sp_Key", state.maintPublicKey));
            SharedStore.put(context, "Privacy_MY", "public_key_version", state.publicKeyVersion);
            SharedStore.put(context, "Privacy_MY", "public_key_time_interval", state.keyTimeInterval);
            SharedStore.put(context, "Privacy_MY", "public_key_time_last", state.keyTimeLast);
        } catch (IOException | JSONException e) {
            return;
        }
    }
}
