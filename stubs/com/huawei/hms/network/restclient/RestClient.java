// Stand-in for HMS Network Kit's RestClient: builds service proxies over an HttpClient.
package com.huawei.hms.network.restclient;

import com.huawei.hms.network.httpclient.HttpClient;

import java.lang.reflect.Proxy;

public final class RestClient {
    public final HttpClient httpClient;

    public RestClient(HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    /** The service must be an interface; its proxy refuses methods without a request description. */
    public <T> T create(Class<T> service) {
        if (!service.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        return service.cast(Proxy.newProxyInstance(service.getClassLoader(), new Class[]{service}, (proxy, method, args) -> {
            throw new IllegalArgumentException("No request annotation on " + method.getName());
        }));
    }

    public static final class Builder {
        public HttpClient httpClient;

        public Builder httpClient(HttpClient httpClient) {
            this.httpClient = httpClient;
            return this;
        }

        public RestClient build() {
            if (httpClient == null) {
                httpClient = new HttpClient.Builder().build();
            }
            return new RestClient(httpClient);
        }
    }
}
