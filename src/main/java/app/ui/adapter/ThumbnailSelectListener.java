package app.ui.adapter;

import android.view.View;

import com.sollaren.graduationphotoeditor.model.ThumbnailThumbFull;

import java.util.Objects;

public final class ThumbnailSelectListener implements View.OnClickListener {
    public final ThumbnailSectionHolder owner;
    public final ThumbnailThumbFull thumbnail;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ThumbnailSectionHolder owner = this.owner;
        ThumbnailThumbFull thumbnail = this.thumbnail;
        owner.host.adapter.progressDialog.show();
        Objects.requireNonNull(owner.host.adapter);
        owner.host.adapter.showRewardAd(new AdLoadCallback(owner, thumbnail));
    }

    public ThumbnailSelectListener(ThumbnailSectionHolder thumbnailSectionHolder, ThumbnailThumbFull thumbnailthumbfull) {
        this.owner = thumbnailSectionHolder;
        this.thumbnail = thumbnailthumbfull;
    }
}
