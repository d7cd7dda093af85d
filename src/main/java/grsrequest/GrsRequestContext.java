/*
 * Pairs an Android context with the GRS base info so both can be passed around as one value.
 */
package grsrequest;

import android.content.Context;

import com.huawei.hms.framework.network.grs.GrsBaseInfo;

public class GrsRequestContext {
    public Context context;
    public GrsBaseInfo baseInfo;

    public GrsRequestContext(Context context, GrsBaseInfo baseInfo) {
        this.context = context;
        this.baseInfo = baseInfo;
    }
}
