/*
 * An empty NetworkKit callback, handed to NetworkKit.init when the REST client is configured.
 */
package credential;

import com.huawei.hms.network.NetworkKit;

public final class NetworkCallback extends NetworkKit.Callback {
}
