/*
 * Counts down before an interstitial ad, showing the seconds left in a text view and recording the
 * remaining time on the owning AdMobActivity. When the count ends it clears the activity's
 * timerPending flag. It then calls f() on the ad if the ad exists and a() returns true, and
 * otherwise falls back to proceedWithoutAd.
 */
package app.ui.ad;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.elvotix.xcommunity.mobile.mydtc.ui.admob.AdMobActivity;

public class AdCountdownTimer extends CountDownTimer {
    public final TextView messageView;
    public final AdMobActivity activity;

    public AdCountdownTimer(AdMobActivity activity, long millisInFuture, long countDownInterval, TextView messageView) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.messageView = messageView;
    }

    @Override
    public void onFinish() {
        // Cleared before either branch runs, so the activity no longer sees a countdown in
        // progress.
        activity.timerPending = false;

        if (activity.interstitialAd != null && activity.interstitialAd.a()) {
            activity.interstitialAd.f();
        } else {
            activity.proceedWithoutAd();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Stored on every tick, so the activity always holds the latest remaining time.
        activity.remainingMillis = millisUntilFinished;
        // Integer division drops the fraction and the added one keeps the last partial second from
        // showing as zero: 4300 ms shows 5 and 300 ms shows 1.
        messageView.setText(new StringBuilder("seconds remaining: ").append(((millisUntilFinished / 1000) + 1)).toString());

    }
}
