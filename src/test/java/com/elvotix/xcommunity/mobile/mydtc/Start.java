/*
 * Walks the login screen's view tree depth-first for the printout, then renders the decor view
 * into a bitmap for the screenshot. The server runs only for the length of the method.
 */
package com.elvotix.xcommunity.mobile.mydtc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvotix.xcommunity.mobile.mydtc.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import server.ApiServer;

/**
 * Starts the app here as a user would: the API server stand-in on this machine, the app's base URL
 * pointed at it, then the launcher activity; prints what the login screen shows and saves a
 * screenshot to target/login.png. Run: mvn -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        ApiServer server = ApiServer.start(0);
        System.setProperty("api.base.url", server.baseUrl());
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        print(root);
        // setup has laid out the decor view, so its size is known; a width or height of zero would
        // make createBitmap throw.
        Bitmap screenshot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screenshot));
        // FileOutputStream needs the target directory to exist, which a Maven build provides.
        try (FileOutputStream out = new FileOutputStream("target/login.png")) {
            screenshot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/login.png");
        server.stop();
    }

    private static void print(View view) {
        // isShown also requires every parent to be visible, so text inside hidden groups is left
        // out.
        if (view instanceof TextView && view.isShown()) {
            TextView text = (TextView) view;
            // An empty field prints its hint in brackets instead of a blank line.
            System.out.println(text.getText().length() > 0 ? text.getText() : "[" + text.getHint() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
