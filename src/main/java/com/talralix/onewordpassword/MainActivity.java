/*
 * Turns a word and a login name typed by the user into a password shown in a text view, with
 * PasswordGenerator doing the derivation. One method, getPassword, acts as both generate and
 * clear, alternating on the generateIsActive flag; Enter in the login field also reaches it
 * through onKey. A long press on the result copies it to the clipboard, and onCreate also
 * initializes the ads SDK and loads an ad.
 */
package com.talralix.onewordpassword;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class MainActivity extends AppCompatActivity implements View.OnKeyListener {

    EditText oneWordEditText;
    EditText loginNameEditText;
    Switch includeSymbolSwitch;
    Boolean includeSymbols;
    PasswordGenerator passwordGenerator;
    TextView passwordResultTextView;
    Button getPasswordButton;
    private AdView mAdView;
    ClipboardManager clipboard;
    ClipData clip;
    /**
     * True while the button means generate, false while it means clear; every call to getPassword
     * flips it.
     */
    Boolean generateIsActive = true;

    public void getPassword(View view) {

        if (generateIsActive == true) {

            // The switch and both fields are read fresh on each generate, so changing the switch
            // between runs takes effect.
            includeSymbols = includeSymbolSwitch.isChecked();
            String oneWord = oneWordEditText.getText().toString();
            String loginName = loginNameEditText.getText().toString();

            //remove keypad after click
            InputMethodManager imm = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);

            // Both inputs must be non-empty; otherwise only a toast is shown and the result view
            // keeps its current text.
            if (!oneWord.isEmpty() && !loginName.isEmpty()) {
                // The generator keeps its state in fields, so extractWord and extractNumber must
                // both run before finalizedPassword reads them.
                passwordGenerator.extractWord(oneWord, includeSymbols);
                passwordGenerator.extractNumber(loginName);
                passwordResultTextView.setText(passwordGenerator.finalizedPassword(
                        includeSymbols));
            } else {
                Toast.makeText(this, "Both fields are required!", Toast.LENGTH_SHORT).show();
            }
            // The flag flips even when the toast was shown, so the next press clears the fields
            // rather than retrying the generate.
            generateIsActive = false;
            getPasswordButton.setText("Clear");
        } else {
            generateIsActive = true;
            oneWordEditText.setText("");
            loginNameEditText.setText("");
            passwordResultTextView.setText("");
            getPasswordButton.setText("Get Password");
            oneWordEditText.requestFocus();
            // Clearing also overwrites the primary clipboard with empty text, so a password copied
            // by long press does not stay there.
            ClipboardManager clipboard = (ClipboardManager) getSystemService(
                    Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("", "");
            clipboard.setPrimaryClip(clip);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        getSupportActionBar().hide();

        oneWordEditText = findViewById(R.id.oneWordEditText);
        loginNameEditText = findViewById(R.id.loginNameEditText);
        includeSymbolSwitch = findViewById(R.id.includeSymbolSwitch);
        passwordResultTextView = findViewById(R.id.resultPasswordTextView);
        getPasswordButton = findViewById(R.id.getPasswordButton);
        // Symbols start on; in PasswordGenerator this turns the first space of the word into an
        // underscore and allows a symbol at a digit's fourth occurrence.
        includeSymbolSwitch.setChecked(true);
        passwordGenerator = new PasswordGenerator();
        loginNameEditText.setOnKeyListener(this); //get enter during keypad

        passwordResultTextView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                // Copies the current result text, which is empty before the first generate and
                // after a clear.
                if (passwordResultTextView.getText() != null) {

                    getApplicationContext();
                    clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    clip = ClipData.newPlainText("clipboardContent", passwordResultTextView.getText());
                    clipboard.setPrimaryClip(clip);
                    Log.i("Info", "saved to clipboard");
                    Toast.makeText(MainActivity.this, "Saved to clipboard!", Toast.LENGTH_SHORT).show();

                }

                // Returning false leaves the long press unconsumed, so any other long-click
                // handling of the view still runs.
                return false;
            }
        });

        // The SDK is initialized with the app id before the AdView from the layout requests its
        // first ad.
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {

        // Only the key-down half of Enter acts, so one press triggers a single generate or clear
        // rather than one per down and up event.
        if ((keyEvent.getAction() == KeyEvent.ACTION_DOWN) &&
                (keyCode == KeyEvent.KEYCODE_ENTER)) {

            getPassword(view);

            //remove keypad after click
            InputMethodManager imm = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);

        }
        // Returning false lets the EditText still process the key after getPassword has run.
        return false;
    }

    /**
     * Records an event named sentFriendRequest through the app events logger bound to this
     * activity.
     */
    public void logSentFriendRequestEvent() {
        AppEventsLogger logger = AppEventsLogger.newLogger(this);
        logger.logEvent("sentFriendRequest");
    }
}
