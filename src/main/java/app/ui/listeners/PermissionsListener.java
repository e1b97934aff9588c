/*
 * Dexter callback for a multi-permission request from MainActivity1. If the report shows that
 * every requested permission was granted, it calls onPermissionsGranted on the activity; if not,
 * nothing happens. When Dexter asks for a rationale, no rationale is shown and the request simply
 * continues.
 */
package app.ui.listeners;

import com.sollaren.graduationphotoeditor.activity.BaseActivity;
import com.sollaren.graduationphotoeditor.activity.MainActivity1;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public class PermissionsListener implements MultiplePermissionsListener {
    public final MainActivity1 activity;

    public PermissionsListener(MainActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            // The activity is held as a BaseActivity, the type on which onPermissionsGranted is
            // called, and is also passed as that method's own argument.
            BaseActivity activity = this.activity;
            activity.onPermissionsGranted(activity);
        }
    }

    /**
     * The request goes on to ask the user again.
     */
    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        token.continuePermissionRequest();
    }
}
