package app.ui.listeners;

import android.content.res.Resources;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.sollaren.graduationphotoeditor.activity.CollageImagePickerActivity;
import com.sollaren.tribephotoeditor.test.R;

/**
 * One-shot pre-draw hook that sets the selected container's height to the _90ssp dimension.
 */
public class CollagePreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final CollageImagePickerActivity activity;

    public CollagePreDrawListener(CollageImagePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {
        ViewTreeObserver obs = activity.selectedContainer.getViewTreeObserver();
        // The listener removes itself first so the layout change below does not trigger it again
        // on later frames.
        obs.removeOnPreDrawListener(this);
        Resources res = activity.getResources();
        int h = (int) res.getDimension(R.dimen._90ssp);
        ViewGroup.LayoutParams params = activity.selectedContainer.getLayoutParams();
        params.height = h;
        activity.selectedContainer.setLayoutParams(params);
        // Returning true lets the current draw go ahead.
        return true;
    }
}
