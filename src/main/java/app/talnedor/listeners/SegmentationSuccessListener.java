/*
 * Takes the result of the crop screen's segmentation task and hides the progress bar. It shows the
 * extracted foreground in imageView and stores it in cropActivity.bitmap. The done and open-editor
 * listeners check that field to decide whether to save a new file.
 */
package app.talnedor.listeners;

import android.view.View;

import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.sollaren.graduationphotoeditor.imagecroper.CropActivity;

public final class SegmentationSuccessListener implements OnSuccessListener {
    public final CropActivity cropActivity;

    @Override
    public final void onSuccess(Object result) {
            CropActivity cropActivity = this.cropActivity;
            MLImageSegmentation mlImageSegmentation = (MLImageSegmentation)result;
            cropActivity.progressBar.setVisibility(View.GONE);
            cropActivity.imageView.setImageBitmap(mlImageSegmentation.foreground);
            cropActivity.bitmap=(mlImageSegmentation.foreground);


    }

    public SegmentationSuccessListener(CropActivity cropActivity) {
        this.cropActivity = cropActivity;
    }
}
