/*
 * Shows the picked images in a RecyclerView strip, each with a close button that asks the picker
 * activity to remove that image. Row binding is inherited from BaseImageAdapter, which loads the
 * thumbnail and stores the image's Uri as the close button's tag. The click handler here reads
 * that tag back.
 */
package app.collage.picker;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.collage.picker.adapter.BaseImageAdapter;
import com.sollaren.graduationphotoeditor.activity.CollageImagePickerActivity;
import com.sollaren.tribephotoeditor.test.R;

public class CollageImageAdapter extends BaseImageAdapter<Uri, CollageImageAdapter.SelectedImageHolder> {

  /**
   * This is the activity that receives remove requests, and BaseImageAdapter reads it to start its
   * Glide loads.
   */
  public CollageImagePickerActivity pickerActivity;

  public CollageImageAdapter(CollageImagePickerActivity activity, int dragBoxHeight) {
    super(activity);
    pickerActivity = activity;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new SelectedImageHolder(LayoutInflater.from(context).inflate(R.layout.picker_list_item_selected_thumbnail, parent, false));
  }


  public class SelectedImageHolder extends RecyclerView.ViewHolder {

    public ImageView selectedPhoto;
    public ImageView closeButton;

    public SelectedImageHolder(View itemView) {
      super(itemView);
      selectedPhoto = itemView.findViewById(R.id.selected_photo);
      closeButton = itemView.findViewById(R.id.iv_close);
      closeButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The tag holds the Uri set during the last bind, so a recycled row always removes the
          // image it currently shows.
          pickerActivity.removeImage((Uri)v.getTag());
        }
      });
    }
  }
}
