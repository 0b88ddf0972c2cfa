/*
 * Receives the outcome of posting a ticket reply from NotificationsReplyActivity. When the reply
 * succeeds at both the HTTP and the API level, activity.loadReplies is called for the selected
 * ticket so that the thread is reloaded. Other outcomes only hide the loading bar, with a toast
 * for HTTP errors and transport failures. Every path clears activity.isSending.
 */
package app.network.notifications;

import android.util.Log;

import com.google.gson.Gson;

import app.api.response.ApiResponse;
import app.util.AppUtils;

import com.elvotix.xcommunity.mobile.mydtc.ui.notifications.NotificationsReplyActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationsReplyCallback implements Callback<ApiResponse> {

    public final NotificationsReplyActivity activity;

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        Log.d("NotificationsReplyFragment", "#insertReplyNotif: onResponse: " + new Gson().toJson(response.body()));
        if (AppUtils.isHttpSuccess(response.code())) {
            if (AppUtils.isApiSuccess(response.body().apiStatus)) {
                AppUtils.setProgressVisibility(activity.loadingBar, 2);
                activity.hasLoaded = true;
                // The thread is reloaded from the server instead of adding the reply locally, so
                // what is shown matches what the server stored.
                activity.loadReplies(activity.selectedNotif.ticketId);
            } else {
                AppUtils.setProgressVisibility(activity.loadingBar, 2);
            }
        } else {
            AppUtils.setProgressVisibility(activity.loadingBar, 2);
            AppUtils.showToast(activity.getApplicationContext(), "2131886135 : " + String.valueOf(response.code()) + "-" + response.message());
        }
        // Cleared on every response so the next send is not treated as still in progress.
        activity.isSending = false;
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable throwable) {
        Log.e("NotificationsReplyFragment", "#insertLogs: " + throwable.getMessage(), throwable);
        AppUtils.showToast(activity.getApplicationContext(), "2131886135 : " + throwable.getMessage());
        AppUtils.setProgressVisibility(activity.loadingBar, 2);
        activity.isSending = false;
    }

    public NotificationsReplyCallback(NotificationsReplyActivity activity) {
        this.activity = activity;
    }
}
