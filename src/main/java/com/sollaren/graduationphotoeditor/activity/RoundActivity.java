/*
 * Collage screen that fills thirteen RecyclerViews from a shuffled list of collage URIs: three
 * rings of four strips plus a grid in the centre. Each ring's four strips share one adapter, and
 * the centre has its own. Three seconds after onCreate, a DelayedStartRunnable runs with this
 * activity. The capture button copies capturedBitmap into ApiConfig.capturedBitmap and closes the
 * screen.
 */
package com.sollaren.graduationphotoeditor.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.photo.editor.listeners.DelayedStartRunnable;
import app.ui.adapter.ImageAdapter;
import app.ads2.ApiConfig;

import com.sollaren.tribephotoeditor.test.R;

import java.util.ArrayList;
import java.util.Collections;

public class RoundActivity extends AppCompatActivity {


    /**
     * These fields are public, and DelayedStartRunnable receives the whole activity, so that
     * runnable can reach them.
     */
    public Button captureButton;
    public ImageView imageView;
    public Bitmap capturedBitmap;
    public RelativeLayout rootLayout;


    /**
     * Ring one is made of these four strips: two horizontal and two vertical. The second and third
     * rings below follow the same pattern.
     */
    public RecyclerView firstHorizontalRecycler, lastHorizontalRecycler;
    public RecyclerView firstVerticalRecycler, lastVerticalRecycler;


    public RecyclerView secondHorizontalRecycler, secondLastHorizontalRecycler;
    public RecyclerView secondVerticalRecycler, secondLastVerticalRecycler;

    public RecyclerView thirdHorizontalRecycler, thirdLastHorizontalRecycler;
    public RecyclerView thirdVerticalRecycler, thirdLastVerticalRecycler;


    public RecyclerView centerRecycler;

    /**
     * Raw type. It holds whatever ApiConfig.collageUris contains.
     */
    public ArrayList imageList;

