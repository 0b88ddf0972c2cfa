package app.api.response;

import b.c.c.d0.b_2;

/**
 * Base for replies carrying api_status, which the login callbacks inspect.
 */
public class ApiResponse {
	@b_2(value = "api_status")
	public String apiStatus;
	
	@b_2(value = "api_message")
	public String apiMessage = "";
}
