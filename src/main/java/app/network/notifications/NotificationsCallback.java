/*
 * Handles the reply to an asynchronous support-ticket list request for a NotificationsFragment.
 * When both the HTTP status and the body's apiStatus report success, each SupportTicket is reduced
 * to a Notification holding its id, note, attachment and title. The resulting list is stored on
 * the fragment, published to AppState and bound to the fragment's static list through a new
 * NotificationAdapter. All paths pass code 2 to the progress helper and clear fragment.isLoading,
 * which lets the fragment start another load.
 */
package app.network.notifications;

import android.util.Log;

import com.google.gson.Gson;

import app.ui.adapter.NotificationAdapter;
import app.api.Notification;
import app.api.response.SupportTicket;
import app.api.response.TicketListResponse;
import app.state.AppState;
import app.util.AppUtils;

import com.elvotix.xcommunity.mobile.mydtc.ui.notifications.NotificationsFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

public class NotificationsCallback implements Callback<TicketListResponse> {

    public final NotificationsFragment fragment;

    @Override
    public void onResponse(Call<TicketListResponse> call, Response<TicketListResponse> response) {
        Log.d("NotificationsFragment", "#response code " + response.code() + " response message " + response.message());
        Log.d("NotificationsFragment", "#onResponse: " + new Gson().toJson(response.body()));
        if (AppUtils.isHttpSuccess(response.code())) {
            // An API-level rejection only hides the progress bar: no toast is shown and the
            // existing notifications stay unchanged.
            if (AppUtils.isApiSuccess(response.body().apiStatus)) {
                AppUtils.setProgressVisibility(fragment.loadingBar, 2);
                fragment.hasLoaded = true;
                List<SupportTicket> tickets = response.body().tickets;
                // Rebuilt for each response, so a repeated load replaces the list instead of
                // appending to it; the fragment, AppState and adapter then share this one list.
                fragment.notifications = new ArrayList<>();
                for (int i = 0; i < tickets.size(); i++) {
                    Notification notification = new Notification();
                    SupportTicket ticket = tickets.get(i);
                    notification.ticketId = ticket.ticketId;
                    notification.note = ticket.note;
                    notification.attachment = ticket.attachment;
                    notification.title = ticket.title;
                    fragment.notifications.add(notification);
                    Log.d("NotificationsFragment", "#NotificationsDto: " + notification.title  + "/" + notification.note);
                }
                AppState.notifications = fragment.notifications;
                NotificationsFragment.adapter = new NotificationAdapter(fragment.notifications);
                NotificationsFragment.notifList.setAdapter(NotificationsFragment.adapter);
            } else {
                AppUtils.setProgressVisibility(fragment.loadingBar, 2);
            }
        } else {
            AppUtils.setProgressVisibility(fragment.loadingBar, 2);
            // The toast carries the status code and message; for example, code 500 with message
            // Internal Server Error appends "500-Internal Server Error".
            AppUtils.showToast(fragment.getActivity(), "2131886135 : " + String.valueOf(response.code()) + "-" + response.message());
        }
        fragment.isLoading = false;
    }

    @Override
    public void onFailure(Call<TicketListResponse> call, Throwable throwable) {
        Log.e("NotificationsFragment", throwable.getMessage(), throwable);
        if (throwable instanceof SocketTimeoutException) {
            AppUtils.showToast(fragment.getActivity(), "2131886135 : " + throwable.getMessage());
        } else {
            AppUtils.showToast(fragment.getActivity(), "2131886135 : " + throwable.getMessage());
        }
        AppUtils.setProgressVisibility(fragment.loadingBar, 2);
        // Resetting isLoading here as well as in onResponse means the flag is cleared however the
        // request ends.
        fragment.isLoading = false;
    }

    public NotificationsCallback(NotificationsFragment fragment) {
        this.fragment = fragment;
    }
}
