/*
 * Handles a failed segmentation on the crop screen, whether it comes from the analyzer task or
 * from the click listener's catch block. It shows a short toast with the exception message and
 * hides the progress bar.
 */
package app.talnedor.listeners;

import android.view.View;
import android.widget.Toast;

import com.huawei.hmf.tasks.OnFailureListener;
import com.sollaren.graduationphotoeditor.imagecroper.CropActivity;

import java.util.Objects;

public final class SegmentationFailureListener implements OnFailureListener {
    public final CropActivity cropActivity;

    @Override
    public final void onFailure(Exception e) {

            CropActivity cropActivity = this.cropActivity;
            Objects.requireNonNull(cropActivity);
            Toast.makeText(cropActivity, "Something went wrong..." + e.getMessage(), Toast.LENGTH_SHORT).show();
            // GONE is used here, the same visibility the success path sets.
            cropActivity.progressBar.setVisibility(View.GONE);


    }

    public SegmentationFailureListener(CropActivity cropActivity) {
        this.cropActivity = cropActivity;
    }
}
