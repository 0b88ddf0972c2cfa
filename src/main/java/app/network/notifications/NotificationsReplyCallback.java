package app.network.notifications;

import android.util.Log;

import com.google.gson.Gson;

import app.api.response.ApiResponse;

import com.elvotix.xcommunity.mobile.mydtc.ui.notifications.NotificationsReplyActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationsReplyCallback implements Callback<ApiResponse> {

    public final NotificationsReplyActivity activity;

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        Log.d("NotificationsReplyFragment", "#insertReplyNotif: onResponse: " + new Gson().toJson(response.body()));
        if (b.c.b.a.c.p.d_2.e(response.code())) {
            if (b.c.b.a.c.p.d_2.i(response.body().apiStatus)) {
                b.c.b.a.c.p.d_2.L(activity.loadingBar, 2);
                activity.hasLoaded = true;
                activity.loadReplies(activity.selectedNotif.ticketId);
            } else {
                b.c.b.a.c.p.d_2.L(activity.loadingBar, 2);
            }
        } else {
            b.c.b.a.c.p.d_2.L(activity.loadingBar, 2);
            b.c.b.a.c.p.d_2.T(activity.getApplicationContext(), "2131886135 : " + String.valueOf(response.code()) + "-" + response.message());
        }
        activity.isSending = false;
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable throwable) {
        Log.e("NotificationsReplyFragment", "#insertLogs: " + throwable.getMessage(), throwable);
        b.c.b.a.c.p.d_2.T(activity.getApplicationContext(), "2131886135 : " + throwable.getMessage());
        b.c.b.a.c.p.d_2.L(activity.loadingBar, 2);
        activity.isSending = false;
    }

    public NotificationsReplyCallback(NotificationsReplyActivity activity) {
        this.activity = activity;
    }
}
