/*
 * Runs the main screen against ApiServer with the member from ServerCase.member() signed in. show
 * switches the bottom navigation and returns the fragment now on screen, and the tests read the
 * fragments' static lists and views. The failure tests drive every screen in turn and count
 * toasts, since ShadowToast keeps every toast of the test.
 */
package com.elvotix.xcommunity.mobile.mydtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.state.AppState;

import com.elvotix.xcommunity.mobile.mydtc.ui.admob.AdMobActivity;
import com.elvotix.xcommunity.mobile.mydtc.ui.notifications.NotificationsFragment;
import com.elvotix.xcommunity.mobile.mydtc.ui.notifications.NotificationsReplyActivity;
import com.elvotix.xcommunity.mobile.mydtc.ui.profile.HomeProfileFragment;
import com.elvotix.xcommunity.mobile.mydtc.ui.profile.MemberListFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class MainScreenTest extends ServerCase {
    MainActivity activity;

    @Before
    public void open() {
        // Set before the activity is built, since its screens read the member when they are
        // created.
        AppState.currentMember = member();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    Fragment show(int itemId) throws Exception {
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(itemId);
        // A condition that already holds still idles the main looper once, which runs the pending
        // navigation.
        await(() -> true);
        // The navigation host is itself a fragment; the destination on screen is its child
        // manager's primary navigation fragment.
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void ownProfileCardShowsTheMemberAndPhoto() throws Exception {
        RecyclerView list = HomeProfileFragment.profileList;
        assertEquals(1, list.getChildCount());
        assertEquals("DTC001", text(list, 0, R.id.txtCardHeader));
        assertEquals("Nama: Budi Santoso", text(list, 0, R.id.txtNama));
        assertEquals("Jenis: MPV 1.2 MT", text(list, 0, R.id.txtType));
        ImageView photo = list.getChildAt(0).findViewById(R.id.imageView);
        // The photo URL points at ApiServer, so the image arrives asynchronously and the test
        // polls for it.
        await(() -> photo.getDrawable() != null);
    }

    @Test
    public void backAsksAndYesOpensTheAdScreenAndCloses() throws Exception {
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Pilih Yes untuk keluar dari aplikasi.", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the looper so that what the Yes handler posted runs before the checks.
        await(() -> true);
        assertEquals(AdMobActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void searchShowsMemberCardsAndIsLogged() throws Exception {
        MemberListFragment fragment = (MemberListFragment) show(R.id.nav_member_profile_list);
        fragment.searchView.setQuery("ab", true);
        assertEquals("minimal 3 huruf", ShadowToast.getTextOfLatestToast());
        fragment.searchView.setQuery("band", true);
        // The result card and the search log come from separate calls, so they are awaited
        // together.
        await(() -> MemberListFragment.memberList.getChildCount() == 1 && server.logs.size() == 1);
        RecyclerView list = MemberListFragment.memberList;
        assertEquals("Nama: Siti Rahmawati", text(list, 0, R.id.txtNama));
        assertEquals("Jenis: Hatchback 1.2 MT", text(list, 0, R.id.txtType));
        assertEquals("Warna: Putih", text(list, 0, R.id.txtColor));
        assertEquals("Tahun: 2017", text(list, 0, R.id.txtYear));
        assertEquals("findMemberActivity", server.logs.get(0).get("activity"));
        // The description begins with the keyword in quotes; only that prefix is fixed.
        assertTrue(server.logs.get(0).get("description").startsWith("keyword: 'band'"));
    }

    @Test
    public void notificationCardsLoadTheirImagesAndOpenTheThread() throws Exception {
        show(R.id.nav_notifications);
        await(() -> NotificationsFragment.notifList.getChildCount() > 0);
        assertEquals(3, NotificationsFragment.adapter.getItemCount());
        RecyclerView list = NotificationsFragment.notifList;
        assertEquals("Kopdar Akbar Jakarta", text(list, 0, R.id.txtCardHeader));
        ImageView image = list.getChildAt(0).findViewById(R.id.imageView);
        await(() -> image.getDrawable() != null);
        // Clicking the second card stores that notification in AppState.currentNotification before
        // the thread screen opens.
        list.getChildAt(1).performClick();
        assertEquals("Servis Berkala Bersama", AppState.currentNotification.title);
        assertEquals("2", AppState.currentNotification.ticketId);
        assertNotNull(AppState.currentNotification.attachment);
        assertEquals(NotificationsReplyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusedConnectionReachesEachScreensFailurePath() throws Exception {
        refuseConnections();
        failEachScreen();
    }

    @Test
    public void httpErrorShowsItsStatusOnEachScreen() throws Exception {
        // Adding "v0/" moves every call to paths that ApiServer answers with 404.
        System.setProperty("api.base.url", server.baseUrl() + "v0/");
        failEachScreen();
        // Only the last toast, from sending a reply, is checked for the status text.
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(" : 404-Not Found"));
    }

    void failEachScreen() throws Exception {
        MemberListFragment members = (MemberListFragment) show(R.id.nav_member_profile_list);
        // Each of the four calls below is followed by a wait for its own toast number, so a screen
        // that shows no toast times out there.
        members.searchView.setQuery("band", true);
        awaitFailureToast(1);
        // On failure the loading bar must end up GONE.
        assertEquals(View.GONE, members.loadingBar.getVisibility());
        NotificationsFragment notifications = (NotificationsFragment) show(R.id.nav_notifications);
        awaitFailureToast(2);
        assertEquals(View.GONE, notifications.loadingBar.getVisibility());
        // The thread screen loads the replies for this ticket when it is created, so the ID is set
        // first.
        AppState.currentNotification.ticketId = "1";
        NotificationsReplyActivity thread = Robolectric.buildActivity(NotificationsReplyActivity.class).setup().get();
        awaitFailureToast(3);
        assertEquals(View.GONE, thread.loadingBar.getVisibility());
        thread.replyInput.setText("Saya ikut");
        // The fourth call is the reply send, which must fail the same way as the three loads.
        thread.sendButton.performClick();
        awaitFailureToast(4);
        assertEquals(View.GONE, thread.loadingBar.getVisibility());
    }

    static void awaitFailureToast(int count) throws Exception {
        // Toasts are counted over the whole test, so count is the number of screens that have
        // failed so far.
        await(() -> ShadowToast.shownToastCount() == count);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("2131886135 : "));
    }
}
