// Stand-in for the analytics tracker (not the real tracker): it logs each event.
package com.lu.rqtech;

import android.util.Log;

public class ThinkingAnalytics {
    private static final String TAG = "ThinkingAnalytics";

    public static void eventTrack(String eventName) {
        Log.i(TAG, "event " + eventName);
    }
}
