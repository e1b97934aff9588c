package app.ui.listeners;

import android.os.Handler;

import app.paging.OnLoadMore;
import app.ui.adapter.AddNullItemRunnable;
import app.ui.adapter.SnapGroupAdapter2;
import com.sollaren.graduationphotoeditor.activity.BackgrounImageActivity;

import java.util.Objects;

/**
 * Background adapter load-more callback: posts an adapter update, then a follow-up after 3 s.
 */
public final class BackgroundAdCallback implements OnLoadMore {
    public final BackgrounImageActivity activity;

    public BackgroundAdCallback(BackgrounImageActivity activity) {
        this.activity = activity;
    }

    /**
     * new Handler() binds to the calling thread's Looper, so both posts run on that thread.
     */
    @Override
    public void onLoadMore() {
        BackgrounImageActivity backgroundActivity = activity;
        SnapGroupAdapter2 adapter = backgroundActivity.backgroundAdapter;
        // Throws if backgroundAdapter is not set yet, before anything is posted.
        Objects.requireNonNull(adapter);
        new Handler().post(new AddNullItemRunnable(adapter));
        // RemoveLastItemRunnable runs 3000 ms after the null item was added.
        new Handler().postDelayed(new RemoveLastItemRunnable(backgroundActivity), 3000);
    }
}
