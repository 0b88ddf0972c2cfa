/*
 * Shows one notification chosen elsewhere (title, note and an attachment image) and lists its
 * replies fetched by ticket id. The notification comes from AppState.currentNotification, read
 * once when the activity object is built, so it must be set before launch. Sending a reply goes to
 * NotificationsReplyClickListener, from both the send button and the keyboard's send action.
 * loadReplies starts an asynchronous request. Its callback turns each returned ticket into a
 * Notification, hides the progress bar, and installs a new NotificationReplyAdapter. The callback
 * also resets isSending on every success and failure path.
 */
package com.elvotix.xcommunity.mobile.mydtc.ui.notifications;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.MemberProfile;
import app.api.Notification;
import app.api.response.SupportTicket;
import app.api.response.TicketListResponse;
import app.network.notifications.NotificationsReplyClickListener;
import app.state.AppState;
import app.ui.adapter.NotificationReplyAdapter;
import app.util.AppUtils;
import app.util.ImageDownloadTask;

import com.elvotix.xcommunity.mobile.mydtc.R;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NotificationsReplyActivity extends AppCompatActivity {
    public RecyclerView replyList;
    public static RecyclerView.Adapter adapter;
    public RecyclerView.LayoutManager layoutManager;
    public ArrayList<Notification> replies = new ArrayList<>();
    public boolean hasLoaded = false;
    public boolean isSending;
    public Button sendButton;
    public ProgressBar loadingBar;
    public EditText replyInput;
    public ImageView cardImage;
    public TextView cardHeader, noteText;
    /**
     * Field initialisers run before onCreate, so this captures the reference held by
     * AppState.currentNotification when the activity is instantiated.
     */
    public Notification selectedNotif = AppState.currentNotification;
    public MemberProfile profile = new MemberProfile();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d("NotificationsReplyFragment", "#onCreateView NotificationsReplyActivity: ");

        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();

        // The layout must be set before any findViewById call below, or they would return null.
        setContentView(R.layout.fragment_notif_reply);
        profile = AppState.currentMember;
        cardHeader = findViewById(R.id.txtCardHeader);
        noteText = findViewById(R.id.txtNote);
        cardImage = findViewById(R.id.imageView);


        loadingBar = findViewById(R.id.loading);
        loadingBar.setForegroundGravity(Gravity.CENTER_HORIZONTAL);

        cardHeader.setText(selectedNotif.title);
        noteText.setText(selectedNotif.note);
        // The image loads in the background and is written into cardImage, so the header and note
        // show before the picture does.
        new ImageDownloadTask(cardImage).execute(selectedNotif.attachment);

        sendButton = findViewById(R.id.btnSendReply);
        // The listener receives this activity itself.
        sendButton.setOnClickListener( new NotificationsReplyClickListener(this));

        replyList = findViewById(R.id.rvNotifReplyList);
        replyList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getApplicationContext());
        replyList.setLayoutManager(layoutManager);
        replyList.setItemAnimator( new DefaultItemAnimator());

        replyInput = findViewById(R.id.editNotifReply);
        replyInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME send action is handled and it consumes the event; other actions
                // return false, so the editor's default handling applies.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    new NotificationsReplyClickListener(NotificationsReplyActivity.this).onClick(v);
                    return true;
                }
                return false;
            }
        });

        // Loading starts as soon as the screen is built, keyed by the ticket id of the selected
        // notification.
        loadReplies(selectedNotif.ticketId);

    }

    /**
     * The request is asynchronous, so the returned value is hasLoaded as it stood before this
     * call's response. On the first call it is false; it is true only if an earlier load on this
     * instance succeeded.
     */
    public final boolean loadReplies(String ticketId) {
        AppUtils.setProgressVisibility(loadingBar, 1);

        HashMap<String, String> map = new HashMap<>();
        //Parameters
        map.put("notifID", ticketId);


        // The ticket id is sent form-encoded under the key notifID.
        AppUtils.getApiService("application/x-www-form-urlencoded")
                .getNotificationsReplyList(map)
                .enqueue(new Callback<TicketListResponse>() {

                    @Override
                    public void onResponse(Call<TicketListResponse> call, Response<TicketListResponse> response) {
                        Log.d("NotificationsReplyFragment", "#response code " + response.code() + " response message " + response.message());

                        //Log response json
                        String json = new Gson().toJson(response.body());
                        Log.d("NotificationsReplyFragment", "#onResponse: " + json);

                        // Two checks must both pass to populate the list: the HTTP status code,
                        // then the apiStatus carried in the response body.
                        if(AppUtils.isHttpSuccess(response.code())) {
                            // This reads the body without a null check, so it relies on a
                            // successful HTTP code always coming with a body.
                            if (AppUtils.isApiSuccess(response.body().apiStatus)) {
                                List<SupportTicket> ticketsList = response.body().tickets;

                                AppUtils.setProgressVisibility(loadingBar, 2);
                                hasLoaded = true;

                                // A fresh list is built on every successful load, so repeated
                                // loads replace the replies instead of appending duplicates.
                                replies = new ArrayList<>();
                                // Only five fields are copied from each SupportTicket (ticket id,
                                // member id, full name, creation time and reply note); the
                                // remaining Notification fields keep their defaults.
                                for (int i = 0; i < ticketsList.size(); i++) {
                                    Notification notifReplyItem = new Notification();
                                    notifReplyItem.ticketId = ticketsList.get(i).ticketId;
                                    notifReplyItem.memberId = ticketsList.get(i).memberId;
                                    notifReplyItem.fullName = ticketsList.get(i).fullName;
                                    notifReplyItem.createdAt = ticketsList.get(i).createdAt;
                                    notifReplyItem.replyNote = ticketsList.get(i).replyNote;

                                    replies.add(notifReplyItem);

                                    Log.d("NotificationsReplyFragment", "#NotificationsReplyDto: " + notifReplyItem.memberId + "/" + notifReplyItem.createdAt + "/" + notifReplyItem.replyNote + "/" +  ticketsList.get(i).fullName);
                                }

                                // A new adapter is built around the new list rather than notifying
                                // the old one, and it is published through the static field.
                                NotificationsReplyActivity.adapter = new NotificationReplyAdapter(replies);
                                replyList.setAdapter(NotificationsReplyActivity.adapter);
                            } else {
                                // An API-level failure only hides the progress bar: no message is
                                // shown, and the existing list and hasLoaded are left as they
                                // were.
                                AppUtils.setProgressVisibility(loadingBar, 2);
                            }
                        } else {
                            AppUtils.setProgressVisibility(loadingBar, 2);
                            // The toast appends the status code and message joined by a hyphen;
                            // for example, 404 with "Not Found" ends in "404-Not Found".
                            AppUtils.showToast(getApplicationContext(), "2131886135 : " + String.valueOf(response.code()) + "-" + response.message());
                        }

                        // isSending is cleared once any response arrives, whatever the status.
                        isSending = false;
                    }

                    @Override
                    public void onFailure(Call<TicketListResponse> call, Throwable t) {
                        // Network errors, timeouts and conversion errors arrive here instead of in
                        // onResponse.
                        Log.e("NotificationsReplyFragment", t.getMessage(), t);
                        if(t instanceof SocketTimeoutException) {
                            AppUtils.showToast(getApplicationContext(), "2131886135 : " + t.getMessage());
                        } else {
                            AppUtils.showToast(getApplicationContext(), "2131886135 : " + t.getMessage());
                        }
                        // The progress bar is hidden and isSending cleared here as well, so no
                        // failure leaves the screen stuck in a loading or sending state.
                        AppUtils.setProgressVisibility(loadingBar, 2);
                        isSending = false;
                    }
                });

        return hasLoaded;
    }
}
