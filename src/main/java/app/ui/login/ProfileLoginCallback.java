/*
 * Completes login once the member's profile reply arrives. On HTTP and API success it copies the
 * profile into the shared MemberProfile. It also stores a device status string (SDK level, maker
 * and model, CPU name, IMEI) and the first non-loopback IP address in that same object. It then
 * writes a login log entry, publishes the object as AppState.currentMember, opens MainActivity and
 * then AdMobActivity, and finishes the login screen. A failed status or a transport error reports
 * failure through LoginActivity.onLoginFailed and shows a toast; busy is cleared on every path.
 */
package app.ui.login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

import app.api.MemberProfile;
import app.api.response.UserProfileStatusResponse;
import app.state.AppState;
import app.util.AppUtils;

import com.google.gson.Gson;

import com.facebook.stetho.common.LogUtil;
import com.elvotix.xcommunity.mobile.mydtc.MainActivity;
import com.elvotix.xcommunity.mobile.mydtc.ui.admob.AdMobActivity;
import com.elvotix.xcommunity.mobile.mydtc.ui.login.LoginActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.Enumeration;

public class ProfileLoginCallback implements Callback<UserProfileStatusResponse> {

	public final LoginActivity activity;
	public final MemberProfile repository;

	public ProfileLoginCallback(LoginActivity loginActivity, MemberProfile memberProfile) {
		this.activity = loginActivity;
		this.repository = memberProfile;
	}

