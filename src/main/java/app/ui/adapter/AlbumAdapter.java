/*
 * Binds a list of saved editor entries to grid cells, each showing an image and a delete button.
 * Where the image comes from depends on sourceType. For "MY_TEMP" entries, imagePath is a file
 * path to a thumbnail image or a serialized draft; for any other source it is a drawable resource
 * name. Each cell gets a delete listener and a tap listener built with its bound position, and the
 * tap is routed through selectionListener.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.paging.Marker;
import app.touch.DraftData;
import app.touch.EditorSettings;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.sollaren.tribephotoeditor.test.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.List;
import java.util.Objects;

public class AlbumAdapter extends RecyclerView.Adapter {

    public List<EditorSettings> albums;
    public String sourceType;
    public Marker<EditorSettings> selectionListener;
    public Context context;



    @Override
    public int getItemCount() {
        return albums.size();
    }



    public AlbumAdapter(Context context, List<EditorSettings> albums,   Marker<EditorSettings> selectionListener, String sourceType,  int layoutType ) {
        this.context = context;
        this.sourceType = sourceType;
        this.selectionListener = selectionListener;
        this.albums = albums;
    }


    public static class AlbumHolder extends RecyclerView.ViewHolder {

        public final ImageView image;

        public final ImageView deleteButton;

        public AlbumHolder(View view) {
            super(view);

            this.image = view.findViewById(R.id.c_myImage);
            this.deleteButton = view.findViewById(R.id.delete);
        }
    }

    @Override
    public AlbumHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view =  LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album, parent, false);
        return new AlbumHolder(view);


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        AlbumHolder albumHolder = (AlbumHolder) holder;
        EditorSettings album = albums.get(position);





       // Only "MY_TEMP" sources make the delete button visible; other sources leave its visibility
       // as inflated.
       if (this.sourceType.equals("MY_TEMP")) {
            albumHolder.deleteButton.setVisibility(View.VISIBLE);

            try {

                RequestBuilder requestBuilder;
                // This is a substring match, so a path containing both "thumb" and "raw" takes
                // this branch, and a path containing neither loads nothing.
                if (album.imagePath.contains("thumb")) {

                    requestBuilder = Glide.with(this.context).load(new File(album.imagePath).getAbsoluteFile()).dontAnimate();

                    requestBuilder = requestBuilder.apply(new RequestOptions().fitCenter().placeholder(R.drawable.no_image).error(R.drawable.no_image));
                    requestBuilder.into(albumHolder.image);

                }  else if (album.imagePath.contains("raw")) {
                    RequestManager glide = Glide.with(this.context);
                    // The path is parsed as a URI and only its path part is opened, so both a
                    // "file:" string and a bare path reach the same file.
                    String path = Uri.parse(album.imagePath).getPath();
                    DraftData draft;
                    // The draft is read with Java object streams, and both streams are closed on
                    // exit. A read error or an unknown class leaves draft as null.
                    try (FileInputStream file = new FileInputStream(path); ObjectInputStream in = new ObjectInputStream(file)) {
                        draft = (DraftData) in.readObject();
                    } catch (IOException ioException) {
                        ioException.printStackTrace();
                        draft = null;
                    } catch (ClassNotFoundException notFoundException) {
                        notFoundException.printStackTrace();
                        draft = null;
                    }
                    // A draft that could not be read ends in the fallback image below
                    Objects.requireNonNull(draft);

                    RequestOptions options = new RequestOptions();
                    requestBuilder = glide.load((Object) null).dontAnimate();

                    requestBuilder = requestBuilder.apply(options.fitCenter().placeholder(R.drawable.no_image).error(R.drawable.no_image));
                    requestBuilder.into(albumHolder.image);
                }

            } catch (NullPointerException e) {
                e.printStackTrace();

                albumHolder.image.setImageBitmap(
                        BitmapFactory.decodeResource(
                                context.getResources(), R.drawable.no_image));
            }
        }  else {

            // Outside "MY_TEMP", imagePath is looked up by name as a drawable in the app's own
            // package on every bind.
            RequestBuilder requestBuilder = Glide.with(this.context).load(this.context.getResources()
                    .getIdentifier(album.imagePath, "drawable", this.context.getPackageName()))
                    .dontAnimate();

            requestBuilder = requestBuilder.apply(new RequestOptions().fitCenter().placeholder(R.drawable.no_image).error(R.drawable.no_image));
            requestBuilder.into(albumHolder.image);
        }

        // Both listeners capture the position at bind time, so they hold the index this cell had
        // when it was last bound.
        albumHolder.deleteButton.setOnClickListener(new DeleteDialogClickListener(this, position));
        albumHolder.itemView.setOnClickListener(new AlbumClickListener(this, album, position));
    }


}
