/*
 * Asks for confirmation before resetting the manual editor. The No button only cancels, through
 * the shared DialogCancelListener. Yes hands over to ResetDialogConfirmListener, which performs
 * the reset.
 */
package app.talnedor.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.sollaren.graduationphotoeditor.imagecroper.ManualTalneDorActivity;

import java.util.Objects;

public final class ResetConfirmClickListener  implements View.OnClickListener{
    public final ManualTalneDorActivity manualActivity;

    @Override
    public final void onClick(View view) {
        ManualTalneDorActivity manualActivity = this.manualActivity;
        Objects.requireNonNull(manualActivity);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(manualActivity);
        dialogBuilder.setTitle("Warning!");
        dialogBuilder.setMessage("Progress will be lost. Are you sure?");
        // No is placed in the neutral slot and Yes in the negative slot, so the reset action sits
        // on the negative button.
        dialogBuilder.setNeutralButton("No", DialogCancelListener.INSTANCE);
        dialogBuilder.setNegativeButton("Yes", new ResetDialogConfirmListener(manualActivity));
        dialogBuilder.show();
    }

    public ResetConfirmClickListener(ManualTalneDorActivity manualActivity) {
        this.manualActivity = manualActivity;
    }
}
