/*
 * Opens a delete confirmation dialog for one album row. The dialog cannot be cancelled with the
 * back button or by touching outside it, so it closes only through its delete button, handled by
 * DeleteConfirmListener with the same position, or through its cancel button.
 */
package app.ui.adapter;

import android.app.Dialog;
import android.view.View;

import com.sollaren.tribephotoeditor.test.R;

public class DeleteClickListener implements View.OnClickListener {
   public final AlbumAdapter2 adapter;
   public final int position;

   public DeleteClickListener(AlbumAdapter2 adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public void onClick(View v) {
      Dialog dialog = new Dialog(adapter.activity, R.style.ThemeWithCorners);
      dialog.setContentView(R.layout.delete_dialog);
      dialog.setCancelable(false);

      dialog.findViewById(R.id.btnDelete).setOnClickListener(new DeleteConfirmListener(this, position, dialog));

      dialog.findViewById(R.id.btnCancel).setOnClickListener(new DialogDismissListener2(dialog));

      dialog.show();
   }
}
