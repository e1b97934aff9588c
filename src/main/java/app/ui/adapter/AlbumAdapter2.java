/*
 * Binds a list of album entries to RecyclerView rows, where a null entry marks a native ad slot
 * and any other entry is an image file path. getItemViewType maps null to type 0 and a path to
 * type 1, onCreateViewHolder inflates ad_view or item_album to match, and onBindViewHolder either
 * fills the ad frame or loads the image with Glide and attaches delete and open listeners. The
 * path list is shared by reference with DeleteClickListener and the classes it leads to, which
 * remove entries and then refresh this adapter. Ad settings come from MyApplication.loadAdsModel
 * in the constructor, and one loaded native ad is kept in nativeAd for every ad slot.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ads2.AppUtils;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.sollaren.graduationphotoeditor.MyApplication;
import com.sollaren.graduationphotoeditor.model.AdsModel;
import com.sollaren.tribephotoeditor.test.R;

import java.util.ArrayList;

public class AlbumAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   /**
    * Stored by reference, so removals made by DeleteConfirmListener change this same list, and
    * getItemCount reads its size directly.
    */
   public final ArrayList<String> albumPaths;
   public final Activity activity;
   /**
    * Set from loadAdsModel's return value and again from its callback; while it is null, ad slots
    * stay empty.
    */
   public AdsModel adsModel;

   public static class AlbumViewHolder extends RecyclerView.ViewHolder {
      public final ImageView deleteButton;
      public final ImageView albumImage;
      /**
       * Filled only for type 0 rows; album rows use albumImage and deleteButton instead.
       */
      public FrameLayout adFrame;

      public AlbumViewHolder(View itemView) {
         super(itemView);
         adFrame = itemView.findViewById(R.id.frame_ad_native);
         albumImage = itemView.findViewById(R.id.c_myImage);
         deleteButton = itemView.findViewById(R.id.delete);

      }
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
          View view;
          if (viewType == 0) {
              view = LayoutInflater.from(parent.getContext())
                  .inflate(R.layout.ad_view, parent, false);
          } else {
              view = LayoutInflater.from(parent.getContext())
                  .inflate(R.layout.item_album, parent, false);
          }
          return new AlbumViewHolder(view);
   }


   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
      AlbumAdapter2.AlbumViewHolder holder = (AlbumViewHolder) viewHolder;
      int viewType = holder.getItemViewType();
      if (viewType == 0) {
         // Ads load only when a model is present and its is_ad_enabled value is 0; any other value
         // leaves the slot blank.
         if (adsModel == null || adsModel.getIs_ad_enabled() != 0) {
            Log.i("Ads", "Ads not enabled");
            return;
         }

         // While nativeAd is null, every bind of an ad row starts a new native ad request.
         if (nativeAd == null) {
            String admobUnitId = adsModel.getAdmob_native();
            AdLoader.Builder loaderBuilder = new AdLoader.Builder(activity, admobUnitId);
            // The loaded ad is kept in nativeAd and the slot binds again to show it.
            NativeAd.OnNativeAdLoadedListener loadedListener = ad -> {
               nativeAd = ad;
               notifyItemChanged(holder.getAdapterPosition());
            };
            loaderBuilder.forNativeAd(loadedListener);
            VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
            // Video ads start with sound on.
            videoOptionsBuilder.setStartMuted(false);
            VideoOptions videoOptions = videoOptionsBuilder.build();
            loaderBuilder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());
            AdLoader loader = loaderBuilder.build();
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            loader.loadAd(requestBuilder.build());
         } else {
            // A new native_ad_list view is inflated on each bind and replaces the frame's
            // children, so a recycled slot holds one ad view; every slot shows the same cached
            // NativeAd.
            RelativeLayout adView = (RelativeLayout) activity.getLayoutInflater()
                .inflate(R.layout.native_ad_list, null);
            AppUtils.populateNativeAdView(nativeAd, adView.findViewById(R.id.unified));

            holder.adFrame.removeAllViews();
            holder.adFrame.addView(adView);
         }
      } else if (viewType == 1) {
         Glide.with(activity)
             .load(albumPaths.get(position))
             .placeholder(R.drawable.bg_card)
             .into(holder.albumImage);

         // Both listeners keep the position from this bind; after a delete, the adapter's full
         // refresh rebinds the rows so later rows get their shifted positions.
         holder.deleteButton.setOnClickListener(new DeleteClickListener(this, position));

         holder.itemView.setOnClickListener(new AlbumItemClickListener(this, position));
      }
   }

   public AlbumAdapter2(Activity activity, ArrayList<String> albumPaths) {
      this.activity = activity;
      this.albumPaths = albumPaths;

      adsModel = MyApplication.loadAdsModel(activity, new MyApplication.AdsModelCallback() {
         @Override
         public void onAdsModelReady(AdsModel model) {
            adsModel = model;
         }
      });
   }

   /**
    * Shared by all ad slots; once it is loaded, nothing here clears it, so no further requests are
    * made.
    */
   public NativeAd nativeAd;

   @Override
   public int getItemViewType(int position) {
      // Determine the view type for the given position (ad or album)
      if (albumPaths.get(position) == null) {
         // Example: entries [a.jpg, null, b.jpg] give types 1, 0, 1, so the middle row becomes an
         // ad slot.
         return 0;
      } else {
         return 1;
      }
   }

   @Override
   public int getItemCount() {
      return albumPaths.size();
   }
}
