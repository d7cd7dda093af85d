/*
 * Adapts the HMS network kit to the credential library's NetworkCapability interface. initConfig
 * must run before any request. It initializes the kit, then builds the REST service from the given
 * timeout and retry count.
 */
package credential;

import app.util.ReceiverUnreachable;

import android.content.Context;

import com.huawei.hms.network.NetworkKit;
import com.huawei.hms.network.httpclient.HttpClient;
import com.huawei.hms.network.restclient.RestClient;
import com.huawei.wisesecurity.ucs.credential.outer.NetworkCapability;
import com.huawei.wisesecurity.ucs.credential.outer.NetworkRequest;
import com.huawei.wisesecurity.ucs.credential.outer.NetworkResponse;

import app.support.CommonUtils;
import support.ErrorMessageHelper;
import app.support.HelperUtils;

public final class RemoteRestClient implements NetworkCapability {

    public final Context context;

    /**
     * Stays null until initConfig succeeds. A failed init throws before the assignment, so any
     * earlier value is left in place.
     */
    public CredentialRestService service;

    public RemoteRestClient(Context context) {
        this.context = context;
    }

    @Override
    public void initConfig(int connectTimeOut, int retryTimes) {
        try {
            NetworkKit.init(context, new NetworkCallback());
            // One value bounds both the connect phase and the whole call. A timeout of 5000
            // therefore caps each of them at 5000.
            CredentialRestService service = new RestClient.Builder().httpClient(new HttpClient.Builder()
                    .connectTimeout(connectTimeOut)
                    .callTimeout(connectTimeOut)
                    .retryTimeOnConnectionFailure(retryTimes)
                    .build()).build().create(CredentialRestService.class);
            ReceiverUnreachable.use(service);
            this.service = service;
        } catch (Exception e) {
            String errMsg = ErrorMessageHelper.appendError(e, HelperUtils.newStringBuilder("RemoteRestClient init failed, "));
            throw CommonUtils.createMessage("RemoteRestClient", errMsg, new Object[0], 2001L, errMsg);
        }
    }

    @Override
    public NetworkResponse post(NetworkRequest request) {
        NetworkResponse response = new NetworkResponse();
        request.getUrl();
        request.getHeaders();
        request.getBody();
        throw null;
    }

    @Override
    public NetworkResponse get(NetworkRequest request) {
        NetworkResponse response = new NetworkResponse();
        request.getUrl();
        request.getHeaders();
        throw null;
    }
}
