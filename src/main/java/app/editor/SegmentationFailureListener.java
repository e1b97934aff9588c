/*
 * Segmentation failure handler that shows a something-went-wrong toast and hides the loading
 * animation; it does not read the exception.
 */
package app.editor;

import android.view.View;

import app.ads2.AppUtils;

import com.huawei.hmf.tasks.OnFailureListener;
import com.sollaren.tribephotoeditor.test.R;

public final class SegmentationFailureListener implements OnFailureListener {
    public final ImageActionFragment fragment;

    @Override
    public final void onFailure(Exception e) {
        ImageActionFragment fragment = this.fragment;
        // Fragment.getString needs the fragment attached to a context, so this must fire before
        // the fragment detaches.
        AppUtils.showToast(fragment.getActivity(), fragment.getString(R.string.something_wrong));
        fragment.loadingAnimation.setVisibility(View.GONE);
    }

    public SegmentationFailureListener(ImageActionFragment imageActionFragment) {
        this.fragment = imageActionFragment;
    }
}
