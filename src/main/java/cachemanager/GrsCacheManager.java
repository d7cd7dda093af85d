package cachemanager;

import app.analytics.GrsRequestHandler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import store.GrsCache;

/** servicesByKey: parameters key to service to URL map; expireTimes: parameters key to expiry (ms). */
public class GrsCacheManager {
    public GrsCache store;
    public GrsCache asyncStore;
    public GrsRequestHandler handler;
    public Map servicesByKey = new ConcurrentHashMap();
    public Map expireTimes = new ConcurrentHashMap();

    public GrsCacheManager(GrsCache store, GrsCache asyncStore, GrsRequestHandler handler) {
        this.store = store;
        this.asyncStore = asyncStore;
        this.handler = handler;
    }
}
