/*
 * Copies the picker's images into imageList and shows them in a four-column grid of squares. A
 * main-thread Handler later runs DelayedStartRunnable.capture on rootLayout and shows the result
 * in imageView. The capture button only publishes the capturedBitmap field and finishes, so
 * pressing it before the delayed capture has run hands on null.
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
import androidx.recyclerview.widget.RecyclerView;

import app.ads2.ApiConfig;
import app.photo.editor.listeners.DelayedStartRunnable;
import app.ui.adapter.ImageAdapter;

import com.sollaren.tribephotoeditor.test.R;

import java.util.ArrayList;

/**
 * Square collage, the twin of RoundActivity: the picker's selection fills a grid of square tiles.
 * After the same delay the grid is captured, and the capture button hands the picture on in
 * ApiConfig.capturedBitmap and closes.
 */
public class SquareImageActivity extends AppCompatActivity {

    public Button captureButton;
    public ImageView imageView;
    public Bitmap capturedBitmap;
    public RelativeLayout rootLayout;
    public RecyclerView squareRecycler;
    public ArrayList imageList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_square);

        captureButton = findViewById(R.id.btncap);
        imageView = findViewById(R.id.img);
        rootLayout = findViewById(R.id.rl1);
        squareRecycler = findViewById(R.id.squarerecycler);

        // A copy of ApiConfig.collageUris, so later changes to that shared list don't reach this
        // grid's list.
        imageList = new ArrayList<>(ApiConfig.collageUris);
        squareRecycler.setHasFixedSize(true);
        // The grid has four columns, and the adapter is given the same 4.
        squareRecycler.setLayoutManager(new GridLayoutManager(SquareImageActivity.this, 4));
        squareRecycler.setAdapter(new ImageAdapter(this, imageList, 4));

        // The Handler is made on the UI thread, so the capture runs there 3000 ms after onCreate,
        // once the grid has had time to lay out and load its tiles.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                capturedBitmap = DelayedStartRunnable.capture(rootLayout);
                imageView.setImageBitmap(capturedBitmap);
            }
        }, 3000L);

        captureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Whatever capturedBitmap holds at the tap is stored; before the delayed capture
                // it is still null.
                ApiConfig.capturedBitmap = capturedBitmap;
                finish();
            }
        });
    }
}
