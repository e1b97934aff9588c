/*
 * Segmentation success handler. It loads the extracted foreground into every preview, restores the
 * buttons, and switches the remove-bg button into manual mode before it hides the loading
 * animation.
 */
package app.editor;

import android.view.View;

import com.bumptech.glide.Glide;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.sollaren.tribephotoeditor.test.R;

public final class SegmentationSuccessListener implements OnSuccessListener {
    public final ImageActionFragment fragment;

    @Override
    public final void onSuccess(Object result) {
        ImageActionFragment fragment = this.fragment;
        // The untyped result is cast to MLImageSegmentation to reach its foreground; any other
        // result type throws ClassCastException here.
        MLImageSegmentation segmentation = (MLImageSegmentation) result;
        // the same foreground goes into all five previews, with R.drawable.logo as the placeholder
        Glide.with(fragment.getContext()).load(segmentation.foreground).placeholder(R.drawable.logo).into(fragment.selectedPreview);
        Glide.with(fragment.getContext()).load(segmentation.foreground).placeholder(R.drawable.logo).into(fragment.normalPreview);
        Glide.with(fragment.getContext()).load(segmentation.foreground).placeholder(R.drawable.logo).into(fragment.ovalPreview);
        Glide.with(fragment.getContext()).load(segmentation.foreground).placeholder(R.drawable.logo).into(fragment.diamondPreview);
        Glide.with(fragment.getContext()).load(segmentation.foreground).placeholder(R.drawable.logo).into(fragment.squarePreview);
        fragment.useThisButton.setVisibility(View.VISIBLE);
        fragment.removeBgButton.setVisibility(View.VISIBLE);
        // Re-enables both buttons that RemoveBgClickListener disabled when segmentation started.
        fragment.removeBgButton.setEnabled(true);
        fragment.useOriginalButton.setEnabled(true);
        // With this label, the next click on the button takes RemoveBgClickListener's
        // manual-editor branch instead of segmenting again.
        fragment.removeBgButton.setText(fragment.getString(R.string.manual));
        fragment.loadingAnimation.setVisibility(View.GONE);
    }

    public SegmentationSuccessListener(ImageActionFragment imageActionFragment) {
        this.fragment = imageActionFragment;
    }
}
