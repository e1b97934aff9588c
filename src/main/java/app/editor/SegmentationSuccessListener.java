package app.editor;

import com.bumptech.glide.Glide;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.sollaren.tribephotoeditor.test.R;

public final class SegmentationSuccessListener implements OnSuccessListener {
    public final ImageActionFragment fragment;

    @Override
    public final void onSuccess(Object obj) {
        ImageActionFragment fragment = this.fragment;
        MLImageSegmentation mLImageSegmentation = (MLImageSegmentation) obj;
        // the same foreground goes into all five previews, with R.drawable.logo as the placeholder
        Glide.with(fragment.getContext()).load(mLImageSegmentation.foreground).placeholder(R.drawable.logo).into(fragment.selectedPreview);
        Glide.with(fragment.getContext()).load(mLImageSegmentation.foreground).placeholder(R.drawable.logo).into(fragment.normalPreview);
        Glide.with(fragment.getContext()).load(mLImageSegmentation.foreground).placeholder(R.drawable.logo).into(fragment.ovalPreview);
        Glide.with(fragment.getContext()).load(mLImageSegmentation.foreground).placeholder(R.drawable.logo).into(fragment.diamondPreview);
        Glide.with(fragment.getContext()).load(mLImageSegmentation.foreground).placeholder(R.drawable.logo).into(fragment.squarePreview);
        // 0 is View.VISIBLE and 8 below is View.GONE
        fragment.useThisButton.setVisibility(0);
        fragment.removeBgButton.setVisibility(0);
        // re-enables the buttons that RemoveBgClickListener disabled before segmenting
        fragment.removeBgButton.setEnabled(true);
        fragment.useOriginalButton.setEnabled(true);
        // after this label change, the next removeBgButton click takes the manual branch in
        // RemoveBgClickListener
        fragment.removeBgButton.setText(fragment.getString(R.string.manual));
        fragment.loadingAnimation.setVisibility(8);
    }

    public SegmentationSuccessListener(ImageActionFragment imageActionFragment) {
        this.fragment = imageActionFragment;
    }
}
