package app.ads2;

import android.view.View;

import com.sollaren.graduationphotoeditor.utils.TemplateUtils;

public final class CloseClickListener implements View.OnClickListener {
    public static final CloseClickListener instance = new CloseClickListener();

    @Override
    public final void onClick(View view) {
        // The dialog closes before downloadTaskId is handed to d.c0.a.d.
        TemplateUtils.dismissDownloadDialog();
        d.c0.a.d(TemplateUtils.downloadTaskId);
    }
}
