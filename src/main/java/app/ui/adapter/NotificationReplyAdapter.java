/*
 * Lists replies to a notification as cards from cardview_notif_reply_list. Each card shows a
 * caption of author ID, name and creation time above the reply note. The member used for
 * comparison is copied from AppState.currentMember whenever a view holder is created, and every
 * bind checks the reply's memberId against it to decide labelling and alignment.
 * AppState.currentMember must therefore be set before the list creates its first card.
 */
package app.ui.adapter;

import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.api.MemberProfile;
import app.api.Notification;
import app.state.AppState;

import com.elvotix.xcommunity.mobile.mydtc.R;

import java.util.ArrayList;

public class NotificationReplyAdapter extends RecyclerView.Adapter<NotificationReplyAdapter.ReplyViewHolder> {

    public ArrayList<Notification> items = new ArrayList<>();
    /**
     * Placeholder until onCreateViewHolder overwrites it. Since every holder is created before it
     * is bound, binds always see the value copied from AppState.
     */
    public MemberProfile currentMember = new MemberProfile();

    @Override
    public ReplyViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // This is re-read on each holder creation, so a change to AppState.currentMember reaches
        // binds only after a new holder is created.
        currentMember = AppState.currentMember;
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cardview_notif_reply_list, parent, false);
        ReplyViewHolder vh = new ReplyViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ReplyViewHolder holder, int position) {
        // currentMember must be non-null here, or this debug line throws before any view is
        // updated.
        Log.d("CardViewNotificationsReplyListAdapter", "XXXXXXXXXXX onBindViewHolder: "+""+currentMember.memberId +"/"+ items.get(position).memberId);

        TextView infoText = holder.infoText;
        TextView noteText = holder.noteText;

        // Example: memberId "ab12" and fullName "Name" give "AB12(Name) - <date>".
        String itemCaption = items.get(position).memberId.toUpperCase() +"("+ items.get(position).fullName +") - "+ items.get(position).createdAt;
        Log.d("CardViewNotificationsReplyListAdapter", "XXXXXXXXXXX onBindViewHolder: "+ itemCaption);

        // Own replies are labelled "Saya" and aligned to the right
        if(currentMember.memberId.equals(items.get(position).memberId)){
            String myCaption = items.get(position).memberId.toUpperCase() +"("+ items.get(position).fullName +") - ";
            // Replacing the exact "ID(name) - " prefix turns "AB12(Name) - <date>" into "Saya -
            // <date>".
            itemCaption = itemCaption.replace(myCaption, "Saya - ");
            // Gravity is set in both branches because a recycled holder keeps the alignment from
            // its last bind.
            infoText.setGravity(Gravity.RIGHT);
            noteText.setGravity(Gravity.RIGHT);
        } else {
            infoText.setGravity(Gravity.LEFT);
            noteText.setGravity(Gravity.LEFT);
        }

        infoText.setText(itemCaption);
        noteText.setText(items.get(position).replyNote);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Keeps the caller's list by reference, so replies added to it appear once the RecyclerView is
     * notified.
     */
    public NotificationReplyAdapter(ArrayList<Notification> items) {
        this.items = items;
    }

    public static class ReplyViewHolder extends RecyclerView.ViewHolder {
        public TextView infoText;
        public TextView noteText;

        public ReplyViewHolder(View v) {
            super(v);
            infoText = v.findViewById(R.id.txtNotifInfo);
            noteText = v.findViewById(R.id.txtNotifNote);
        }
    }
}
