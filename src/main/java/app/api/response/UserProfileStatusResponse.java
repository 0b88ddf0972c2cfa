package app.api.response;

import b.c.c.d0.b_2;

/**
 * Profile fields sit at the top level next to api_status rather than under data.
 */
public class UserProfileStatusResponse extends UserProfile {
	@b_2(value = "api_status")
	public String apiStatus;
}
