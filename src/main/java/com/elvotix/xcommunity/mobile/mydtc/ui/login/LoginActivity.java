/*
 * Shows the login form, checks the input locally and sends the credentials as a form-encoded
 * request whose result is handled by LoginCallback. Text typed in the username field is shown in
 * upper case, but the value sent is lower-cased and trimmed. A click validates the fields and then
 * checks for an active network. If either check fails, nothing is sent.
 */
package com.elvotix.xcommunity.mobile.mydtc.ui.login;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.api.MemberProfile;
import app.api.request.LoginRequest;
import app.ui.login.LoginCallback;
import app.util.AppPreferences;
import app.util.AppUtils;

import b.b.a.a.a.g.d_2;

import com.elvotix.xcommunity.mobile.mydtc.R;

import java.util.HashMap;

public class LoginActivity extends AppCompatActivity {

    public EditText usernameInput;
    public EditText passwordInput;
    public TextView versionText;
    public Button loginButton;
    public ProgressBar loadingBar;

    public AppPreferences appPreferences;

    public MemberProfile memberProfile;
    public boolean loggedIn = false;
    public TextWatcher usernameWatcher = null;
    public boolean busy;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        getSupportActionBar().hide();

        appPreferences = new AppPreferences(LoginActivity.this);

        usernameInput = findViewById(R.id.username);
        passwordInput = findViewById(R.id.password);
        loginButton = findViewById(R.id.login);
        loadingBar = findViewById(R.id.loading);
        versionText = findViewById(R.id.txtVersion);
        versionText.setText("version 1.1.3");

        d_2 progressDrawable = new d_2();

        loadingBar.setIndeterminateDrawable(progressDrawable);

        usernameWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // setText fires onTextChanged again, so the watcher removes itself first to avoid
                // endless recursion and adds itself back right after.
                usernameInput.removeTextChangedListener(usernameWatcher);
                usernameInput.setText(usernameInput.getText().toString().toUpperCase());
                usernameInput.addTextChangedListener(usernameWatcher);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Puts the cursor at the end of the text after each change, so typing continues at
                // the end.
                usernameInput.setSelection(s.length());
            }
        };
        usernameInput.addTextChangedListener(usernameWatcher);

        loginButton.setEnabled(true);
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingBar.setVisibility(View.VISIBLE);
                String password, username;

                memberProfile = new MemberProfile();
                password = passwordInput.getText().toString();
                // The username is lower-cased and trimmed before it is checked and sent, so the
                // upper-case display never reaches the server. The password is used exactly as
                // typed, spaces included.
                username = usernameInput.getText().toString().toLowerCase().trim();

                /**
                 * Validasi username dan password
                 */
                View focusView = null;

                // Checks run in this order and only the first failure is marked. For example, a
                // trimmed username "ab" with a non-empty password fails the 4-character check, and
                // the password length is not examined.
                if (username.isEmpty()) {
                    usernameInput.setError(getString(R.string.username_field_empty));
                    focusView = usernameInput;
                    focusView.requestFocus();
                } else if(password.isEmpty()) {
                    passwordInput.setError(getString(R.string.password_field_empty));
                    focusView = passwordInput;
                    focusView.requestFocus();
                } else if (username.length() < 4) {
                    usernameInput.setError(getString(R.string.min_username));
                    focusView = usernameInput;
                    focusView.requestFocus();
                } else if (password.length() < 6) {
                    passwordInput.setError(getString(R.string.min_password));
                    focusView = passwordInput;
                    focusView.requestFocus();
                }

                // The network check runs even after a field error, so a field error and the
                // no-connection toast can both show.
                boolean isNetworkConnected = false;
                ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                // A null result means there is no active network, which counts as not connected.
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                if (activeNetwork != null && activeNetwork.isConnected()) {
                    isNetworkConnected = true;
                }
                if (!isNetworkConnected){
                    AppUtils.showToast(LoginActivity.this, getString(R.string.no_internet_connection));
                }
                // A field error or no network: nothing is sent.
                if (focusView != null || !isNetworkConnected) {
                    loadingBar.setVisibility(View.GONE);
                    return;
                }

                LoginRequest loginRequest = new LoginRequest();
                loginRequest.password = password;
                loginRequest.username = username;

                AppUtils.setProgressVisibility(loadingBar, 1);

                HashMap<String, String> fields = new HashMap<>();
                // The username is sent under the key "email".
                fields.put("email", loginRequest.username);
                fields.put("password", loginRequest.password);
                // The response is handled by LoginCallback, which gets this activity, the fresh
                // profile and the request.
                AppUtils.getApiService("application/x-www-form-urlencoded").getLogin(fields).enqueue(new LoginCallback(LoginActivity.this, memberProfile,loginRequest));
                loadingBar.setVisibility(View.GONE);
                loginButton.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * After a refused or failed login the form is ready for another try.
     */
    public static void onLoginFailed(LoginActivity loginActivity) {
        loginActivity.busy = false;
        // Only busy and the button state are reset; the typed fields are kept for another attempt.
        loginActivity.loginButton.setEnabled(true);
    }
}
