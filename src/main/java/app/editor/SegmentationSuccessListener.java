package app.editor;

import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.sollaren.tribephotoeditor.test.R;

public final class SegmentationSuccessListener implements OnSuccessListener {
    public final ImageActionFragment fragment;

    @Override
    public final void onSuccess(Object obj) {
        ImageActionFragment fragment = this.fragment;
        MLImageSegmentation mLImageSegmentation = (MLImageSegmentation) obj;
        // the same foreground goes into all five previews, with R.drawable.logo passed to t
        b.e.a.c_2.g(fragment.getContext()).m(mLImageSegmentation.foreground).t(R.drawable.logo).N(fragment.selectedPreview);
        b.e.a.c_2.g(fragment.getContext()).m(mLImageSegmentation.foreground).t(R.drawable.logo).N(fragment.normalPreview);
        b.e.a.c_2.g(fragment.getContext()).m(mLImageSegmentation.foreground).t(R.drawable.logo).N(fragment.ovalPreview);
        b.e.a.c_2.g(fragment.getContext()).m(mLImageSegmentation.foreground).t(R.drawable.logo).N(fragment.diamondPreview);
        b.e.a.c_2.g(fragment.getContext()).m(mLImageSegmentation.foreground).t(R.drawable.logo).N(fragment.squarePreview);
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
