/*
 * Lists members and searches them by keyword. The list starts from the AppState.members list, and
 * a submitted query of at least three characters sends a findMembers request. That request's
 * result is handled by MemberListCallback, which receives this fragment and a one-element status
 * array. Each search is also recorded through AppUtils.insertLog, with the member that was current
 * when the fragment was constructed.
 */
package com.elvotix.xcommunity.mobile.mydtc.ui.profile;

import androidx.recyclerview.widget.DefaultItemAnimator;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.MemberProfile;
import app.network.members.MemberListCallback;
import app.state.AppState;
import app.ui.adapter.MemberAdapter;
import app.util.AppUtils;

import com.elvotix.xcommunity.mobile.mydtc.R;

import java.util.ArrayList;
import java.util.HashMap;

public class MemberListFragment extends Fragment {

    public static RecyclerView memberList;
    public static RecyclerView.Adapter adapter;
    public RecyclerView.LayoutManager layoutManager;
    public ArrayList<MemberProfile> members = new ArrayList<>();
    /**
     * Captured at construction; this is the member recorded as the actor in each search log entry.
     */
    public MemberProfile currentProfile = AppState.currentMember;
    public boolean hasLoaded = false;
    public boolean isSearching;
    public ProgressBar loadingBar;
    public SearchView searchView;
    public Toast toast;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_member_list, container, false);

        toast = new Toast(getContext());
        memberList = view.findViewById(R.id.rvMemberList);
        memberList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getContext());
        memberList.setLayoutManager(layoutManager);
        memberList.setItemAnimator( new DefaultItemAnimator());

        loadingBar = view.findViewById(R.id.loading);
        loadingBar.setForegroundGravity(Gravity.CENTER_HORIZONTAL);

        searchView = view.findViewById(R.id.searchViewMember);
        searchView.setSubmitButtonEnabled(true);
        searchView.setOnQueryTextListener( new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                Log.d("MemberListFragment", "#onQueryTextSubmit: " + s);
                // Queries shorter than three characters send nothing; for example, "ab" only shows
                // the toast, while "abc" starts a search.
                if(s.length() < 3) {
                    toast.makeText(getContext(), "minimal 3 huruf", Toast.LENGTH_LONG).show();
                } else {
                    loadingBar.setVisibility(View.VISIBLE);
                    searchMember(s);
                }
                // Returning false lets the SearchView also perform its default submit action.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Text changes are ignored, so searching happens only on explicit submit.
                return false;
            }
        });
        // The adapter is built over the list object AppState.members refers to when the view is
        // created.
        members = AppState.members;
        adapter = new MemberAdapter(members);
        memberList.setAdapter(adapter);
        return view;
    }

    private void searchMember(final String query) {
        // A one-element array acts as a mutable holder, letting the callback that receives it
        // store a status value.
        final String[] status = {""};

        AppUtils.setProgressVisibility(loadingBar, 1);

        HashMap<String, String> map = new HashMap<>();
        //Parameters
        map.put("keyword", query);

        // The keyword is sent form-encoded, and results arrive asynchronously through
        // MemberListCallback.
        AppUtils.getApiService("application/x-www-form-urlencoded")
                .findMembers(map)
                .enqueue(new MemberListCallback(this, status));

        // For the query "andi" the reason begins "keyword: 'andi'; status: ", followed by whatever
        // status[0] holds at this point.
        String reason = String.format("keyword: '%s'; status: %s", query, status[0]);
        AppUtils.insertLog(currentProfile, "findMemberActivity", reason);
        return;
    }

}
