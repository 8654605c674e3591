/*
 * Holds one process-wide wrapper around the private "app_prefs" preferences and writes the rating
 * flag into it.
 */
package com.evtavia.photobackgrounderaser;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPrefs {

    private static AppPrefs instance;
    private SharedPreferences preferences;

    private AppPrefs(Context context){
        this.preferences = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    /**
     * The first context passed in creates the instance. Later calls reuse it and ignore their
     * argument.
     */
    public static AppPrefs getInstance(Context context){
        if(instance == null){
            instance = new AppPrefs(context);
        }
        return instance;
    }

    public void setAppRated(boolean isRated) {
        SharedPreferences.Editor preferenceEditor = preferences.edit();
        preferenceEditor.putBoolean("pref_app_rate", isRated);
        // commit() writes synchronously, and its boolean result is not checked.
        preferenceEditor.commit();
    }

}
