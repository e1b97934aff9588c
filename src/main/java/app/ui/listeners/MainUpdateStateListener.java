package app.ui.listeners;

import android.util.Log;

import b.h.b.d.a.f.a;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.install.InstallState;
import com.sollaren.graduationphotoeditor.activity.MainActivity;
import com.sollaren.tribephotoeditor.test.R;

import java.util.Objects;

/**
 * Install-state listener for an in-app update. Once state 11 is reported, it offers the user a
 * restart.
 */
public final class MainUpdateStateListener implements a {
    public final MainActivity activity;

    public MainUpdateStateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object obj) {
        MainActivity mainActivity = this.activity;
        InstallState state = (InstallState) obj;
        Objects.requireNonNull(mainActivity);
        if (state.c() == 11) {
            // A duration of -2 keeps the snackbar visible until the user acts on it.
            Snackbar snackbar = Snackbar.make(mainActivity.findViewById(android.R.id.content), "Update almost finished!", -2);
            snackbar.setAction(mainActivity.getString(R.string.restart), new MainInstallButtonClick(mainActivity));
            snackbar.l();
        } else {
            // Any other state only logs and shows nothing.
            Log.e("UPDATE", "Not downloaded yet");
        }
    }
}
