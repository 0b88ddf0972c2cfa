package app.network.members;

import android.util.Log;

import com.google.gson.Gson;

import app.ui.adapter.MemberAdapter;
import app.api.MemberProfile;
import app.api.response.UserProfile;
import app.api.response.UserProfilesResponse;
import app.state.AppState;

import com.elvotix.xcommunity.mobile.mydtc.ui.profile.MemberListFragment;

import f.c0;
import f.d_2;
import f.f_2;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

public class MemberListCallback implements f_2<UserProfilesResponse> {

    public final MemberListFragment fragment;
    public final String[] statusHolder;

    @Override
    public void a(d_2<UserProfilesResponse> call, c0<UserProfilesResponse> response) {
        Log.d("MemberListFragment", "#response code " + response.a.d + " response message " + response.a.e);
        Log.d("MemberListFragment", "#onResponse: " + new Gson().toJson(response.b));
        if (b.c.b.a.c.p.d_2.e(response.a.d)) {
            if (b.c.b.a.c.p.d_2.i(response.b.apiStatus)) {
                b.c.b.a.c.p.d_2.L(fragment.loadingBar, 2);
                fragment.hasLoaded = true;
                List<UserProfile> userProfiles = response.b.profiles;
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
                AppState.members = fragment.members;
                MemberListFragment.adapter = new MemberAdapter(fragment.members);
                MemberListFragment.memberList.setAdapter(MemberListFragment.adapter);
                statusHolder[0] = response.a.d + "-" + response.a.e;
            } else {
                b.c.b.a.c.p.d_2.L(fragment.loadingBar, 2);
                statusHolder[0] = response.a.d + "-" + response.a.e;
            }
        } else {
            b.c.b.a.c.p.d_2.L(fragment.loadingBar, 2);
            b.c.b.a.c.p.d_2.T(fragment.getActivity(), "2131886135 : " + String.valueOf(response.a.d) + "-" + response.a.e);
            statusHolder[0] = response.a.d + "-" + response.a.e;
        }
        fragment.isSearching = false;
    }

    @Override
    public void b(d_2<UserProfilesResponse> call, Throwable throwable) {
        statusHolder[0] = throwable.getMessage();
        Log.e("MemberListFragment", throwable.getMessage(), throwable);
        if (throwable instanceof SocketTimeoutException) {
            b.c.b.a.c.p.d_2.T(fragment.getActivity(), "2131886135 : " + throwable.getMessage());
        } else {
            b.c.b.a.c.p.d_2.T(fragment.getActivity(), "2131886135 : " + throwable.getMessage());
        }
        b.c.b.a.c.p.d_2.L(fragment.loadingBar, 2);
        fragment.isSearching = false;
    }

    public MemberListCallback(MemberListFragment fragment, String[] statusHolder) {
        this.fragment = fragment;
        this.statusHolder = statusHolder;
    }
}
