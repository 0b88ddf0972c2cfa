/*
 * Hosts the main screen: a bottom navigation bar tied to the navigation graph in
 * nav_host_fragment, with the action bar hidden. Pressing back asks for confirmation first.
 * Confirming opens the ad screen and then closes this activity.
 */
package com.elvotix.xcommunity.mobile.mydtc;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.navigation.NavController;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.elvotix.xcommunity.mobile.mydtc.ui.admob.AdMobActivity;

public class MainActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_main);

        BottomNavigationView navView = findViewById(R.id.nav_view);
        // The three bottom-bar destinations are treated as top-level, so none of them shows an Up
        // arrow in the action bar.
        AppBarConfiguration.Builder builder = new AppBarConfiguration.Builder(R.id.nav_home_profile, R.id.nav_member_profile_list, R.id.nav_notifications);
        AppBarConfiguration navConfiguration = builder.build();
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        if (navController == null) {
            throw new IllegalStateException("Activity " + this + " does not have a NavController set on " + R.id.nav_host_fragment);
        }
        NavigationUI.setupActionBarWithNavController(this, navController, navConfiguration);
        // Selecting an item navigates, and the selection follows the destination; the listener
        // holds the bottom navigation view only weakly.
        NavigationUI.setupWithNavController(navView, navController);
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly: only Yes ends the activity, and No just closes the dialog
        // and stays on the current screen.
        new AlertDialog.Builder(this)
                .setTitle("Informasi")
                .setMessage("Pilih Yes untuk keluar dari aplikasi.")
                .setPositiveButton("Yes", (dialog, which) -> {
                    // The ad activity is started before finish(), so it opens as this screen
                    // closes. The dialog is then dismissed so it does not stay attached to a
                    // finishing activity.
                    showAdScreen();
                    finish();
                    dialog.dismiss();
                })
                .setNegativeButton("No", (dialog, which) -> dialog.dismiss())
                .show();
    }

    public final void showAdScreen() {
        startActivity(new Intent(this, AdMobActivity.class));
    }

}
