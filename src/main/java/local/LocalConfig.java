/*
 * Reads a package's route config from a JSON asset into a map from service names to URL maps,
 * cached per package. forPackage returns the one instance for a package name. load fills services
 * on first use, and getServiceUrls calls load before looking a service up.
 */
package local;

import android.content.Context;

import app.analytics.EventReporter;
import app.support.HelperUtils;

import cachemanager.GrsCacheManager;

import com.huawei.hms.framework.network.grs.GrsBaseInfo;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The route config shipped in the app's assets as grs_sdk_global_route_config_{package}.json,
 * {"services":{name:{key:url}}}, read once per package.
 */
public class LocalConfig {
    public static final Map<String, LocalConfig> byPackage = new ConcurrentHashMap<>();

    public String packageName;
    public Map services;

    public LocalConfig(String packageName) {
        this.packageName = packageName;
    }

    public static LocalConfig forPackage(String packageName, GrsBaseInfo baseInfo) {
        // computeIfAbsent keeps one instance per name even when threads race; baseInfo does not
        // affect which instance is returned.
        return byPackage.computeIfAbsent(packageName, LocalConfig::new);
    }

    /** Loads the context package's config if it was not read yet. */
    public static void refresh(Context context, GrsBaseInfo baseInfo) {
        forPackage(context.getPackageName(), baseInfo).load(context);
    }

    /** A missing or broken file gives no services. */
    public void load(Context context) {
        if (services != null) {
            return;
        }
        // For package "com.example.app" the asset is
        // grs_sdk_global_route_config_com.example.app.json.
        try (InputStream in = context.getAssets().open("grs_sdk_global_route_config_" + packageName + ".json")) {
            services = EventReporter.getServicesUrlsMap(new JSONObject(HelperUtils.readFully(in)).getJSONObject("services").toString());
        } catch (IOException | JSONException e) {
            // Set to an empty map so a missing or broken file is not read again on later calls.
            services = new ConcurrentHashMap();
        }
    }

    public Map getServiceUrls(Context context, GrsBaseInfo baseInfo, GrsCacheManager cacheManager, String serviceName, boolean sync) {
        load(context);
        // Null when the service is not in the config.
        return (Map) services.get(serviceName);
    }
}
