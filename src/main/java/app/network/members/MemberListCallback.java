package app.network.members;

import android.util.Log;

import b.c.c.k;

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
        Log.d("MemberListFragment", "#response code " + response.b.code + " response message " + response.b.message);
        Log.d("MemberListFragment", "#onResponse: " + new k().e(response.b));
        if (b.c.b.a.c.p.d_2.e(response.a.d)) {
            if (b.c.b.a.c.p.d_2.i(response.b.code)) {
                b.c.b.a.c.p.d_2.L(fragment.loadingBar, 2);
                fragment.hasLoaded = true;
                List<UserProfile> userProfiles = response.b.profiles;
                fragment.members = new ArrayList<>();
                for (int i = 0; i < userProfiles.size(); i++) {
                    MemberProfile memberProfile = new MemberProfile();
                    UserProfile userProfile = userProfiles.get(i);
                    String username = userProfile.username;
                    memberProfile.phoneNumber = userProfile.phoneNumber;
                    memberProfile.email = userProfile.email;
                    memberProfile.nickname = userProfile.nickname;
                    memberProfile.occupation = userProfile.occupation;
                    memberProfile.gender = userProfile.gender;
                    memberProfile.joinDate = userProfile.joinDate;
                    memberProfile.chapter = userProfile.chapter;
                    memberProfile.role = userProfile.role;
                    memberProfile.address = userProfile.address;
                    memberProfile.region = userProfile.region;
                    memberProfile.city = userProfile.city;
                    memberProfile.fullName = userProfile.fullName;
                    memberProfile.userId = userProfile.userId;
                    memberProfile.birthDate = userProfile.birthDate;
                    memberProfile.status = userProfile.status;
                    memberProfile.photoUrl = userProfile.photoUrl;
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
            b.c.b.a.c.p.d_2.T(fragment.i(), "2131886135 : " + String.valueOf(response.a.d) + "-" + response.a.e);
            statusHolder[0] = response.a.d + "-" + response.a.e;
        }
        fragment.isSearching = false;
    }

    @Override
    public void b(d_2<UserProfilesResponse> call, Throwable throwable) {
        statusHolder[0] = throwable.getMessage();
        Log.e("MemberListFragment", throwable.getMessage(), throwable);
        if (throwable instanceof SocketTimeoutException) {
            b.c.b.a.c.p.d_2.T(fragment.i(), "2131886135 : " + throwable.getMessage());
        } else {
            b.c.b.a.c.p.d_2.T(fragment.i(), "2131886135 : " + throwable.getMessage());
        }
        b.c.b.a.c.p.d_2.L(fragment.loadingBar, 2);
        fragment.isSearching = false;
    }

    public MemberListCallback(MemberListFragment fragment, String[] statusHolder) {
        this.fragment = fragment;
        this.statusHolder = statusHolder;
    }
}
