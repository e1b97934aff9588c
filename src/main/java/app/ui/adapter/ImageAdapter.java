/*
 * Shows a list of image URIs as thumbnails in a RecyclerView. layoutStyle is fixed at construction
 * and picks one of four cell layouts used for every item. Each bind loads the file named by the
 * URI's string form through Picasso.
 */
package app.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.sollaren.tribephotoeditor.test.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

public class ImageAdapter extends RecyclerView.Adapter {
    /**
     * Each Uri's toString() is used as a file path, so entries must be plain paths rather than
     * content or "file:" URIs.
     */
    public ArrayList<Uri> images;
    /**
     * 1, 2 and 3 select the three smallimgsingle layouts; 0 or any other value falls back to the
     * centred layout.
     */
    public int layoutStyle;

    public class ImageHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        public ImageView image;

        public ImageHolder(View view) {
            super(view);
            view.setOnClickListener(this);

            image = (ImageView) view.findViewById(R.id.imageView);
        }

        public void onClick(View v) {

        }


    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    /**
     * Every style returns view type 0, so all cells share one view pool. onCreateViewHolder picks
     * the layout from layoutStyle, not from viewType.
     */
    @Override
    public int getItemViewType(int position) {
        if (layoutStyle == 0) {
            return 0;
        } else if (layoutStyle == 1) {
            return 0;
        } else if (layoutStyle == 2) {
            return 0;
        } else if (layoutStyle == 3) {
            return 0;
        }
        return 0;
    }

    public ImageAdapter(Context context, ArrayList<Uri> images, int layoutStyle) {
        this.images = images;
        this.layoutStyle = layoutStyle;
        PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (layoutStyle == 1) {
            return new ImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.smallimgsingle, parent, false));
        } else if (layoutStyle == 2) {
            return new ImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.smallimgsingle1, parent, false));
        } else if (layoutStyle == 3) {
            return new ImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.smallimgsingle2, parent, false));
        }

        return new ImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.smallimgsinglecenter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageHolder imageHolder = (ImageHolder) holder;
        // resize runs before centerCrop, so each image is scaled to cover 300 by 300 and then
        // cropped to that size. A missing or unreadable file shows no_image.
        Picasso.get().load(new File(images.get(position).toString())).resize(300, 300).placeholder(R.drawable.no_image).centerCrop().error(R.drawable.no_image).into(imageHolder.image, null);
    }
}
