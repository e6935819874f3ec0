// Stand-in for Facebook app events, an ad-measurement service reached over the network: it only
// writes each event's name to the log.
package com.facebook.appevents;

import android.content.Context;
import android.util.Log;

public class AppEventsLogger {

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName) {
        // Only logs the name; the real logger queues the event for upload.
        Log.i("AppEventsLogger", eventName);
    }
}
