/*
 * Request body for the login call, carrying the username and password as JSON fields.
 */
package app.api.request;

import com.google.gson.annotations.SerializedName;

public class LoginRequest {
    @SerializedName(value = "username")
    public String username;

    @SerializedName(value = "password")
    public String password;
}
