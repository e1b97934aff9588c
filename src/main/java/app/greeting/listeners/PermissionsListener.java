/*
 * A Dexter listener for GreetingCardActivity's permission request. When every requested permission
 * is granted, it calls the activity's onPermissionsGranted. When Android asks for a rationale, it
 * lets the request go on without showing one.
 */
package app.greeting.listeners;

import com.sollaren.graduationphotoeditor.activity.BaseActivity;
import com.sollaren.graduationphotoeditor.greeting.GreetingCardActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public class PermissionsListener implements MultiplePermissionsListener {

    public final GreetingCardActivity activity;
    public PermissionsListener(GreetingCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        // If even one permission is denied, nothing happens here, so the granted path does not
        // start.
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            BaseActivity baseActivity = this.activity;
            // The activity is both the receiver and the argument of onPermissionsGranted, seen
            // through its BaseActivity type.
            baseActivity.onPermissionsGranted(baseActivity);
        }
    }

    /**
     * The request goes on to ask the user again.
     */
    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        permissionToken.continuePermissionRequest();
    }
}
