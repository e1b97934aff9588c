/*
 * Callback that receives loaded background images tagged with a type, and a result made of a
 * position, a code and a path.
 */
package app.callbacks;

import com.sollaren.graduationphotoeditor.model.BackgroundImage;

import java.util.ArrayList;

public interface BackgroundCallback {
    void onBackgroundsLoaded(ArrayList<BackgroundImage> images, int type);

    void onResult(int position, int code, String path);
}
