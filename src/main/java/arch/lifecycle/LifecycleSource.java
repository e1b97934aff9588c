package arch.lifecycle;

import androidx.lifecycle.LifecycleOwner;

/**
 * The owner whose lifecycle event is reported.
 */
public interface LifecycleSource extends LifecycleOwner {
}
