package app.ui.adapter;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.ads2.ApiConfig;
import app.ads2.AppUtils;

import com.sollaren.graduationphotoeditor.model.BackgroundImage;

import java.io.File;

/**
 * Looks up a sticker at <app storage>/cat/<category>/<toFileName(URL)> and only acts if a file
 * with that exact name exists. The owner's context must be a FragmentActivity, or the cast throws.
 */
final class BackgroundStickerClickListener implements View.OnClickListener {

    private final BackgroundThumbAdapter owner;
    private final BackgroundImage image;
    private final String category;
    private final int position;

    BackgroundStickerClickListener(BackgroundThumbAdapter owner, BackgroundImage image, String category, int position) {
        this.owner = owner;
        this.image = image;
        this.category = category;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        String url = ApiConfig.baseUrl + "background/Sticker/" + image.getImage_url();
        File file = new File(AppUtils.getAppFolder(owner.context).getPath() + "/cat/" + category + "/" + BackgroundThumbAdapter.toFileName(url));
        // Only already downloaded stickers are handed on
        if (file.exists()) {
            owner.callback.accept(null, position, file.getPath(), (FragmentActivity) owner.context);
        }
    }

}
