/*
 * Upload handler that skips editing. It shows a please-wait toast, hands the original static image
 * path and the fragment's mode to the listener, and then dismisses the fragment.
 */
package app.editor;

import android.view.View;

import app.ads2.AppUtils;

import com.sollaren.tribephotoeditor.test.R;

public final class UploadClickListener implements View.OnClickListener {
    public final ImageActionFragment fragment;

    @Override
    public final void onClick(View v) {
        ImageActionFragment fragment = this.fragment;
        AppUtils.showToast(fragment.getActivity(), fragment.getString(R.string.plzwait));
        fragment.listener.onImageReady(fragment.mode, ImageActionFragment.sImagePath);
        this.fragment.dismiss();
    }

    public UploadClickListener(ImageActionFragment imageActionFragment) {
        this.fragment = imageActionFragment;
    }
}
