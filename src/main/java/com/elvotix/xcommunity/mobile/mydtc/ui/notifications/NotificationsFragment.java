/*
 * Fetches the notification list into a RecyclerView and opens a reply screen for a tapped card.
 * The fetch is asynchronous and its result goes to NotificationsCallback, which receives this
 * fragment. A tap finds the card's header text, looks it up by title in AppState.notifications,
 * and copies that entry into AppState.currentNotification. It then starts
 * NotificationsReplyActivity, which reads that shared object when it is constructed. The list view
 * and click listener sit in static fields, so they are shared by every instance of the fragment.
 */
package com.elvotix.xcommunity.mobile.mydtc.ui.notifications;

import androidx.recyclerview.widget.DefaultItemAnimator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.Notification;
import app.network.notifications.NotificationsCallback;
import app.state.AppState;
import app.util.AppUtils;

import com.elvotix.xcommunity.mobile.mydtc.R;

import java.util.ArrayList;
import java.util.HashMap;

public class NotificationsFragment extends Fragment {

    public static RecyclerView notifList;
    public static RecyclerView.Adapter adapter;
    public RecyclerView.LayoutManager layoutManager;
    public ArrayList<Notification> notifications = new ArrayList<>();
    public boolean isLoading;
    public boolean hasLoaded = false;
    public ProgressBar loadingBar;
    public static View.OnClickListener cardClickListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notif, container, false);
        // A new listener replaces the static one each time the view is created, so it always
        // belongs to the latest fragment.
        cardClickListener = new CardClickListener(getContext(), null);

        // The list is stored in a static field and is read again in CardClickListener.onClick to
        // resolve the tapped card.
        notifList = view.findViewById(R.id.rvNotifList);
        notifList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getContext());
        notifList.setLayoutManager(layoutManager);
        notifList.setItemAnimator( new DefaultItemAnimator());

        loadingBar = view.findViewById(R.id.loading);
        loadingBar.setForegroundGravity(Gravity.CENTER_HORIZONTAL);
        AppUtils.setProgressVisibility(loadingBar, 1);

        // The notifications request is sent with no parameters.
        HashMap<String, String> map = new HashMap<>();

        // enqueue returns at once, so the view is returned before any notifications arrive and the
        // list fills in later from the callback.
        AppUtils.getApiService("application/x-www-form-urlencoded")
                .getNotifications(map)
                .enqueue(new NotificationsCallback(this));

        return view;
    }

    /**
     * Inner class: it uses the enclosing fragment's getContext and getActivity to launch the reply
     * screen.
     */
    public class CardClickListener implements View.OnClickListener {
        public ArrayList<Notification> cards = new ArrayList<>();

        public CardClickListener(final Context context, final NotificationsCallback callback) {

        }

        @Override
        public void onClick(final View view) {
            // The lookup list is re-read from shared state on every click, so it reflects whatever
            // AppState.notifications holds at tap time.
            this.cards = AppState.notifications;
            // The clicked view must be a direct child of notifList for the RecyclerView to return
            // its holder.
            final RecyclerView.ViewHolder vh = notifList.getChildViewHolder(view);

            // -1 when the view has no view holder
            int position = -1;
            if (vh != null)
                position = vh.getLayoutPosition();

            // The card is identified by the text of its header view, not by its adapter item.
            String cardTitle = (String) ((TextView) notifList.findViewHolderForLayoutPosition(position).itemView.findViewById(R.id.txtCardHeader)).getText();
            // Matching is by title; the first entry with an equal title is opened.
            for (int i = 0; i < cards.size(); i++) {
                // If two notifications share a title, both cards open the first one.
                if(cardTitle.equals(cards.get(i).title)) {
                    // Fields are written into the existing shared object, so any holder of the
                    // same reference sees the new values.
                    AppState.currentNotification.ticketId = cards.get(i).ticketId;
                    AppState.currentNotification.title = cards.get(i).title;
                    AppState.currentNotification.attachment = cards.get(i).attachment;
                    AppState.currentNotification.note = cards.get(i).note;
                    Log.d("checkCardViewItem", "XXXXXXXXXXXX checkCardViewItem: " + cardTitle);
                    // The activity is started only after currentNotification is filled, because
                    // the activity reads it during construction.
                    Intent intent = new Intent(getContext(), NotificationsReplyActivity.class);
                    getActivity().startActivity(intent);
                    break;
                }
            }

        }
    }

}