    /**
     * All four adapters wrap the same imageList instance and differ only in the int passed as
     * their third argument.
     */
    public ImageAdapter firstAdapter, secondAdapter, thirdAdapter, fourthAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_round);


        captureButton = findViewById(R.id.btncap);
        imageView = findViewById(R.id.img);

        rootLayout = findViewById(R.id.rl1);

        imageList = new ArrayList<>();
        // The URI list is added six times over. For example, 5 URIs give 30 entries. The shuffle
        // spreads the copies through the list, though repeats can still land next to each other.
        // If collageUris is empty, every recycler stays empty.
        imageList.addAll(ApiConfig.collageUris);
        imageList.addAll(ApiConfig.collageUris);
        imageList.addAll(ApiConfig.collageUris);
        imageList.addAll(ApiConfig.collageUris);
        imageList.addAll(ApiConfig.collageUris);
        imageList.addAll(ApiConfig.collageUris);
        Collections.shuffle(imageList);


        firstHorizontalRecycler = findViewById(R.id.firsthorizental);
        lastHorizontalRecycler = findViewById(R.id.lasthorizental);
        firstVerticalRecycler = findViewById(R.id.firstverticle);
        lastVerticalRecycler = findViewById(R.id.lastvertical);

        secondHorizontalRecycler = findViewById(R.id.secondhorizental);
        secondLastHorizontalRecycler = findViewById(R.id.secondlasthorizental);
        secondVerticalRecycler = findViewById(R.id.secondverticle);
        secondLastVerticalRecycler = findViewById(R.id.secondlastvertical);


        thirdHorizontalRecycler = findViewById(R.id.thirdhorizental);
        thirdLastHorizontalRecycler = findViewById(R.id.thirdlasthorizental);
        thirdVerticalRecycler = findViewById(R.id.thirdverticle);
        thirdLastVerticalRecycler = findViewById(R.id.thirdlastvertical);


        centerRecycler = findViewById(R.id.centerrecyler);

        // Ring one uses adapter 1, ring two uses 2, ring three uses 3, and the centre grid uses 4.
        firstAdapter = new ImageAdapter(this, imageList, 1);
        secondAdapter = new ImageAdapter(this, imageList, 2);
        thirdAdapter = new ImageAdapter(this, imageList, 3);
        fourthAdapter = new ImageAdapter(this, imageList, 4);

        // setHasFixedSize(true) means the strip's size does not depend on adapter content, so item
        // changes skip a full re-layout of the strip.
        firstHorizontalRecycler.setHasFixedSize(true);
        // With reverseLayout true, the first item sits at the end: the right of a horizontal strip
        // or the bottom of a vertical one.
        firstHorizontalRecycler.setLayoutManager(new LinearLayoutManager(RoundActivity.this, LinearLayoutManager.HORIZONTAL, true));
        firstHorizontalRecycler.setAdapter(firstAdapter);
        lastHorizontalRecycler.setHasFixedSize(true);
        lastHorizontalRecycler.setLayoutManager(new LinearLayoutManager(RoundActivity.this, LinearLayoutManager.HORIZONTAL, true));
        // One adapter instance serves four recyclers, and each RecyclerView still creates its own
        // view holders from it.
        lastHorizontalRecycler.setAdapter(firstAdapter);
        firstVerticalRecycler.setHasFixedSize(true);
        firstVerticalRecycler.setLayoutManager(new LinearLayoutManager(RoundActivity.this, LinearLayoutManager.VERTICAL, true));
        firstVerticalRecycler.setAdapter(firstAdapter);
        lastVerticalRecycler.setHasFixedSize(true);
        lastVerticalRecycler.setLayoutManager(new LinearLayoutManager(RoundActivity.this, LinearLayoutManager.VERTICAL, true));
        lastVerticalRecycler.setAdapter(firstAdapter);


        secondHorizontalRecycler.setHasFixedSize(true);
        secondHorizontalRecycler.setLayoutManager(new LinearLayoutManager(RoundActivity.this, LinearLayoutManager.HORIZONTAL, true));
        secondHorizontalRecycler.setAdapter(secondAdapter);
        secondLastHorizontalRecycler.setHasFixedSize(true);
        secondLastHorizontalRecycler.setLayoutManager(new LinearLayoutManager(RoundActivity.this, LinearLayoutManager.HORIZONTAL, true));
        secondLastHorizontalRecycler.setAdapter(secondAdapter);
        secondVerticalRecycler.setHasFixedSize(true);
        secondVerticalRecycler.setLayoutManager(new LinearLayoutManager(RoundActivity.this, LinearLayoutManager.VERTICAL, true));
        secondVerticalRecycler.setAdapter(secondAdapter);
        secondLastVerticalRecycler.setHasFixedSize(true);
        secondLastVerticalRecycler.setLayoutManager(new LinearLayoutManager(RoundActivity.this, LinearLayoutManager.VERTICAL, true));
        secondLastVerticalRecycler.setAdapter(secondAdapter);

        thirdHorizontalRecycler.setHasFixedSize(true);
        thirdHorizontalRecycler.setLayoutManager(new LinearLayoutManager(RoundActivity.this, LinearLayoutManager.HORIZONTAL, true));
        thirdHorizontalRecycler.setAdapter(thirdAdapter);
        thirdLastHorizontalRecycler.setHasFixedSize(true);
        thirdLastHorizontalRecycler.setLayoutManager(new LinearLayoutManager(RoundActivity.this, LinearLayoutManager.HORIZONTAL, true));
        thirdLastHorizontalRecycler.setAdapter(thirdAdapter);
        thirdVerticalRecycler.setHasFixedSize(true);
        thirdVerticalRecycler.setLayoutManager(new LinearLayoutManager(RoundActivity.this, LinearLayoutManager.VERTICAL, true));
        thirdVerticalRecycler.setAdapter(thirdAdapter);
        thirdLastVerticalRecycler.setHasFixedSize(true);
        thirdLastVerticalRecycler.setLayoutManager(new LinearLayoutManager(RoundActivity.this, LinearLayoutManager.VERTICAL, true));
        thirdLastVerticalRecycler.setAdapter(thirdAdapter);


        centerRecycler.setHasFixedSize(true);
        // A four-column grid. With 30 items that is 8 rows: seven full rows and a last row of 2.
        centerRecycler.setLayoutManager(new GridLayoutManager(RoundActivity.this, 4));
        centerRecycler.setAdapter(fourthAdapter);


        // The no-argument Handler binds to this thread's looper, which is the main thread in
        // onCreate. The runnable therefore runs on the main thread 3000 ms later.
        new Handler().postDelayed(new DelayedStartRunnable(this), 3000L);


        captureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button hands capturedBitmap to the static ApiConfig.capturedBitmap and
                // closes the screen. DelayedStartRunnable stores it after the delay; before that
                // it is null.
                ApiConfig.capturedBitmap = capturedBitmap;
                finish();
            }
        });


    }
}
