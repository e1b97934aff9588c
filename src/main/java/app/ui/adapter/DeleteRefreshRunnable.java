/*
 * Reports one removed row at the captured position, then requests a full refresh so every row
 * rebinds with listeners that hold current positions.
 */
package app.ui.adapter;

public final class DeleteRefreshRunnable implements Runnable {
    public final DeleteClickListener listener;
    public final int position;

    @Override
    public final void run() {
        DeleteClickListener listener = this.listener;
        int position = this.position;
        listener.adapter.notifyItemRangeRemoved(position, 1);
        listener.adapter.notifyDataSetChanged();
    }

    public DeleteRefreshRunnable(DeleteClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }
}
