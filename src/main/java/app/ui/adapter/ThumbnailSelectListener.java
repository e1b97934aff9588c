/*
 * Click handler for a thumbnail in a ThumbnailSectionHolder. It shows the progress dialog of the
 * adapter reached through the holder's outer link. It then asks that adapter to show a rewarded ad
 * with an AdLoadCallback for the holder and the thumbnail.
 */
package app.ui.adapter;

import android.view.View;

import com.sollaren.graduationphotoeditor.model.ThumbnailThumbFull;

import java.util.Objects;

public final class ThumbnailSelectListener implements View.OnClickListener {
    public final ImageTouchListener.ThumbnailSectionHolder owner;
    public final ThumbnailThumbFull thumbnail;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ImageTouchListener.ThumbnailSectionHolder owner = this.owner;
        ThumbnailThumbFull thumbnail = this.thumbnail;
        owner.outer.adapter.progressDialog.show();
        Objects.requireNonNull(owner.outer.adapter);
        owner.outer.adapter.showRewardAd(new AdLoadCallback(owner, thumbnail));
    }

    public ThumbnailSelectListener(ImageTouchListener.ThumbnailSectionHolder owner, ThumbnailThumbFull thumbnail) {
        this.owner = owner;
        this.thumbnail = thumbnail;
    }
}
