/*
 * Shows an interstitial ad screen that is opened as the main screen closes. onCreate runs a
 * one-time ads SDK setup under a lock, then creates interstitialAd with its unit id and listener.
 * loadAd then requests an ad unless one is loading or interstitialAd.a() is true, and starts a
 * short countdown shown in the timer view. The screen finishes when the listener's a() or c()
 * fires. The countdown is cancelled on pause and restarted on resume while timerPending holds.
 */
package com.elvotix.xcommunity.mobile.mydtc.ui.admob;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.RemoteException;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.ad.AdCountdownTimer;
import app.util.AppUtils;

import b.c.b.a.a.k;
import b.c.b.a.a.l;
import b.c.b.a.a.o;
import b.c.b.a.a.w.c_2;
import b.c.b.a.f.a.i;
import b.c.b.a.f.a.ii2;
import b.c.b.a.f.a.lj2;
import b.c.b.a.f.a.pa;
import b.c.b.a.f.a.pl2;
import b.c.b.a.f.a.rk2;
import b.c.b.a.f.a.s;
import b.c.b.a.f.a.tk2;
import b.c.b.a.f.a.ua;
import b.c.b.a.f.a.uk2;
import b.c.b.a.f.a.vk2;
import b.c.b.a.f.a.wk2;
import b.c.b.a.f.a.zm;

import com.elvotix.xcommunity.mobile.mydtc.R;

public class AdMobActivity extends AppCompatActivity {
    public k interstitialAd;
    public CountDownTimer countDownTimer;
    /**
     * Set by startCountdown to the duration it was given; onResume restarts the countdown with
     * whatever value this holds.
     */
    public long remainingMillis;
    /**
     * Set by startCountdown; while true, onResume restarts the countdown.
     */
    public boolean timerPending;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admob);
        getSupportActionBar().hide();
        c_2 initializationListener = new c_2() {
        };
        // Initializes the ads SDK once per process
        uk2 adsSettingManager = uk2.c();
        // The check of c and the setup run under the lock on a_5, so concurrent callers initialize
        // only once. c is set true before the remote calls, so a RemoteException later in the
        // block does not lead to a retry.
        synchronized (adsSettingManager.a_5) {
            if (!adsSettingManager.c) {
                try {
                    if (pa.b_4 == null) {
                        pa.b_4 = new pa();
                    }
                    pa.b_4.b(this, null);
                    adsSettingManager.b(this);
                    adsSettingManager.c = true;
                    adsSettingManager.b_4.O1(adsSettingManager.new a_2(initializationListener, null));
                    adsSettingManager.b_4.Y1(new ua());
                    adsSettingManager.b_4.F0();
                    lj2 settingManagerService = adsSettingManager.b_4;
                    tk2 initTask = new tk2(adsSettingManager, this);
                    settingManagerService.i7(null, new b.c.b.a.d.b_2<>(initTask));
                    // A request configuration is sent only when at least one of its two values
                    // differs from -1.
                    if (adsSettingManager.e.a != -1 || adsSettingManager.e.b != -1) {
                        o requestConfiguration = adsSettingManager.e;
                        try {
                            adsSettingManager.b_4.Q6(new pl2(requestConfiguration));
                        } catch (RemoteException e) {
                            AppUtils.logAdsWarning("Unable to set request configuration parcel.", e);
                        }
                    }
                    s.a(this);
                    i<Boolean> initFlag = s.v2;
                    // When the flag read through ii2 is false and the string from a() does not end
                    // in "0", a vk2 is stored in f and a wk2 task carrying the listener is posted
                    // to zm.b_4.
                    if (!ii2.j.f.a(initFlag).booleanValue() && !adsSettingManager.a().endsWith("0")) {
                        AppUtils.logAdsInfo("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        adsSettingManager.f = new vk2(adsSettingManager);
                        zm.b_4.post(new wk2(adsSettingManager, initializationListener));
                    }
                } catch (RemoteException e) {
                    AppUtils.logAdsError("MobileAdsSettingManager initialization failed", e);
                }
            }
        }
        interstitialAd = new k(this);
        interstitialAd.d("ca-app-pub-0000000000000000/0000000000");
        interstitialAd.c(new b.c.b.a.a.c_2() {
            @Override
            public void a() {
                finish();
            }

            @Override
            public void c(l adError) {
                // The error is formatted as domain, code and message, for example "domain: x,
                // code: 3, message: y", then logged and shown as a toast before the screen closes.
                String error =
                        String.format(
                                "domain: %s, code: %d, message: %s",
                                adError.c, adError.a, adError.b);
                Log.d("XXXXXXXXX", "ERROR: "+error);
                Toast.makeText(AdMobActivity.this, "onAdFailedToLoad() with error: " + error, Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void f() {
            }
        });
        loadAd();
    }

    public final void startCountdown(long timerDuration) {
        timerPending = true;
        remainingMillis = timerDuration;
        // Any running timer is cancelled first so two never tick together; the new one ticks every
        // 50 ms and updates the timer view.
        if (countDownTimer != null) countDownTimer.cancel();
        TextView countdownText = findViewById(R.id.timer);
        countDownTimer = new AdCountdownTimer(this, timerDuration, 50, countdownText);
        countDownTimer.start();
    }

    // Without a loaded ad the screen closes.
    public final void proceedWithoutAd() {
        finish();
    }

    public final void loadAd() {
        rk2 adManager = interstitialAd.a_5;
        if (adManager == null) {
            throw null;
        }
        boolean isLoading = false;
        try {
            if (adManager.e != null) {
                // A remote failure leaves isLoading false, so a new request can still be made.
                isLoading = adManager.e.u();
            }
        } catch (RemoteException e) {
            AppUtils.logAdsWarning("#007 Could not call remote method.", e);
        }
        // No new request is sent while one is loading or when interstitialAd.a() is true; the
        // countdown starts in either case.
        if (!isLoading && !interstitialAd.a()) {
            b.c.b.a.a.e_2.a_2 builder = new b.c.b.a.a.e_2.a_2();
            b.c.b.a.a.e_2 adRequest = new b.c.b.a.a.e_2(builder, null);
            interstitialAd.b(adRequest);
        }
        // The countdown lasts 100 ms.
        startCountdown(100);
    }

    @Override
    public void onPause() {
        // countDownTimer is non-null here, because onCreate has already started one through
        // loadAd; cancelling stops ticks while the screen is hidden.
        countDownTimer.cancel();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (timerPending) startCountdown(remainingMillis);
    }
}
