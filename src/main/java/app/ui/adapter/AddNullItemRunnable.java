package app.ui.adapter;

public final class AddNullItemRunnable implements Runnable {

    private final SnapGroupAdapter2 owner;

    public AddNullItemRunnable(SnapGroupAdapter2 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Appends a null entry as the last row and announces its index, size minus one.
        owner.items.add(null);
        owner.notifyItemInserted(owner.items.size() - 1);
    }

}
