/*
 * Narrows lifecycle events to one start callback: implementers write only onStarted, and every
 * other event is ignored.
 */
package arch.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Told each time the observed lifecycle reaches ON_START.
 */
public interface StartObserver extends LifecycleEventObserver {
    void onStarted(LifecycleSource owner);

    @Override
    default void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            // The lambda wraps source as a LifecycleSource whose getLifecycle returns source's
            // lifecycle.
            onStarted(source::getLifecycle);
        }
    }
}
