package app.ui.login;

import android.content.Intent;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import app.api.MemberProfile;
import app.api.response.UserProfileStatusResponse;
import app.state.AppState;

import com.google.gson.Gson;

import com.facebook.stetho.common.LogUtil;
import com.elvotix.xcommunity.mobile.mydtc.MainActivity;
import com.elvotix.xcommunity.mobile.mydtc.ui.admob.AdMobActivity;
import com.elvotix.xcommunity.mobile.mydtc.ui.login.LoginActivity;

import f.c0;
import f.d_2;
import f.f_2;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.Enumeration;

/**
 * Second login step: copies the profile into the repository, records device details, then opens
 * the main screen.
 */
public class ProfileLoginCallback implements f_2<UserProfileStatusResponse> {

	public final LoginActivity activity;
	public final MemberProfile repository;

	public ProfileLoginCallback(LoginActivity loginActivity, MemberProfile memberProfile) {
		this.activity = loginActivity;
		this.repository = memberProfile;
	}

	@Override
	public void a(d_2<UserProfileStatusResponse> call, c0<UserProfileStatusResponse> response) {
		Log.i("UserLogin", new StringBuilder("response code: ").append(response.a.d)
				.append(" response message: ").append(response.a.e).toString());
		Log.d("UserLogin", "#onResponse: " + new Gson().toJson(response.b));

		if(b.c.b.a.c.p.d_2.e(response.a.d)){
			if(b.c.b.a.c.p.d_2.i(response.b.apiStatus)) {
				b.c.b.a.c.p.d_2.L(activity.loadingBar, 2);
				activity.loggedIn = true;

				// Replaces the member ID taken from the login username with the server's value.
				repository.memberId = response.b.memberId;
				repository.address = response.b.address;
				repository.birthDate = response.b.birthDate;
				repository.birthPlace = response.b.birthPlace;
				repository.carColor = response.b.carColor;
				repository.carType = response.b.carType;
				repository.carYear = response.b.carYear;
				repository.chapter = response.b.chapter;
				repository.chapterName = response.b.chapterName;
				repository.city = response.b.city;
				repository.pictureProfile = response.b.pictureProfile;
				repository.zipcode = response.b.zipcode;
				repository.fullName = response.b.fullName;
				repository.registerDate = response.b.registerDate;
				repository.handphone = response.b.handphone;
				repository.noMesin = response.b.noMesin;
				repository.noRangka = response.b.noRangka;
				repository.userId = response.b.userId;

				//generate user-status
				StringBuilder sb = new StringBuilder();
				// User status is semicolon-separated key=value pairs, e.g.
				// androidVersion=30;model=...;cpuName=...;IMEI=..., with no trailing semicolon.
				sb.append("androidVersion=").append(String.valueOf(Build.VERSION.SDK_INT)).append(";");
				sb.append("model=").append(Build.MANUFACTURER + " - " + Build.MODEL).append(";");

				// CPU name is taken from the first line of /proc/cpuinfo
				String cpuName;
				try {
					FileReader fileReader = new FileReader("/proc/cpuinfo");
					BufferedReader bufferedReader = new BufferedReader(fileReader);
					String firstLine = bufferedReader.readLine();
					bufferedReader.close();
					// Splits at the first colon plus whitespace; a line without one gives a null
					// CPU name, which is appended as the text null.
					String[] parts = firstLine.split(":\\s+", 2);
					if (parts.length >= 2) {
						cpuName = parts[1];
					} else {
						cpuName = null;
					}
				} catch (FileNotFoundException e) {
					LogUtil.e("DeviceInfo", e);
					cpuName = null;
				} catch (IOException e) {
					LogUtil.e("DeviceInfo", e);
					cpuName = null;
				}
				sb.append("cpuName=").append(cpuName).append(";");

				String imei;
				try {
					TelephonyManager telephonyManager = (TelephonyManager) activity.appPreferences.context.getSystemService("phone");
					// Without the phone-state permission, or if the lookup throws, the same fixed
					// string is sent.
					if (androidx.core.content.ContextCompat.checkSelfPermission(activity.appPreferences.context, "android.permission.READ_PHONE_STATE") == 0) {
						Log.i("TAG", "IMEI : = " + telephonyManager.getImei());
						imei = telephonyManager.getImei();
					} else {
						imei = "00000000000";
					}
				} catch (Exception e) {
					e.printStackTrace();
					imei = "00000000000";
				}
				sb.append("IMEI=").append(imei);
				repository.userStatus = sb.toString();

				// first non-loopback address of any network interface
				String ipAddress = null;
				try {
					Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
					// Labelled so the first non-loopback match exits both loops; the address stays
					// null if there is none or on SocketException.
					search:
					while (networkInterfaces.hasMoreElements()) {
						Enumeration<InetAddress> inetAddresses = networkInterfaces.nextElement().getInetAddresses();
						while (inetAddresses.hasMoreElements()) {
							InetAddress address = inetAddresses.nextElement();
							if (!address.isLoopbackAddress()) {
								String formatted = address.getHostAddress();
								Log.i("DeviceInfo", "***** IP=" + formatted);
								ipAddress = formatted;
								break search;
							}
						}
					}
				} catch (SocketException e) {
					Log.e("DeviceInfo", e.toString());
				}
				repository.ipAddress = ipAddress;

				Log.d("UserLogin", new StringBuilder("# isSukses: ").append(activity.loggedIn).toString());
				//end add repository user profile data
				String myStr =  activity.memberProfile.memberId.toUpperCase() + ";" +  activity.memberProfile.fullName + ";" +
						activity.memberProfile.chapterName;

				// The stored string is the upper-cased memberId, fullName and chapterName joined
				// by semicolons; a null memberId throws.
				b.c.b.a.c.p.d_2.Q(activity.memberProfile, "loginActivity", myStr);

				activity.loggedIn = true;
				AppState.currentMember = repository;

				//path to home
				new MainActivity();
				Intent mainIntent = new Intent(activity, MainActivity.class);
				// The main screen starts and login finishes before the ad screen is launched on
				// top.
				activity.startActivity(mainIntent);
				activity.finish();

				Intent admobIntent = new Intent(activity, AdMobActivity.class);
				activity.startActivity(admobIntent);

			}else{
				b.c.b.a.c.p.d_2.L(activity.loadingBar, 2);
				LoginActivity.onLoginFailed(activity);
				b.c.b.a.c.p.d_2.T(activity, "Login failed");
			}
		} else {
			b.c.b.a.c.p.d_2.L(activity.loadingBar, 2);
			LoginActivity.onLoginFailed(activity);
			b.c.b.a.c.p.d_2.T(activity, "2131886135 : " + response.a.d+ "-" +response.a.e);
		}
		// Cleared on every reply, success or not.
		activity.busy = false;	}

	@Override
	public void b(d_2<UserProfileStatusResponse> call, Throwable throwable) {
		Log.e("UserLogin", throwable.getMessage(), throwable);
		// Re-enabled so the user can try again.
		activity.loginButton.setEnabled(true);
		String errorMessage;
		// Both branches build the same message, so a timeout is not told apart here.
		if (throwable instanceof SocketTimeoutException) {
			errorMessage = "2131886135 : " + throwable.getMessage();
			LoginActivity.onLoginFailed(activity);
		} else {
			errorMessage = "2131886135 : " + throwable.getMessage();
			LoginActivity.onLoginFailed(activity);
		}
		b.c.b.a.c.p.d_2.T(activity, errorMessage);
		b.c.b.a.c.p.d_2.L(activity.loadingBar, 2);
		activity.busy = false;
	}
}
