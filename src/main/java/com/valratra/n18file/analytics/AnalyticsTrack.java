/*
 * Lazily created singleton that sends screen views and one-parameter events to Firebase Analytics.
 * Both calls share one static FirebaseAnalytics handle, taken from whichever Activity or Context
 * calls first.
 */
package com.valratra.n18file.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsTrack {

    private static AnalyticsTrack analyticsTrack;
    private static FirebaseAnalytics mFirebaseAnalytics;

    // singleton instance of AnalyticsTrack class
    public static AnalyticsTrack getInstance() {
        if (analyticsTrack == null) {
            analyticsTrack = new AnalyticsTrack();
        }
        return analyticsTrack;
    }

    public void setFirebaseAnalytics(Activity activity, String screenName, String screenClass) {
        try {
            if (mFirebaseAnalytics == null) {
                mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
            }

            String screenNameNew, screenClassNew;

            // "Home" becomes "/home" below; a null screenName throws here and the catch drops the
            // report.
            screenNameNew = screenName.toLowerCase();
            if (screenClass == null || screenClass.isEmpty() || screenClass.toLowerCase() == null) {
                screenClassNew = screenClass;
            } else {
                screenClassNew = screenClass.toLowerCase();
            }

            activity.getPackageManager().getPackageInfo(
                    activity.getPackageName(), 0);

            mFirebaseAnalytics.setCurrentScreen(activity, "/" + screenNameNew, screenClassNew);


        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setFirebaseEvent(Context context, String EventName, String ParameterType, String ParameterValue) {
        if (mFirebaseAnalytics == null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        }

        Bundle bundle = new Bundle();
        // Each event carries one string parameter, so ("share", "type", "pdf") logs share with
        // type=pdf.
        bundle.putString(ParameterType, ParameterValue);
        mFirebaseAnalytics.logEvent(EventName, bundle);
        Log.e("TAG", "TRACKING---Event------- " + EventName + "/" + ParameterType+ParameterValue);
    }

    public static void clearAnalyticsInstance() {
        if (analyticsTrack != null) {
            // Only the wrapper is dropped; the static FirebaseAnalytics handle survives and is
            // reused.
            analyticsTrack = null;
        }
    }
}
