/*
 * Click handler that makes the diamond preview the selected one and reveals the use-this button.
 */
package app.editor;

import android.view.View;

public final class ThirdOptionClickListener implements View.OnClickListener {
    public final ImageActionFragment fragment;

    @Override
    public final void onClick(View v) {
        ImageActionFragment fragment = this.fragment;
        // The assignment runs first, so updatePreviewVisibility gets the new selection, and
        // SaveClickListener later saves that preview.
        fragment.updatePreviewVisibility(fragment.selectedPreview = fragment.diamondPreview);
        fragment.useThisButton.setVisibility(View.VISIBLE);
    }

    public ThirdOptionClickListener(ImageActionFragment imageActionFragment) {
        this.fragment = imageActionFragment;
    }
}
