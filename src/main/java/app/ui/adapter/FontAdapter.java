/*
 * Fills a grid of font samples. The first fontNames.length positions are bundled asset fonts, and
 * any later positions are server fonts from the first serverDataList entry. getView recycles rows
 * through a FontViewHolder tag, sets the sample text and typeface, shows a download icon for
 * server fonts not yet on disk, and colours the selected row. Download clicks go to
 * FontItemClickListener, which uses the shared ready flag so that one download runs at a time;
 * FontDownloadListener refreshes the grid when it ends.
 */
package app.ui.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ads2.AppUtils;
import app.paging.QuadConsumer;

import com.sollaren.graduationphotoeditor.activity.MainActivity;
import com.sollaren.tribephotoeditor.test.R;

import java.io.File;
import java.util.ArrayList;

public class FontAdapter extends BaseAdapter {

    /**
     * Starts at the bundled count and is what getCount returns, so server rows appear only when
     * count is set above fontNames.length.
     */
    public int count;
    public Activity activity;
    /**
     * True when no font download is running. FontItemClickListener clears it, and
     * FontDownloadListener sets it again on success or error.
     */
    public boolean ready = true;
    public final String[] fontNames;
    /**
     * -1 means no row is highlighted.
     */
    public int selectedPosition = -1;
    public QuadConsumer<ArrayList<String>, Integer, String, Activity> fontCallback;

    public FontAdapter(Activity activity, String[] fontNames) {
        this.activity = activity;
        this.fontNames = fontNames;
        this.count = fontNames.length;
    }

    @Override
    public int getCount() {
        return count;
    }

    /**
     * getItem and getItemId report 0 for every position; rows carry their data through position
     * alone.
     */
    @Override
    public Object getItem(int position) {
        return 0;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FontViewHolder holder;
        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater) activity
                    .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent, so the grid's layout params are not applied at inflate
            // time.
            convertView = mInflater.inflate(R.layout.grid_assets_main, null);
            holder = new FontViewHolder();
            RelativeLayout layItem = convertView.findViewById(R.id.layItem);
            holder.label = convertView.findViewById(R.id.grid_text);
            holder.downloadIcon = convertView.findViewById(R.id.txtDownloadFont);
            holder.progressBar = convertView.findViewById(R.id.downloadProgress);
            convertView.setTag(holder);
        } else {
            // get current assets row view
            holder = (FontViewHolder) convertView.getTag();
        }
        // Hidden on every bind, so a download's progress bar disappears at the refresh that
        // FontDownloadListener triggers.
        holder.progressBar.setVisibility(View.INVISIBLE);
        if (position < fontNames.length) {
            holder.downloadIcon.setVisibility(View.GONE);
            // The layout's sample text, which a view reused from a server font row has replaced.
            holder.label.setText("Abc");
            // Position 0 uses the system default face. Other bundled fonts load from assets under
            // font/, so position 3, for example, loads font/ plus fontNames[3].
            if (position != 0) {
                MimeTypeMap.getFileExtensionFromUrl(fontNames[position]);
                try {
                    Typeface face = Typeface.createFromAsset(
                            activity.getAssets(), "font/" + fontNames[position]);
                    holder.label.setTypeface(face);
                } catch (Exception e) {
                    // A font that fails to load keeps the typeface the label already had.
                    Log.e("FontAdapter", "getView: font not found");
                }
            } else {
                holder.label.setTypeface(Typeface.DEFAULT);
            }
        } else {
            // With 10 bundled fonts, for example, position 12 maps to server font index 2.
            int serverIndex = position - fontNames.length;
            // This is the same folder and file name that FontItemClickListener downloads into, so
            // a finished download is found here.
            String fontFolderPath = new File(AppUtils.getAppFolder(activity).getPath() + File.separator + "font/").getPath();
            File fontFile = new File(fontFolderPath + "/" + MainActivity.serverDataList.get(0).getFonts().get(serverIndex));
            holder.label.setText("" + MainActivity.serverDataList.get(0).getFonts().get(serverIndex));

            // A missing file shows the download icon, and the sample text is the font's name
            // rather than Abc.
            if (!fontFile.exists()) {
                holder.downloadIcon.setVisibility(View.VISIBLE);
            } else {
                holder.downloadIcon.setVisibility(View.GONE);
                try {
                    Typeface typeface = Typeface.createFromFile(fontFile);
                    holder.label.setTypeface(typeface);
                } catch (RuntimeException e) {
                    Log.e("FontAdapter", "getView: RuntimeException font not found");
                    // Falls back to the default face when the file can't be read as a font.
                    holder.label.setTypeface(Typeface.DEFAULT);
                }
            }
        }
        // Reset to black first, so a recycled view that was the selected row loses its highlight.
        holder.label.setTextColor(activity.getResources().getColor(R.color.black));
        if (selectedPosition >= 0) {
            if (position == selectedPosition) {
                holder.label.setTextColor(activity.getResources().getColor(R.color.crop_selected_color));
            }
        }
        // New listeners are attached on each bind so they carry this row's position.
        holder.downloadIcon.setOnClickListener(new FontItemClickListener(this, holder, position));
        holder.label.setOnClickListener(new FontItemClickListener2(this, position));

        return convertView;
    }

    public static class FontViewHolder {
        public TextView label;
        public ImageView downloadIcon;
        public ProgressBar progressBar;
    }
}
