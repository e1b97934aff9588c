/*
 * Turns a 0..100 slider value into a parameter on one GPUImage filter. The constructor runs the
 * filter through a fixed chain of instanceof tests, creates the inner Adjustment subclass tied to
 * the matching branch, and stores the filter as that subclass's target. Each later call to
 * adjustment.apply(progress) maps progress into that subclass's range and calls one or more
 * setters on the same filter object. Most subclasses map through the shared scale method;
 * SizeAdjust uses integer arithmetic. Because target is filled in the constructor, apply can be
 * called right after construction and any number of times.
 */
package app.editor;

import jp.co.cyberagent.android.gpuimage.filter.GPUImage3x3TextureSamplingFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDissolveBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageOpacityFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSobelEdgeDetectionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

/**
 * Wraps one GPUImageFilter in the Adjustment subclass picked by its runtime type, so a 0..100 progress value
 * can be pushed into it through apply.
 */
public class AdjustmentBinder {

    /**
     * Set once in the constructor. Its wildcard type lets callers call apply, but they cannot
     * assign target anything except null through this field.
     */
    public final Adjustment<? extends GPUImageFilter> adjustment;

    /**
     * The first matching instanceof wins, so a subtype check must come before any check for its
     * supertype. A null or unmatched filter gets DefaultAdjust.
     */
    public AdjustmentBinder(GPUImageFilter filter) {
        Adjustment picked;
        if (filter instanceof GPUImageSharpenFilter) {
            // Each branch pairs a filter type with the subclass whose apply calls that type's
            // setter. Here a sharpen filter gets BrightnessAdjust, which sets sharpness.
            picked = new BrightnessAdjust();
        } else if (filter instanceof GPUImageSepiaToneFilter) {
            picked = new ContrastAdjust();
        } else if (filter instanceof GPUImageContrastFilter) {
            picked = new SepiaAdjust();
        } else if (filter instanceof GPUImageGammaFilter) {
            picked = new LevelsAdjust();
        } else if (filter instanceof GPUImageBrightnessFilter) {
            picked = new WhiteBalanceAdjust();
        } else if (filter instanceof GPUImageSobelEdgeDetectionFilter) {
            picked = new SharpnessAdjust();
        } else if (filter instanceof GPUImageEmbossFilter) {
            picked = new PosterizeAdjust();
        } else if (filter instanceof GPUImage3x3TextureSamplingFilter) {
            // Taken by any GPUImage3x3TextureSamplingFilter that matched none of the earlier
            // branches; PixelateAdjust sets its line size.
            picked = new PixelateAdjust();
        } else if (filter instanceof GPUImageHueFilter) {
            picked = new RotationAdjust();
        } else if (filter instanceof GPUImagePosterizeFilter) {
            picked = new SizeAdjust();
        } else if (filter instanceof GPUImagePixelationFilter) {
            picked = new GrainAdjust();
        } else if (filter instanceof GPUImageSaturationFilter) {
            picked = new SharpenAdjust();
        } else if (filter instanceof GPUImageExposureFilter) {
            picked = new ShadowAdjust();
        } else if (filter instanceof GPUImageHighlightShadowFilter) {
            picked = new TintAdjust();
        } else if (filter instanceof GPUImageMonochromeFilter) {
            picked = new GammaAdjust();
        } else if (filter instanceof GPUImageOpacityFilter) {
            picked = new HueAdjust();
        } else if (filter instanceof GPUImageRGBFilter) {
            picked = new VignetteAdjust();
        } else if (filter instanceof GPUImageWhiteBalanceFilter) {
            picked = new TemperatureAdjust();
        } else if (filter instanceof GPUImageVignetteFilter) {
            picked = new SaturationAdjust();
        } else if (filter instanceof GPUImageDissolveBlendFilter) {
            picked = new VibranceAdjust();
        } else {
            // With a null filter, target is set to null, so the first apply throws
            // NullPointerException.
            picked = new DefaultAdjust();
        }
        // Raw assignment, so nothing checks at compile time that filter matches the subclass's T.
        // Only the pairing of each branch above keeps it right; a mismatch, such as a filter other
        // than a GPUImageGaussianBlurFilter in DefaultAdjust, fails with ClassCastException inside
        // apply.
        picked.target = filter;
        adjustment = picked;
    }

