/*
 * Dexter multi-permission listener for MainActivity. It continues the request whenever a rationale
 * would be shown, and calls onPermissionsGranted only when every requested permission was granted;
 * any denial leads to no action.
 */
package app.ui.listeners;

import com.sollaren.graduationphotoeditor.activity.BaseActivity;
import com.sollaren.graduationphotoeditor.activity.MainActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public class MainPermissionListener implements MultiplePermissionsListener {

    public final MainActivity activity;

    public MainPermissionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Continuing straight away means no rationale UI is shown before the request goes on.
        token.continuePermissionRequest();
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            BaseActivity baseActivity = this.activity;
            baseActivity.onPermissionsGranted(baseActivity);
        }
    }
}
