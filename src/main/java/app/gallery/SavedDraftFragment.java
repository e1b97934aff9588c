/*
 * Lists the user's saved drafts from DraftDatabase in a two-column staggered grid and opens
 * ThumbnailActivity for a chosen one. onCreateView inflates the layout. onViewCreated binds the
 * views, records "flow" as 1 in the default shared preferences and starts the first
 * LoadDraftsTask. The task clears drafts and reads the "USER" drafts on a background thread. Back
 * on the main thread, it shows either the empty view or a new AlbumAdapter over the list. The task
 * reads the shared fields for the list, activity and views, so it must not start before
 * onViewCreated has set them.
 */
package app.gallery;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sollaren.graduationphotoeditor.activity.ThumbnailActivity;
import com.sollaren.tribephotoeditor.test.R;

import java.util.ArrayList;

import app.ui.adapter.AlbumAdapter;
import app.touch.DraftDatabase;
import app.touch.EditorSettings;
import app.paging.Marker;

public class SavedDraftFragment extends Fragment implements Marker<EditorSettings> {
    /**
     * Replaced by the list DraftDatabase returns, so the adapter holds whichever list was current
     * when it was built.
     */
    public ArrayList<EditorSettings> drafts;
    public Activity activity;

    public StaggeredGridLayoutManager layoutManager;
    public SwipeRefreshLayout refreshLayout;
    public AlbumAdapter adapter;
    public RecyclerView recycler;
    /**
     * The last position passed to openThumbnail, sent on to ThumbnailActivity.
     */
    public int selectedPosition;
    public ProgressBar progressBar;
    public LinearLayout emptyView;
    /**
     * Only "MY_TEMP" makes the task load drafts. The value is also passed to the adapter and sent
     * as the Temp_Type extra.
     */
    public String tempType = "MY_TEMP";
    /**
     * Passed to AlbumAdapter as its page size.
     */
    public int pageSize = 50;

    public class LoadDraftsTask extends AsyncTask<String, Void, String> {

        @Override
        public String doInBackground(final String... arg) {
            try {
                // Runs off the main thread on the shared list. A NullPointerException from here or
                // from the database calls is swallowed, and the task still returns "yes".
                drafts.clear();
                DraftDatabase draftDatabase = new DraftDatabase(activity);
                // getDrafts is called once for the null check and again for the value; only a
                // non-null result replaces drafts.
                if (draftDatabase.getDrafts("USER") != null
                        && tempType.equals("MY_TEMP")) {
                    drafts = draftDatabase.getDrafts("USER");
                }
                draftDatabase.close();
            } catch (NullPointerException ignored) {
            }
            return "yes";
        }

        @Override
        public void onPostExecute(String result) {
            try {
                progressBar.setVisibility(View.GONE);
                // A null or empty list shows the empty view. Otherwise a new adapter and layout
                // manager are built on every run, replacing any earlier ones.
                if (drafts == null || drafts.size() <= 0) {
                    emptyView.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                } else {
                    adapter = new AlbumAdapter(activity, drafts, SavedDraftFragment.this, tempType, pageSize);
                    layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                    recycler.setLayoutManager(layoutManager);
                    recycler.setAdapter(adapter);
                    emptyView.setVisibility(View.GONE);
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
                emptyView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPreExecute() {
            // Runs on the main thread before the background read, so the bar shows while loading.
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        activity = getActivity();
        refreshLayout = view.findViewById(R.id.swiperefresh);
        emptyView = view.findViewById(R.id.no_data);
        drafts = new ArrayList<>();
        refreshLayout.setOnRefreshListener(new RefreshListener(this));
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).edit();
        editor.putInt("flow", 1);
        // commit writes synchronously on the calling thread and returns whether it succeeded; that
        // result is not checked here.
        editor.commit();
        recycler = view.findViewById(R.id.gridview);

        progressBar = view.findViewById(R.id.progress_bar);
        // The bar stays hidden until the task's onPreExecute shows it.
        progressBar.setVisibility(View.GONE);

        // This is the first load; later reloads go through RefreshListener.
        new LoadDraftsTask().execute("");
    }

    /**
     * Depends on activity, which is set only in onViewCreated. loadUserFrame is always false from
     * here.
     */
    public void openThumbnail(int position) {
        this.selectedPosition = position;
        Intent intent = new Intent(activity, ThumbnailActivity.class);
        intent.putExtra("position", this.selectedPosition);
        intent.putExtra("loadUserFrame", false);
        intent.putExtra("Temp_Type", tempType);
        activity.startActivity(intent);
    }


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_saved_draft, viewGroup, false);
    }
}
