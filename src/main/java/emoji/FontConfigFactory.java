/*
 * Scans content providers that answer the emoji-font action and takes the first one installed as a
 * system app. That provider's package signatures go into a FontRequest, which is wrapped in a
 * FontLoader and then a FontConfig.
 */
package emoji;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.provider.FontRequest;

import emojitext.FontConfig;
import emojitext.FontLoader;

import java.util.ArrayList;
import java.util.List;

/** Finds the system emoji font provider; null when the device has none. */
public final class FontConfigFactory {
    public static FontConfig create(Context context) {
        PackageManager packageManager = context.getPackageManager();
        // Flags 0 means no extra match filtering; an empty list makes the method fall through to
        // null.
        List<ResolveInfo> providers = packageManager.queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0);
        for (ResolveInfo info : providers) {
            ProviderInfo provider = info.providerInfo;
            // Providers without application info or without FLAG_SYSTEM are skipped, so a
            // user-installed app cannot supply the font.
            if (provider == null || provider.applicationInfo == null || (provider.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                continue;
            }
            try {
                // GET_SIGNATURES fills signatures for the package; each one is turned into its raw
                // bytes below.
                Signature[] signatures = packageManager.getPackageInfo(provider.packageName, PackageManager.GET_SIGNATURES).signatures;
                List<byte[]> certs = new ArrayList<>();
                for (Signature signature : signatures) {
                    certs.add(signature.toByteArray());
                }
                List<List<byte[]>> certificates = new ArrayList<>();
                // All signatures form a single certificate set, the outer list FontRequest
                // expects.
                certificates.add(certs);
                FontRequest request = new FontRequest(provider.authority, provider.packageName, "emojicompat-emoji-font", certificates);
                return new FontConfig(new FontLoader(context, request));
            } catch (PackageManager.NameNotFoundException e) {
                // A package that can no longer be found is skipped, and the next candidate is
                // tried.
                continue;
            }
        }
        return null;
    }
}
