/*
 * Shows full member profiles as cards from cardview_members_profile. The view holder looks up the
 * card's text views and image once. Each bind writes one labelled line per MemberProfile field for
 * the item at that position and starts an ImageDownloadTask for the profile picture. The card
 * repeats the member-list fields and adds zip code, address, phone, engine and chassis numbers,
 * birth date and place, and registration date.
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

public class ProfileAdapter extends RecyclerView.Adapter<ProfileAdapter.ProfileViewHolder> {

    /**
     * The constructor replaces this empty list with its argument. Both getItemCount and binding
     * read it, so it must not be null.
     */
    public ArrayList<MemberProfile> items = new ArrayList<>();

    @Override
    public ProfileViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // attachToRoot is false because RecyclerView attaches the card itself. The view-type
        // argument is ignored, so every row uses this layout.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cardview_members_profile, parent, false);
        ProfileViewHolder vh = new ProfileViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ProfileViewHolder holder, int position) {
        TextView headerText = holder.headerText;
        TextView memberIDText = holder.memberIdText;
        TextView nameText = holder.nameText;
        TextView cityText = holder.cityText;
        TextView typeText = holder.typeText;
        TextView colorText = holder.colorText;
        TextView yearText = holder.yearText;
        TextView chapterText = holder.chapterText;
        ImageView photoView = holder.photoView;
        TextView zipcodeText = holder.zipcodeText;
        TextView addressText = holder.addressText;
        TextView phoneText = holder.phoneText;
        TextView engineNumberText = holder.engineNumberText;
        TextView chassisNumberText = holder.chassisNumberText;
        TextView birthDateText = holder.birthDateText;
        TextView birthPlaceText = holder.birthPlaceText;
        TextView registerDateText = holder.registerDateText;

        // memberId must be non-null since it is upper-cased twice, e.g. "ab12" gives the header
        // "AB12" and the line "MemberID: AB12".
        headerText.setText( items.get(position).memberId.toUpperCase());
        memberIDText.setText("MemberID: "+ items.get(position).memberId.toUpperCase());
        // Other values are concatenated as they are, so a null field shows as "null".
        nameText.setText("Nama: " + items.get(position).fullName);
        cityText.setText("Kota: " + items.get(position).city);
        typeText.setText("Jenis: " + items.get(position).carType);
        colorText.setText("Warna: " + items.get(position).carColor);
        yearText.setText("Tahun: " + items.get(position).carYear);
        chapterText.setText("Chapter: " + items.get(position).chapter);
        // Labels are Indonesian. Values get no formatting, so dates and numbers appear exactly as
        // stored in the MemberProfile.
        zipcodeText.setText("Kodepos: " + items.get(position).zipcode);
        addressText.setText("Alamat: " + items.get(position).address);
        phoneText.setText("Handphone: " + items.get(position).handphone);
        engineNumberText.setText("No Mesin: " + items.get(position).noMesin);
        chassisNumberText.setText("No Rangka: " + items.get(position).noRangka);
        birthDateText.setText("Tgl Lahir: " + items.get(position).birthDate);
        birthPlaceText.setText("Tempat Lahir: " + items.get(position).birthPlace);
        registerDateText.setText("Tgl Daftar: " + items.get(position).registerDate);

        // Starts another task for pictureProfile on every bind, so a card scrolled back into view
        // starts one again.
        ImageDownloadTask imageDown = new ImageDownloadTask(photoView);
        imageDown.execute(new String[]{ items.get(position).pictureProfile});
    }

    @Override
    public int getItemCount() {
        // Reads the live list size, so the count changes as soon as the shared list changes, even
        // before the RecyclerView is notified.
        return items.size();
    }

    /**
     * Keeps a reference to the caller's list rather than a copy.
     */
    public ProfileAdapter(ArrayList<MemberProfile> items) {
        this.items = items;
    }

    /**
     * Caches every child view of the profile card by ID so each bind only sets text. An ID missing
     * from cardview_members_profile leaves its field null, and the matching setText would then
     * throw.
     */
    public static class ProfileViewHolder extends RecyclerView.ViewHolder {
        public TextView headerText;
        public TextView memberIdText;
        public TextView nameText;
        public TextView cityText;
        public TextView typeText;
        public TextView colorText;
        public TextView yearText;
        public TextView chapterText;
        public ImageView photoView;
        public TextView zipcodeText;
        public TextView addressText;
        public TextView phoneText;
        public TextView engineNumberText;
        public TextView chassisNumberText;
        public TextView birthDateText;
        public TextView birthPlaceText;
        public TextView registerDateText;

        /**
         * The ID names here must match the layout, and the fields are read by the same names in
         * onBindViewHolder.
         */
        public ProfileViewHolder(View v) {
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
            zipcodeText = v.findViewById(R.id.txtZipcode);
            addressText = v.findViewById(R.id.txtAlamat);
            phoneText = v.findViewById(R.id.txtHandphone);
            engineNumberText = v.findViewById(R.id.txtNoMesin);
            chassisNumberText = v.findViewById(R.id.txtNoRangka);
            birthDateText = v.findViewById(R.id.txtBirthDate);
            birthPlaceText = v.findViewById(R.id.txtBirthPlace);
            registerDateText = v.findViewById(R.id.txtRegisterDate);
        }
    }
}
