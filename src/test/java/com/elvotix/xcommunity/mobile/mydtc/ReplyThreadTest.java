/*
 * Opens the reply thread for a notification set up in AppState, with the replies served by
 * ApiServer, and checks how replies are laid out and sent. Own replies are labelled "Saya" and
 * right-aligned; others show memberId(fullName) and are left-aligned.
 */
package com.elvotix.xcommunity.mobile.mydtc;

import static org.junit.Assert.assertEquals;

import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.state.AppState;
import app.ui.adapter.NotificationReplyAdapter;

import com.elvotix.xcommunity.mobile.mydtc.ui.notifications.NotificationsReplyActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class ReplyThreadTest extends ServerCase {
    NotificationsReplyActivity activity;

    @Before
    public void open() {
        // The screen reads the member and the current notification when it is created, so both are
        // set before it is built.
        AppState.currentMember = member();
        AppState.currentNotification.ticketId = "1";
        AppState.currentNotification.title = "Kopdar Akbar Jakarta";
        AppState.currentNotification.note = "Kopi darat bulanan";
        // Built from the base URL by swapping "/api/" for the server's image path.
        AppState.currentNotification.attachment = server.baseUrl().replace("/api/", "/images/kopdar.png");
        activity = Robolectric.buildActivity(NotificationsReplyActivity.class).setup().get();
    }

    TextView reply(int position, int id) {
        return activity.replyList.getChildAt(position).findViewById(id);
    }

    @Test
    public void threadShowsTheNotificationAndItsRepliesOwnOnTheRight() throws Exception {
        assertEquals("Kopdar Akbar Jakarta", activity.cardHeader.getText().toString());
        assertEquals("Kopi darat bulanan", activity.noteText.getText().toString());
        // The replies and the card image load asynchronously, so both are awaited together.
        await(() -> activity.replyList.getChildCount() == 2 && activity.cardImage.getDrawable() != null);
        assertEquals("DTC002(Siti Rahmawati) - 2024-05-01 09:15:00", reply(0, R.id.txtNotifInfo).getText().toString());
        assertEquals("Saya - 2024-05-01 10:02:30", reply(1, R.id.txtNotifInfo).getText().toString());
        assertEquals("Siap, sampai ketemu di Senayan.", reply(1, R.id.txtNotifNote).getText().toString());
        // Only the horizontal bits are compared, since gravity also holds vertical bits.
        assertEquals(Gravity.RIGHT, reply(1, R.id.txtNotifInfo).getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        assertEquals(Gravity.LEFT, reply(0, R.id.txtNotifInfo).getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        // a card that showed an own reply, recycled for another member's, is left-aligned again
        NotificationReplyAdapter adapter = (NotificationReplyAdapter) NotificationsReplyActivity.adapter;
        // Binding one holder first to the own reply and then to another member's checks that
        // binding resets the alignment, as a recycled row needs.
        NotificationReplyAdapter.ReplyViewHolder card = adapter.onCreateViewHolder(activity.replyList, 0);
        adapter.onBindViewHolder(card, 1);
        adapter.onBindViewHolder(card, 0);
        assertEquals(Gravity.LEFT, card.infoText.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        assertEquals(Gravity.LEFT, card.noteText.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
    }

    @Test
    public void repliesAreSentByButtonAndKeyboardButNotWhenEmpty() throws Exception {
        await(() -> activity.replies.size() == 2);
        activity.replyInput.setText("Saya ikut");
        activity.sendButton.performClick();
        // The input is emptied as soon as the reply is sent, before the server answers.
        assertEquals("", activity.replyInput.getText().toString());
        await(() -> NotificationsReplyActivity.adapter.getItemCount() == 3);
        // A click with the input empty must send nothing; the fourth reply below is "Bawa kopi"
        // only if nothing was sent here.
        activity.sendButton.performClick();
        activity.replyInput.setText("Bawa kopi");
        // The keyboard's send action takes the same path as the button.
        activity.replyInput.onEditorAction(EditorInfo.IME_ACTION_SEND);
        await(() -> NotificationsReplyActivity.adapter.getItemCount() == 4);
        assertEquals("Saya ikut", activity.replies.get(2).replyNote);
        assertEquals("Bawa kopi", activity.replies.get(3).replyNote);
        assertEquals("DTC001", activity.replies.get(3).memberId);
    }
}
