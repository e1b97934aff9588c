/*
 * Category click listener that only keeps its GreetingCategoryFragment in owner and declares no
 * methods.
 */
package app.greeting.listeners;

public final class ThumbnailOwnerHolder implements CategoryAdapter.CategoryClickListener {
    public final GreetingCategoryFragment owner;

    public ThumbnailOwnerHolder(GreetingCategoryFragment fragment) {
        this.owner = fragment;
    }
}
