/*
 * Click handler that only dismisses the fragment it was built with, without passing anything to
 * that fragment's listener.
 */
package app.editor;

import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener {
    public final ImageActionFragment fragment;

    @Override
    public final void onClick(View v) {
        this.fragment.dismiss();
    }

    public ConfirmClickListener(ImageActionFragment imageActionFragment) {
        this.fragment = imageActionFragment;
    }
}
