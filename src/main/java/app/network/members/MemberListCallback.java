/*
 * Handles the result of an asynchronous member-profile list request for a MemberListFragment. When
 * both the HTTP status and the body's apiStatus report success, it copies each UserProfile into a
 * new MemberProfile, stores the list on the fragment and in AppState, and binds a fresh
 * MemberAdapter to the fragment's static list view. Every outcome (success, API rejection, HTTP
 * error or transport failure) passes code 2 to the progress helper, writes a status text into
 * statusHolder[0] and clears fragment.isSearching, so the fragment can start another search
 * afterwards.
 */
package app.network.members;

import android.util.Log;

import com.google.gson.Gson;

import app.ui.adapter.MemberAdapter;
import app.api.MemberProfile;
import app.api.response.UserProfile;
import app.api.response.UserProfilesResponse;
import app.state.AppState;
import app.util.AppUtils;

import com.elvotix.xcommunity.mobile.mydtc.ui.profile.MemberListFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

public class MemberListCallback implements Callback<UserProfilesResponse> {

    public final MemberListFragment fragment;
    /**
     * Single-slot array supplied by the caller and used as an out parameter: each callback
     * overwrites element 0, so the array must have length at least 1.
     */
    public final String[] statusHolder;

    @Override
    public void onResponse(Call<UserProfilesResponse> call, Response<UserProfilesResponse> response) {
        Log.d("MemberListFragment", "#response code " + response.code() + " response message " + response.message());
        Log.d("MemberListFragment", "#onResponse: " + new Gson().toJson(response.body()));
        // The checks are layered, HTTP status first and then the apiStatus in the body; only when
        // both pass is the list rebuilt, otherwise fragment.members is left as it was.
        if (AppUtils.isHttpSuccess(response.code())) {
            if (AppUtils.isApiSuccess(response.body().apiStatus)) {
                AppUtils.setProgressVisibility(fragment.loadingBar, 2);
                fragment.hasLoaded = true;
                List<UserProfile> userProfiles = response.body().profiles;
                // A new list is built rather than cleared, so the references taken by AppState and
                // the adapter below point at this response's results; an empty profiles list gives
                // an adapter with no rows.
                fragment.members = new ArrayList<>();
                for (int i = 0; i < userProfiles.size(); i++) {
                    MemberProfile memberProfile = new MemberProfile();
                    UserProfile userProfile = userProfiles.get(i);
                    memberProfile.registerDate = userProfile.registerDate;
                    memberProfile.handphone = userProfile.handphone;
                    memberProfile.birthPlace = userProfile.birthPlace;
                    memberProfile.carType = userProfile.carType;
                    memberProfile.carColor = userProfile.carColor;
                    memberProfile.carYear = userProfile.carYear;
                    memberProfile.noRangka = userProfile.noRangka;
                    memberProfile.chapter = userProfile.chapter;
                    memberProfile.noMesin = userProfile.noMesin;
                    memberProfile.address = userProfile.address;
                    memberProfile.zipcode = userProfile.zipcode;
                    memberProfile.city = userProfile.city;
                    memberProfile.fullName = userProfile.fullName;
                    memberProfile.userId = userProfile.userId;
                    memberProfile.birthDate = userProfile.birthDate;
                    memberProfile.chapterName = userProfile.chapterName;
                    memberProfile.pictureProfile = userProfile.pictureProfile;
                    memberProfile.memberId = userProfile.memberId;
                    fragment.members.add(memberProfile);
                    Log.d("MemberListFragment", "#MemberProfile: " + memberProfile.memberId + "/" + memberProfile.fullName);
                }
                // The fragment, AppState and the adapter all hold this same list instance, so a
                // later change made through one of them is seen by the other two.
                AppState.members = fragment.members;
                MemberListFragment.adapter = new MemberAdapter(fragment.members);
                MemberListFragment.memberList.setAdapter(MemberListFragment.adapter);
                // For example, a 200 response with message OK stores "200-OK".
                statusHolder[0] = response.code() + "-" + response.message();
            } else {
                AppUtils.setProgressVisibility(fragment.loadingBar, 2);
                statusHolder[0] = response.code() + "-" + response.message();
            }
        } else {
            AppUtils.setProgressVisibility(fragment.loadingBar, 2);
            // Only HTTP-level errors show a toast; an API-level rejection in the branch above is
            // silent apart from the status text.
            AppUtils.showToast(fragment.getActivity(), "2131886135 : " + String.valueOf(response.code()) + "-" + response.message());
            statusHolder[0] = response.code() + "-" + response.message();
        }
        // Cleared on every response path so that a following search is not blocked.
        fragment.isSearching = false;
    }

    @Override
    public void onFailure(Call<UserProfilesResponse> call, Throwable throwable) {
        // Throwable.getMessage can return null, in which case the slot holds null rather than a
        // status text.
        statusHolder[0] = throwable.getMessage();
        Log.e("MemberListFragment", throwable.getMessage(), throwable);
        if (throwable instanceof SocketTimeoutException) {
            AppUtils.showToast(fragment.getActivity(), "2131886135 : " + throwable.getMessage());
        } else {
            AppUtils.showToast(fragment.getActivity(), "2131886135 : " + throwable.getMessage());
        }
        AppUtils.setProgressVisibility(fragment.loadingBar, 2);
        fragment.isSearching = false;
    }

    public MemberListCallback(MemberListFragment fragment, String[] statusHolder) {
        this.fragment = fragment;
        this.statusHolder = statusHolder;
    }
}
