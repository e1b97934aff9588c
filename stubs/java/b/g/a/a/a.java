// Stand-in for the AppUpdater library (not served): the check finds no newer version, as there is
// no store to ask here, and says so in its dialog when showAppUpdated (s) is set.
package b.g.a.a;

import android.app.AlertDialog;
import android.content.Context;

public class a {
    private final Context context;
    /** Title, text and button of the dialog for an available update. */
    public String h, i, k;
    /** Title and text of the dialog for no update. */
    public String m, n;
    /** Whether a check that finds no update says so. */
    public Boolean s = Boolean.FALSE;

    public a(Context context) {
        this.context = context;
    }

    /** Starts the check. */
    public void c() {
        if (Boolean.TRUE.equals(s)) {
            new AlertDialog.Builder(context).setTitle(m).setMessage(n).setPositiveButton(android.R.string.ok, null).show();
        }
    }
}
