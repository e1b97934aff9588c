package app.editor;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ads2.AppUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.sollaren.graduationphotoeditor.utility.ShapesImage;
import com.sollaren.tribephotoeditor.test.R;

/**
 * Shows one image in four shape previews, loaded from either a file path or a bitmap.
 */
public class ImageActionFragment extends d.p.c.l_2 {
    /**
     * Static, so shared by every instance. Each constructor sets only one of these two and leaves
     * the other as it was.
     */
    public static Bitmap sBitmap;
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
    public ShapesImage selectedPreview;



    /**
     * Registered in a field initializer so registration happens before the fragment is created, as
     * the activity-result API requires.
     */
    public d.a.m.c_2<Intent> bgPicker = registerForActivityResult(new d.a.m.f.c_2(), new d.a.m.b_2() {
            @Override
            public void a(Object obj) {
                d.a.m.a result = (d.a.m.a) obj;
                // -1 is RESULT_OK. A cancelled pick does nothing.
                if (result.a_4 == -1) {
                    Intent intent = result.b_4;
                    if (intent != null) {
                        // A result with no path extra is ignored. Only a missing intent shows the
                        // error toast.
                        String path = intent.getStringExtra("bg_image_path");
                        if (path != null) {
                            ((b.e.a.i_2) b.e.a.c_2.g(ImageActionFragment.this.getContext()).p(path).t(R.drawable.logo)).N(selectedPreview);

                            ((b.e.a.i_2) b.e.a.c_2.g(ImageActionFragment.this.getContext()).p(path).t(R.drawable.logo)).N(normalPreview);

                            ((b.e.a.i_2) b.e.a.c_2.g(ImageActionFragment.this.getContext()).p(path).t(R.drawable.logo)).N(ovalPreview);

                            ((b.e.a.i_2) b.e.a.c_2.g(ImageActionFragment.this.getContext()).p(path).t(R.drawable.logo)).N(diamondPreview);

                            ((b.e.a.i_2) b.e.a.c_2.g(ImageActionFragment.this.getContext()).p(path).t(R.drawable.logo)).N(squarePreview);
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
        void onImageChosen(int mode, String path);
    }

    public ImageActionFragment(int mode, String imagePath, OnImageChosenListener listener) {
        this.mode = mode;
        this.sImagePath = imagePath;
        this.listener = listener;
    }

    public ImageActionFragment(int mode, Bitmap bitmap, OnImageChosenListener listener) {
        this.mode = mode;
        this.sBitmap = bitmap;
        this.listener = listener;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.g = false;
        Dialog dialog = this.l;
        if (dialog != null) {
            // Back presses and outside touches cannot dismiss the dialog.
            dialog.setCancelable(false);
        }
        // A new analyzer is obtained each time the view is created.
        this.segmenter = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer();
        this.removeBgButton = (TextView) view.findViewById(R.id.remove_bg);
        this.useOriginalButton = (TextView) view.findViewById(R.id.use_original);
        this.useThisButton = (TextView) view.findViewById(R.id.use_this);

        this.normalPreview = (ShapesImage) view.findViewById(R.id.normalPreviewImage);
        this.ovalPreview = (ShapesImage) view.findViewById(R.id.ovalPreviewImage);
        this.diamondPreview = (ShapesImage) view.findViewById(R.id.diamondPreviewImage);
        this.squarePreview = (ShapesImage) view.findViewById(R.id.squarePreviewImage);

        this.loadingAnimation = (LottieAnimationView) view.findViewById(R.id.animation_view);
        // With no path set, the shared bitmap is shown. A path, once set, takes precedence over
        // any bitmap.
        if(sImagePath == null)
        {
            ((b.e.a.i_2) b.e.a.c_2.g(ImageActionFragment.this.getContext()).m(sBitmap).t(R.drawable.logo)).N(normalPreview);

            ((b.e.a.i_2) b.e.a.c_2.g(ImageActionFragment.this.getContext()).m(sBitmap).t(R.drawable.logo)).N(ovalPreview);

            ((b.e.a.i_2) b.e.a.c_2.g(ImageActionFragment.this.getContext()).m(sBitmap).t(R.drawable.logo)).N(diamondPreview);

            ((b.e.a.i_2) b.e.a.c_2.g(ImageActionFragment.this.getContext()).m(sBitmap).t(R.drawable.logo)).N(squarePreview);

        }
        else {

            ((b.e.a.i_2) b.e.a.c_2.g(ImageActionFragment.this.getContext()).p(sImagePath).t(R.drawable.logo)).N(normalPreview);

            ((b.e.a.i_2) b.e.a.c_2.g(ImageActionFragment.this.getContext()).p(sImagePath).t(R.drawable.logo)).N(ovalPreview);

            ((b.e.a.i_2) b.e.a.c_2.g(ImageActionFragment.this.getContext()).p(sImagePath).t(R.drawable.logo)).N(diamondPreview);

            ((b.e.a.i_2) b.e.a.c_2.g(ImageActionFragment.this.getContext()).p(sImagePath).t(R.drawable.logo)).N(squarePreview);

        }


        normalImg = (ShapesImage) view.findViewById(R.id.normal_img);
        ovalImg = (ShapesImage) view.findViewById(R.id.oval_img);
        diamondImg = (ShapesImage) view.findViewById(R.id.diamond_img);
        squareImg = (ShapesImage) view.findViewById(R.id.square_img);

        // The normal shape is the initial selection.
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
     * Asynchronous: the result arrives in SegmentationSuccessListener or
     * SegmentationFailureListener, not when this method returns.
     */
    public final void segment(Bitmap bitmap) {
        segmenter.asyncAnalyseFrame(MLFrame.fromBitmap(bitmap)).addOnSuccessListener(new SegmentationSuccessListener(this)).addOnFailureListener(new SegmentationFailureListener(this));
    }

    /**
     * Shows only the preview with the given view's id. An id that matches none of the four leaves
     * visibility unchanged.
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

                // Returns so the square preview is not hidden by the shared step below.
                return;
            default:
                return;
        }
        // Reached only from the diamond, normal and oval cases.
        squarePreview.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Not attached here. The fragment host attaches the returned view.
        View inflate = layoutInflater.inflate(R.layout.fragment_picked_image_action, viewGroup, false);
        return inflate;
    }
}
