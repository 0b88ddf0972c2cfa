/*
 * Checks the app's network pieces without a server. It covers the lenient number adapters through
 * AppUtils.apiJson, hostname matching against a certificate resource, and ContentTypeInterceptor
 * in an OkHttp chain whose last interceptor answers in place of the network.
 */
package com.elvotix.xcommunity.mobile.mydtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.net.ContentTypeInterceptor;
import app.security.hostname.CertHostnameVerifier;
import app.util.AppUtils;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    @Test
    public void numberAdaptersReadLenientText() {
        Gson json = AppUtils.apiJson();
        // A number may arrive as a JSON number or a string. Unreadable text such as "NULL" or
        // "abc" gives 0.0, but "NaN" parses to NaN and a JSON null stays null.
        assertEquals(1.5, json.fromJson("1.5", Double.class), 0);
        assertEquals(2.5, json.fromJson("\"2.5\"", double.class), 0);
        assertEquals(0.0, json.fromJson("\"NULL\"", Double.class), 0);
        assertEquals(0.0, json.fromJson("\"abc\"", Double.class), 0);
        assertTrue(json.fromJson("\"NaN\"", Double.class).isNaN());
        assertNull(json.fromJson("null", Double.class));
        assertEquals(Integer.valueOf(7), json.fromJson("\"7\"", Integer.class));
        // The int adapter gives 0 for "12.5", while the long adapter reads "12.9" as 12 and "1e3"
        // as 1000, dropping the fraction.
        assertEquals(Integer.valueOf(0), json.fromJson("\"12.5\"", int.class));
        assertEquals(Integer.valueOf(0), json.fromJson("\"\"", Integer.class));
        assertEquals(Long.valueOf(12), json.fromJson("\"12.9\"", Long.class));
        assertEquals(Long.valueOf(1000), json.fromJson("\"1e3\"", long.class));
        assertEquals(Long.valueOf(0), json.fromJson("\"x\"", Long.class));
    }

    @Test
    public void hostnamesMatchOnlyTheirOwnKindOfAlternativeName() throws Exception {
        X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(NetworkTest.class.getResourceAsStream("/cert.pem"));
        CertHostnameVerifier verifier = CertHostnameVerifier.INSTANCE;
        // These match: an exact IP entry, a DNS name in any case with one trailing dot, and one
        // label under a wildcard.
        for (String host : new String[]{"192.168.1.10", "b.example", "B.EXAMPLE.", "x.a.example"}) {
            assertTrue(host, verifier.matchesCertificate(host, cert));
        }
        // an IP only against IP entries; the common name never; a wildcard covers one whole
        // leftmost label; "*.", "c*." and a second "*" are refused
        for (String host : new String[]{"192.168.1.20", "192.168.1.11", "cn.example", "a.example", "y.x.a.example",
                ".b.example", "b.example..", "x.", "cx.d.example", "x.y.e.example"}) {
            assertFalse(host, verifier.matchesCertificate(host, cert));
        }
        assertTrue(verifier.verify("b.example", session(cert)));
        // With no peer certificate the session throws SSLPeerUnverifiedException, and verify must
        // answer false instead of passing the exception on.
        assertFalse(verifier.verify("b.example", session(null)));
    }

    static SSLSession session(X509Certificate cert) {
        // Every SSLSession method returns the one-certificate array, so the proxy fits only
        // methods that return such an array.
        return (SSLSession) Proxy.newProxyInstance(SSLSession.class.getClassLoader(), new Class<?>[]{SSLSession.class},
                (proxy, method, args) -> {
                    if (cert == null) {
                        throw new SSLPeerUnverifiedException("no peer");
                    }
                    return new X509Certificate[]{cert};
                });
    }

    @Test
    public void contentTypeInterceptorOverridesTheHeaderAndLogsBothWays() throws Exception {
        Response[] answer = new Response[1];
        // Takes the place of the network: as the last interceptor it ends the chain, and answer
        // keeps its Response to compare with what the call returns.
        Interceptor server = chain -> answer[0] = new Response.Builder().request(chain.request())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK").body(ResponseBody.create(null, "{}")).build();
        Request request = new Request.Builder().url("http://localhost/api/x").header("Content-Type", "text/plain")
                .post(RequestBody.create(MediaType.get("text/plain; charset=UTF-8"), "a=%C3%A9")).build();
        Response response = new OkHttpClient.Builder()
                .addInterceptor(new ContentTypeInterceptor("application/x-www-form-urlencoded")).addInterceptor(server)
                .build().newCall(request).execute();
        assertSame(answer[0], response);
        // The forwarded request carries the new Content-Type while the caller's Request stays as
        // built, since OkHttp requests are immutable.
        assertEquals("application/x-www-form-urlencoded", response.request().header("Content-Type"));
        assertEquals("text/plain", request.header("Content-Type"));
        // The first "Connection" log line holds the method, the URL and the body as sent; the
        // second logs the response.
        assertTrue(ShadowLog.getLogsForTag("Connection").get(0).msg.startsWith("request:POST http://localhost/api/x \nBody : a=%C3%A9"));
        assertTrue(ShadowLog.getLogsForTag("Connection").get(1).msg.startsWith("response:"));
    }
}
