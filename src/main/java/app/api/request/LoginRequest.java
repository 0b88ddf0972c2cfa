package app.api.request;

import b.c.c.d0.b_2;

/**
 * Login body; after success the username is reused as the member ID.
 */
public class LoginRequest {
    @b_2(value = "username")
    public String username;

    @b_2(value = "password")
    public String password;
}
