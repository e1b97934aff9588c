package app.gallery;

import android.app.Activity;

import app.callbacks.ImageResultCallback;
import app.paging.QuadConsumer;

import java.util.ArrayList;
import java.util.Objects;

public final class ClickDispatcher implements QuadConsumer {
   public final StickerFragment owner;

   public ClickDispatcher(StickerFragment owner) {
      this.owner = owner;
   }

   @Override
   public void accept(Object item, Object images, Object path, Object host) {
      StickerFragment fragment = this.owner;
      // These casts throw if the adapter passes other types.
      ArrayList imageList = (ArrayList)images;
      String imagePath = (String)path;
      Activity activity = (Activity)host;
      Objects.requireNonNull(fragment);
      // A null path throws here. Only an empty path sends the whole list, starting at index 0.
      boolean isEmpty = imagePath.equals("");
      ImageResultCallback callback = fragment.callback;
      // An empty path hands over the whole list, otherwise the single image
      if (isEmpty) {
         callback.onImagesSelected(imageList, 0);
      } else {
         callback.onImageSelected(0, 34, imagePath);
      }
   }
}
