package sdk;

import registry.Provider;

/**
 * Report settings of one tag and type. idFlags: any bit allows the stored device id when the app
 * id is known, bit 4 also without it.
 */
public class TagTypeConfig extends Provider {
    public long retentionDays = 7;
    public String collectUrl;
    public String deviceTag;
    public String deviceNote;
    public String channel;
    public String appTag;
    public String bodyExtra;
    public boolean idFlag;
    public boolean mccMncEnabled;
    public int idFlags;
}
