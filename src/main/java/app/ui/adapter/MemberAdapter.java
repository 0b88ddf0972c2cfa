/*
 * Feeds a RecyclerView with member cards. Each card is inflated from cardview_members, and its
 * child views are looked up once in the view holder. On each bind, the card's text views are
 * filled from the MemberProfile at that position under Indonesian labels, and an ImageDownloadTask
 * loads the profile picture into the card's image.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.api.MemberProfile;
import app.util.ImageDownloadTask;

import com.elvotix.xcommunity.mobile.mydtc.R;

import java.util.ArrayList;

public class MemberAdapter extends RecyclerView.Adapter<MemberAdapter.MemberViewHolder> {

    /**
     * The constructor replaces this empty list with its argument. Both getItemCount and binding
     * read this field, so it must not be null.
     */
    public ArrayList<MemberProfile> items = new ArrayList<>();

    @Override
    public MemberViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cardview_members, parent, false);
        MemberViewHolder vh = new MemberViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(MemberViewHolder holder, int position) {
        TextView headerText = holder.headerText;
        TextView memberIDText = holder.memberIdText;
        TextView nameText = holder.nameText;
        TextView cityText = holder.cityText;
        TextView typeText = holder.typeText;
        TextView colorText = holder.colorText;
        TextView yearText = holder.yearText;
        TextView chapterText = holder.chapterText;
        ImageView photoView = holder.photoView;

        // memberId must be non-null because it is upper-cased for the header and the ID line, e.g.
        // "ab12" shows as "AB12" and "MemberID: AB12".
        headerText.setText( items.get(position).memberId.toUpperCase());
        memberIDText.setText("MemberID: "+ items.get(position).memberId.toUpperCase());
        // The remaining fields are concatenated as they are, so a null value shows as the text
        // "null".
        nameText.setText("Nama: " + items.get(position).fullName);
        cityText.setText("Kota: " + items.get(position).city);
        typeText.setText("Jenis: " + items.get(position).carType);
        colorText.setText("Warna: " + items.get(position).carColor);
        yearText.setText("Tahun: " + items.get(position).carYear);
        chapterText.setText("Chapter: " + items.get(position).chapter);

        // A new task starts on every bind, including when a recycled holder is rebound. It gets
        // the card's ImageView and the picture string as its single argument.
        ImageDownloadTask imageDown = new ImageDownloadTask(photoView);
        imageDown.execute(new String[]{ items.get(position).pictureProfile});
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Keeps a reference to the caller's list, not a copy, so later changes to that list appear
     * once the RecyclerView is notified.
     */
    public MemberAdapter(ArrayList<MemberProfile> items) {
        this.items = items;
    }

    /**
     * Caches the card's child views so binding does not search the layout each time. Any ID
     * missing from cardview_members leaves its field null, and the matching setText would then
     * throw.
     */
    public static class MemberViewHolder extends RecyclerView.ViewHolder {
        public TextView headerText;
        public TextView memberIdText;
        public TextView nameText;
        public TextView cityText;
        public TextView typeText;
        public TextView colorText;
        public TextView yearText;
        public TextView chapterText;
        public ImageView photoView;

        public MemberViewHolder(View v) {
            super(v);
            headerText = v.findViewById(R.id.txtCardHeader);
            memberIdText = v.findViewById(R.id.txtMemberID);
            nameText = v.findViewById(R.id.txtNama);
            cityText = v.findViewById(R.id.txtKota);
            typeText = v.findViewById(R.id.txtType);
            colorText = v.findViewById(R.id.txtColor);
            yearText = v.findViewById(R.id.txtYear);
            chapterText = v.findViewById(R.id.txtChapter);
            photoView = v.findViewById(R.id.imageView);
        }
    }
}
