/*
 * Lists every image in the device's external media store in a grid, newest first, and tapping an
 * image toggles it in or out of the picker activity's shared selection. That selection lives in
 * CollageImagePickerActivity.selectedUris, which both this grid's checkmark overlay and the
 * selected-strip adapter read. Adding an image refreshes the strip, scrolls it, updates the count
 * label and shows the delete and next buttons. Tapping an image that is already chosen hands it to
 * the activity's removeImage, and the grid is redrawn after either case.
 */
package app.collage.picker;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import com.sollaren.graduationphotoeditor.activity.CollageImagePickerActivity;
import com.sollaren.tribephotoeditor.test.R;

import java.util.ArrayList;
import java.util.List;

public class PickerGalleryFragment extends Fragment {

    /**
     * Static so the click listener and other code can reach it, and replaced each time
     * onCreateView runs.
     */
    public static GalleryAdapter galleryAdapter;

    public static CollageImagePickerActivity hostActivity;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.picker_fragment_gallery, container, false);
        GridView galleryList = view.findViewById(R.id.gallery_grid);
        hostActivity = (CollageImagePickerActivity) getActivity();

        // Collect all images from the device gallery, newest first
        ArrayList<Uri> listOfAllImages = new ArrayList<>();
        String[] projection = {MediaStore.MediaColumns.DATA,
                MediaStore.Images.Media.ORIENTATION};

        try {
            // The query is sorted by DATE_ADDED descending. Any failure while querying or reading,
            // including a null cursor, is caught and logged, which leaves the grid empty or partly
            // filled.
            Cursor cursor = getActivity().getApplicationContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null,
                    null, MediaStore.Images.Media.DATE_ADDED + " DESC");

            while (cursor.moveToNext()) {
                String absolutePathOfImage = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA));
                // The DATA column holds a file path, which is parsed straight into a Uri. Glide
                // later loads it through its string form.
                listOfAllImages.add(Uri.parse(absolutePathOfImage));
            }

            if (!cursor.isClosed()) {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        galleryList.setAdapter(galleryAdapter = new GalleryAdapter(getActivity(), listOfAllImages));
        galleryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Uri uri = galleryAdapter.getItem(position);
                if (!CollageImagePickerActivity.selectedUris.contains(uri)) {
                    // A new image is added only while fewer than 11 are selected. Once 11 are
                    // chosen, a toast refuses the tap.
                    if (CollageImagePickerActivity.selectedUris.size() >= 11) {
                        Toast.makeText(hostActivity, "Sorry...You can't select more than 11 Photos", Toast.LENGTH_LONG).show();
                    } else if (CollageImagePickerActivity.selectedUris.size() == 11) {
                        Toast.makeText(hostActivity, 11 + " images selected already", Toast.LENGTH_SHORT).show();
                    } else {
                        CollageImagePickerActivity.selectedUris.add(uri);
                        // The adapter stores the shared list itself, so the strip and this grid
                        // always reflect the same selection.
                        hostActivity.selectedAdapter.setItems(CollageImagePickerActivity.selectedUris);
                        if (CollageImagePickerActivity.selectedUris.size() >= 1) {
                            hostActivity.deleteSelectedButton.setVisibility(View.VISIBLE);
                            hostActivity.nextButton.setVisibility(View.VISIBLE);
                            hostActivity.emptyPhotosText.setVisibility(View.GONE);
                        }
                        // The new image was appended, so its position is the strip's last item
                        // count minus one.
                        hostActivity.selectedPhotosList.smoothScrollToPosition(hostActivity.selectedAdapter.getItemCount() - 1);
                        // selectedCount mirrors the list size so the count label can show it.
                        CollageImagePickerActivity.selectedCount = CollageImagePickerActivity.selectedUris.size();
                        hostActivity.totalCountText.setText("" + CollageImagePickerActivity.selectedCount);
                    }
                } else {
                    hostActivity.removeImage(uri);
                }
                // The grid is redrawn so the checkmark overlays follow the new selection after
                // both adding and removing.
                galleryAdapter.notifyDataSetChanged();
            }
        });
        return view;
    }


    /**
     * Resource id 0 is passed because getView inflates its own row layout.
     */
    public class GalleryAdapter extends ArrayAdapter<Uri> {

        public Context context;

        public GalleryAdapter(Context context, List<Uri> uris) {
            super(context, 0, uris);
            this.context = context;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            GalleryThumbHolder holder;
            if (convertView == null) {
                // if it's not recycled, initialize some attributes
                LayoutInflater inflater = LayoutInflater.from(getContext());
                convertView = inflater.inflate(R.layout.picker_grid_item_gallery_thumbnail, null);

                holder = new GalleryThumbHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (GalleryThumbHolder) convertView.getTag();
            }

            Uri uri = getItem(position);

            // The foreground is set on every bind, because a recycled row may still show the
            // previous item's checkmark.
            boolean selected = CollageImagePickerActivity.selectedUris.contains(uri);
            if (holder.root instanceof FrameLayout) {
                holder.root.setForeground(selected ? ResourcesCompat.getDrawable(getResources(), R.drawable.right, null) : null);
            }

            // Glide is called only when the row's Uri changes, so the refresh after a tap updates
            // checkmarks without reloading thumbnails. For example, a recycled row that showed
            // position 3 and now shows position 20 gets a new load.
            if (holder.boundUri == null || !holder.boundUri.equals(uri)) {
                Glide.with(context)
                        .load(uri.toString())
                        .thumbnail(0.1F)
                        .dontAnimate()
                        .centerCrop()
                        .placeholder(R.drawable.place_holder_gallery)
                        .error(R.drawable.no_image)
                        .into(holder.thumbnail);
                holder.boundUri = uri;
            }

            return convertView;
        }
    }


    /**
     * Caches a row's views and the Uri last loaded into it, which getView compares to skip
     * repeated loads.
     */
    public class GalleryThumbHolder {

        public FrameLayout root;
        public ImageView thumbnail;

        public Uri boundUri;

        public GalleryThumbHolder(View view) {
            root = view.findViewById(R.id.root);
            thumbnail = view.findViewById(R.id.thumbnail_image);
        }
    }
}
