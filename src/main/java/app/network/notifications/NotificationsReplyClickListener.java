/*
 * Sends the text typed in NotificationsReplyActivity as a reply to the selected ticket. On click
 * it shows the loading bar with code 1 and builds form fields from the ticket id and the
 * activity's profile. It then queues the form-encoded request with a NotificationsReplyCallback,
 * which reloads the replies, and empties the input immediately rather than waiting for the result.
 */
package app.network.notifications;

import android.view.View;

import app.util.AppUtils;

import com.elvotix.xcommunity.mobile.mydtc.ui.notifications.NotificationsReplyActivity;

import java.util.HashMap;

public class NotificationsReplyClickListener implements View.OnClickListener {

    public final NotificationsReplyActivity activity;

    @Override
    public void onClick(View view) {
        String reply = activity.replyInput.getText().toString();
        // An empty input does nothing at all: no request is sent and the progress bar is not
        // shown.
        if (!reply.isEmpty()) {
            String notifId = activity.selectedNotif.ticketId;
            AppUtils.setProgressVisibility(activity.loadingBar, 1);
            HashMap<String, String> params = new HashMap<>();
            params.put("notifID", notifId);
            params.put("memberID", activity.profile.memberId);
            params.put("fullName", activity.profile.fullName);
            params.put("chapter", activity.profile.chapter);
            params.put("replyNote", reply);

            AppUtils.getApiService("application/x-www-form-urlencoded").submitNotificationsReply(params)
                    .enqueue(new NotificationsReplyCallback(activity));
            activity.replyInput.setText("");
        }
    }

    public NotificationsReplyClickListener(NotificationsReplyActivity activity) {
        this.activity = activity;
    }
}
