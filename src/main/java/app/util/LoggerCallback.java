/*
 * Callback for log-insert API calls that writes the response body as JSON, or the failure with its
 * stack trace, to the Android log and changes no app state.
 */
package app.util;

import android.util.Log;

import com.google.gson.Gson;

import app.api.response.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LoggerCallback implements Callback<ApiResponse> {

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        Log.d("LoggerUtil", "#insertLogs: onResponse: " + new Gson().toJson(response.body()));
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable throwable) {
        Log.e("LoggerUtil", "#insertLogs: " + throwable.getMessage(), throwable);
    }
}
