/*
 * Shared empty click listener; one static instance serves every view it is attached to.
 */
package app.ui.listeners;

import android.view.View;

public final class StubClickListener implements View.OnClickListener {
    public static final StubClickListener instance = new StubClickListener();

    @Override
    public void onClick(View v) {
    }
}
