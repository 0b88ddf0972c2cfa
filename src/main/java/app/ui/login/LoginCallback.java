/*
 * Handles the reply to the username and password login call. On both HTTP and API success it
 * stores the typed username as the member id in the shared MemberProfile. It then chains a
 * form-encoded request for that member's profile, passing the same activity and profile object to
 * ProfileLoginCallback, which finishes the login. A failed status or a transport error updates the
 * progress bar, reports the failure through LoginActivity.onLoginFailed and shows a toast. The
 * activity's busy flag is cleared on every path.
 */
package app.ui.login;

import android.util.Log;

import app.api.MemberProfile;
import app.api.request.LoginRequest;
import app.api.response.LoginResponse;
import app.api.response.UserProfileStatusResponse;
import app.util.AppUtils;

import com.google.gson.Gson;

import com.elvotix.xcommunity.mobile.mydtc.R;
import com.elvotix.xcommunity.mobile.mydtc.ui.login.LoginActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.net.SocketTimeoutException;
import java.util.HashMap;

public class LoginCallback implements Callback<LoginResponse> {
	public final LoginActivity activity;
	public final MemberProfile repository;
	public final LoginRequest request;
	
	public LoginCallback(LoginActivity activity, MemberProfile repository, LoginRequest request) {
		this.activity = activity;
		this.repository = repository;
		this.request = request;
	}

	@Override
	public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
		// Appending response.body() logs the object's toString, not its JSON; the debug line below
		// uses Gson for that.
		Log.i("UserLogin", new StringBuilder("#response code: ").append(response.code())
				.append(" response message: ").append(response.body()).toString());

		if(AppUtils.isHttpSuccess(response.code())){
			Log.d("UserLogin", new StringBuilder("#onResponse: ").append(new Gson().toJson(response.body())).toString());

			// An HTTP success is not enough on its own: the body's api_status must also pass
			// isApiSuccess.
			if(AppUtils.isApiSuccess(response.body().apiStatus)) {
				AppUtils.setProgressVisibility(activity.loadingBar, 2);
				// Set as soon as the credentials are accepted, before the profile request
				// finishes; ProfileLoginCallback sets it again.
				activity.loggedIn = true;


				/*** start additional info memberProfile **/
				String memberID = request.username;
				// The profile lookup is keyed on the typed username, so this id stands until
				// ProfileLoginCallback overwrites it with the server's memberID.
				repository.memberId = memberID;


				// The progress state goes to 2 above and then to 1 before the second request is
				// sent.
				AppUtils.setProgressVisibility(activity.loadingBar, 1);
				HashMap<String, String> params = new HashMap();
				params.put("memberID", memberID);
				// Sends memberID as a form-encoded parameter. The reply goes to
				// ProfileLoginCallback, which fills this same repository.
				Call<UserProfileStatusResponse> userCall = AppUtils.getApiService("application/x-www-form-urlencoded").getMemberProfile(params);
				userCall.enqueue(new ProfileLoginCallback(activity, repository));

				/*** end additional info memberProfile **/
			}else{
				AppUtils.setProgressVisibility(activity.loadingBar, 2);
				LoginActivity.onLoginFailed(activity);
				AppUtils.showToast(activity, "Login failed");
			}
		} else {
			AppUtils.setProgressVisibility(activity.loadingBar, 2);
			LoginActivity.onLoginFailed(activity);
			// For example, code 500 gives the text Login failed : 500 - with nothing after the
			// dash.
			AppUtils.showToast(activity, "Login failed : " + response.code()+ " - " );
		}
		// Runs on every path, including success while the profile request is still pending;
		// ProfileLoginCallback clears the flag again when that reply arrives.
		activity.busy = false;
	}

	@Override
	public void onFailure(Call<LoginResponse> call, Throwable throwable) {
		Log.e("UserLogin", throwable.getMessage(), throwable);
		// Lets the user retry after a transport failure.
		activity.loginButton.setEnabled(true);
		String errorMessage;
		// A timeout gets its own string resource; any other error appends the throwable's message
		// to the login_failed text.
		if (throwable instanceof SocketTimeoutException) {
			errorMessage = activity.getString(R.string.error_timeout);
			LoginActivity.onLoginFailed(activity);
		} else {
			errorMessage = activity.getString(R.string.login_failed) + ": " + throwable.getMessage();
			LoginActivity.onLoginFailed(activity);
		}
		AppUtils.showToast(activity, errorMessage);
		AppUtils.setProgressVisibility(activity.loadingBar, 2);
		activity.busy = false;
	}
}
