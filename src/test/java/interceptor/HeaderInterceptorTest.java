/*
 * Tests run HeaderInterceptor inside an InterceptorChain. In most tests a recording interceptor
 * follows it: the recorder stores the request it receives in seen and returns an empty Response,
 * so assertions see exactly what the interceptor passed on. In these tests the argument 0 adds
 * token headers, 1 makes the HTTP call itself against a local HttpServer, and the no-argument form
 * and 5 add common device headers. tearDown clears the static token, the app id and the http.agent
 * property, because the tests write them and later tests must not inherit them.
 */
package interceptor;

import static org.junit.Assert.*;

import app.context.AppContextProvider;
import call.CallContext;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;
import config.SdkConfig;
import config.TokenInfo;
import device.DeviceInfo;
import error.ApiException;
import error.ErrorMessages;
import error.RequestException;
import error.ResponseException;
import http.Interceptor;
import http.InterceptorChain;
import http.Response;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import request.HttpRequestBuilder;

@RunWith(RobolectricTestRunner.class)
public class HeaderInterceptorTest {
    /**
     * Holds the last request that reached the recorder. Each run overwrites it.
     */
    private HttpRequestBuilder seen;
    private final Interceptor recorder = chain -> {
        seen = chain.request;
        return new Response();
    };

    @After
    public void tearDown() {
        SdkConfig.get().tokenInfo = null;
        SdkConfig.appId = null;
        System.clearProperty("http.agent");
    }

    /**
     * The chain starts at index 0, with the interceptor under test first and the recorder second.
     * The recorder ends the chain without any network call.
     */
    private Response run(Interceptor interceptor, HttpRequestBuilder request) throws ApiException {
        return new InterceptorChain(Arrays.asList(interceptor, recorder), 0, request, new CallContext(new qj.w_2())).proceed(request);
    }

    @Test
    public void tokenHeadersAreAddedWhenSignedIn() throws Exception {
        // With TokenInfo("abc", 123), the interceptor adds a token header of "abc" and an
        // expireTime header holding the number as the text "123".
        SdkConfig.get().tokenInfo = new TokenInfo("abc", 123);
        run(new HeaderInterceptor(0), new HttpRequestBuilder());
        Map headers = (Map) seen.headers.map;
        assertEquals("abc", headers.get("token"));
        assertEquals("123", headers.get("expireTime"));

        SdkConfig.get().tokenInfo = null;
        HttpRequestBuilder plain = new HttpRequestBuilder();
        run(new HeaderInterceptor(0), plain);
        // With no token set, the request reaching the recorder equals the original, so no header
        // was added.
        assertEquals(plain, seen);
    }

    @Test
    public void terminalInterceptorSendsRequestToServer() throws Exception {
        List<Object> received = new ArrayList<>();
        // Port 0 asks the system for any free port, and binding to loopback keeps the server local
        // to the test.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // The handler records the request headers and then the body. It answers 200 with the body
        // "ok" and an Etag of "v1".
        server.createContext("/p", exchange -> {
            received.add(exchange.getRequestHeaders());
            received.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] ok = "ok".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Etag", "v1");
            exchange.sendResponseHeaders(200, ok.length);
            exchange.getResponseBody().write(ok);
            exchange.close();
        });
        server.createContext("/empty", exchange -> {
            // A length of -1 sends the 404 status with no response body.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            HttpRequestBuilder request = new HttpRequestBuilder();
            request.url = base + "/p";
            request.method = "POST";
            request.content = "{}".getBytes(StandardCharsets.UTF_8);
            ((Map) request.headers.map).put("X-A", "1");
            ((Map) request.headers.map).put("X-B", "");
            CallContext context = new CallContext(new qj.w_2());
            // HeaderInterceptor(1) is the only interceptor here, so it ends the chain and performs
            // the real HTTP call itself.
            Response response = new InterceptorChain(Arrays.asList(new HeaderInterceptor(1)), 0, request, context).proceed(request);

            // The call context keeps the request that was sent.
            assertEquals(request, context.request);
            assertEquals(200, response.code);
            assertEquals("ok", new String(response.body.data, StandardCharsets.UTF_8));
            assertEquals("v1", ((Map) response.headers.map).get("Etag"));
            Headers headers = (Headers) received.get(0);
            // The request never set a Content-Type, yet a JSON one arrives. X-B, put with an empty
            // value, is left out of the sent headers.
            assertEquals("application/json; charset=utf-8", headers.getFirst("Content-Type"));
            assertEquals("1", headers.getFirst("X-A"));
            assertFalse(headers.containsKey("X-B"));
            assertEquals("{}", received.get(1));

            request.url = base + "/empty";
            request.method = "GET";
            // A 404 with no body makes the call fail with ResponseException, using the message
            // stored under 10307.
            assertEquals(ErrorMessages.message(10307), assertThrows(ResponseException.class, () -> run(new HeaderInterceptor(1), request)).getMessage());
            // A non-HTTP scheme and the PUT method both fail with RequestException, carrying the
            // message stored under 10309.
            for (String[] bad : new String[][]{{"ftp://x/p", "GET"}, {base + "/p", "PUT"}}) {
                request.url = bad[0];
                request.method = bad[1];
                assertEquals(ErrorMessages.message(10309), assertThrows(RequestException.class, () -> run(new HeaderInterceptor(1), request)).getMessage());
            }
        } finally {
            // Stopping the server in finally frees its port even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void commonHeadersAreAdded() throws Exception {
        AppContextProvider.context = RuntimeEnvironment.getApplication();
        ShadowBuild.setModel("P7");
        // The cached model is cleared before the run. The header then carries the shadowed model
        // "P7".
        DeviceInfo.model = null;
        System.setProperty("http.agent", "\u00c4gent");
        HttpRequestBuilder request = new HttpRequestBuilder();
        ((Map) request.headers.map).put("User-Agent", "old");

        run(new HeaderInterceptor(), request);

        Map headers = (Map) seen.headers.map;
        assertEquals("P7", headers.get("X-PhoneModel"));
        assertEquals("0", headers.get("X-Device-Type"));
        assertEquals("\\u00c4gent", headers.get("User-Agent"));
        // No appid header is added while SdkConfig.appId is null.
        assertFalse(headers.containsKey("appid"));
        // The interceptor also puts a fixed clientLiteSDKVersion value into the request's extras.
        assertEquals("20900300", seen.extras.get("clientLiteSDKVersion"));

        // The same request object is reused. With an app id now set, an appid header appears. With
        // http.agent cleared, User-Agent becomes empty.
        SdkConfig.appId = "app1";
        System.clearProperty("http.agent");
        run(new HeaderInterceptor(5), request);
        assertEquals("app1", ((Map) seen.headers.map).get("appid"));
        assertEquals("", ((Map) seen.headers.map).get("User-Agent"));
    }
}
