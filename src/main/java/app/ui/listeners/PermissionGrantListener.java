package app.ui.listeners;

import com.sollaren.graduationphotoeditor.activity.BackgrounImageActivity;
import com.sollaren.graduationphotoeditor.activity.BaseActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

/**
 * Permission request callback — notifies the activity when all permissions are granted.
 */
public class PermissionGrantListener implements MultiplePermissionsListener {
    public final BackgrounImageActivity activity;

    public PermissionGrantListener(BackgrounImageActivity activity) {
        this.activity = activity;
    }

    /**
     * No rationale is shown; the request goes on to ask the user again.
     */
    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        token.continuePermissionRequest();
    }

    /**
     * Nothing happens if any permission is denied, including permanent denial.
     */
    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            BaseActivity baseActivity = activity;
            // The activity is passed to itself as the argument.
            baseActivity.onPermissionsGranted(baseActivity);
        }
    }
}
