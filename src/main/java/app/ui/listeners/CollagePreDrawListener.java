/*
 * One-shot pre-draw hook that sets the activity's selectedContainer height to the _90ssp dimension
 * just before the next frame is drawn.
 */
package app.ui.listeners;

import android.content.res.Resources;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.sollaren.graduationphotoeditor.activity.CollageImagePickerActivity;
import com.sollaren.tribephotoeditor.test.R;

public class CollagePreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final CollageImagePickerActivity activity;

    public CollagePreDrawListener(CollageImagePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {
        ViewTreeObserver observer = activity.selectedContainer.getViewTreeObserver();
        // The listener removes itself first, so the resize happens once; if it stayed registered,
        // it would reapply the layout params before every frame.
        observer.removeOnPreDrawListener(this);
        Resources resources = activity.getResources();
        // getDimension returns pixels as a float, and the cast drops the fraction, so 157.5
        // becomes 157.
        int height = (int) resources.getDimension(R.dimen._90ssp);
        ViewGroup.LayoutParams params = activity.selectedContainer.getLayoutParams();
        params.height = height;
        activity.selectedContainer.setLayoutParams(params);
        return true;
    }
}
