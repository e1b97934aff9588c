/*
 * Click handler for a template thumbnail. It shows the adapter's progress dialog, then asks the
 * adapter to show a rewarded ad with an AdLoadListener2 bound to that thumbnail.
 */
package app.ui.adapter;

import android.view.View;

import com.sollaren.graduationphotoeditor.model.ThumbnailThumbFull;

public final class ThumbnailClickListener implements View.OnClickListener {
    public final TemplateAdapter2 adapter;
    public final ThumbnailThumbFull thumbnail;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TemplateAdapter2 adapter = this.adapter;
        ThumbnailThumbFull thumbnail = this.thumbnail;
        adapter.progressDialog.show();
        adapter.showRewardAd(new AdLoadListener2(adapter, thumbnail));
    }

    public ThumbnailClickListener(TemplateAdapter2 adapter, ThumbnailThumbFull thumbnail) {
        this.adapter = adapter;
        this.thumbnail = thumbnail;
    }
}
