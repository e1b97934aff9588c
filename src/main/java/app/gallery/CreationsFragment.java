/*
 * Lists the image files saved in a "Thumbnail Design" folder under the app's media directory on
 * primary shared storage. It shows them in a two-column staggered grid, or shows a no-data view
 * when there are none. onViewCreated binds the views and caches the activity, which loadCreations
 * needs, then runs loadCreations once and hands later refreshes to RefreshListener3. loadCreations
 * fills filePaths from the folder and builds displayPaths from it with null slots mixed in. It
 * then reverses displayPaths and gives it to a new AlbumAdapter2.
 */
package app.gallery;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.adapter.AlbumAdapter2;

import com.sollaren.tribephotoeditor.test.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class CreationsFragment extends Fragment {
    public RecyclerView recyclerView;
    /**
     * Paths of the folder's regular files larger than 1 KiB, in sorted name order; cleared at the
     * start of each load.
     */
    public ArrayList<String> filePaths = new ArrayList<>();
    public StaggeredGridLayoutManager layoutManager;
    /**
     * The list handed to AlbumAdapter2: filePaths with null entries mixed in, then reversed.
     */
    public ArrayList<String> displayPaths = new ArrayList<>();
    public AlbumAdapter2 adapter;
    public LinearLayout noDataView;
    public Activity activity;
    public SwipeRefreshLayout refreshLayout;

    public void loadCreations() {
        this.filePaths.clear();
        File root;
        try {
            // pick the media directory on the primary storage
            int dirIndex = 0;
            // Only a media directory under the primary shared storage's Android/media/ is
            // accepted. Entries on other storage are skipped.
            while (dirIndex < this.activity.getExternalMediaDirs().length
                    && !this.activity.getExternalMediaDirs()[dirIndex].getAbsolutePath().startsWith(Environment.getExternalStorageDirectory() + "/Android/media/")) {
                dirIndex++;
            }
            // No matching entry leaves root null, so allFiles is null, filePaths stays empty and
            // the no-data view is shown.
            if (dirIndex == this.activity.getExternalMediaDirs().length) {
                root = null;
            } else {
                // If creating the folder fails, the failure is swallowed and listFiles below
                // yields nothing, which ends in the no-data view.
                root = new File(this.activity.getExternalMediaDirs()[dirIndex], "Thumbnail Design");
                try {
                    if (!root.exists()) {
                        root.mkdirs();
                    }
                } catch (Exception e) {
                    // ignored
                }
            }
        } catch (Exception e) {
            // Any failure while reading the media directories, such as activity still being null
            // before onViewCreated sets it, ends with no files listed.
            root = null;
        }
        File[] allFiles = root != null ? root.listFiles() : null;
        if (allFiles != null) {
            // listFiles has no order; by name ("Photo_" and the save time) the oldest comes first,
            // so the reversal below puts the newest first.
            Arrays.sort(allFiles);
            for (int i = 0; i < allFiles.length; i++) {
                if (allFiles[i].isFile()) {
                    new StringBuilder("File ").append(allFiles[i].getName());
                    // Files of 1024 bytes or less are left out, as are subdirectories.
                    if (new File(allFiles[i].getPath()).length() > 1024L) {
                        this.filePaths.add(allFiles[i].getPath());
                    }
                } else if (allFiles[i].isDirectory()) {
                    new StringBuilder("Directory ").append(allFiles[i].getName());
                }
            }
        }
        if (this.filePaths.size() > 0) {
            for (int i = 0; i < this.filePaths.size(); i++) {
                // A null entry goes before each item whose index leaves 3 on division by 5. For 8
                // files the list is f0 f1 f2 null f3 f4 f5 f6 f7, and after the reversal it is f7
                // f6 f5 f4 f3 null f2 f1 f0.
                if (i % 5 == 3) {
                    this.displayPaths.add(null);
                }
                this.displayPaths.add(this.filePaths.get(i));
            }
            ArrayList<String> paths = this.displayPaths;
            // paths is the same list object as displayPaths, so displayPaths itself is reversed in
            // place, not a copy.
            Collections.reverse(paths);
            if (paths != null && paths.size() > 0) {
                this.noDataView.setVisibility(View.GONE);
                this.adapter = new AlbumAdapter2(this.activity, this.displayPaths);
                // A new two-column layout manager and adapter are set on every load that finds
                // files.
                this.layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                this.recyclerView.setLayoutManager(this.layoutManager);
                this.recyclerView.setAdapter(this.adapter);
            }
            return;
        }
        // Reached only when no file passed the checks. Any adapter the grid already had is left in
        // place.
        this.noDataView.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mycreation1, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.recyclerView = view.findViewById(R.id.recycler_view);
        this.noDataView = view.findViewById(R.id.no_data);
        this.refreshLayout = view.findViewById(R.id.swiperefresh);
        this.activity = getActivity();
        loadCreations();
        this.refreshLayout.setOnRefreshListener(new RefreshListener3(this));
    }

}
