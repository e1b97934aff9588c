/*
 * Click handler with two roles, chosen by the button's current label. While the label reads the
 * remove-bg string, it starts automatic segmentation; with any other label, it opens the manual
 * editor through bgPicker.
 */
package app.editor;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;

import com.sollaren.graduationphotoeditor.imagecroper.ManualTalneDorActivity;
import com.sollaren.tribephotoeditor.test.R;

public final class RemoveBgClickListener implements View.OnClickListener {
    public final ImageActionFragment fragment;

    @Override
    public final void onClick(View v) {
        ImageActionFragment fragment = this.fragment;
        // SegmentationSuccessListener relabels this button to the manual string, so the label acts
        // as the mode switch between the two branches.
        if (fragment.removeBgButton.getText().toString().equals(fragment.getString(R.string.remove_bg))) {
            fragment.loadingAnimation.setVisibility(View.VISIBLE);
            // Both buttons stay disabled until SegmentationSuccessListener re-enables them.
            fragment.removeBgButton.setEnabled(false);
            fragment.useOriginalButton.setEnabled(false);
            String imagePath = ImageActionFragment.sImagePath;
            // When no path is stored, the in-memory static bitmap is segmented instead of a
            // decoded file.
            if (imagePath == null) {
                fragment.segment(ImageActionFragment.sBitmap);
                return;
            }
            try {
                fragment.segment(BitmapFactory.decodeFile(imagePath));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            fragment.bgPicker.launch(new Intent(fragment.getContext(), ManualTalneDorActivity.class).putExtra("bg_image_path", ImageActionFragment.sImagePath));
        }
    }

    public RemoveBgClickListener(ImageActionFragment imageActionFragment) {
        this.fragment = imageActionFragment;
    }
}
