/*
 * A swipe-to-refresh handler for GreetingCatDataActivity that only hides the spinner straight
 * away. No data is reloaded.
 */
package app.greeting.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sollaren.graduationphotoeditor.greeting.GreetingCatDataActivity;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final GreetingCatDataActivity activity;

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
        public final void onRefresh() {
        // Without this call, the spinner started by the pull would keep running.
        this.activity.refreshLayout.setRefreshing(false);
    }

    public RefreshListener(GreetingCatDataActivity greetingCatDataActivity) {
            this.activity = greetingCatDataActivity;
    }

}
