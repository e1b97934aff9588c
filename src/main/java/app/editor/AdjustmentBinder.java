package app.editor;

import h.a.a.a.a.a0;
import h.a.a.a.a.b0;
import h.a.a.a.a.b_2;
import h.a.a.a.a.c0;
import h.a.a.a.a.c_2;
import h.a.a.a.a.d0;
import h.a.a.a.a.d_2;
import h.a.a.a.a.e_2;
import h.a.a.a.a.f_2;
import h.a.a.a.a.g_2;
import h.a.a.a.a.h0;
import h.a.a.a.a.h_2;
import h.a.a.a.a.i0;
import h.a.a.a.a.l_2;
import h.a.a.a.a.m_2;
import h.a.a.a.a.n_2;
import h.a.a.a.a.p_2;
import h.a.a.a.a.q_2;
import h.a.a.a.a.r;
import h.a.a.a.a.s;
import h.a.a.a.a.t;
import h.a.a.a.a.u;
import h.a.a.a.a.v;

/**
 * Wraps one h_2 in the Adjustment subclass picked by its runtime type, so a 0..100 progress value
 * can be pushed into it through apply.
 */
public class AdjustmentBinder {

    public final Adjustment<? extends h_2> adjustment;

    /**
     * The first matching instanceof wins, so a subtype check must come before any check for its
     * supertype. A null or unmatched adjust gets DefaultAdjust.
     */
    public AdjustmentBinder(h_2 adjust) {
        Adjustment temp;
        if (adjust instanceof c0) {
            temp = new BrightnessAdjust();
        } else if (adjust instanceof b0) {
            temp = new ContrastAdjust();
        } else if (adjust instanceof d_2) {
            temp = new SepiaAdjust();
        } else if (adjust instanceof l_2) {
            temp = new LevelsAdjust();
        } else if (adjust instanceof c_2) {
            temp = new WhiteBalanceAdjust();
        } else if (adjust instanceof d0) {
            temp = new SharpnessAdjust();
        } else if (adjust instanceof f_2) {
            temp = new PosterizeAdjust();
        } else if (adjust instanceof b_2) {
            temp = new PixelateAdjust();
        } else if (adjust instanceof q_2) {
            temp = new RotationAdjust();
        } else if (adjust instanceof u) {
            temp = new SizeAdjust();
        } else if (adjust instanceof t) {
            temp = new GrainAdjust();
        } else if (adjust instanceof a0) {
            temp = new SharpenAdjust();
        } else if (adjust instanceof g_2) {
            temp = new ShadowAdjust();
        } else if (adjust instanceof p_2) {
            temp = new TintAdjust();
        } else if (adjust instanceof r) {
            temp = new GammaAdjust();
        } else if (adjust instanceof s) {
            temp = new HueAdjust();
        } else if (adjust instanceof v) {
            temp = new VignetteAdjust();
        } else if (adjust instanceof i0) {
            temp = new TemperatureAdjust();
        } else if (adjust instanceof h0) {
            temp = new SaturationAdjust();
        } else if (adjust instanceof e_2) {
            temp = new VibranceAdjust();
        } else {
            temp = new DefaultAdjust();
        }
        // Raw assignment, so nothing checks at compile time that adjust matches the subclass's T.
        // Only the pairing of each branch above keeps it right; a mismatch, such as a non-n_2 in
        // DefaultAdjust, fails with ClassCastException inside apply.
        temp.target = adjust;
        adjustment = temp;
    }

    public abstract class Adjustment<T extends h_2> {

        public T target;

        public abstract void apply(int progress);

        // Maps a 0..100 progress value linearly onto [min, max].
        public float scale(int progress, float min, float max) {
            // Progress is not clamped, so values outside 0..100 extrapolate past min and max.
            // Example: progress 50 with min -4 and max 4 gives 8 * 50 / 100 - 4 = 0.
            return (max - min) * progress / 100f + min;
        }
    }

    public class BrightnessAdjust extends Adjustment<c0> {
        @Override
        public void apply(int progress) {
            // The assignment inside the call stores the value in l before it is passed, so l keeps
            // the last applied value.
            target.k(target.k, target.l = scale(progress, -4f, 4f));
        }
    }

    public class ContrastAdjust extends Adjustment<b0> {
        @Override
        public void apply(int progress) {
            target.k(target.n, target.k = scale(progress, 0f, 2f));
        }
    }

    public class GrainAdjust extends Adjustment<t> {
        @Override
        public void apply(int progress) {
            target.k(target.n, target.m = scale(progress, 1f, 100.f));
        }
    }

