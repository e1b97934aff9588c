/*
 * Opens a confirmation dialog for an album entry. Delete passes the position and the dialog to
 * DeleteTemplateClickListener, and Cancel only closes the dialog.
 */
package app.ui.adapter;

import android.app.Dialog;
import android.view.View;

import com.sollaren.tribephotoeditor.test.R;

public final class DeleteDialogClickListener implements View.OnClickListener {
    public final AlbumAdapter adapter;
    public final int position;

    public DeleteDialogClickListener(AlbumAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        AlbumAdapter adapter = this.adapter;
        int position = this.position;
        // Ask for confirmation before deleting the saved template.
        Dialog dialog = new Dialog(adapter.context, R.style.ThemeWithCorners);
        dialog.setContentView(R.layout.delete_dialog);
        // Because the dialog is not cancelable, the back key and outside taps do not close it;
        // only its two buttons do.
        dialog.setCancelable(false);
        dialog.findViewById(R.id.btnDelete).setOnClickListener(new DeleteTemplateClickListener(adapter, position, dialog));
        dialog.findViewById(R.id.btnCancel).setOnClickListener(new DialogDismissListener2(dialog));
        dialog.show();
    }
}
