/*
 * Dialog button listener that restarts the fragment's host activity by finishing it and starting
 * it again with its own intent; which button was pressed doesn't matter.
 */
package app.greeting.listeners;

import android.content.DialogInterface;

public final class RestartDialogListener implements DialogInterface.OnClickListener {
    public final GreetingCategoryFragment owner;

    public RestartDialogListener(GreetingCategoryFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        GreetingCategoryFragment fragment = this.owner;
        fragment.activity.finish();
        fragment.activity.startActivity(fragment.activity.getIntent());
    }
}
