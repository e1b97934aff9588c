/*
 * Runs when a sticker cell is tapped. It rebuilds the sticker's remote URL from the API base and
 * its image name, then maps it to a cached file under the app folder's cat/<category> directory.
 * The cached path is passed to the adapter's callback only if that file already exists.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.View;

import app.ads2.ApiConfig;
import app.ads2.AppUtils;
import com.sollaren.graduationphotoeditor.model.BackgroundImage;

import java.io.File;

public final class StickerClickListener implements View.OnClickListener {
    public final LoadingListAdapter adapter;
    public final BackgroundImage background;
    public final String category;
    public final int position;

    public final void onClick(View view) {
        String fileUrl = ApiConfig.baseUrl + "background/Sticker/" + this.background.getImage_url();
        String cachePath = AppUtils.getAppFolder(this.adapter.context).getPath() + "/cat/" + this.category + "/" + LoadingListAdapter.toFileName(fileUrl);
        File file = new File(cachePath);

        // A sticker not yet on disk makes the tap do nothing. The callback gets null first, then
        // the position, the path and the adapter's context cast to Activity.
        if (file.exists()) {
            this.adapter.callback.accept(null, this.position, file.getPath(), (Activity) this.adapter.context);
        }
    }

    public StickerClickListener(LoadingListAdapter adapter, BackgroundImage background, String category, int position) {
        super();
        this.adapter = adapter;
        this.background = background;
        this.category = category;
        this.position = position;
    }
}
