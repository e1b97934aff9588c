/*
 * Save-completion hook that forwards the saved file's absolute path, with the fragment's current
 * mode, to the fragment's listener. SaveClickListener attaches it.
 */
package app.editor;

import app.ads2.AppUtils;

import java.io.File;

public final class FileSavedListener implements AppUtils.BitmapSaveTask.FileSaveListener {
    public final ImageActionFragment fragment;

    @Override
    public final void onFileSaved(File file) {
        ImageActionFragment fragment = this.fragment;
        fragment.listener.onImageReady(fragment.mode, file.getAbsolutePath());
    }

    public FileSavedListener(ImageActionFragment imageActionFragment) {
        this.fragment = imageActionFragment;
    }
}
