package app.ui.adapter;

final class AddNullItemRunnable implements Runnable {

    private final SnapGroupAdapter2 owner;

    AddNullItemRunnable(SnapGroupAdapter2 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Appends a null entry as the last row and passes its index, size minus one, to g.
        owner.items.add(null);
        owner.g(owner.items.size() - 1);
    }

}
