package app.network.notifications;

import android.util.Log;

import com.google.gson.Gson;

import app.api.response.ApiResponse;

import com.elvotix.xcommunity.mobile.mydtc.ui.notifications.NotificationsReplyActivity;

import f.c0;
import f.d_2;
import f.f_2;

public class NotificationsReplyCallback implements f_2<ApiResponse> {

    public final NotificationsReplyActivity activity;

    @Override
    public void a(d_2<ApiResponse> call, c0<ApiResponse> response) {
        Log.d("NotificationsReplyFragment", "#insertReplyNotif: onResponse: " + new Gson().toJson(response.b));
        if (b.c.b.a.c.p.d_2.e(response.a.d)) {
            if (b.c.b.a.c.p.d_2.i(response.b.apiStatus)) {
                b.c.b.a.c.p.d_2.L(activity.loadingBar, 2);
                activity.hasLoaded = true;
                activity.loadReplies(activity.selectedNotif.ticketId);
            } else {
                b.c.b.a.c.p.d_2.L(activity.loadingBar, 2);
            }
        } else {
            b.c.b.a.c.p.d_2.L(activity.loadingBar, 2);
            b.c.b.a.c.p.d_2.T(activity.getApplicationContext(), "2131886135 : " + String.valueOf(response.a.d) + "-" + response.a.e);
        }
        activity.isSending = false;
    }

    @Override
    public void b(d_2<ApiResponse> call, Throwable throwable) {
        Log.e("NotificationsReplyFragment", "#insertLogs: " + throwable.getMessage(), throwable);
        b.c.b.a.c.p.d_2.T(activity.getApplicationContext(), "2131886135 : " + throwable.getMessage());
        b.c.b.a.c.p.d_2.L(activity.loadingBar, 2);
        activity.isSending = false;
    }

    public NotificationsReplyCallback(NotificationsReplyActivity activity) {
        this.activity = activity;
    }
}
