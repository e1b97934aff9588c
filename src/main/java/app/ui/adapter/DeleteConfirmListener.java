/*
 * After confirmation, deletes the album file at the captured position, removes its entry from the
 * shared list, posts DeleteRefreshRunnable on the main looper 100 ms later and closes the dialog.
 */
package app.ui.adapter;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.io.File;

public final class DeleteConfirmListener implements View.OnClickListener {
    public final DeleteClickListener listener;
    public final int position;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        DeleteClickListener listener = this.listener;
        int position = this.position;
        Dialog dialog = this.dialog;
        String path;

        try {
            if (listener.adapter.albumPaths.size() >= 0) {
                // The path is read before remove because removal shifts later entries down;
                // removing position 2 of 5 moves the old entry 3 into slot 2.
                path = listener.adapter.albumPaths.get(position);
                File file = new File(path);
                file.delete();
                listener.adapter.albumPaths.remove(position);
                new Handler(Looper.getMainLooper()).postDelayed(new DeleteRefreshRunnable(listener, position), 100L);

                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public DeleteConfirmListener(DeleteClickListener listener, int position, Dialog dialog) {
        this.listener = listener;
        this.position = position;
        this.dialog = dialog;
    }
}
