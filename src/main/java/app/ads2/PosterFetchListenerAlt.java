/*
 * Volley success listener for the poster request. It parses the body into ThumbnailInfo, clears
 * the shared TemplateUtils lists and makes the first returned template current. If that template's
 * folder already exists, runWithWaitDialogForced loads it; otherwise downloadTemplateChecked
 * fetches it. Any exception is printed and the download dialog closed.
 */
package app.ads2;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.sollaren.graduationphotoeditor.model.ThumbnailInfo;
import com.sollaren.graduationphotoeditor.utils.TemplateUtils;
import com.sollaren.tribephotoeditor.test.R;

import java.io.File;

public final class PosterFetchListenerAlt implements Response.Listener {
    public static final PosterFetchListenerAlt instance = new PosterFetchListenerAlt();

    @Override
    public final void onResponse(Object response) {
        String json = (String) response;
        try {
            // A body that is not the poster JSON (an error page) throws here, and the catch
            // closes the download dialog.
            ThumbnailInfo info = new Gson().fromJson(json, ThumbnailInfo.class);
            // The five shared lists are emptied first, so nothing from a template loaded earlier
            // remains.
            TemplateUtils.templates.clear();
            TemplateUtils.names.clear();
            TemplateUtils.fontNames.clear();
            TemplateUtils.texts.clear();
            TemplateUtils.stickers.clear();
            TemplateUtils.fetchCreatedCount(TemplateUtils.templateId, "poster");
            // templates now refers to the parsed list rather than the one just cleared.
            TemplateUtils.templates = info.getData();
            // With an empty data list, get(0) throws IndexOutOfBoundsException and the catch
            // closes the dialog.
            TemplateUtils.currentTemplate = TemplateUtils.templates.get(0);
            // Folder name is the template title under the poster folder, the same path the load
            // tasks read from.
            TemplateUtils.templateFile = new File(AppUtils.getOrCreateDir(TemplateUtils.currentActivity, TemplateUtils.currentActivity.getString(R.string.poster_folder)), TemplateUtils.currentTemplate.getTitle());
            if (TemplateUtils.downloadDialog != null) {
                TemplateUtils.downloadDialog.show();
            }
            // Use the already downloaded template if it is on disk
            if (TemplateUtils.templateFile.exists()) {
                // The dialog shown just above is closed again here, since nothing needs
                // downloading.
                TemplateUtils.dismissDownloadDialog();
                TemplateUtils.runWithWaitDialogForced();
                return;
            }
            TemplateUtils.downloadTemplateChecked();
        } catch (Exception e) {
            e.printStackTrace();
            TemplateUtils.dismissDownloadDialog();
        }
    }
}
