/*
 * Acts as one interceptor step whose behaviour is fixed by kind at construction. Kind 0 adds token
 * headers when SdkConfig holds a token, and kind 2 (the default) or any value other than 0 and 1
 * adds device, app and user-agent headers plus a version extra; both then pass the rebuilt request
 * down the chain. Kind 1 is terminal: it never calls proceed, but turns the chain's request into
 * an HTTP call on the client stored in the call context, runs it synchronously and builds a
 * Response from the status, headers and whole body. Header-adding steps therefore only take effect
 * if they run before a kind 1 step. The device model is cached in shared DeviceInfo state under a
 * class lock.
 */
package interceptor;

import android.os.Build;
import android.text.TextUtils;

import call.CallContext;

import app.core.q1_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import app.context.AppContextProvider;

import config.SdkConfig;
import config.TokenInfo;

import http.BodyBuffer;
import http.Interceptor;
import http.InterceptorChain;
import http.Response;

import error.ApiException;
import error.ErrorMessages;
import error.RequestException;
import error.ResponseException;

import request.HttpRequestBuilder;

import qj.a0_2;
import qj.b0_2;
import qj.c0_2;
import qj.d0_2;
import qj.g0_2;
import qj.h0_2;
import qj.i0_2;
import qj.p_2;
import qj.s_2;
import qj.w_2;

import ak.k_2;

import logging.Logger2;

import util.HeaderMap;

import device.DeviceInfo;

public final class HeaderInterceptor implements Interceptor {

    /**
     * Chooses the switch branch in intercept; final, so one instance always takes the same branch.
     */
    public final int kind;

    /**
     * Kind 2 matches no case label, so this instance adds the common headers.
     */
    public HeaderInterceptor() {
        kind = 2;
    }

    /**
     * Any int is accepted; values other than 0 and 1 behave exactly like 2.
     */
    public HeaderInterceptor(int type) {
        kind = type;
    }

