package app.util;

import android.util.Log;

import com.google.gson.Gson;

import app.api.response.ApiResponse;

import f.c0;
import f.d_2;
import f.f_2;

public final class LoggerCallback implements f_2<ApiResponse> {

    @Override
    public void a(d_2<ApiResponse> call, c0<ApiResponse> response) {
        Log.d("LoggerUtil", "#insertLogs: onResponse: " + new Gson().toJson(response.b));
    }

    @Override
    public void b(d_2<ApiResponse> call, Throwable throwable) {
        Log.e("LoggerUtil", "#insertLogs: " + throwable.getMessage(), throwable);
    }
}
