/*
 * Static helpers with no shared state. Each getApiService call builds a new OkHttpClient and
 * Retrofit service, which decodes replies with apiJson's Gson, and insertLog uses such a service
 * to send one log entry asynchronously. Screens check a reply in two steps: isHttpSuccess on the
 * HTTP code, then isApiSuccess on the body's status string.
 */
package app.util;

import android.content.Context;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.Toast;

import app.api.MemberProfile;
import app.net.ApiService;
import app.net.ContentTypeInterceptor;
import app.net.DoubleTypeAdapter;
import app.net.IntegerTypeAdapter;
import app.net.LongTypeAdapter;
import app.security.hostname.CertHostnameVerifier;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.HashMap;

/**
 * The app's static helpers: the API client, progress bar, toasts, reply checks, the activity log
 * and the ads set-up's log lines.
 */
public final class AppUtils {

    /**
     * The API's base URL is the system property api.base.url; without it, this machine.
     */
    public static ApiService getApiService(String contentType) {
        // The property is read on every call, so changing it between calls redirects later
        // requests; Retrofit requires the URL to end with a slash.
        String baseUrl = System.getProperty("api.base.url", "http://localhost:8080/api/");
        // The host name check applies only to HTTPS connections; the default URL is plain HTTP.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new ContentTypeInterceptor(contentType))
                .hostnameVerifier(CertHostnameVerifier.INSTANCE)
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(apiJson()))
                .build()
                .create(ApiService.class);
    }

    // Numbers in replies go through the lenient adapters, boxed and primitive alike.
    public static Gson apiJson() {
        // Gson picks an adapter by exact type, so int.class and Integer.class each need a
        // registration, or primitive fields would use Gson's strict reading.
        return new GsonBuilder()
                .registerTypeAdapter(Double.class, new DoubleTypeAdapter())
                .registerTypeAdapter(double.class, new DoubleTypeAdapter())
                .registerTypeAdapter(Integer.class, new IntegerTypeAdapter())
                .registerTypeAdapter(int.class, new IntegerTypeAdapter())
                .registerTypeAdapter(Long.class, new LongTypeAdapter())
                .registerTypeAdapter(long.class, new LongTypeAdapter())
                .create();
    }

    /**
     * Code 2 hides the bar, any other code shows it; the change runs on the bar's UI thread.
     */
    public static void setProgressVisibility(ProgressBar progressBar, int visibilityCode) {
        progressBar.post(new ProgressVisibilityRunnable(visibilityCode, progressBar));
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static boolean isHttpSuccess(int code) {
        // Any 2xx code counts, such as 201 or 204; 304 and 404 do not.
        return code >= 200 && code < 300;
    }

    public static boolean isApiSuccess(String apiStatus) {
        // The comparison starts from the constant, so a null status gives false, as "0" does.
        return "1".equals(apiStatus);
    }

    /**
     * Sends one entry of the member's activity log.
     */
    public static void insertLog(MemberProfile profile, String activityName, String text) {
        // The keys are the form field names sent to the server; a null profile throws
        // NullPointerException here.
        HashMap<String, String> fields = new HashMap<>();
        fields.put("memberID", profile.memberId);
        fields.put("activity", activityName);
        fields.put("description", text);
        fields.put("userStatus", profile.userStatus);
        fields.put("ipAddress", profile.ipAddress);
        // enqueue returns at once and only LoggerCallback sees the reply, so the caller never
        // learns whether logging worked.
        getApiService("application/x-www-form-urlencoded").insertLog(fields).enqueue(new LoggerCallback());
    }

    public static void logAdsWarning(String message, Throwable throwable) {
        Log.w("Ads", message, throwable);
    }

    public static void logAdsError(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }

    public static void logAdsInfo(String message) {
        Log.i("Ads", message);
    }
}
