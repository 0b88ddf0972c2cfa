/*
 * Sets the Content-Type header of each outgoing request to a configured value and logs the
 * exchange to Logcat under the "Connection" tag. The request body is copied into a buffer and
 * decoded for the log. The rewritten request is then sent down the chain, and the response is
 * logged with its status, headers and elapsed time before it is returned unchanged.
 */
package app.net;

import android.util.Log;

import com.google.gson.Gson;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

import java.io.IOException;
import java.nio.charset.Charset;

public class ContentTypeInterceptor implements Interceptor {

    /**
     * The constructor always overwrites this default with its argument.
     */
    public String contentType = "application/json";

    public ContentTypeInterceptor(String contentType){
        this.contentType = contentType;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Request.Builder requestBuilder = originalRequest.newBuilder();
        requestBuilder.header("Content-Type", contentType);
        Request newRequest = requestBuilder.build();

        // Copy the original request body so it can be logged
        Buffer buffer = new Buffer();
        originalRequest.body().writeTo(buffer);

        // UTF-8 is the fallback. A charset parameter in the body's media type, e.g. "text/plain;
        // charset=ISO-8859-1", overrides it.
        Charset charset = Charset.forName("UTF-8");
        MediaType mediaType = originalRequest.body().contentType();
        if (mediaType != null) {
            charset = mediaType.charset(charset);
        }

        long startNanos = System.nanoTime();

        String bodyString = buffer.readString(charset);

        String logRequest = String.format("%s %s \nBody : %s \n%s",
                newRequest.method(),
                newRequest.url(),
                bodyString,
                newRequest.headers()
        );

        Log.d("Connection", "request:" + logRequest);

        // Only the rewritten request goes down the chain, so the configured Content-Type is what
        // the server receives.
        Response response = chain.proceed(newRequest);

        long endNanos = System.nanoTime();

        String responseString =  response.code() +"\n"+
                response.headers() +
                "body:\n" +
                new Gson().toJson(response.body());

        // Elapsed nanoseconds divided by 1E06 give milliseconds, so 2,500,000 ns is logged as
        // 2.5ms. The interval also covers decoding the body and formatting the request log.
        String logResponse = String.format("Received request %s on %.1fms%n%s",
                response.request().url(),
                Double.valueOf((endNanos - startNanos) / 1E06),
                responseString);

        Log.d("Connection", "response:" + logResponse);

        return response;
    }
}
