/*
 * Each click passes the command string "incrX" to ThumbnailActivity2.moveSticker, which decides
 * how the sticker moves.
 */
package app.greeting.listeners;

import android.view.View;

import com.sollaren.graduationphotoeditor.greeting.ThumbnailActivity2;

public final class IncrXClickListener implements View.OnClickListener {
    public final ThumbnailActivity2 activity;

    @Override // android.view.View.OnClickListener
        public final void onClick(View v) {
            this.activity.moveSticker("incrX");
        }

    public IncrXClickListener(ThumbnailActivity2 thumbnailActivity2) {
            this.activity = thumbnailActivity2;
    }

}
