/*
 * Save handler that builds a save task for the selected preview's bitmap and attaches a
 * FileSavedListener to report the saved path. It then dismisses the fragment.
 */
package app.editor;

import android.view.View;

import app.ads2.AppUtils;

public final class SaveClickListener implements View.OnClickListener {
    public final ImageActionFragment fragment;

    @Override
    public final void onClick(View v) {
        ImageActionFragment fragment = this.fragment;
        new AppUtils.BitmapSaveTask(fragment.getActivity(), fragment.selectedPreview.getBitmap()).saveListener = new FileSavedListener(fragment);
        fragment.dismiss();
    }

    public SaveClickListener(ImageActionFragment imageActionFragment) {
        this.fragment = imageActionFragment;
    }
}
