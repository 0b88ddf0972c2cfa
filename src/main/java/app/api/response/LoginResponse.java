package app.api.response;

import b.c.c.d0.b_2;

/**
 * Adds name and photo to the status fields; LoginCallback reads both.
 */
public class LoginResponse extends ApiResponse {
    @b_2(value = "name")
    public String name;

    @b_2(value = "photo")
    public String photo;
}
