/*
 * Shows a non-cancelable dialog that previews one picked image, given as a file path or a bitmap,
 * in four shaped frames: normal, oval, diamond and square. The image source lives in static
 * fields, so the most recent constructor call decides what every instance shows. onViewCreated
 * binds the views, loads the source into each preview with Glide and attaches click listeners to
 * the shape thumbnails and action buttons, and updatePreviewVisibility shows only the preview
 * matching a given view id. A background picked through bgPicker replaces the image in the
 * previews, and segment hands a bitmap to the HMS ML Kit segmentation analyzer, which lives from
 * onViewCreated to onDestroyView.
 */
package app.editor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.DialogFragment;

import app.ads2.AppUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.sollaren.graduationphotoeditor.utility.ShapesImage;
import com.sollaren.tribephotoeditor.test.R;

import java.io.IOException;

public class ImageActionFragment extends DialogFragment {
    /**
     * Static, so shared by every instance. The bitmap constructor clears the path, which the view
     * otherwise prefers.
     */
    public static Bitmap sBitmap;
    /**
     * Written by the path constructor and set to null by the bitmap constructor; onViewCreated
     * loads it whenever it is non-null, otherwise sBitmap.
     */
    public static String sImagePath;
    public LottieAnimationView loadingAnimation;
    public TextView removeBgButton;
    public TextView useOriginalButton;
    public TextView useThisButton;
    public int mode = 0;
    public MLImageSegmentationAnalyzer segmenter;
    public OnImageChosenListener listener;
    public ShapesImage normalPreview;
    public ShapesImage ovalPreview;
    public ShapesImage diamondPreview;
    public ShapesImage squarePreview;
    /**
     * The preview that a newly picked background is also loaded into; onViewCreated starts it at
     * normalPreview.
     */
    public ShapesImage selectedPreview;