    /**
     * Adjustment is a non-static inner class, so every subclass instance needs an enclosing
     * AdjustmentBinder, which the constructor supplies implicitly with new. T fixes the filter
     * type whose setters apply may call.
     */
    public abstract class Adjustment<T extends GPUImageFilter> {

        /**
         * Public and mutable. apply reads it on every call, so replacing it sends later applies to
         * the new filter.
         */
        public T target;

        public abstract void apply(int progress);

        // Maps a 0..100 progress value linearly onto [min, max].
        public float scale(int progress, float min, float max) {
            // There is no clamping, so progress outside 0..100 goes past the ends. With min -4 and
            // max 4, progress 50 gives 8 * 50 / 100 - 4 = 0, progress 100 gives 4, and progress
            // 125 gives 6. The float math keeps fractions, so progress 1 gives -3.92.
            return (max - min) * progress / 100f + min;
        }
    }

    public class BrightnessAdjust extends Adjustment<GPUImageSharpenFilter> {
        @Override
        public void apply(int progress) {
            // Sharpness runs from -4 at progress 0, through 0 at progress 50, to 4 at progress
            // 100.
            target.setSharpness(scale(progress, -4f, 4f));
        }
    }

    public class ContrastAdjust extends Adjustment<GPUImageSepiaToneFilter> {
        @Override
        public void apply(int progress) {
            // Intensity runs 0..2, so progress 50 gives 1.
            target.setIntensity(scale(progress, 0f, 2f));
        }
    }

    public class GrainAdjust extends Adjustment<GPUImagePixelationFilter> {
        @Override
        public void apply(int progress) {
            // Pixel size starts at 1, not 0; progress 50 gives 99 * 50 / 100 + 1 = 50.5.
            target.setPixel(scale(progress, 1f, 100.f));
        }
    }

    public class SharpenAdjust extends Adjustment<GPUImageSaturationFilter> {
        @Override
        public void apply(int progress) {
            // Saturation runs 0..2: progress 0 gives 0 and progress 50 gives 1.
            target.setSaturation(scale(progress, 0f, 2f));
        }
    }

    public class SharpnessAdjust extends Adjustment<GPUImageSobelEdgeDetectionFilter> {
        @Override
        public void apply(int progress) {
            // Line size runs 0..5, so progress 20 gives 1.
            target.setLineSize(scale(progress, 0f, 5f));
        }
    }

    public class SepiaAdjust extends Adjustment<GPUImageContrastFilter> {
        @Override
        public void apply(int progress) {
            // Contrast runs 0..2, with progress 50 giving 1.
            target.setContrast(scale(progress, 0f, 2f));
        }
    }

    public class LevelsAdjust extends Adjustment<GPUImageGammaFilter> {
        @Override
        public void apply(int progress) {
            // Gamma runs 0..3: progress 0 passes 0, and progress 33 gives 0.99.
            target.setGamma(scale(progress, 0f, 3f));
        }
    }

    public class VignetteAdjust extends Adjustment<GPUImageRGBFilter> {
        @Override
        public void apply(int progress) {
            // All three channels get the same value.
            target.setRed(scale(progress, 0f, 1f));
            target.setGreen(scale(progress, 0f, 1f));
            target.setBlue(scale(progress, 0f, 1f));
        }
    }

    public class GammaAdjust extends Adjustment<GPUImageMonochromeFilter> {
        @Override
        public void apply(int progress) {
            // Intensity runs 0..1, so progress 25 gives 0.25.
            target.setIntensity(scale(progress, 0f, 1f));
        }
    }