	@Override
	public void onResponse(Call<UserProfileStatusResponse> call, Response<UserProfileStatusResponse> response) {
		// Unlike LoginCallback, this logs response.message(), the HTTP status text.
		Log.i("UserLogin", new StringBuilder("response code: ").append(response.code())
				.append(" response message: ").append(response.message()).toString());
		Log.d("UserLogin", "#onResponse: " + new Gson().toJson(response.body()));

		if(AppUtils.isHttpSuccess(response.code())){
			// Uses the same two-level check as LoginCallback: the HTTP code first, then api_status
			// in the body.
			if(AppUtils.isApiSuccess(response.body().apiStatus)) {
				AppUtils.setProgressVisibility(activity.loadingBar, 2);
				activity.loggedIn = true;

				// Replaces the username-based id set by LoginCallback with the server's memberID.
				// The lines that follow copy each remaining profile field except nickName.
				repository.memberId = response.body().memberId;
				repository.address = response.body().address;
				repository.birthDate = response.body().birthDate;
				repository.birthPlace = response.body().birthPlace;
				repository.carColor = response.body().carColor;
				repository.carType = response.body().carType;
				repository.carYear = response.body().carYear;
				repository.chapter = response.body().chapter;
				repository.chapterName = response.body().chapterName;
				repository.city = response.body().city;
				repository.pictureProfile = response.body().pictureProfile;
				repository.zipcode = response.body().zipcode;
				repository.fullName = response.body().fullName;
				repository.registerDate = response.body().registerDate;
				repository.handphone = response.body().handphone;
				repository.noMesin = response.body().noMesin;
				repository.noRangka = response.body().noRangka;
				repository.userId = response.body().userId;

				//generate user-status
				StringBuilder sb = new StringBuilder();
				// userStatus becomes key=value pairs joined by semicolons, such as
				// androidVersion=SDK;model=MAKER - MODEL;cpuName=CPU;IMEI=ID, with no semicolon
				// after the IMEI.
				sb.append("androidVersion=").append(String.valueOf(Build.VERSION.SDK_INT)).append(";");
				sb.append("model=").append(Build.MANUFACTURER + " - " + Build.MODEL).append(";");

				// CPU name is taken from the first line of /proc/cpuinfo
				String cpuName;
				try {
					FileReader fileReader = new FileReader("/proc/cpuinfo");
					BufferedReader bufferedReader = new BufferedReader(fileReader);
					String firstLine = bufferedReader.readLine();
					// Only the first line of the file is needed, so the reader is closed right
					// after reading it.
					bufferedReader.close();
					// Splits at the first colon followed by whitespace into at most two parts, so
					// a line Processor : XYZ yields XYZ; a line without that pattern leaves
					// cpuName null.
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
				// A null cpuName, from a read error or a missing match, is appended as the text
				// null.
				sb.append("cpuName=").append(cpuName).append(";");

				String imei;
				try {
					TelephonyManager telephonyManager = (TelephonyManager) activity.appPreferences.context.getSystemService(Context.TELEPHONY_SERVICE);
					// getImei is called only when READ_PHONE_STATE is granted. Without the
					// permission, or when the lookup throws any Exception, a fixed string of zeros
					// is written instead.
					if (ContextCompat.checkSelfPermission(activity.appPreferences.context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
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
				// Set before the IP lookup below, so the status string never includes the address.
				repository.userStatus = sb.toString();

				// first non-loopback address of any network interface
				String ipAddress = null;
				try {
					Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
					// The label lets the inner break leave both loops at the first non-loopback
					// address. Depending on enumeration order, that address may be IPv4 or IPv6.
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
				// Stays null when no interface has a non-loopback address or when enumeration
				// throws SocketException.
				repository.ipAddress = ipAddress;

				Log.d("UserLogin", new StringBuilder("# isSukses: ").append(activity.loggedIn).toString());
				//end add repository user profile data
				String description =  activity.memberProfile.memberId.toUpperCase() + ";" +  activity.memberProfile.fullName + ";" +
						activity.memberProfile.chapterName;

				// The description joins the upper-cased member id, full name and chapter name
				// taken from activity.memberProfile with semicolons: m01, Name and Chapter give
				// M01;Name;Chapter.
				AppUtils.insertLog(activity.memberProfile, "loginActivity", description);

				activity.loggedIn = true;
				// Published as the app-wide current member before the next screens are opened.
				AppState.currentMember = repository;

				//path to home
				Intent mainIntent = new Intent(activity, MainActivity.class);
				// MainActivity is started and the login screen finished first; AdMobActivity is
				// started after them, so it is launched last.
				activity.startActivity(mainIntent);
				activity.finish();

				Intent admobIntent = new Intent(activity, AdMobActivity.class);
				activity.startActivity(admobIntent);

			}else{
				AppUtils.setProgressVisibility(activity.loadingBar, 2);
				LoginActivity.onLoginFailed(activity);
				AppUtils.showToast(activity, "Login failed");
			}
		} else {
			AppUtils.setProgressVisibility(activity.loadingBar, 2);
			LoginActivity.onLoginFailed(activity);
			// The toast shows the fixed prefix followed by the code and status text, such as
			// 2131886135 : 404-Not Found.
			AppUtils.showToast(activity, "2131886135 : " + response.code()+ "-" +response.message());
		}
		// Cleared on every path, which also ends the busy state that LoginCallback already reset.
		activity.busy = false;	}

	@Override
	public void onFailure(Call<UserProfileStatusResponse> call, Throwable throwable) {
		Log.e("UserLogin", throwable.getMessage(), throwable);
		// Re-enables the login button so the user can try again.
		activity.loginButton.setEnabled(true);
		String errorMessage;
		// Both branches build the same text: a fixed prefix plus the throwable's message. A
		// timeout is therefore reported like any other failure, and no string resource is looked
		// up here.
		if (throwable instanceof SocketTimeoutException) {
			errorMessage = "2131886135 : " + throwable.getMessage();
			LoginActivity.onLoginFailed(activity);
		} else {
			errorMessage = "2131886135 : " + throwable.getMessage();
			LoginActivity.onLoginFailed(activity);
		}
		AppUtils.showToast(activity, errorMessage);
		AppUtils.setProgressVisibility(activity.loadingBar, 2);
		activity.busy = false;
	}
}
