/*
 * Shows an image from the "bg_image_path" extra and wires back, done, manual-edit and
 * background-removal buttons to listeners. Each listener receives the activity, so it can reach
 * the public fields: the path, id, bitmap, progress bar and segmentation analyzer. When a result
 * with request code 12 arrives, the activity passes that result's image path and its own id back
 * to its caller, then finishes.
 */
package com.sollaren.graduationphotoeditor.imagecroper;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import app.talnedor.listeners.CropBackClickListener;
import app.talnedor.listeners.CropDoneClickListener;
import app.talnedor.listeners.OpenManualEditorClickListener;
import app.talnedor.listeners.SegmentationClickListener;

import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.sollaren.tribephotoeditor.test.R;

import java.io.IOException;

public class CropActivity extends AppCompatActivity {
    public MLImageSegmentationAnalyzer segmentationAnalyzer;
    public ImageView backButton, imageView;
    public CardView doneButton;
    public ProgressBar progressBar;
    public CardView editButton;
    public CardView removeBgButton;
    public String bgImagePath;
    /**
     * Stays 0 when the starting intent has no "id" extra, and is returned to the caller unchanged.
     */
    public int id = 0;
    public Bitmap bitmap = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        // Created once for each activity instance and shared by the click listeners that receive
        // this activity; stopped in onDestroy.
        this.segmentationAnalyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer();
        this.backButton = findViewById(R.id.back);
        this.doneButton = findViewById(R.id.btnDone);
        this.imageView = findViewById(R.id.ivImage);
        this.progressBar = findViewById(R.id.progressBar);
        this.editButton = findViewById(R.id.btnEdit);
        this.removeBgButton = findViewById(R.id.btnBgRemove);
        this.backButton.setOnClickListener(new CropBackClickListener(this));
        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            String path = intent.getStringExtra("bg_image_path");
            this.bgImagePath = path;
            // Assumes bg_image_path is present whenever there are extras, because the value is
            // parsed directly as a URI.
            this.imageView.setImageURI(Uri.parse(path));
            if (intent.hasExtra("id")) {
                this.id = getIntent().getExtras().getInt("id");
            }
        }
        this.doneButton.setOnClickListener(new CropDoneClickListener(this));
        this.editButton.setOnClickListener(new OpenManualEditorClickListener(this));
        this.removeBgButton.setOnClickListener(new SegmentationClickListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // stop can throw IOException. The exception is caught and printed so that onDestroy
            // still completes.
            this.segmentationAnalyzer.stop();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results with any other request code are ignored, and the activity stays open.
        if (requestCode == 12) {
            if (intent != null) {
                Intent result = new Intent();
                // The path comes from the returned intent, not from bgImagePath, so the caller
                // gets the edited image's path.
                result.putExtra("bg_image_path", intent.getStringExtra("bg_image_path"));
                result.putExtra("id", this.id);
                // In the null-intent branch no result is set, so the caller receives
                // RESULT_CANCELED.
                setResult(RESULT_OK, result);
            } else {
                Toast.makeText(this, "Something went wrong...", Toast.LENGTH_SHORT).show();
            }
            // Runs in both branches, so a request-code-12 result always closes this screen.
            finish();
        }
    }

}
