/*
 * Handles a tap in StickerFragment. The untyped arguments are cast to a list, a path string and an
 * activity, and either the whole image list or the single path is forwarded to the fragment's
 * BackgroundCallback listener.
 */
package app.gallery;

import android.app.Activity;

import app.callbacks.BackgroundCallback;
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
      ArrayList imageList = (ArrayList)images;
      String imagePath = (String)path;
      Activity activity = (Activity)host;
      Objects.requireNonNull(fragment);
      // A null path throws NullPointerException here, because equals is called on it.
      boolean isEmpty = imagePath.equals("");
      BackgroundCallback callback = fragment.listener;
      // An empty path hands over the whole list, otherwise the single image
      if (isEmpty) {
         callback.onBackgroundsLoaded(imageList, 0);
      } else {
         callback.onResult(0, 34, imagePath);
      }
   }
}
