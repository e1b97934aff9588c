/*
 * Lets the user collect gallery images for a collage, shows them in a horizontal strip, then opens
 * a square or round collage screen. The chosen URIs live in the static selectedUris list, and
 * PickerGalleryFragment's static galleryAdapter is notified after each removal. selectedCount
 * follows the list's size for the total counter. The list is restored from saved state first, then
 * from the starting intent, and is saved back under the same image_uris key. Next needs eleven or
 * more URIs and hands them to ApiConfig.collageUris before starting the chosen screen.
 */
package com.sollaren.graduationphotoeditor.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.ui.listeners.CollagePreDrawListener;
import app.ads2.ApiConfig;
import app.collage.picker.PickerPlaceholder;
import app.collage.picker.PickerGalleryFragment;
import app.collage.picker.PickerTabsAdapter;
import app.collage.picker.CollageImageAdapter;
import app.collage.picker.adapter.ItemOffsetDecoration;

import com.google.android.material.tabs.TabLayout;
import com.sollaren.tribephotoeditor.test.R;

import java.util.ArrayList;

public class CollageImagePickerActivity extends AppCompatActivity {
    public RecyclerView selectedPhotosList;
    public TextView emptyPhotosText;
    /**
     * Static; set to selectedUris' size after each removal or clear-all, and shown in
     * totalCountText.
     */
    public static int selectedCount;
    public TextView selectedTitle;
    /**
     * Static list of picked image URIs shared by every instance; onCreate always replaces it, so
     * it is never null after creation.
     */
    public static ArrayList selectedUris;
    public CollageImageAdapter selectedAdapter;
    public static PickerPlaceholder placeholder = new PickerPlaceholder();
    public PickerTabsAdapter pagerAdapter;
    public TabLayout tabLayout;
    public ViewPager pager;
    public TextView totalCountText;
    public TextView nextButton;
    public ImageView deleteSelectedButton;
    public View rootView;
    public View selectedContainer;
    public ImageView backButton;
    public ImageView squareButton;
    public ImageView roundButton;
    /**
     * Chooses the next screen: true (the default) opens SquareImageActivity, false opens
     * RoundActivity.
     */
    public Boolean isSquare = true;
    public LinearLayout optionsLayout;
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A saved bundle wins over the intent, so a recreated screen keeps its picks; null from
        // either source becomes an empty list.
        if (bundle != null) {
            selectedUris = bundle.getParcelableArrayList("image_uris");
        } else {
            selectedUris = getIntent().getParcelableArrayListExtra("image_uris");
        }
        if (selectedUris == null) {
            selectedUris = new ArrayList();
        }
        // Must run before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_collage_image_picker);
        this.roundButton = findViewById(R.id.collagerou);
        this.squareButton = findViewById(R.id.collagesq);
        this.optionsLayout = findViewById(R.id.lrncollage);
        this.backButton = findViewById(R.id.back);
        this.nextButton = findViewById(R.id.tv_next);
        TextView titleView = findViewById(R.id.tv_selected_title);
        this.selectedTitle = titleView;
        // Only the target of eleven images is shown; nothing here writes the selected count into
        // this title.
        titleView.setText("/11 Selected");
        this.totalCountText = findViewById(R.id.tv_total_img);
        TextView nextNotSelectText = findViewById(R.id.tv_next_not_select);
        this.deleteSelectedButton = findViewById(R.id.img_delete_all_selected);
        ImageView deleteAllButton = findViewById(R.id.img_delete_all);
        this.rootView = findViewById(R.id.view_root);
        this.pager = findViewById(R.id.pager);
        this.tabLayout = findViewById(R.id.tab_layout);
        this.selectedPhotosList = findViewById(R.id.rc_selected_photos);
        this.emptyPhotosText = findViewById(R.id.selected_photos_empty);
        View containerView = findViewById(R.id.view_selected_photos_container);
        this.selectedContainer = containerView;
        // CollagePreDrawListener runs before each draw of the selected-photos container.
        containerView.getViewTreeObserver().addOnPreDrawListener(new CollagePreDrawListener(this));
        setTitle(R.string.toolbar_title);
        PickerTabsAdapter pickerTabsAdapter = new PickerTabsAdapter(this, getSupportFragmentManager());
        this.pagerAdapter = pickerTabsAdapter;
        this.pager.setAdapter(pickerTabsAdapter);
        this.tabLayout.setupWithViewPager(this.pager);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // The orientation set here replaces the VERTICAL passed to the constructor, so the
        // selected strip scrolls horizontally.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.selectedPhotosList.setLayoutManager(linearLayoutManager);
        // A 5 dp gap converted to pixels with the system density, for example 10 px at density
        // 2.0.
        this.selectedPhotosList.addItemDecoration(new ItemOffsetDecoration((int) (5.0f * Resources.getSystem().getDisplayMetrics().density), 0));
        this.selectedPhotosList.setHasFixedSize(true);
        this.selectedAdapter = new CollageImageAdapter(this, R.drawable.ic_clear);
        // The strip starts with the restored or passed-in picks; the empty text is hidden when
        // there is at least one.
        this.selectedAdapter.setItems(selectedUris);
        this.selectedPhotosList.setAdapter(this.selectedAdapter);
        if (selectedUris.size() >= 1) {
            this.emptyPhotosText.setVisibility(View.GONE);
        }
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CollageImagePickerActivity.this.finish();
            }
        });
        this.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CollageImagePickerActivity activity = CollageImagePickerActivity.this;
                // Eleven is the minimum: 10 picks show the toast, while 11 or more go ahead.
                if (CollageImagePickerActivity.selectedUris.size() < 11) {
                    Toast.makeText(activity, "You must have to select 11 pic", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent;
                    if (activity.isSquare) {
                        // The next screen gets the list through the static ApiConfig.collageUris,
                        // not through the intent; the same list object is shared, so later changes
                        // to selectedUris reach it too.
                        ApiConfig.collageUris = CollageImagePickerActivity.selectedUris;
                        intent = new Intent(activity, SquareImageActivity.class);
                    } else {
                        ApiConfig.collageUris = CollageImagePickerActivity.selectedUris;
                        intent = new Intent(activity, RoundActivity.class);
                    }
                    activity.startActivity(intent);
                    // Finishing removes the picker from the back stack, so going back from the
                    // collage screen doesn't return here.
                    activity.finish();
                }
            }
        });
        this.deleteSelectedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the shared list in place, then refreshes the strip, the gallery grid and
                // the counter.
                CollageImagePickerActivity.selectedUris.clear();
                CollageImagePickerActivity.this.selectedAdapter.setItems(CollageImagePickerActivity.selectedUris);
                PickerGalleryFragment.galleryAdapter.notifyDataSetChanged();
                CollageImagePickerActivity.selectedCount = CollageImagePickerActivity.selectedUris.size();
                CollageImagePickerActivity.this.totalCountText.setText("" + CollageImagePickerActivity.selectedCount);
                // Always true right after the clear, so the delete and next buttons are hidden and
                // the empty message is shown.
                if (CollageImagePickerActivity.selectedUris.size() == 0) {
                    // INVISIBLE keeps the buttons' space.
                    CollageImagePickerActivity.this.deleteSelectedButton.setVisibility(View.INVISIBLE);
                    CollageImagePickerActivity.this.nextButton.setVisibility(View.INVISIBLE);
                    CollageImagePickerActivity.this.emptyPhotosText.setVisibility(View.VISIBLE);
                }
            }
        });
        this.squareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Picking a shape hides the options row; the choice only takes effect when Next is
                // pressed.
                CollageImagePickerActivity.this.optionsLayout.setVisibility(View.GONE);
                CollageImagePickerActivity.this.isSquare = true;
            }
        });
        this.roundButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CollageImagePickerActivity.this.optionsLayout.setVisibility(View.GONE);
                CollageImagePickerActivity.this.isSquare = false;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar home arrow closes the picker just as the back button does.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Saves under the key that onCreate reads first, so a recreated screen restores its picks.
     */
    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        if (selectedUris != null) {
            bundle.putParcelableArrayList("image_uris", selectedUris);
        }
    }

    /**
     * Removes one URI, with no change if it isn't in the list, and refreshes the strip. When
     * nothing is left, it hides the delete and next buttons and shows the empty text. It then
     * notifies the gallery grid and updates the counter.
     */
    public void removeImage(Uri uri) {
        selectedUris.remove(uri);
        this.selectedAdapter.setItems(selectedUris);
        if (selectedUris.size() == 0) {
            this.deleteSelectedButton.setVisibility(View.INVISIBLE);
            this.nextButton.setVisibility(View.INVISIBLE);
            this.emptyPhotosText.setVisibility(View.VISIBLE);
        }
        PickerGalleryFragment.galleryAdapter.notifyDataSetChanged();
        selectedCount = selectedUris.size();
        this.totalCountText.setText("" + selectedCount);
    }
}
