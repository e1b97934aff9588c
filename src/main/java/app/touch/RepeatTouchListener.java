package app.touch;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

/**
 * A class, that can be used as a TouchListener on any view (e.g. a Button).
 * It cyclically runs a clickListener, emulating keyboard-like behaviour. First
 * click is fired immediately, next one after the initialInterval, and subsequent
 * ones after the interval.
 */
public class RepeatTouchListener implements View.OnTouchListener {
    /**
     * Posting needs a Looper on the creating thread, so the listener must be built on the UI
     * thread or another looper thread.
     */
    public Handler handler = new Handler();
    public final int interval;
    public final View.OnClickListener clickListener;
    public View pressedView;
    public int initialInterval;

    public Runnable repeatRunnable = new Runnable() {
        @Override
        public void run() {
            // Reschedules itself before onClick runs, so the cycle continues until onTouch removes
            // the callback on UP or CANCEL.
            handler.postDelayed(this, interval);
            clickListener.onClick(pressedView);
        }
    };

    /**
     * @param initialInterval delay before the first repeated click, in milliseconds
     * @param interval        interval between clicks, in milliseconds
     * @param clickListener   The OnClickListener, that will be called
     *                        periodically
     */
    public RepeatTouchListener(int initialInterval, int interval, View.OnClickListener clickListener) {
        // Zero is accepted; an interval of 0 reposts the repeat on every pass of the looper.
        if (initialInterval < 0 || interval < 0)
            throw new IllegalArgumentException("negative interval");

        this.initialInterval = initialInterval;
        this.interval = interval;
        this.clickListener = clickListener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Clears any pending repeat so a second ACTION_DOWN never leaves two cycles
                // running.
                handler.removeCallbacks(repeatRunnable);
                handler.postDelayed(repeatRunnable, initialInterval);
                pressedView = view;
                pressedView.setPressed(true);
                clickListener.onClick(view);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(repeatRunnable);
                // Relies on an earlier ACTION_DOWN having set pressedView.
                pressedView.setPressed(false);
                pressedView = null;
                return true;
        }
        // Other actions, such as ACTION_MOVE, return false and stay unconsumed.
        return false;
    }

}
