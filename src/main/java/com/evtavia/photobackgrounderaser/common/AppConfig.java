/*
 * Holds app-wide static strings for the icon font file, the store links and the share message,
 * plus an app name read from resources once per instance.
 */
package com.evtavia.photobackgrounderaser.common;

import android.content.Context;

import com.evtavia.photobackgrounderaser.R;

public class AppConfig
{
    public static String fontFileName = "materialdesignicons-webfont.ttf";

    public static String developerUrl = "https://play.google.com/store/apps/developer?id=Example+Developer";

    public static String appUrl = "https://play.google.com/store/apps/details?id=com.example.photobackgrounderaser";

    public static String shareText = "Hey! Check Out Background Changer;an amazing application which allows the user to change his photos background automatically" ;

    private boolean enabled = true;
    private boolean visible = true;

    private Context context;

    private String appName;

    public AppConfig(Context context)
    {
        this.context = context;
        // Captured at construction, so it needs a Context whose resources are ready; getAppName
        // reads the resource again on each call, while this field keeps the first value.
        appName = getAppName();
    }

    public String getAppName()
    {
        return context.getResources().getString(R.string.app_name);
    }

}
