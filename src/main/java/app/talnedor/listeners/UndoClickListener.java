/*
 * When editMode is 0, moves the newest entry of each of the four parallel undo lists (strokes,
 * paths, regions, selections) onto the matching redo list and refreshes the history buttons. The
 * size of undoPaths stands for all four.
 */
package app.talnedor.listeners;

import android.view.View;

import com.sollaren.graduationphotoeditor.imagecroper.ManualTalneDorActivity;

public final class UndoClickListener  implements View.OnClickListener{
    public final ManualTalneDorActivity manualActivity;

    @Override
    public final void onClick(View v) {
        ManualTalneDorActivity manualActivity = this.manualActivity;
        if (manualActivity.editMode == 0) {
            manualActivity.hasUnsavedChanges = false;
            int size = manualActivity.undoPaths.size();
            if (size != 0) {
                // With one entry left, the undo button is disabled before the move. With 3
                // entries, index 2 moves and two stay undoable.
                if (size == 1) {
                    manualActivity.undoButton.setEnabled(false);
                }

                int newSize = size - 1;
                manualActivity.redoStrokes.add(manualActivity.undoStrokes.remove(newSize));
                manualActivity.redoPaths.add(manualActivity.undoPaths.remove(newSize));
                manualActivity.redoRegions.add(manualActivity.undoRegions.remove(newSize));
                manualActivity.redoSelections.add(manualActivity.undoSelections.remove(newSize));
                if (!manualActivity.redoButton.isEnabled()) {
                    manualActivity.redoButton.setEnabled(true);
                }

                manualActivity.updateHistoryButtons(false);
            }
        }
    }

    public UndoClickListener(ManualTalneDorActivity manualActivity) {
        this.manualActivity = manualActivity;
    }
}