    /**
     * Registered in a field initializer because AndroidX requires registerForActivityResult to be
     * called before the fragment is created; calling it later in the lifecycle throws.
     */
    public ActivityResultLauncher<Intent> bgPicker = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // A cancelled pick does nothing.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent intent = result.getData();
                    if (intent != null) {
                        String path = intent.getStringExtra("bg_image_path");
                        // An OK result whose data lacks the bg_image_path extra changes nothing
                        // and shows no message, unlike a result with no data at all.
                        if (path != null) {
                            // Since selectedPreview is one of the four previews loaded below, that
                            // view gets two requests; Glide cancels the earlier one when a new
                            // load targets the same view.
                            Glide.with(ImageActionFragment.this.getContext()).load(path).placeholder(R.drawable.logo).into(selectedPreview);

                            Glide.with(ImageActionFragment.this.getContext()).load(path).placeholder(R.drawable.logo).into(normalPreview);

                            Glide.with(ImageActionFragment.this.getContext()).load(path).placeholder(R.drawable.logo).into(ovalPreview);

                            Glide.with(ImageActionFragment.this.getContext()).load(path).placeholder(R.drawable.logo).into(diamondPreview);

                            Glide.with(ImageActionFragment.this.getContext()).load(path).placeholder(R.drawable.logo).into(squarePreview);
                        }
                    } else {
                        AppUtils.showToast(ImageActionFragment.this.getActivity(), ImageActionFragment.this.getString(R.string.something_wrong));
                    }
                }
            }
        });

    public ShapesImage normalImg;
    public ShapesImage ovalImg;
    public ShapesImage diamondImg;
    public ShapesImage squareImg;

    public interface OnImageChosenListener {
        void onImageReady(int mode, String path);
    }

    /**
     * Writes the shared static path but leaves sBitmap untouched; onViewCreated still picks the
     * path, as long as it is not null, because it checks the path first.
     */
    public ImageActionFragment(int mode, String imagePath, OnImageChosenListener listener) {
        this.mode = mode;
        this.sImagePath = imagePath;
        this.listener = listener;
    }

    public ImageActionFragment(int mode, Bitmap bitmap, OnImageChosenListener listener) {
        this.mode = mode;
        this.sBitmap = bitmap;
        sImagePath = null;
        this.listener = listener;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both the fragment and its dialog are made non-cancelable so neither a back press nor an
        // outside tap dismisses it; getDialog() is null when the fragment is not shown as a
        // dialog.
        setCancelable(false);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(false);
        }
        // A new analyzer is obtained each time the view is created, and stopped when it is destroyed.
        this.segmenter = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer();
        this.removeBgButton = view.findViewById(R.id.remove_bg);
        this.useOriginalButton = view.findViewById(R.id.use_original);
        this.useThisButton = view.findViewById(R.id.use_this);

        this.normalPreview = view.findViewById(R.id.normalPreviewImage);
        this.ovalPreview = view.findViewById(R.id.ovalPreviewImage);
        this.diamondPreview = view.findViewById(R.id.diamondPreviewImage);
        this.squarePreview = view.findViewById(R.id.squarePreviewImage);

        this.loadingAnimation = view.findViewById(R.id.animation_view);
        // With a null path the bitmap is loaded instead; either way the logo placeholder shows
        // until Glide finishes.
        if(sImagePath == null)
        {
            Glide.with(ImageActionFragment.this.getContext()).load(sBitmap).placeholder(R.drawable.logo).into(normalPreview);

            Glide.with(ImageActionFragment.this.getContext()).load(sBitmap).placeholder(R.drawable.logo).into(ovalPreview);

            Glide.with(ImageActionFragment.this.getContext()).load(sBitmap).placeholder(R.drawable.logo).into(diamondPreview);

            Glide.with(ImageActionFragment.this.getContext()).load(sBitmap).placeholder(R.drawable.logo).into(squarePreview);

        }
        else {

            Glide.with(ImageActionFragment.this.getContext()).load(sImagePath).placeholder(R.drawable.logo).into(normalPreview);

            Glide.with(ImageActionFragment.this.getContext()).load(sImagePath).placeholder(R.drawable.logo).into(ovalPreview);

            Glide.with(ImageActionFragment.this.getContext()).load(sImagePath).placeholder(R.drawable.logo).into(diamondPreview);

            Glide.with(ImageActionFragment.this.getContext()).load(sImagePath).placeholder(R.drawable.logo).into(squarePreview);

        }


        normalImg = view.findViewById(R.id.normal_img);
        ovalImg = view.findViewById(R.id.oval_img);
        diamondImg = view.findViewById(R.id.diamond_img);
        squareImg = view.findViewById(R.id.square_img);

        // Until something changes it, a picked background also lands in the normal preview.
        selectedPreview = normalPreview;

        normalImg.setOnClickListener(new SecondOptionClickListener(this));

        ovalImg.setOnClickListener(new FourthOptionClickListener(this));


        diamondImg.setOnClickListener(new ThirdOptionClickListener(this));


        squareImg.setOnClickListener(new FirstOptionClickListener(this));


        removeBgButton.setOnClickListener(new RemoveBgClickListener(this));


        view.findViewById(R.id.close_btn).setOnClickListener(new ConfirmClickListener(this));
        view.findViewById(R.id.use_this).setOnClickListener(new SaveClickListener(this));
        useOriginalButton.setOnClickListener(new UploadClickListener(this));
    }

    /**
     * Needs the segmenter created in onViewCreated and must run before onDestroyView stops it; the
     * result arrives asynchronously in the success or failure listener, each of which holds this
     * fragment.
     */
    public final void segment(Bitmap bitmap) {
        segmenter.asyncAnalyseFrame(MLFrame.fromBitmap(bitmap)).addOnSuccessListener(new SegmentationSuccessListener(this)).addOnFailureListener(new SegmentationFailureListener(this));
    }

    /**
     * For diamond, normal and oval the case breaks out to the shared line that hides
     * squarePreview, while the square case returns early so square stays visible; an unknown id
     * changes nothing. Example: passing ovalPreview hides normal and diamond, shows oval, then
     * falls through to hiding square.
     */
    public final void updatePreviewVisibility(ShapesImage imageView) {
        switch (imageView.getId()) {
            case R.id.diamondPreviewImage:
                normalPreview.setVisibility(View.GONE);
                ovalPreview.setVisibility(View.GONE);
                diamondPreview.setVisibility(View.VISIBLE);

                break;
            case R.id.normalPreviewImage:
                normalPreview.setVisibility(View.VISIBLE);

                ovalPreview.setVisibility(View.GONE);
                diamondPreview.setVisibility(View.GONE);

                break;
            case R.id.ovalPreviewImage:
                normalPreview.setVisibility(View.GONE);

                ovalPreview.setVisibility(View.VISIBLE);
                diamondPreview.setVisibility(View.GONE);


                break;
            case R.id.squarePreviewImage:

                normalPreview.setVisibility(View.GONE);

                ovalPreview.setVisibility(View.GONE);
                diamondPreview.setVisibility(View.GONE);
                squarePreview.setVisibility(View.VISIBLE);

                return;
            default:
                return;
        }
        squarePreview.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // stop() may throw IOException; it is only logged, so view teardown continues.
            segmenter.stop();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(R.layout.fragment_picked_image_action, container, false);
    }
}
