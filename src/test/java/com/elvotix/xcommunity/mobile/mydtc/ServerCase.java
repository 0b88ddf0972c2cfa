/*
 * Subclasses inherit the Robolectric runner and the setup and teardown below. They use await to
 * wait for replies and member() for a signed-in profile whose picture the same server serves.
 */
package com.elvotix.xcommunity.mobile.mydtc;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.api.MemberProfile;
import app.api.Notification;
import app.state.AppState;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import server.ApiServer;

/**
 * Each test runs against a fresh API server stand-in on a free loopback port, with the app's
 * process-wide state cleared.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerCase {
    public ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(0);
        System.setProperty("api.base.url", server.baseUrl());
        // AppState lives in static fields that outlast one test, so each is replaced.
        // currentNotification becomes an empty object rather than null, so tests can set its
        // fields directly.
        AppState.members = new ArrayList<>();
        AppState.notifications = new ArrayList<>();
        AppState.currentNotification = new Notification();
        AppState.currentMember = null;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main thread's work until the condition holds: calls answer on background threads. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds with a 10 ms sleep each, about five seconds plus idling time, before
        // the test fails.
        for (int i = 0; i < 500; i++) {
            // Runs main-thread tasks posted in the meantime, such as reply callbacks, so the
            // condition can see their results.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out");
    }

    /** Points the app at a port where nothing listens, so every call is refused. */
    public static void refuseConnections() throws Exception {
        // The socket closes when the block ends, so nothing listens on that port afterwards.
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("api.base.url", "http://localhost:" + socket.getLocalPort() + "/api/");
        }
    }

    /** The signed-in member as the profile reply gives it. */
    public MemberProfile member() {
        MemberProfile member = new MemberProfile();
        member.memberId = "DTC001";
        member.fullName = "Budi Santoso";
        member.chapter = "JKT";
        member.carType = "MPV 1.2 MT";
        member.userStatus = "androidVersion=35";
        member.ipAddress = "192.0.2.10";
        // Needs a base URL containing "/api/"; the picture is then served by the same server.
        member.pictureProfile = server.baseUrl().replace("/api/", "/images/dtc001.png");
        return member;
    }
}
