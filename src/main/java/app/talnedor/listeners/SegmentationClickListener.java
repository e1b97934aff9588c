package app.talnedor.listeners;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.huawei.hms.mlsdk.common.MLFrame;
import com.sollaren.graduationphotoeditor.imagecroper.CropActivity;

/**
 * Starts automatic background removal on the file at bgImagePath. The outcome arrives later, on
 * SegmentationSuccessListener or SegmentationFailureListener.
 */
public final class SegmentationClickListener implements View.OnClickListener {
    public final CropActivity cropActivity;

    @Override
    public final void onClick(View view) {

        CropActivity cropActivity = this.cropActivity;
        // The progress bar stays visible until one of those two listeners hides it; a file that
        // cannot be read or analysed goes to the failure listener at once.
        cropActivity.progressBar.setVisibility(View.VISIBLE);
        try {
            Bitmap bm = BitmapFactory.decodeFile(cropActivity.bgImagePath);

            cropActivity.imageView.setImageBitmap(BitmapFactory.decodeFile(cropActivity.bgImagePath));
            MLFrame frame = MLFrame.fromBitmap(bm);

            cropActivity.segmentationAnalyzer.asyncAnalyseFrame(frame).addOnSuccessListener(new SegmentationSuccessListener(cropActivity)).addOnFailureListener(new SegmentationFailureListener(cropActivity));

        }catch (Exception e){
            e.printStackTrace();
            new SegmentationFailureListener(cropActivity).onFailure(e);
        }
    }

    public SegmentationClickListener(CropActivity cropActivity) {
        this.cropActivity = cropActivity;
    }
}
