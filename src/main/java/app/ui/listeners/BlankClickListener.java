/*
 * Shared click listener that does nothing; attaching it still makes a view clickable.
 */
package app.ui.listeners;

import android.view.View;

public final class BlankClickListener implements View.OnClickListener {
    public static final BlankClickListener instance = new BlankClickListener();

    @Override
    public void onClick(View v) {
    }
}
