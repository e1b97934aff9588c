// Stand-in for the AppUpdater library (not served): the check finds no newer version, as there is
// no store to ask here, and says so in its dialog when showAppUpdated is set.
package com.github.javiersantos.appupdater;

import android.app.AlertDialog;
import android.content.Context;

public class AppUpdater {
    private final Context context;
    private String titleUpdateNotAvailable, contentUpdateNotAvailable;
    private Boolean showAppUpdated = Boolean.FALSE;

    public AppUpdater(Context context) {
        this.context = context;
    }

    /** Title, text and button of the dialog for an available update, which never shows here. */
    public AppUpdater setTitleOnUpdateAvailable(String title) {
        return this;
    }

    public AppUpdater setContentOnUpdateAvailable(String content) {
        return this;
    }

    public AppUpdater setButtonUpdate(String text) {
        return this;
    }

    public AppUpdater setTitleOnUpdateNotAvailable(String title) {
        this.titleUpdateNotAvailable = title;
        return this;
    }

    public AppUpdater setContentOnUpdateNotAvailable(String content) {
        this.contentUpdateNotAvailable = content;
        return this;
    }

    /** Whether a check that finds no update says so. */
    public AppUpdater showAppUpdated(Boolean showAppUpdated) {
        this.showAppUpdated = showAppUpdated;
        return this;
    }

    /** Starts the check. */
    public void start() {
        if (Boolean.TRUE.equals(showAppUpdated)) {
            new AlertDialog.Builder(context).setTitle(titleUpdateNotAvailable).setMessage(contentUpdateNotAvailable).setPositiveButton(android.R.string.ok, null).show();
        }
    }
}
