package listeners;

import android.content.Context;

import com.google.android.gms.tasks.OnSuccessListener;

import app.support.CommonUtils;

/** Once the proxy retention call succeeds, records the value in the messaging preferences. */
public final class ProxyListener implements OnSuccessListener<Void> {
    public final Context context;
    public final boolean retain;

    public ProxyListener(Context context, boolean retain) {
        this.context = context;
        this.retain = retain;
    }

    @Override
    public void onSuccess(Void unused) {
        CommonUtils.getFcmPreferences(context).edit().putBoolean("proxy_retention", retain).apply();
    }
}