    // Kind 0 adds the token headers, kind 1 executes the call, any other kind adds the common headers.
    @Override
    public Response intercept(InterceptorChain chain) throws ApiException {
        HttpRequestBuilder request;
        switch (kind) {
            case 0:
                request = chain.request;
                TokenInfo token = SdkConfig.get().token();
                // With no token the original request goes on unchanged.
                if (token != null) {
                    HttpRequestBuilder builder = request.newBuilder();

                    // The expiry is sent as its decimal string form.
                    builder.addHeader("expireTime", String.valueOf(token.expireTime()));
                    builder.addHeader("token", token.token());
                    request = builder.build();
                }
                return chain.proceed(request);
            case 1:
                long currentTimeMillis = System.currentTimeMillis();
                Logger2.log();
                CallContext callContext = chain.context;
                HttpRequestBuilder currentRequest = chain.request;
                // Records on the shared call context the request that is about to be executed.
                callContext.request = currentRequest;
                b0_2 httpBuilder = new b0_2();
                c0_2 httpRequest = null;
                if (currentRequest != null) {
                    currentRequest.toString();
                    Logger2.log();
                    String method = currentRequest.method;
                    d0_2 requestBody = null;
                    // Only POST carries a body; every other method passes a null body.
                    if (TextUtils.equals("POST", method)) {
                        // An empty or null content type falls back to JSON in UTF-8.
                        String contentType = !TextUtils.isEmpty(currentRequest.contentType) ? currentRequest.contentType : "application/json; charset=utf-8";
                        s_2 mediaType = s_2.b(contentType);
                        byte[] content = currentRequest.content;
                        k_2 byteString = k_2.l(content);
                        requestBody = new d0_2(mediaType, byteString, 0);
                    }
                    // An IllegalArgumentException from setting the URL or method becomes a
                    // RequestException with message 10309.
                    try {
                        httpBuilder.d(currentRequest.url());
                        httpBuilder.b(method, requestBody);
                    } catch (IllegalArgumentException unused) {
                        throw new RequestException(ErrorMessages.message(10309));
                    }
                    HeaderMap headerMap = currentRequest.headers;
                    // The cast requires the header map to be a HashMap; a null map adds no
                    // headers.
                    HashMap<String, String> map = (HashMap<String, String>) headerMap.map;
                    if (map != null) {
                        for (Map.Entry<String, String> entry : map.entrySet()) {
                            // Entries whose value is null or empty are not sent.
                            if (!TextUtils.isEmpty(entry.getValue())) {
                                String key = entry.getKey();
                                String value = entry.getValue();
                                q1_2 headersBuilder = httpBuilder.c;
                                p_2.a(key);
                                p_2.b(value, key);
                                headersBuilder.a(key, value);
                            }
                        }
                    }
                    httpRequest = httpBuilder.a();
                }

                w_2 client = (w_2) callContext.client;
                client.getClass();
                g0_2 httpResponse;
                try {
                    // Any throwable from executing the call is rethrown unchanged through
                    // sneakyThrow, so checked exceptions escape although intercept declares only
                    // ApiException.
                    httpResponse = a0_2.e(client, httpRequest, false).c();
                } catch (Throwable throwable) {
                    throw HeaderInterceptor.<RuntimeException>sneakyThrow(throwable);
                }
                i0_2 responseBody = httpResponse.g;
                // A response without a body fails with message 10307 instead of yielding an empty
                // Response.
                if (responseBody == null) {
                    throw new ResponseException(ErrorMessages.message(10307));
                } else {
                    Response result = new Response();
                    HashMap hashMap = new HashMap();
                    p_2 headers = httpResponse.f;
                    headers.getClass();
                    // The case-insensitive set merges names such as "Content-Type" and
                    // "content-type" into one sorted entry, keeping the spelling added first.
                    TreeSet treeSet = new TreeSet(String.CASE_INSENSITIVE_ORDER);
                    // The loop runs over half of a's length, so a length of 6 reads indices 0 to
                    // 2.
                    int size = headers.a.length / 2;
                    for (int i = 0; i < size; i++) {
                        treeSet.add(headers.d(i));
                    }
                    Iterator iterator = Collections.unmodifiableSet(treeSet).iterator();
                    while (iterator.hasNext()) {
                        String name = (String) iterator.next();
                        List<String> values = headers.i(name);
                        if (!values.isEmpty()) {
                            // Each put replaces the previous value, so with two values for one
                            // name only the last is kept.
                            for (String headerValue : values) {
                                hashMap.put(name, headerValue);
                            }
                        }
                    }
                    h0_2 typedBody = (h0_2) responseBody;
                    int kind = typedBody.a;
                    Object contentTypeValue = typedBody.d;
                    // Kind 0 skips the content-type step; for other kinds a non-null content type
                    // is parsed by s_2.b and the result is not kept.
                    switch (kind) {
                        case 0:
                            break;
                        default:
                            String contentType = (String) contentTypeValue;
                            if (contentType != null) {
                                s_2.b(contentType);
                            }
                            break;
                    }
                    BodyBuffer bodyBuffer = new BodyBuffer();
                    // The whole body is read into memory in 4096-byte chunks, and the stream is
                    // closed. A null stream yields an empty body; a read error is rethrown.
                    InputStream byteStream = typedBody.c.j0();
                    byte[] bytes;
                    if (byteStream != null) {
                        try (byteStream; ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream()) {
                            byte[] buffer = new byte[4096];
                            while (true) {
                                int read = byteStream.read(buffer);
                                if (read == -1) {
                                    break;
                                }
                                byteArrayOutputStream.write(buffer, 0, read);
                            }
                            bytes = byteArrayOutputStream.toByteArray();
                        } catch (IOException e) {
                            Logger2.log();
                            throw HeaderInterceptor.<RuntimeException>sneakyThrow(e);
                        }
                    } else {
                        bytes = new byte[0];
                    }
                    bodyBuffer.data = bytes;
                    BodyBuffer bodyCopy = new BodyBuffer(bodyBuffer);
                    result.body = bodyCopy;
                    HeaderMap responseHeaderMap = new HeaderMap(11);
                    ((HashMap) responseHeaderMap.map).putAll(hashMap);
                    result.headers = responseHeaderMap;
                    // The HTTP status code is copied as is; a non-2xx code is not turned into an
                    // exception here.
                    result.code = httpResponse.c;
                    String responseUrl = httpResponse.a.a.i;
                    Response resultCopy = new Response(result, 0);
                    Response wrapped = new Response(resultCopy);
                    System.currentTimeMillis();
                    return new Response(wrapped, 0);
                }
            default:
                request = chain.request;
                HttpRequestBuilder commonBuilder = request.newBuilder();
                // The platform value for the app context is sent as a decimal string.
                String type = Integer.toString(DeviceInfo.platform(AppContextProvider.context()));

                // Each header is added in its own try, so a rejected name or value is logged and
                // skipped while the later headers are still added.
                try {
                    commonBuilder.addHeader("X-Device-Type", type);
                } catch (NullPointerException e) {
                    Logger2.log();
                } catch (IllegalArgumentException e) {
                    Logger2.log();
                }
                // The model is filled from Build.MODEL only while empty and is then reused; the
                // class lock keeps concurrent calls from reading or writing it at the same time.
                synchronized (DeviceInfo.class) {
                    if (TextUtils.isEmpty(DeviceInfo.model)) {
                        DeviceInfo.model = Build.MODEL;
                    }

                    type = DeviceInfo.model;
                }

                try {
                    commonBuilder.addHeader("X-PhoneModel", type);
                } catch (NullPointerException e) {
                    Logger2.log();
                } catch (IllegalArgumentException e) {
                    Logger2.log();
                }
                SdkConfig.get().getClass();
                String appId = SdkConfig.getAppId();

                try {
                    commonBuilder.addHeader("appid", appId);
                } catch (NullPointerException e) {
                    Logger2.log();
                } catch (IllegalArgumentException e) {
                    Logger2.log();
                }

                String value = "User-Agent";
                HeaderMap headerMap = commonBuilder.headers;
                // TextUtils.isEmpty on the literal is always false, so any existing User-Agent is
                // removed whenever the header map exists.
                if (headerMap != null && !TextUtils.isEmpty("User-Agent")) {
                    ((HashMap) headerMap.map).remove("User-Agent");
                }

                // The agent comes from the JVM system property; if it is missing or empty the
                // header value is an empty string.
                value = System.getProperty("http.agent");
                String userAgent;
                if (TextUtils.isEmpty(value)) {
                    userAgent = "";
                } else {
                    StringBuilder stringBuilder = new StringBuilder();
                    int length = value.length();

                    for (int i = 0; i < length; ++i) {
                        char c = value.charAt(i);
                        if (c > 31 && c < 127) {
                            stringBuilder.append(c);
                        } else {
                            Object[] formatArgs = new Object[] {(int) c};
                            userAgent = String.format("\\u%04x", formatArgs);
                            stringBuilder.append(userAgent);
                        }
                    }

                    userAgent = stringBuilder.toString();
                }

                value = userAgent;

                try {
                    commonBuilder.addHeader("User-Agent", value);
                } catch (NullPointerException e) {
                    Logger2.log();
                } catch (IllegalArgumentException e) {
                    Logger2.log();
                }

                Logger2.log("CommonHeadsInterceptor", "clientLiteSDKVersion:" + 20900300);
                value = Integer.toString(20900300);
                // Both strings are always non-empty here, so the extra is always set.
                if (!TextUtils.isEmpty("clientLiteSDKVersion") && !TextUtils.isEmpty(value)) {
                    // The extras map is created lazily as a TreeMap, keeping its keys sorted.
                    if (commonBuilder.extras == null) {
                        commonBuilder.extras = new TreeMap<>();
                    }

                    commonBuilder.extras.put("clientLiteSDKVersion", value);
                }

                // The rebuilt request, not the incoming one, is passed to the next step.
                request = commonBuilder.build();
                return chain.proceed(request);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // Generic erasure removes the cast at run time, so the original throwable is thrown as is;
        // the RuntimeException return type lets callers write throw sneakyThrow(...) so the
        // compiler treats the path as ending.
        throw (T) throwable;
    }
}
