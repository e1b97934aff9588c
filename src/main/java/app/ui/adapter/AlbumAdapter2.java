package app.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ads2.AppUtils;

import b.h.b.b.a.a0.a.o3;
import b.h.b.b.a.a0.a.y2;
import b.h.b.b.a.a0.a.y3;
import b.h.b.b.a.a0.a.z2;
import b.h.b.b.g.a.ex;
import b.h.b.b.g.a.p80;
import b.h.b.b.g.a.qf0;
import b.h.b.b.g.a.r50;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.common.internal.Preconditions;
import com.sollaren.graduationphotoeditor.MyApplication;
import com.sollaren.graduationphotoeditor.model.AdsModel;
import com.sollaren.tribephotoeditor.test.R;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Album grid. A null entry in albumPaths marks an ad slot (view type 0); other entries are image
 * paths.
 */
public class AlbumAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   public final ArrayList<String> albumPaths;
   public final Activity activity;
   public AdsModel adsModel;

   public static class AlbumViewHolder extends RecyclerView.ViewHolder {
      public final ImageView deleteButton;
      public final ImageView albumImage;
      public FrameLayout adFrame;

      public AlbumViewHolder(View itemView) {
         super(itemView);
         // Both layouts share this holder, so views a layout lacks come back null from
         // findViewById.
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
   public void onBindViewHolder(RecyclerView.ViewHolder holder1, @SuppressLint("RecyclerView") int position) {
      AlbumAdapter2.AlbumViewHolder holder = (AlbumViewHolder) holder1;
      int viewType = holder.getItemViewType();
      if (viewType == 0) {
         // The ad row binds only after the ads model has arrived and is_ad_enabled is exactly 0.
         if (adsModel == null || adsModel.getIs_ad_enabled() != 0) {
            Log.i("Ads", "Ads not enabled");
            return;
         }

         // While adLoader is null, every bind of an ad row starts a new native ad request.
         if (adLoader == null) {
            String admobUnitId = adsModel.getAdmob_native();
            Preconditions.checkNotNull(activity, "context cannot be null");
            b.h.b.b.a.a0.a.r clientFactory = b.h.b.b.a.a0.a.t.f.b;
            r50 adapterCreator = new r50();
            Objects.requireNonNull(clientFactory);
            b.h.b.b.a.a0.a.k0 loaderBuilder = (b.h.b.b.a.a0.a.k0) new b.h.b.b.a.a0.a.l_2(clientFactory, activity, admobUnitId, adapterCreator)
                .d(activity, false);
            // The loaded ad is kept in adLoader and the slot binds again to show it.
            b.h.b.b.a.d0.b_2.c_2 loadedListener = nativeAd -> {
               adLoader = nativeAd;
               notifyItemChanged(holder.getAdapterPosition());
            };
            try {
               // Failures adding the listener or the options are only logged; the build continues.
               loaderBuilder.e2(new p80(loadedListener));
            } catch (RemoteException e) {
               qf0.h("Failed to add google native ad listener", e);
            }
            b.h.b.b.a.t.a videoOptionsBuilder = new b.h.b.b.a.t.a();
            videoOptionsBuilder.a = false;
            b.h.b.b.a.t videoOptions = new b.h.b.b.a.t(videoOptionsBuilder);
            try {
               loaderBuilder.O3(new ex(4, false, -1, false, 1, new o3(videoOptions), false, 0));
            } catch (RemoteException e) {
               qf0.h("Failed to specify native ad options", e);
            }
            b.h.b.b.a.e_2 loader;
            try {
               // If building fails, a fallback loader is built so the request call below always
               // has a loader.
               loader = new b.h.b.b.a.e_2(activity, loaderBuilder.c(), y3.a);
            } catch (RemoteException e) {
               qf0.e("Failed to build AdLoader.", e);
               z2 fallbackLoader = new z2();
               loader = new b.h.b.b.a.e_2(activity, new y2(fallbackLoader), y3.a);
            }
            b.h.b.b.a.f_2.a requestBuilder = new b.h.b.b.a.f_2.a();
            loader.a(new b.h.b.b.a.f_2(requestBuilder));
         } else {
            // Inflated without a parent, then attached to adFrame below.
            RelativeLayout adView = (RelativeLayout) activity.getLayoutInflater()
                .inflate(R.layout.native_ad_list, null);
            AppUtils.populateNativeAdView(adLoader, (NativeAdView) adView.findViewById(R.id.unified));

            // Cleared first so rebinding an ad row does not stack a second ad view.
            holder.adFrame.removeAllViews();
            holder.adFrame.addView(adView);
         }
      } else if (viewType == 1) {
         Glide.with(activity)
             .load(albumPaths.get(position))
             .placeholder(R.drawable.bg_card)
             .into(holder.albumImage);

         // The captured position is the index at bind time; it is not updated when earlier rows
         // are removed.
         holder.deleteButton.setOnClickListener(new DeleteClickListener(this, position));

         holder.itemView.setOnClickListener(new AlbumItemClickListener(this, position));
      }
   }

   public AlbumAdapter2(Activity activity, ArrayList<String> albumPaths) {
      this.activity = activity;
      this.albumPaths = albumPaths;

      // The callback only stores the model and does not rebind, so ad rows bound before it arrives
      // stay empty until they bind again.
      adsModel = MyApplication.loadAdsModel(activity, new MyApplication.AdsModelCallback() {
         @Override
         public void onAdsModelReady(AdsModel adsModel1) {
            adsModel = adsModel1;
         }
      });
   }

   public b.h.b.b.a.d0.b_2 adLoader;

   @Override
   public int getItemViewType(int position) {
      // Determine the view type for the given position (ad or album)
      if (albumPaths.get(position) == null) {
         return 0;
      } else {
         return 1;
      }
   }

   @Override
   public int getItemCount() {
      // Count includes ad slots, since they are null entries in the same list.
      return albumPaths.size();
   }
}
