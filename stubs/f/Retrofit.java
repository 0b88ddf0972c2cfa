// Stand-in for Retrofit itself: create makes an API interface whose methods build a form-encoded
// POST to the base URL plus the method's path, answered as the method's response type.
package f;

import com.google.gson.Gson;

import c.e0;
import c.h0;
import c.y;
import c.z;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

import javax.net.ssl.HostnameVerifier;

public class Retrofit {
    public final String baseUrl;
    public final Gson json;
    public final List<y> interceptors;
    public final HostnameVerifier hostnameVerifier;

    public Retrofit(String baseUrl, Gson json, y interceptor, HostnameVerifier hostnameVerifier) {
        this.baseUrl = baseUrl;
        this.json = json;
        this.interceptors = Collections.singletonList(interceptor);
        this.hostnameVerifier = hostnameVerifier;
    }

    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, (proxy, method, args) -> {
            // The one parameter is the field map; fields without a value are left out.
            StringJoiner form = new StringJoiner("&");
            ((Map<String, String>) args[0]).forEach((name, value) -> {
                if (value != null) {
                    form.add(URLEncoder.encode(name, StandardCharsets.UTF_8) + "="
                            + URLEncoder.encode(value, StandardCharsets.UTF_8));
                }
            });
            h0 body = new h0(new z("application/x-www-form-urlencoded"), form.toString().getBytes(StandardCharsets.UTF_8));
            e0 request = new e0(baseUrl + method.getAnnotation(f.k0.l.class).value(), "POST", new LinkedHashMap<>(), body);
            return new d_2<>(this, request, ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0]);
        });
    }
}
