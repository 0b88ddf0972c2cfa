package com.elvotix.xcommunity.mobile.mydtc;

import a.b.k.e_2;
import a.b.k.h;
import a.p.w.c_2;
import a.p.w.d_2;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.navigation.NavController;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.elvotix.xcommunity.mobile.mydtc.ui.admob.AdMobActivity;

import java.lang.ref.WeakReference;

public class MainActivity extends e_2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        q().e();
        setContentView(R.layout.activity_main);

        BottomNavigationView navView = findViewById(R.id.nav_view);
        c_2.b_2 builder = new c_2.b_2(R.id.nav_home_profile, R.id.nav_member_profile_list, R.id.nav_notifications);
        c_2 navConfiguration = new c_2(builder.a, null, null, null);
        // Fail fast if the host fragment has no controller, because every later step depends on
        // it.
        NavController navController = h.i.K(a.i.c.a_2.h(this, R.id.nav_host_fragment));
        if (navController == null) {
            throw new IllegalStateException("Activity " + this + " does not have a NavController set on 2131362013");
        }
        navController.a(new a.p.w.b_2(this, navConfiguration));
        navView.setOnNavigationItemSelectedListener(new d_2(navController));
        // Passing only a weak reference means this listener does not itself keep the bottom
        // navigation view reachable.
        WeakReference navViewReference = new WeakReference<>(navView);
        navController.a(new a.p.w.e_2(navViewReference, navController));
    }

    @Override
    public void onBackPressed() {
        // Back never closes the activity directly. It first asks the user to confirm leaving the
        // app.
        new AlertDialog.Builder(this)
                .setTitle("Informasi")
                .setMessage("Pilih Yes untuk keluar dari aplikasi.")
                .setPositiveButton("Yes", (dialog, which) -> {
                    // The ad screen is started before finish(), so it opens as this activity
                    // closes.
                    showAdScreen();
                    finish();
                    dialog.dismiss();
                })
                .setNegativeButton("No", (dialog, which) -> dialog.dismiss())
                .show();
    }

    public final void showAdScreen() {
        AdMobActivity adMobActivity = new AdMobActivity();
        startActivity(new Intent(this, AdMobActivity.class));
    }

}
