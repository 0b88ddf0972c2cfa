package app.net;

import android.util.Log;

import com.google.gson.Gson;

import c.e0;
import c.i0;
import c.m0.i.f_2;
import c.y;
import c.z;

import java.nio.charset.Charset;

public class ContentTypeInterceptor implements y {

    public String contentType = "application/json";

    public ContentTypeInterceptor(String contentType){
        this.contentType = contentType;
    }

    @Override
    public i0 intercept(y.a_2 chain) {
        f_2 realChain = (f_2) chain;
        e0 originalRequest = realChain.e;
        e0.a_2 requestBuilder = new e0.a_2(originalRequest);
        // Overrides any Content-Type on the outgoing copy. The original request is left unchanged
        // and is still used for body logging.
        requestBuilder.b("Content-Type", contentType);
        e0 newRequest = requestBuilder.a();

        // Copy the original request body so it can be logged
        d.f_2 buffer = new d.f_2();
        originalRequest.d.c(buffer);

        Charset charset = Charset.forName("UTF-8");
        // The charset comes from the original body's media type, not the overriding header.
        // Without a media type, UTF-8 is used.
        z mediaType = originalRequest.d.b();
        if (mediaType != null) {
            charset = mediaType.a(charset);
        }

        // Timing starts before the request is decoded and logged, so the reported figure includes
        // that work.
        long startNanos = System.nanoTime();

        String bodyString = buffer.Q(charset);

        String logRequest = String.format("%s %s \nBody : %s \n%s",
                newRequest.b_4,
                newRequest.a,
                bodyString,
                newRequest.c_4
        );

        Log.d("Connection", "request:" + logRequest);

        i0 response = realChain.b(newRequest, realChain.b_4, realChain.c);

        long endNanos = System.nanoTime();

        String responseString =  response.d +"\n"+
                response.g +
                "body:\n" +
                new Gson().toJson(response.h_3);

        // Nanoseconds become milliseconds with one decimal, e.g. 2,345,000 ns prints as "2.3ms".
        String logResponse = String.format("Received request %s on %.1fms%n%s",
                response.b_4.a,
                Double.valueOf((endNanos - startNanos) / 1E06),
                responseString);

        Log.d("Connection", "response:" + logResponse);

        return response;
    }
}
