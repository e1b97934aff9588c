/*
 * Home menu screen. It shows a native ad, asks for permissions through Dexter, and builds an
 * exit-confirmation dialog that holds its own native ad. Each card or image button opens another
 * screen, the privacy-policy link or a share sheet. Back shows the exit dialog instead of leaving,
 * and the dialog's two buttons are handled by DismissDialogClickListener and ExitClickListener.
 * onCreate ends by calling initActivity and starting a BackgroundTask.
 */
package com.sollaren.graduationphotoeditor.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import app.ui.listeners.DismissDialogClickListener;
import app.ui.listeners.ExitClickListener;
import app.ui.listeners.MainAdRunnable;
import app.ui.listeners.PermissionsListener;
import app.ads2.AdmobNativeLoader;
import app.ads2.AppUtils;

import com.sollaren.graduationphotoeditor.MyApplication;
import com.sollaren.graduationphotoeditor.greeting.GreetingCardActivity;
import com.sollaren.graduationphotoeditor.utils.AdAdmob_ads;
import com.sollaren.tribephotoeditor.test.R;
import com.karumi.dexter.Dexter;

public class MainActivity1 extends BaseActivity {

    /**
     * Built once in onCreate and shown by onBackPressed.
     */
    public Dialog exitScreenDialog;
    /**
     * Points at this same activity. It is set first because the ad loaders below read it.
     */
    public Activity activity;
    public static String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA",
            "android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_IMAGES",
            "android.permission.READ_MEDIA_VIDEO"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main1);

        this.activity = this;
        AdAdmob_ads adAdmob_ads = new AdAdmob_ads(this);
        // MainAdRunnable starts only when the static secondInterstitialAd is null; otherwise no
        // interstitial work happens here.
        if (AdAdmob_ads.secondInterstitialAd == null){
            runOnUiThread(new MainAdRunnable(this, adAdmob_ads));
        }

        ImageView btnSelTemp = findViewById(R.id.sel_temp);
        ImageView btnMyCreation = findViewById(R.id.btnMyCreation);
        CardView btnDraft = findViewById(R.id.btnDraft);
        CardView btnFavourite = findViewById(R.id.favourite);
        CardView btnPrivacyPolicy = findViewById(R.id.privacy);
        ImageView btnCreatePosters = findViewById(R.id.btnCreatePosters);
        ImageView btnCreateHappyWishes = findViewById(R.id.wish);
        CardView btnShareApp = findViewById(R.id.btnShareApp);

        FrameLayout nativeAdContainer = this.activity.findViewById(R.id.frame_ad_container);
        AlphaAnimation fadeAnimation = AppUtils.fadeAnimation;
        // The first native ad goes into frame_ad_container of the activity layout.
        MyApplication.loadAdsModel(this.activity, new AdmobNativeLoader(this.activity, nativeAdContainer));

        Dexter.withContext(this).withPermissions(permissions).withListener(new PermissionsListener(MainActivity1.this)).check();

        View exitView = LayoutInflater.from(this).inflate(R.layout.dialog_exit_screen, null);
        // The dialog is created up front and only shown later, so its ad can load before the user
        // presses back.
        this.exitScreenDialog = new Dialog(this, R.style.MyAlertDialog);
        this.exitScreenDialog.setContentView(exitView);
        TextView btnYes = exitView.findViewById(R.id.btn_yes);
        exitView.findViewById(R.id.btn_no).setOnClickListener(new DismissDialogClickListener(this));
        btnYes.setOnClickListener(new ExitClickListener(this));
        // Dialog.findViewById searches the dialog's content, which is exitView. It therefore finds
        // the exit layout's own frame_ad_container, not the activity's view with the same id.
        FrameLayout frameAdContainer = this.exitScreenDialog.findViewById(R.id.frame_ad_container);
        MyApplication.loadAdsModel(this.activity, new AdmobNativeLoader(this.activity, frameAdContainer));

        // Each button below starts its screen with a plain explicit intent that carries no extras.
        btnSelTemp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity1.this, MainActivity.class));
            }
        });

        btnFavourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity1.this, FavoriteActivity.class));
            }
        });

        btnCreatePosters.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity1.this, BackgrounImageActivity.class));
            }
        });

        btnCreateHappyWishes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity1.this, GreetingCardActivity.class));
            }
        });

        btnDraft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity1.this, Draft.class));
            }
        });

        btnMyCreation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity1.this, MyCreation.class));
            }
        });

        btnPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The link comes from a string resource. If no installed app can handle
                    // ACTION_VIEW for it, a toast is shown instead of a crash.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacypolicylink)));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(MainActivity1.this, "No app can handle this action", Toast.LENGTH_SHORT).show();
                }
            }
        });

        btnShareApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                // Adding getPackageName() makes the store link point at whatever package this
                // build uses.
                i.putExtra(Intent.EXTRA_TEXT, "Hey check out this app\n https://play.google.com/store/apps/details?id=" + getPackageName() + " \n");
                startActivity(i);
            }
        });

        initActivity(this);

        new BackgroundTask().execute("");
    }

    public MainActivity1() {
        getSupportFragmentManager();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never finishes this screen directly; it only opens the exit
        // dialog. If the dialog is null, back does nothing.
        if (this.exitScreenDialog != null) {
            this.exitScreenDialog.show();
        }
    }

}
