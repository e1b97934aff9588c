package app.callbacks;

import com.sollaren.graduationphotoeditor.model.BackgroundImage;

import java.util.ArrayList;

/**
 * onResult has the same shape as SelectionCallback.onResult
 */
public interface BackgroundCallback {
    void onBackgroundsLoaded(ArrayList<BackgroundImage> arrayList, int i);

    void onResult(int i, int i2, String str);
}
