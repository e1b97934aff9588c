/*
 * Forwards a tapped grid image from BackgroundGridFragment to the host's SelectionCallback,
 * passing its position and path.
 */
package app.gallery;

import android.app.Activity;

import app.paging.QuadConsumer;

public final class ItemSelectionHandler implements QuadConsumer {
   public final BackgroundGridFragment fragment;

   public ItemSelectionHandler(BackgroundGridFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void accept(Object item, Object position, Object path, Object host) {
      BackgroundGridFragment owner = this.fragment;
      // The untyped arguments must be an Integer and a String, or these casts throw
      // ClassCastException.
      Integer index = (Integer)position;
      String imagePath = (String)path;
      Activity activity = (Activity)host;
      owner.listener.onResult(index, 34, imagePath);
   }
}
