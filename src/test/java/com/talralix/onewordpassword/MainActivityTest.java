/*
 * Drives MainActivity under Robolectric the way a user would: it fills both fields and the symbol
 * switch, generates with the button or Enter, and checks the result, the label that flips between
 * Get Password and Clear, toasts, the clipboard and log lines. Each test starts from a fresh
 * activity. The ad and event checks depend on the stub classes, which only write logs or set a
 * background.
 */
package com.talralix.onewordpassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void startTheApp() {
        // setup() takes the activity through create, start and resume, so listeners and startup
        // calls have already run. @Before builds a new activity for each test.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Types both fields with the focus in the login field, as a user does. */
    private void type(String oneWord, String loginName, boolean symbols) {
        activity.oneWordEditText.setText(oneWord);
        activity.loginNameEditText.setText(loginName);
        activity.includeSymbolSwitch.setChecked(symbols);
        activity.loginNameEditText.requestFocus();
        // Also sets the focus on the shadow, so getCurrentFocus on the activity reports the login
        // field, as it would after a tap.
        shadowOf(activity).setCurrentFocus(activity.loginNameEditText);
    }

    /** Generates by the button or by Enter on the login field, reads the result, then clears. */
    private String generate(String oneWord, String loginName, boolean symbols, boolean byEnter) {
        type(oneWord, loginName, symbols);
        if (byEnter) {
            // Only a key-down Enter is dispatched, so the Enter path generates only if the handler
            // acts on ACTION_DOWN.
            activity.loginNameEditText.dispatchKeyEvent(
                    new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        } else {
            activity.getPasswordButton.performClick();
        }
        String result = activity.passwordResultTextView.getText().toString();
        // This second click is Clear, which puts the label back to Get Password, so the next call
        // in the same test generates instead of clearing.
        activity.getPasswordButton.performClick();
        return result;
    }

    private CharSequence clipboardText() {
        ClipboardManager clipboard =
                (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // getPrimaryClip is null until something has been copied, so call this only after a long
        // press on the result.
        return clipboard.getPrimaryClip().getItemAt(0).getText();
    }

    @Test
    public void startsOnTheGeneratorScreen() {
        assertTrue(activity.includeSymbolSwitch.isChecked());
        assertEquals("Get Password", activity.getPasswordButton.getText().toString());
        assertFalse(activity.getSupportActionBar().isShowing());
    }

    @Test
    public void buttonGeneratesThePassword() {
        type("password", "sam", true);
        activity.getPasswordButton.performClick();
        assertEquals("RAOrDZZP", activity.passwordResultTextView.getText().toString());
        assertEquals("Clear", activity.getPasswordButton.getText().toString());
    }

    @Test
    public void repeatedDigitsFollowTheRules() {
        // The one word stays the same, so only the login name and the symbol setting change these
        // outputs.
        assertEquals("DDD$EFGH", generate("abcdefghij", "gggg", true, false));
        assertEquals("DDDDEFGH", generate("abcdefghij", "gggg", false, false));
        assertEquals("DD4EFGHI", generate("abcdefghij", "ggg", true, false));
    }

    @Test
    public void enterOnTheLoginFieldGenerates() {
        assertEquals("YCyZSEcR", generate("my secret", "bob", false, true));
        assertEquals("YCy_SEcR", generate("my secret", "bob", true, true));
    }

    @Test
    public void anEmptyFieldOnlyToastsAndStillTurnsToClear() {
        type("password", "", true);
        activity.getPasswordButton.performClick();
        // The toast is the only sign of the error. The label still flips, so one more click is
        // needed to get back to Get Password.
        assertEquals("Both fields are required!", ShadowToast.getTextOfLatestToast());
        assertEquals("", activity.passwordResultTextView.getText().toString());
        assertEquals("Clear", activity.getPasswordButton.getText().toString());
    }

    @Test
    public void clearEmptiesTheScreenAndTheClipboard() {
        type("password", "sam", true);
        activity.getPasswordButton.performClick();
        // The long press copies first, so Clear has a clip to empty and clipboardText does not
        // meet a null clip.
        activity.passwordResultTextView.performLongClick();
        activity.getPasswordButton.performClick();
        assertEquals("", activity.oneWordEditText.getText().toString());
        assertEquals("", activity.loginNameEditText.getText().toString());
        assertEquals("", activity.passwordResultTextView.getText().toString());
        assertEquals("", clipboardText().toString());
        assertEquals("Get Password", activity.getPasswordButton.getText().toString());
        assertTrue(activity.oneWordEditText.isFocused());
    }

    @Test
    public void longPressCopiesThePassword() {
        type("password", "sam", true);
        activity.getPasswordButton.performClick();
        activity.passwordResultTextView.performLongClick();
        assertEquals("RAOrDZZP", clipboardText().toString());
        assertEquals("Saved to clipboard!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void startInitialisesAdsAndLoadsTheBanner() {
        // The MobileAds stub logs under this tag, and the AdView stub sets a background only in
        // loadAd.
        assertFalse(ShadowLog.getLogsForTag("MobileAds").isEmpty());
        View adView = activity.findViewById(R.id.adView);
        assertNotNull(adView.getBackground());
    }

    @Test
    public void logsTheSentFriendRequestEvent() {
        activity.logSentFriendRequestEvent();
        // get(0) expects this to be the first AppEventsLogger line since the activity started.
        assertEquals("sentFriendRequest", ShadowLog.getLogsForTag("AppEventsLogger").get(0).msg);
    }
}
