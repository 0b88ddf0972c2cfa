package app.api.response;

import java.util.List;

import b.c.c.d0.b_2;

public class UserProfilesResponse extends ApiResponse {
	/**
	 * Profiles arrive as a list under the JSON key data.
	 */
	@b_2(value="data")
	public List<UserProfile> profiles;
}
