/*
 * Reads the app language from private preferences and falls back to the device language. It
 * applies that language either to the application's resources at start-up or to a new context
 * built for a component.
 */
package com.pelvovik.api;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import java.util.Locale;

public class ChangeLanguageHelper {

    private static final String PREF_NAME = "change_language";
    private static final String KEY_LANGUAGE = "app_language";

    public static void init(Application application) {
        Resources resources = application.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(toLocale(getAppLanguage(application)));
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public static String getAppLanguage(Context context) {
        String language = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString(KEY_LANGUAGE, null);
        return TextUtils.isEmpty(language) ? Locale.getDefault().getLanguage() : language;
    }

    public static Context attachBaseContext(Context context, String language) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        Locale locale = toLocale(language);
        // This also changes the process-wide default locale, which getAppLanguage and toLocale
        // later fall back on.
        Locale.setDefault(locale);
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    private static Locale toLocale(String language) {
        // An empty or null code keeps the current default locale. Otherwise a code such as "fr"
        // becomes a locale with a language and no country.
        return TextUtils.isEmpty(language) ? Locale.getDefault() : new Locale(language);
    }
}
