package app.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * Adds name and photo to the status fields.
 */
public class LoginResponse extends ApiResponse {
    @SerializedName(value = "name")
    public String name;

    @SerializedName(value = "photo")
    public String photo;
}
