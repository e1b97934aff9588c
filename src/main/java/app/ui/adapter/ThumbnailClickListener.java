package app.ui.adapter;

import android.view.View;

import com.sollaren.graduationphotoeditor.model.ThumbnailThumbFull;

public final class ThumbnailClickListener implements View.OnClickListener {
    public final TemplateAdapter2 adapter;
    public final ThumbnailThumbFull thumbnail;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TemplateAdapter2 templateAdapter2 = this.adapter;
        ThumbnailThumbFull thumbnailthumbfull = this.thumbnail;
        templateAdapter2.progressDialog.show();
        templateAdapter2.showRewardAd(new AdLoadListener2(templateAdapter2, thumbnailthumbfull));
    }

    public ThumbnailClickListener(TemplateAdapter2 templateAdapter2, ThumbnailThumbFull thumbnailthumbfull) {
        this.adapter = templateAdapter2;
        this.thumbnail = thumbnailthumbfull;
    }
}
