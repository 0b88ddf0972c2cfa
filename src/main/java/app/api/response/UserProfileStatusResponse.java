/*
 * Single-profile reply: the profile fields plus the api_status value checked during login.
 */
package app.api.response;

import com.google.gson.annotations.SerializedName;

public class UserProfileStatusResponse extends UserProfile {
	@SerializedName(value = "api_status")
	public String apiStatus;
}
