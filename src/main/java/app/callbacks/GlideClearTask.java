package app.callbacks;

import androidx.fragment.app.Fragment;

public final class GlideClearTask implements Runnable {
    public final ClearCacheFragment fragment;

    @Override // java.lang.Runnable
    public final void run() {
        Fragment fragment2 = this.fragment;
        try {
            // sleeps 100 ms after the call; an interrupt during the sleep is only printed, not
            // rethrown
            b.e.a.c_2.d(fragment2.getActivity()).b();
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public GlideClearTask(ClearCacheFragment fragment) {
        this.fragment = fragment;
    }
}
