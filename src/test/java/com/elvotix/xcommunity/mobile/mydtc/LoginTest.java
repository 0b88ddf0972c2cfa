/*
 * Exercises the login screen against ApiServer. login fills the form and clicks, and await polls
 * until the background replies land. Each test checks either the success path (profile in
 * AppState, log entry, next screens) or a failure path (error toast, button enabled again, nothing
 * stored). Tests that must prove no request leaves the app point the base URL at a bound socket of
 * their own and check that it accepted nothing.
 */
package com.elvotix.xcommunity.mobile.mydtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;

import app.api.MemberProfile;
import app.api.response.UserProfileStatusResponse;
import app.state.AppState;
import app.ui.login.ProfileLoginCallback;

import com.elvotix.xcommunity.mobile.mydtc.ui.admob.AdMobActivity;
import com.elvotix.xcommunity.mobile.mydtc.ui.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.SocketTimeoutException;

import retrofit2.Response;

public class LoginTest extends ServerCase {
    LoginActivity activity;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    void login(String username, String password) {
        activity.usernameInput.setText(username);
        activity.passwordInput.setText(password);
        activity.loginButton.performClick();
    }

    @Test
    public void startShowsVersionAndUpperCasesTheUsername() {
        assertEquals("version 1.1.3", activity.versionText.getText().toString());
        activity.usernameInput.setText("abcd");
        // The field upper-cases its text at once on setText, before any click.
        assertEquals("ABCD", activity.usernameInput.getText().toString());
    }

    @Test
    public void loginFillsTheProfileLogsItAndOpensMainThenAds() throws Exception {
        login("dtc001", "rahasia1");
        // The profile call answers on a background thread, so the test polls instead of asserting
        // right after the click.
        await(() -> AppState.currentMember != null);
        assertEquals("Budi Santoso", AppState.currentMember.fullName);
        assertEquals("MPV 1.2 MT", AppState.currentMember.carType);
        assertTrue(AppState.currentMember.userStatus.startsWith("androidVersion=35;"));
        // the recorded IP is one of this machine's own addresses
        String ip = AppState.currentMember.ipAddress;
        // getByName parses a numeric address without a lookup, and getByInetAddress gives null for
        // an address no local interface has, so any other IP fails with the IP as the message.
        assertTrue(ip, ip == null || NetworkInterface.getByInetAddress(InetAddress.getByName(ip)) != null);
        // the latest first: the ad screen opens on top of the main screen
        assertEquals(AdMobActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The log call is sent on its own after login, so it is awaited separately; exactly one
        // entry is expected.
        await(() -> server.logs.size() == 1);
        assertEquals("loginActivity", server.logs.get(0).get("activity"));
        assertEquals("DTC001;Budi Santoso;Jakarta", server.logs.get(0).get("description"));
    }

    @Test
    public void refusedLoginLeavesTheFormReady() throws Exception {
        login("dtc001", "salah123");
        // After a wrong password, the refusal must enable the button again and clear busy, so the
        // user can retry at once.
        await(() -> "Login failed".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(activity.loginButton.isEnabled());
        assertFalse(activity.busy);
        assertNull(AppState.currentMember);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // a refused profile, the second step, ends the same way
        UserProfileStatusResponse refused = new UserProfileStatusResponse();
        refused.apiStatus = "0";
        // Clears the earlier "Login failed" toast, so the next check sees only the toast from the
        // callback.
        ShadowToast.reset();
        // Called directly with a null Call and a 2xx response whose status "0" fails isApiSuccess.
        new ProfileLoginCallback(activity, new MemberProfile())
                .onResponse(null, Response.success(refused));
        assertEquals("Login failed", ShadowToast.getTextOfLatestToast());
        assertNull(AppState.currentMember);
    }

    /** Points the app at a socket of the test's own, which no request must reach. */
    static ServerSocket silentApi() throws IOException {
        // Port 0 lets the system pick a free port; the bound socket queues any connection until
        // accept, which waits at most 500 ms before throwing SocketTimeoutException.
        ServerSocket socket = new ServerSocket(0);
        System.setProperty("api.base.url", "http://localhost:" + socket.getLocalPort() + "/api/");
        socket.setSoTimeout(500);
        return socket;
    }

    static void assertNothingSent(ServerSocket api) throws IOException {
        try (ServerSocket socket = api) {
            socket.accept().close();
            fail("a request was sent");
        } catch (SocketTimeoutException expected) {
        }
    }

    @Test
    public void inputChecksShowTheFirstFailingFieldErrorAndSendNothing() throws Exception {
        ServerSocket api = silentApi();
        // A username of one space counts as empty.
        login(" ", "");
        assertEquals(activity.getString(R.string.username_field_empty), activity.usernameInput.getError());
        // "ab" is too short, yet the password-empty error shows, so both empty checks come before
        // the length checks.
        login("ab", "");
        assertEquals(activity.getString(R.string.password_field_empty), activity.passwordInput.getError());
        // Errors stay on their fields, so each is cleared before the next check to see only the
        // new one.
        activity.passwordInput.setError(null);
        // Three letters fail the username length check and four pass, as the next call shows; five
        // password characters then fail theirs.
        login("abc", "12345");
        assertEquals(activity.getString(R.string.min_username), activity.usernameInput.getError());
        activity.usernameInput.setError(null);
        login("abcd", "12345");
        assertEquals(activity.getString(R.string.min_password), activity.passwordInput.getError());
        assertNull(activity.usernameInput.getError());
        assertNothingSent(api);
    }

    @Test
    public void offlineShowsTheToastAndSendsNothing() throws Exception {
        ServerSocket api = silentApi();
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        // With no active network the app stops before it builds a request.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        login("dtc001", "rahasia1");
        assertEquals(activity.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast());
        assertNothingSent(api);
    }

    @Test
    public void refusedConnectionReachesTheFailurePath() throws Exception {
        refuseConnections();
        login("dtc001", "rahasia1");
        String failed = activity.getString(R.string.login_failed) + ": ";
        // The toast is the login_failed text, then ": " and further text, so only this prefix is
        // checked.
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(failed));
        assertTrue(activity.loginButton.isEnabled());
    }
}
