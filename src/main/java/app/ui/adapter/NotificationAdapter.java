/*
 * Shows notifications as cards inflated from cardview_notifications. Each bind fills the title and
 * note from the Notification at that position and starts an ImageDownloadTask for its attachment.
 * Every card gets the static cardClickListener from NotificationsFragment. That field is read only
 * when a card is created, so a listener assigned after cards exist does not reach them.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.api.Notification;
import app.util.ImageDownloadTask;

import com.elvotix.xcommunity.mobile.mydtc.R;
import com.elvotix.xcommunity.mobile.mydtc.ui.notifications.NotificationsFragment;

import java.util.ArrayList;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {

    /**
     * Replaced by the constructor's argument. The reference is kept, not a copy, and both
     * getItemCount and binding read it directly.
     */
    public ArrayList<Notification> items = new ArrayList<>();

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cardview_notifications, parent, false);
        // The listener is set once per created view, not per bind, so a recycled card keeps the
        // listener it was created with whatever position it later shows.
        v.setOnClickListener(NotificationsFragment.cardClickListener);
        NotificationViewHolder vh = new NotificationViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {
        TextView headerText = holder.headerText;
        TextView noteText = holder.noteText;
        ImageView photoView = holder.photoView;

        // Title and note are read fresh on each bind, so a reused holder never shows the previous
        // item's text.
        headerText.setText( items.get(position).title);
        noteText.setText(items.get(position).note);

        // A new task for attachment starts on every bind, recycled cards included.
        ImageDownloadTask imageDown = new ImageDownloadTask(photoView);
        imageDown.execute(new String[]{ items.get(position).attachment});
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public NotificationAdapter(ArrayList<Notification> items) {
        this.items = items;
    }

    /**
     * Looks up the header, note and image views by ID once. An ID missing from
     * cardview_notifications leaves its field null, and the matching call in onBindViewHolder
     * would then throw.
     */
    public static class NotificationViewHolder extends RecyclerView.ViewHolder {
        public TextView headerText;
        public TextView noteText;
        public ImageView photoView;

        public NotificationViewHolder(View v) {
            super(v);
            headerText = v.findViewById(R.id.txtCardHeader);
            noteText = v.findViewById(R.id.txtNote);
            photoView = v.findViewById(R.id.imageView);
        }
    }
}
