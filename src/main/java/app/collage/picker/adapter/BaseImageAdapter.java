/*
 * This base RecyclerView adapter holds a context and an item list, and the size of that list gives
 * the item count. Binding is tied to the selected-image strip: it casts the holder, the item and
 * itself to CollageImageAdapter types, loads the Uri into the photo with Glide, and tags the close
 * button with that Uri. setItems swaps in a list and refreshes every row.
 */
package app.collage.picker.adapter;

import android.content.Context;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import app.collage.picker.CollageImageAdapter;
import com.bumptech.glide.Glide;

import com.sollaren.graduationphotoeditor.activity.CollageImagePickerActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public abstract class BaseImageAdapter<T, H extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<T> items;

    public BaseImageAdapter(CollageImagePickerActivity context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, which is the state until setItems is first called.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        T item = items == null ? null : items.get(position);
        CollageImageAdapter.SelectedImageHolder imageHolder = (CollageImageAdapter.SelectedImageHolder) holder;
        Uri uri = (Uri) item;
        CollageImagePickerActivity activity = ((CollageImageAdapter) this).pickerActivity;
        // If no picker activity is attached, this fails with the given message before any Glide
        // load starts.
        Objects.requireNonNull(activity,
                "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        Glide.with(activity)
                .load(uri.toString())
                .dontAnimate()
                .centerCrop()
                .into(imageHolder.selectedPhoto);
        // The close button's click handler reads this tag to learn which image to remove.
        imageHolder.closeButton.setTag(uri);
    }

    public void setItems(ArrayList<T> items) {
        // The caller's list is kept by reference, so later changes to it appear at the next
        // notify.
        this.items = items;
        notifyDataSetChanged();
    }
}
