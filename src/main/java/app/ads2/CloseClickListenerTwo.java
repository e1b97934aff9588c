package app.ads2;

import android.view.View;

import com.sollaren.graduationphotoeditor.utils.TemplateUtils;

public final class CloseClickListenerTwo implements View.OnClickListener {
    public static final CloseClickListenerTwo instance = new CloseClickListenerTwo();

    @Override
    public final void onClick(View view) {
        // The dialog closes first, and then downloadTaskId is handed to d.c0.a.d.
        TemplateUtils.dismissDownloadDialog();
        d.c0.a.d(TemplateUtils.downloadTaskId);
    }
}
