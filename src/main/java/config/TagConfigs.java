package config;

import app.support.HelperUtils;

import sdk.TagTypeConfig;

public class TagConfigs {
    /** The registry's config for the tag and type, or null. */
    public static TagTypeConfig find(String tag, String type) {
        return (TagTypeConfig) HelperUtils.findEntry(tag, type);
    }
}
