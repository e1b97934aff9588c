package app.ui.listeners;

import android.view.View;

import com.sollaren.graduationphotoeditor.activity.ThumbnailActivity;

/**
 * Click listener that only reads the activity instance.
 */
public final class FilterNoOpClickListener implements View.OnClickListener {
    public static final FilterNoOpClickListener INSTANCE = new FilterNoOpClickListener();

    /**
     * Reading the static instance has no effect; the click does nothing else.
     */
    @Override
    public void onClick(View view) {
        ThumbnailActivity thumbnail = ThumbnailActivity.instance;
    }
}