    public class TintAdjust extends Adjustment<GPUImageHighlightShadowFilter> {
        @Override
        public void apply(int progress) {
            // Shadows and highlights receive the same fraction, so one slider moves both together.
            target.setShadows(scale(progress, 0f, 1f));
            target.setHighlights(scale(progress, 0f, 1f));
        }
    }

    public class HueAdjust extends Adjustment<GPUImageOpacityFilter> {
        @Override
        public void apply(int progress) {
            // Opacity runs 0..1, so progress 100 gives full opacity of 1.
            target.setOpacity(scale(progress, 0f, 1f));
        }
    }

    public class TemperatureAdjust extends Adjustment<GPUImageWhiteBalanceFilter> {
        @Override
        public void apply(int progress) {
            // Temperature runs 2000..8000; progress 50 gives 6000 * 50 / 100 + 2000 = 5000.
            target.setTemperature(scale(progress, 2000f, 8000f));
        }
    }

    public class SaturationAdjust extends Adjustment<GPUImageVignetteFilter> {
        @Override
        public void apply(int progress) {
            // Only the vignette start is set, mapped 0..1.
            target.setVignetteStart(scale(progress, 0f, 1f));
        }
    }

    public class WhiteBalanceAdjust extends Adjustment<GPUImageBrightnessFilter> {
        @Override
        public void apply(int progress) {
            // Brightness runs -1..1: progress 50 gives 0 and progress 75 gives 0.5.
            target.setBrightness(scale(progress, -1f, 1f));
        }
    }

    public class VibranceAdjust extends Adjustment<GPUImageDissolveBlendFilter> {
        @Override
        public void apply(int progress) {
            // Mix runs 0..1, so progress 30 gives 0.3.
            target.setMix(scale(progress, 0f, 1f));
        }
    }

    public class ShadowAdjust extends Adjustment<GPUImageExposureFilter> {
        @Override
        public void apply(int progress) {
            // Exposure runs -10..10. Progress 50 gives 0, and each step of progress moves it by
            // 0.2.
            target.setExposure(scale(progress, -10f, 10f));
        }
    }

    public class PosterizeAdjust extends Adjustment<GPUImageEmbossFilter> {
        @Override
        public void apply(int progress) {
            // Intensity runs 0..4, so progress 25 gives 1.
            target.setIntensity(scale(progress, 0f, 4f));
        }
    }

    public class PixelateAdjust extends Adjustment<GPUImage3x3TextureSamplingFilter> {
        @Override
        public void apply(int progress) {
            // Uses the same 0..5 line-size range as SharpnessAdjust.
            target.setLineSize(scale(progress, 0f, 5f));
        }
    }

    public class RotationAdjust extends Adjustment<GPUImageHueFilter> {
        @Override
        public void apply(int progress) {
            // Degrees are passed on; the filter turns them into radians, and the % 360 makes
            // progress 100 (360) give 0, the same as progress 0.
            target.setHue(scale(progress, 0f, 360f));
        }
    }

    public class SizeAdjust extends Adjustment<GPUImagePosterizeFilter> {
        @Override
        public void apply(int progress) {
            // Integer math instead of scale: levels run 1..50 and truncate. Progress 0 gives 1,
            // progress 1 gives 49 / 100 + 1 = 1, progress 3 gives 147 / 100 + 1 = 2, progress 50
            // gives 25, and progress 100 gives 50. progress * 49 stays far inside int range for
            // 0..100.
            target.setColorLevels(progress * 49 / 100 + 1);
        }
    }

    public class DefaultAdjust extends Adjustment<GPUImageGaussianBlurFilter> {
        @Override
        public void apply(int progress) {
            // Blur size runs 0..1, so progress 40 gives 0.4.
            target.setBlurSize(scale(progress, 0f, 1f));
        }
    }
}
