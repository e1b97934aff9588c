/*
 * Runnable that wipes Glide's disk cache for the fragment's activity and then pauses 100
 * milliseconds. Glide only clears its disk cache off the main thread, so this task belongs on a
 * background thread.
 */
package app.callbacks;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

public final class GlideClearTask implements Runnable {
    public final Fragment fragment;

    @Override
    public final void run() {
        try {
            Glide.get(fragment.getActivity()).clearDiskCache();
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public GlideClearTask(Fragment fragment) {
        this.fragment = fragment;
    }
}
