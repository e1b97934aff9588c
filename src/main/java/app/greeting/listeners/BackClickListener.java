/*
 * A click handler that forwards every click to GreetingCatDataActivity.onBackPressed, so the
 * clicked view acts like the system back button.
 */
package app.greeting.listeners;

import android.view.View;

import com.sollaren.graduationphotoeditor.greeting.GreetingCatDataActivity;

public final class BackClickListener implements View.OnClickListener {
    public final GreetingCatDataActivity activity;

    @Override // android.view.View.OnClickListener
        public final void onClick(View v) {
            this.activity.onBackPressed();
        }

    public BackClickListener(GreetingCatDataActivity greetingCatDataActivity) {
            this.activity = greetingCatDataActivity;
    }

}
