/*
 * Base type for API replies, holding the api_status and api_message fields.
 */
package app.api.response;

import com.google.gson.annotations.SerializedName;

public class ApiResponse {
	@SerializedName(value = "api_status")
	public String apiStatus;
	
	/**
	 * Starts empty, so a reply without api_message leaves it empty rather than null.
	 */
	@SerializedName(value = "api_message")
	public String apiMessage = "";
}