    public class SharpenAdjust extends Adjustment<a0> {
        @Override
        public void apply(int progress) {
            target.k(target.k, target.l = scale(progress, 0f, 2f));
        }
    }

    /**
     * Reads element 1 of target.k and casts it to b_2; if k has no b_2 there, the get or the cast
     * throws.
     */
    public class SharpnessAdjust extends Adjustment<d0> {
        @Override
        public void apply(int progress) {
            ((b_2) target.k.get(1)).n(scale(progress, 0f, 5f));
        }
    }

    public class SepiaAdjust extends Adjustment<d_2> {
        @Override
        public void apply(int progress) {
            target.k(target.k, target.l = scale(progress, 0f, 2f));
        }
    }

    public class LevelsAdjust extends Adjustment<l_2> {
        @Override
        public void apply(int progress) {
            target.k(target.k, target.l = scale(progress, 0f, 3f));
        }
    }

    public class VignetteAdjust extends Adjustment<v> {
        @Override
        public void apply(int progress) {
            target.l = scale(progress, 0f, 1f);
            // All three fields get the same value and are stored even when q is false; k is only
            // called while q is true.
            if (target.q) {
                target.k(target.k, target.l);
            }
            target.n = scale(progress, 0f, 1f);
            if (target.q) {
                target.k(target.m, target.n);
            }
            target.p = scale(progress, 0f, 1f);
            if (target.q) {
                target.k(target.o, target.p);
            }
        }
    }

    public class GammaAdjust extends Adjustment<r> {
        @Override
        public void apply(int progress) {
            target.k(target.k, target.l = scale(progress, 0f, 1f));
        }
    }

    public class TintAdjust extends Adjustment<p_2> {
        @Override
        public void apply(int progress) {
            target.k(target.k, target.l = scale(progress, 0f, 1f));
            target.k(target.m, target.n = scale(progress, 0f, 1f));
        }
    }

    public class HueAdjust extends Adjustment<s> {
        @Override
        public void apply(int progress) {
            target.k(target.k, target.l = scale(progress, 0f, 1f));
        }
    }

    public class TemperatureAdjust extends Adjustment<i0> {
        @Override
        public void apply(int progress) {
            // Range 2000..8000, so progress 50 gives 5000.
            target.n(scale(progress, 2000f, 8000f));
        }
    }

    public class SaturationAdjust extends Adjustment<h0> {
        @Override
        public void apply(int progress) {
            target.k(target.o, target.p = scale(progress, 0f, 1f));
        }
    }

    public class WhiteBalanceAdjust extends Adjustment<c_2> {
        @Override
        public void apply(int progress) {
            // Range -1..1, so progress 50 gives 0.
            target.k(target.k, target.l = scale(progress, -1f, 1f));
        }
    }

    public class VibranceAdjust extends Adjustment<e_2> {
        @Override
        public void apply(int progress) {
            target.k(target.p, target.q = scale(progress, 0f, 1f));
        }
    }

    public class ShadowAdjust extends Adjustment<g_2> {
        @Override
        public void apply(int progress) {
            // Range -10..10, so progress 50 gives 0.
            target.k(target.k, target.l = scale(progress, -10f, 10f));
        }
    }

    public class PosterizeAdjust extends Adjustment<f_2> {
        @Override
        public void apply(int progress) {
            target.o(scale(progress, 0f, 4f));
        }
    }

    public class PixelateAdjust extends Adjustment<b_2> {
        @Override
        public void apply(int progress) {
            target.n(scale(progress, 0f, 5f));
        }
    }

    public class RotationAdjust extends Adjustment<q_2> {
        @Override
        public void apply(int progress) {
            // Degrees are kept in k and radians are passed on. The % 360 makes progress 100 (360)
            // give 0, the same as progress 0. Example: progress 25 gives 90 degrees, about 1.5708.
            float percent = target.k = scale(progress, 0f, 360f);
            float radian = percent % 360 * (float) Math.PI / 180;
            target.k(target.l, radian);
        }
    }

    public class SizeAdjust extends Adjustment<u> {
        @Override
        public void apply(int progress) {
            // Integer arithmetic truncates: progress 0 gives 1, 50 gives 2450 / 100 + 1 = 25, and
            // 100 gives 50.
            target.k(target.k, target.l = progress * 49 / 100 + 1);
        }
    }

    public class DefaultAdjust extends Adjustment<n_2> {
        @Override
        public void apply(int progress) {
            // r is set before target is handed to the new m_2.
            target.r = scale(progress, 0f, 1f);
            target.i(new m_2(target));
        }
    }
}
