/*
 * Swipe-to-refresh listener that stops the spinner at once; no data is reloaded, so the gesture
 * only shows a brief indicator.
 */
package app.ui.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sollaren.graduationphotoeditor.activity.CatDataActivity;

public final class CatRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final CatDataActivity activity;

    public CatRefreshListener(CatDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.refreshLayout.setRefreshing(false);
    }
}
