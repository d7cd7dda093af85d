package app.analytics;

import config.TagConfigs;

import sdk.DeviceInfo;
import sdk.TagTypeConfig;

/** The device id permissions of one tag and type. */
public class IdProvider {
    public String tag;
    public String type;

    public IdProvider(String tag, String type) {
        this.tag = tag;
        this.type = type;
    }

    /** The config's idFlags; 0 without a config. */
    public int flags() {
        TagTypeConfig config = TagConfigs.find(tag, type);
        return config == null ? 0 : config.idFlags;
    }

    public String readId() {
        return DeviceInfo.getInstance().resolveId(true);
    }
}
