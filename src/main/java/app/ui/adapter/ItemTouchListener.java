/*
 * Turns single taps on RecyclerView rows into onItemClick calls with the tapped child view and its
 * adapter position. onInterceptTouchEvent finds the child under the touch and feeds the event to a
 * GestureDetector whose onSingleTapUp returns true, so only the finger-up of a single tap fires
 * the callback.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemTouchListener implements RecyclerView.OnItemTouchListener {
    public OnItemClickListener listener;
    public GestureDetector gestureDetector;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        View childView = recyclerView.findChildViewUnder(event.getX(), event.getY());
        // Because of short-circuit order, the detector sees events only while a child is under the
        // finger and a listener is set.
        if (!(childView == null || this.listener == null || !this.gestureDetector.onTouchEvent(event))) {
            this.listener.onItemClick(childView, recyclerView.getChildAdapterPosition(childView));
        }
        // Always false, so the list keeps scrolling and its children still get their own touch
        // events.
        return false;
    }

    public ItemTouchListener(Context context, OnItemClickListener listener) {
        this.listener = listener;

        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }
}
