/*
 * Shows the current member's profile as a one-item RecyclerView through ProfileAdapter. The
 * profile comes from AppState.currentMember, read each time the view is created, and no network
 * request is made.
 */
package com.elvotix.xcommunity.mobile.mydtc.ui.profile;

import androidx.recyclerview.widget.DefaultItemAnimator;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.MemberProfile;
import app.state.AppState;
import app.ui.adapter.ProfileAdapter;

import com.elvotix.xcommunity.mobile.mydtc.R;

import java.util.ArrayList;

public class HomeProfileFragment extends Fragment {
    public static RecyclerView profileList;
    public static RecyclerView.Adapter adapter;
    public RecyclerView.LayoutManager layoutManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("HomeProfileFragment", "XXXXXXXXXX onCreateView");
        // The shared member is read at view creation, so assigning a different object to
        // AppState.currentMember later is not shown until the view is recreated.
        MemberProfile profile = AppState.currentMember;
        View view = inflater.inflate(R.layout.fragment_home_profile, container, false);
        profileList = view.findViewById(R.id.rvMemberProfile);
        profileList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getContext());
        profileList.setLayoutManager(layoutManager);
        profileList.setItemAnimator( new DefaultItemAnimator());

        // The adapter takes a list, so the single profile is wrapped in a one-element list.
        ArrayList<MemberProfile> profiles = new ArrayList<>();
        profiles.add(profile);
        adapter = new ProfileAdapter(profiles);
        profileList.setAdapter(adapter);
        adapter.notifyItemRangeChanged(3, 1);

        return view;

    }

}
