/*
 * When editMode is 0, moves the newest entry of the four parallel redo lists back onto the
 * matching undo lists, then refreshes the history buttons. The lists are indexed together, so the
 * size of redoPaths stands for all four.
 */
package app.talnedor.listeners;

import android.view.View;

import com.sollaren.graduationphotoeditor.imagecroper.ManualTalneDorActivity;

public final class RedoClickListener  implements View.OnClickListener{
    public final ManualTalneDorActivity manualActivity;

    @Override
    public final void onClick(View v) {
        ManualTalneDorActivity manualActivity = this.manualActivity;
        if (manualActivity.editMode == 0) {
            manualActivity.hasUnsavedChanges = false;
            int size = manualActivity.redoPaths.size();
            if (size != 0) {
                // Taking the last entry empties the redo history, so the redo button is disabled
                // first. For example, size 1 gives index 0 and leaves nothing to redo.
                if (size == 1) {
                    manualActivity.redoButton.setEnabled(false);
                }

                int newSize = size - 1;
                manualActivity.undoStrokes.add(manualActivity.redoStrokes.remove(newSize));
                manualActivity.undoPaths.add(manualActivity.redoPaths.remove(newSize));
                manualActivity.undoRegions.add(manualActivity.redoRegions.remove(newSize));
                manualActivity.undoSelections.add(manualActivity.redoSelections.remove(newSize));
                if (!manualActivity.undoButton.isEnabled()) {
                    manualActivity.undoButton.setEnabled(true);
                }

                manualActivity.updateHistoryButtons(false);
            }
        }
    }

    public RedoClickListener(ManualTalneDorActivity manualActivity) {
        this.manualActivity = manualActivity;
    }
}
