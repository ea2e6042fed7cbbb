package com.EvmeNex.Plugins;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/** Runs the game's plug-in calls for one activity and reports each result to its listener. */
public class PGPluginsController {
    private final Activity activity;
    private final IPluginsListener listener;

    public PGPluginsController(Activity activity, IPluginsListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /** Opens the page and reports "1", or "0" when no app can open it. */
    public void OpenURL(String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            listener.OnOpenURL_Result("1");
        } catch (ActivityNotFoundException e) {
            listener.OnOpenURL_Result("0");
        }
    }
}
