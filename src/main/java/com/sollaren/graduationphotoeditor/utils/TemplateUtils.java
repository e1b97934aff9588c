/*
 * Loads poster templates for the editor and hands them to the thumbnail screens, keeping all state
 * in static fields shared between calls. A fetch clears the template, sticker and text lists,
 * builds the download dialog and queues a POST request whose listener is defined elsewhere. A
 * download method then fetches the current template's zip with PRDownloader and unzips it into the
 * poster folder with one of the loaded-callback instances. parseElement turns each JSON element
 * into the background path, a Sticker_info or a Text_info, with positions stored as percent of the
 * template size. textElement and percent turn those percents back into canvas pixels, and nearly
 * every static method reads currentActivity, which the constructor sets.
 */
package com.sollaren.graduationphotoeditor.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ads2.ApiConfig;
import app.ads2.AppUtils;
import app.ads2.PosterFetchListener;
import app.ads2.ErrorLogListener;
import app.ads2.TemplateLoadTask;
import app.ads2.TemplateRequest;
import app.ads2.PosterFetchListenerAlt;
import app.ads2.TemplateLoadedCallbackOne;
import app.ads2.TemplateLoadedCallbackTwo;
import app.ads2.ErrorLogListenerTwo;
import app.ads2.TemplateLoadedCallbackThree;
import app.ads2.TemplateRequestThree;
import app.ads2.DownloadProgressListener;
import app.ads2.CloseClickListener;
import app.ads2.DownloadProgressListenerTwo;
import app.ads2.CloseClickListenerTwo;
import app.ads2.DownloadProgressListenerThree;
import app.ads2.TemplateLoadTaskTwo;
import app.ads2.AdLoadTask;
import app.ads2.TemplateLoadTaskThree;
import app.ads2.AdmobNativeLoader;
import app.ui.rotate.TextElementInfo;

import com.android.volley.Request.Method;
import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.downloader.request.DownloadRequest;
import com.downloader.request.DownloadRequestBuilder;
import com.sollaren.graduationphotoeditor.MyApplication;
import com.sollaren.graduationphotoeditor.activity.ThumbnailActivity;
import com.sollaren.graduationphotoeditor.greeting.ThumbnailActivity2;
import com.sollaren.graduationphotoeditor.model.Sticker_info;
import com.sollaren.graduationphotoeditor.model.Text_info;
import com.sollaren.graduationphotoeditor.model.ThumbnailCo;
import com.sollaren.tribephotoeditor.test.R;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TemplateUtils extends AppCompatActivity {
    /**
     * Context for the static methods: dialogs, toasts, resources and the poster folder all come
     * from it. Most methods use it without a null check, so a TemplateUtils must be built first.
     */
    public static Activity currentActivity;
    /**
     * Holds at most one download dialog; each show method replaces it, and dismissDownloadDialog
     * sets it to null after closing a showing dialog.
     */
    public static Dialog downloadDialog;
    /**
     * Set by both dialog builders with a range of 0 to 100. downloadTemplateChecked starts only
     * when this is non-null, and it stays set after the dialog is dismissed.
     */
    public static ProgressBar downloadProgressBar;
    /**
     * Cleared by each fetch and filled by parseElement; this list, texts and templates are passed
     * as parcelable extras to the thumbnail screens.
     */
    public static ArrayList<Sticker_info> stickers = new ArrayList<>();
    public static ArrayList<Text_info> texts = new ArrayList<>();
    public static ArrayList<ThumbnailCo> templates = new ArrayList<>();
    /**
     * The template being loaded: its zip URL and title name the download, and its "W:H" ratio
     * string scales parsed elements, so it must be set before either step.
     */
    public static ThumbnailCo currentTemplate;
    /**
     * This field and the three below are scratch values for the last element parsed, overwritten
     * on every parseElement call.
     */
    public static String xPos = "";
    public static String yPos = "";
    public static String elementWidth = "";
    public static String elementHeight = "";
    /**
     * Id returned by the latest PRDownloader start, shared by all three download methods; a newer
     * start replaces the id that an older onError cancels.
     */
    public static int downloadTaskId = 0;
    /**
     * The id passed to the latest fetchPosters or fetchThumbnails call.
     */
    public static int templateId = 0;
    public static File templateFile;
    public static ArrayList<String> names = new ArrayList<>();
    /**
     * Font name of every parsed text element, in order and with duplicates; no method here clears
     * it, and installFonts walks it.
     */
    public static ArrayList<String> fontNames = new ArrayList<>();
    /**
     * Path of element 0 when that element is an image; null until such an element is parsed.
     */
    public static String backgroundPath = null;
    /**
     * Non-cancelable wait dialog built by the constructor; the runWithWaitDialog methods build
     * their own local dialogs instead of this one.
     */
    public static ProgressDialog waitDialog;

    public TemplateUtils(Activity activity) {
        // Overwrites the static context, so the most recently constructed instance decides which
        // screen later static calls use.
        currentActivity = activity;
        WeakReference<Activity> activityWeakReference = new WeakReference<>(currentActivity);

        waitDialog = new ProgressDialog(currentActivity);
        waitDialog.setMessage(currentActivity.getResources().getString(R.string.plzwait));
        waitDialog.setCancelable(false);
        // An AdLoadTask is handed to runOnUiThread only when AdAdmob_ads.secondInterstitialAd is
        // still null.
        AdAdmob_ads adAdmobAds = new AdAdmob_ads(activity);
        if (AdAdmob_ads.secondInterstitialAd == null) {
            runOnUiThread(new AdLoadTask(adAdmobAds));
        }
    }

    /** A template's place or far edge, given in percent of the template, in canvas pixels. */
    public static int percent(String value, float size) {
        // For value "25" and size 800: 25 × 800 / 100 = 200, rounded to an int. A non-numeric
        // value throws NumberFormatException.
        return Math.round(Float.parseFloat(value) * size / 100);
    }

    /** A template's text element as a text sticker on a canvas of the given size. */
    public static TextElementInfo textElement(Text_info text, float canvasWidth, float canvasHeight) {
        TextElementInfo info = new TextElementInfo();
        info.text = text.getText();
        info.fontName = text.getFont_family();
        // parseElement stores colors with "0x" turned into "#", so "0xFF0000" arrives as
        // "#FF0000"; a string Color.parseColor cannot read throws IllegalArgumentException.
        info.textColor = Color.parseColor(text.getTxt_color());
        info.textAlpha = 100;
        info.shadowColor = Color.BLACK;
        info.bgColor = Color.BLACK;
        info.rotation = Float.parseFloat(text.getTxt_rotation());
        info.extraText = "";
        info.posX = percent(text.getTxt_x_pos(), canvasWidth);
        info.posY = percent(text.getTxt_y_pos(), canvasHeight);
        // The stored width and height are far edges, not sizes, so the start is subtracted: x "10"
        // and width "60" on a 500-pixel canvas give posX 50, far edge 300, width 250.
        info.width = percent(text.getTxt_width(), canvasWidth) - info.posX;
        info.height = percent(text.getTxt_height(), canvasHeight) - info.posY;
        return info;
    }

    /**
     * Starts a fresh poster load for the given template id; results arrive through
     * PosterFetchListener.instance, and errors through ErrorLogListener.
     */
    public static void fetchPosters(int templateid) {
        templateId = templateid;
        // Builds the dialog before the request so it exists when the response comes back; this
        // call does not show it.
        showDownloadDialog(currentActivity);
        // The lists are cleared first so data from a previous template cannot mix with the new
        // one.
        if (templates != null)
            templates.clear();
        if (stickers != null)
            stickers.clear();
        if (texts != null)
            texts.clear();
        TemplateRequest stringRequest = new TemplateRequest(Method.POST,
                ApiConfig.baseUrl + "poster/poster/index.php", PosterFetchListener.instance,
                new ErrorLogListener());

        // Queued on the application's shared request queue, so this method returns before any
        // response.
        MyApplication.getInstance().addToRequestQueue(stringRequest);
    }

    /**
     * Same steps as fetchPosters, but with TemplateRequestThree and
     * PosterFetchListenerAlt.instance.
     */
    public static void fetchThumbnails(int templateid) {
        templateId = templateid;
        showDownloadDialog(currentActivity);
        if (templates != null) {
            templates.clear();
        }

        if (stickers != null) {
            stickers.clear();
        }

        if (texts != null) {
            texts.clear();
        }

        TemplateRequestThree stringRequest = new TemplateRequestThree(Method.POST,
                ApiConfig.baseUrl + "poster/poster/index.php", PosterFetchListenerAlt.instance,
                new ErrorLogListenerTwo());

        MyApplication.getInstance().addToRequestQueue(stringRequest);

    }

    /**
     * Builds the full-screen download dialog with a native ad slot and a progress bar, without
     * showing it; on a null, finishing or destroyed activity nothing changes and the old
     * downloadDialog stays.
     */
    public static void showDownloadDialog(Activity currentActivity) {
        if (currentActivity != null && !currentActivity.isFinishing() && !currentActivity.isDestroyed()) {
            downloadDialog = new Dialog(currentActivity);
            // Window features must be requested before setContentView; requesting them after
            // content is added throws.
            downloadDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            downloadDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            downloadDialog.setContentView(R.layout.dialog_download);
            downloadDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            downloadDialog.setCanceledOnTouchOutside(false);
            // Back press and outside touches cannot close it, so the close icon with
            // CloseClickListenerTwo is the user's only way out.
            downloadDialog.setCancelable(false);
            downloadDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            final FrameLayout frameLayout = downloadDialog.findViewById(R.id.frame_ad_container);
            // The ad is loaded into the dialog's frame_ad_container through
            // MyApplication.loadAdsModel.
            MyApplication.loadAdsModel(currentActivity, new AdmobNativeLoader(currentActivity, frameLayout));
            downloadProgressBar = downloadDialog.findViewById(R.id.progress_download_video);
            downloadProgressBar.setProgress(0);
            downloadProgressBar.setMax(100);
            downloadDialog.findViewById(R.id.iv_close).setOnClickListener(CloseClickListenerTwo.instance);


        }

    }


    /**
     * Builds a File for each collected font name under the given folder; an exception for one name
     * is printed and toasted, and the loop goes on with the rest.
     */
    public static void installFonts(String destinationPath) {
        for (String fontName : fontNames) {
            try {
                File fontFile = new File(destinationPath, fontName + ".ttf");
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(currentActivity, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }

        }

    }


    /**
     * Downloads the current template's zip into the poster folder as "<title>.zip", reporting
     * progress through DownloadProgressListenerThree.instance and unzipping with
     * TemplateLoadedCallbackThree.instance.
     */
    public static void downloadTemplate() {
        DownloadRequestBuilder request = new DownloadRequestBuilder(
                currentTemplate.getPost_zip(),  // URL to download
                AppUtils.getOrCreateDir(currentActivity, currentActivity.getString(R.string.poster_folder)),  // Directory to save file
                currentTemplate.getTitle() + ".zip"  // Name of downloaded file
        );

        DownloadRequest downloader = request.build();
        downloader.setOnProgressListener(DownloadProgressListenerThree.instance);
        // start returns at once; the id is kept so onError can cancel this task.
        downloadTaskId = downloader.start(new OnDownloadListener() {
            @Override
            public void onDownloadComplete() {
                try {
                    // The fonts folder is expected at "<poster folder>/<title>/fonts", while the
                    // zip itself is unzipped into the poster folder.
                    String destinationPath = new File(AppUtils.getOrCreateDir(currentActivity, currentActivity.getString(R.string.poster_folder)), currentTemplate.getTitle()).getAbsolutePath();
                    final String fontPath = new File(destinationPath, "fonts").getAbsolutePath();

                    // Get the zip file
                    File zipFile = new File(AppUtils.getOrCreateDir(currentActivity, currentActivity.getString(R.string.poster_folder)), currentTemplate.getTitle() + ".zip");
                    // If the zip is missing, only a log line is written; the dialog stays open and
                    // no callback runs.
                    if (!zipFile.exists()) {
                        Log.e("DownloadTemplate", "Zip file not found: " + zipFile.getAbsolutePath());
                        return;
                    }

                    File targetDir = new File(AppUtils.getOrCreateDir(currentActivity, currentActivity.getString(R.string.poster_folder)));

                    AppUtils.unzip(zipFile, targetDir, TemplateLoadedCallbackThree.instance);

                    // Runs right after the unzip call returns.
                    installFonts(fontPath);


                } catch (Exception e) {
                    Log.e("DownloadTemplate", "Error downloading template: " + e.getMessage(), e);
                    // Show error to user
                    Toast.makeText(currentActivity, "Error downloading template", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onError(Error error) {
                // handle failure
                Toast.makeText(currentActivity, "Download Failed.", Toast.LENGTH_SHORT).show();
                // Cancels by the shared id, then closes the dialog so the user is not left behind
                // a non-cancelable screen.
                PRDownloader.cancel(downloadTaskId);
                dismissDownloadDialog();
            }
        });
    }

    /**
     * Same steps as downloadTemplate, but progress goes to DownloadProgressListenerTwo.instance
     * and the unzip uses TemplateLoadedCallbackOne.instance.
     */
    public static void downloadTemplateRetry() {
        DownloadRequestBuilder request = new DownloadRequestBuilder(
                currentTemplate.getPost_zip(),  // URL to download
                AppUtils.getOrCreateDir(currentActivity, currentActivity.getString(R.string.poster_folder)),  // Directory to save file
                currentTemplate.getTitle() + ".zip"  // Name of downloaded file
        );

        DownloadRequest downloader = request.build();
        downloader.setOnProgressListener(DownloadProgressListenerTwo.instance);

        downloadTaskId = downloader.start(new OnDownloadListener() {
            @Override
            public void onDownloadComplete() {
                try {
                    String destinationPath = new File(AppUtils.getOrCreateDir(currentActivity, currentActivity.getString(R.string.poster_folder)), currentTemplate.getTitle()).getAbsolutePath();
                    final String fontPath = new File(destinationPath, "fonts").getAbsolutePath();

                    // Get the zip file
                    File zipFile = new File(AppUtils.getOrCreateDir(currentActivity, currentActivity.getString(R.string.poster_folder)), currentTemplate.getTitle() + ".zip");
                    if (!zipFile.exists()) {
                        Log.e("DownloadTemplate", "Zip file not found: " + zipFile.getAbsolutePath());
                        return;
                    }

                    File targetDir = new File(AppUtils.getOrCreateDir(currentActivity, currentActivity.getString(R.string.poster_folder)));

                    AppUtils.unzip(zipFile, targetDir, TemplateLoadedCallbackOne.instance);

                    installFonts(fontPath);


                } catch (Exception e) {
                    Log.e("DownloadTemplate", "Error downloading template: " + e.getMessage(), e);
                    // Show error to user
                    Toast.makeText(currentActivity, "Error downloading template", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onError(Error error) {
                // handle failure
                Toast.makeText(currentActivity, "Download Failed.", Toast.LENGTH_SHORT).show();
                PRDownloader.cancel(downloadTaskId);
                dismissDownloadDialog();
            }
        });
    }

    /**
     * Same download as downloadTemplate, with DownloadProgressListener.instance and
     * TemplateLoadedCallbackTwo.instance, but only once a dialog builder has set
     * downloadProgressBar; otherwise the user is asked to try again.
     */
    public static void downloadTemplateChecked() {
        if (downloadProgressBar != null) {
            DownloadRequestBuilder request = new DownloadRequestBuilder(
                    currentTemplate.getPost_zip(),  // URL to download
                    AppUtils.getOrCreateDir(currentActivity, currentActivity.getString(R.string.poster_folder)),  // Directory to save file
                    currentTemplate.getTitle() + ".zip"  // Name of downloaded file
            );

            DownloadRequest downloader = request.build();
            downloader.setOnProgressListener(DownloadProgressListener.instance);

            downloadTaskId = downloader.start(new OnDownloadListener() {
                @Override
                public void onDownloadComplete() {
                    try {
                        String destinationPath = new File(AppUtils.getOrCreateDir(currentActivity, currentActivity.getString(R.string.poster_folder)), currentTemplate.getTitle()).getAbsolutePath();
                        final String fontPath = new File(destinationPath, "fonts").getAbsolutePath();

                        // Get the zip file
                        File zipFile = new File(AppUtils.getOrCreateDir(currentActivity, currentActivity.getString(R.string.poster_folder)), currentTemplate.getTitle() + ".zip");
                        if (!zipFile.exists()) {
                            Log.e("DownloadTemplate", "Zip file not found: " + zipFile.getAbsolutePath());
                            return;
                        }

                        File targetDir = new File(AppUtils.getOrCreateDir(currentActivity, currentActivity.getString(R.string.poster_folder)));

                        AppUtils.unzip(zipFile, targetDir, TemplateLoadedCallbackTwo.instance);

                        installFonts(fontPath);


                    } catch (Exception e) {
                        Log.e("DownloadTemplate", "Error downloading template: " + e.getMessage(), e);
                        // Show error to user
                        Toast.makeText(currentActivity, "Error downloading template", Toast.LENGTH_SHORT).show();

                    }
                }

                @Override
                public void onError(Error error) {
                    // handle failure
                    Toast.makeText(currentActivity, "Download Failed.", Toast.LENGTH_SHORT).show();
                    PRDownloader.cancel(downloadTaskId);
                    dismissDownloadDialog();
                }
            });

        } else {
            Toast.makeText(currentActivity, "please try again", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Opens ThumbnailActivity with the loaded lists; templates must hold at least one entry, since
     * its first item supplies the ratio and size extras, and an empty list throws
     * IndexOutOfBoundsException.
     */
    public static void openThumbnailActivity(Activity activity, int position) {

        Intent intent = new Intent(activity, ThumbnailActivity.class);

        intent.putParcelableArrayListExtra("template", templates);
        intent.putParcelableArrayListExtra("text", texts);
        intent.putParcelableArrayListExtra("sticker", stickers);
        intent.putExtra("profile", "Background");
        intent.putExtra("cat_id", 1);
        intent.putExtra("pos_id", position);
        intent.putExtra("loadUserFrame", false);
        // The ratio goes as a string, while sizeposition carries the raw "W:H" text.
        intent.putExtra("ratio", templates.get(0).getRatio() + "");
        intent.putExtra("sizeposition", templates.get(0).getTemplate_w_h_ratio());
        intent.putExtra("Temp_Type", "MY_TEMP");
        activity.startActivity(intent);
    }

    /**
     * Same extras as openThumbnailActivity, sent to the greeting ThumbnailActivity2.
     */
    public static void openThumbnailActivity2(Activity activity, int position) {

        Intent intent = new Intent(activity, ThumbnailActivity2.class);

        intent.putParcelableArrayListExtra("template", templates);
        intent.putParcelableArrayListExtra("text", texts);
        intent.putParcelableArrayListExtra("sticker", stickers);
        intent.putExtra("profile", "Background");
        intent.putExtra("cat_id", 1);
        intent.putExtra("pos_id", position);
        intent.putExtra("loadUserFrame", false);
        intent.putExtra("ratio", templates.get(0).getRatio() + "");
        intent.putExtra("sizeposition", templates.get(0).getTemplate_w_h_ratio());
        intent.putExtra("Temp_Type", "MY_TEMP");
        activity.startActivity(intent);
    }


    /**
     * Turns element i of a template JSON into the background path, a sticker or a text entry. A
     * missing key throws JSONException, and non-integer width, height or text values throw
     * NumberFormatException.
     */
    public static void parseElement(int i, JSONObject objectElement, String tempPath) throws Exception {

        String type = objectElement.getString("type");

        String w = objectElement.getString("width");
        String h = objectElement.getString("height");
        String x = objectElement.getString("x");
        String y = objectElement.getString("y");
        // Raw values are kept first, so element 0 keeps its pixel coordinates and size
        // unconverted.
        xPos = x;
        yPos = y;
        elementWidth = "";
        elementHeight = "";


        // Ratio "1000:1500" gives jsonW 1000 and jsonH 1500; a string without a colon throws
        // ArrayIndexOutOfBoundsException.
        int jsonW = Integer.parseInt(currentTemplate.getTemplate_w_h_ratio().split(":")[0]);
        int jsonH = Integer.parseInt(currentTemplate.getTemplate_w_h_ratio().split(":")[1]);
        // Element 0 is treated as the background and keeps its raw size; every later element is
        // converted to percent of the template.
        if (i == 0) {
            elementWidth = w;
            elementHeight = h;

        } else {
            // x "50.6" with jsonW 1000: round(50.6) = 51, 51 × 100 = 5100, 5100 / 1000 = 5 by
            // integer division.
            xPos = String.valueOf(Math.round(Float.parseFloat(x)) * 100 / jsonW);
            // y "50.6" with jsonH 1000: 50.6 × 100 = 5060 after rounding, 5060 / 1000 = 5.
            yPos = String.valueOf(Math.round(Float.parseFloat(y) * 100) / jsonH);

            int widthPercent = ((Integer.parseInt(w) * 100) / jsonW);
            // Width becomes the far edge, start plus size in percent: xPos 5 and width 300 of 1000
            // give 5 + 30 = "35".
            elementWidth = Integer.parseInt(xPos) + widthPercent + "";

            int heightPercent = ((Integer.parseInt(h) * 100) / jsonH);
            elementHeight = Integer.parseInt(yPos) + heightPercent + "";
        }
    // The type is matched with contains, and image is tested first; an element matching neither
    // adds nothing, though the scratch fields were already updated.
    if(type.contains("image")) {
        String rotation = "0";
        if (objectElement.has("rotation")) {
            rotation = objectElement.getString("rotation");
        }
        // Every "../" is dropped from src, then the canonical check below rejects any resolved
        // path outside the template folder with IOException.
        String src = objectElement.getString("src").replace("../", "");
        String path = tempPath + File.separator + src;
        if (!isInsideDir(new File(tempPath), new File(path))) {
            throw new IOException("Invalid element source: " + src);
        }

        // An image at index 0 becomes the background instead of a sticker.
        if (i == 0) {
            backgroundPath = path;
        } else {
            Sticker_info stickerInfo = new Sticker_info();
            // Both the sticker id and its order are the element index.
            stickerInfo.setSticker_id(String.valueOf(i));
            stickerInfo.setSt_image(path);
            stickerInfo.setSt_order(String.valueOf(i));
            stickerInfo.setSt_height(elementHeight);
            stickerInfo.setSt_width(elementWidth);
            stickerInfo.setSt_x_pos(xPos);
            stickerInfo.setSt_y_pos(yPos);
            stickerInfo.setSt_rotation(rotation);
            stickers.add(stickerInfo);
        }
    }else if(type.contains("text")) {
        String color = objectElement.getString("color");
        String font = objectElement.getString("font");
        String text = objectElement.getString("text");

        String size = objectElement.getString("size");

        // Only text without a rotation key is adjusted, and the JSON object is changed in place,
        // so parsing the same object again adds another 15 and 5.
        if (!objectElement.has("rotation")) {
            objectElement.put("size", Integer.parseInt(size) + 15);
            objectElement.put("y", Integer.parseInt(y) + 5);

            y = objectElement.getString("y");
            size = objectElement.getString("size");

            // With size 40, h 50, y 100: size becomes 55, y 105, the gap is 5, newY 100; with
            // jsonH 1000, yPos = 10000 / 1000 = 10 and elementHeight = 10 + 5 = "15".
            int resultHeight = Integer.parseInt(size) - Integer.parseInt(h);
            // Convert the difference to a string and drop the minus sign
            String absDifference = String.valueOf(resultHeight).replace("-", "");
            String newY = String.valueOf((Integer.parseInt(y) - Integer.parseInt(absDifference)));
            yPos = String.valueOf(Math.round(Float.parseFloat(newY) * 100) / jsonH);

            int heightPercent = ((Integer.parseInt(size) * 100) / jsonH);
            elementHeight = Integer.parseInt(yPos) + heightPercent + "";
        }

        // Recorded for installFonts, whether or not the font was seen before.
        fontNames.add(font);
        String rotation = "0";
        if (objectElement.has("rotation")) {
            rotation = objectElement.getString("rotation");
        }

        Text_info textInfo = new Text_info();
        textInfo.setText_id(String.valueOf(i));
        textInfo.setText(text);
        textInfo.setTxt_height(elementHeight);
        textInfo.setTxt_width(elementWidth);
        textInfo.setTxt_x_pos(xPos);
        textInfo.setTxt_y_pos(yPos);
        textInfo.setTxt_rotation(rotation);
        // Colors arrive as "0x..." and are stored in "#..." form for Color.parseColor.
        textInfo.setTxt_color(color.replace("0x", "#"));
        textInfo.setTxt_order("" + i);
        textInfo.setFont_family(font);
        texts.add(textInfo);
    }


    }

    /**
     * Compares canonical paths, which resolve ".." and symbolic links. The trailing separator
     * stops a sibling such as "/a/tmp2" from matching base "/a/tmp", and a target equal to the
     * base returns false.
     */
    private static boolean isInsideDir(File base, File target) throws IOException {
        String basePath = base.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return targetPath.startsWith(prefix);
    }

    public interface ResultCallback {
        void onResult(String result);
    }

    /**
     * Shows a new wait dialog on a live screen and runs TemplateLoadTaskTwo on a new background
     * thread with that dialog; the thread starts even if the dialog was not shown.
     */
    public static void runWithWaitDialog() {
        ProgressDialog waitDialog = new ProgressDialog(currentActivity);
        waitDialog.setMessage(currentActivity.getResources().getString(R.string.plzwait));
        waitDialog.setCancelable(false);
        if (!currentActivity.isFinishing() && !currentActivity.isDestroyed()) {
            waitDialog.show();
        }
        new Thread(new TemplateLoadTaskTwo(waitDialog)).start();
    }

    /**
     * Same as runWithWaitDialog, but the thread runs TemplateLoadTask.
     */
    public static void runWithWaitDialogSecond() {
        ProgressDialog waitDialog = new ProgressDialog(currentActivity);
        waitDialog.setMessage(currentActivity.getResources().getString(R.string.plzwait));
        waitDialog.setCancelable(false);
        if (!currentActivity.isFinishing() && !currentActivity.isDestroyed()) {
            waitDialog.show();
        }
        new Thread(new TemplateLoadTask(waitDialog)).start();
    }

    /**
     * Unlike the two methods above, this shows the dialog without checking whether the activity is
     * finishing or destroyed, then runs TemplateLoadTaskThree.
     */
    public static void runWithWaitDialogForced() {
        ProgressDialog waitDialog = new ProgressDialog(currentActivity);
        waitDialog.setMessage(currentActivity.getResources().getString(R.string.plzwait));
        waitDialog.setCancelable(false);
        waitDialog.show();
        new Thread(new TemplateLoadTaskThree(waitDialog)).start();
    }

    /**
     * A lighter version of showDownloadDialog: layout dialog_download2, no ad, and the close icon
     * uses CloseClickListener; it also builds without showing.
     */
    public static void showSimpleDownloadDialog(Activity activity) {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            downloadDialog = new Dialog(activity);
            downloadDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            downloadDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            downloadDialog.setContentView(R.layout.dialog_download2);
            downloadDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            downloadDialog.setCanceledOnTouchOutside(false);
            downloadDialog.setCancelable(false);
            downloadDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            downloadProgressBar = downloadDialog.findViewById(R.id.progress_download_video);
            downloadProgressBar.setProgress(0);
            downloadProgressBar.setMax(100);
            downloadDialog.findViewById(R.id.iv_close).setOnClickListener(CloseClickListener.instance);


        }

    }

    /**
     * Builds the ad download dialog and shows it in one call.
     */
    public static void showDownloadDialogNow(Activity activity) {
        showDownloadDialog(activity);
        // showDownloadDialog builds a dialog only for a live activity; otherwise downloadDialog
        // still holds its previous value, which may be null or an older dialog, and is not shown.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            downloadDialog.show();
        }
    }


    /**
     * Reports a created template to addCreated.php on an AsyncTask, reading the "created" count
     * from the first array entry.
     */
    public static void fetchCreatedCount(int template_id, String layout_id) {

        new AsyncTask<Integer, Integer, Integer>() {

            @Override
            public Integer doInBackground(Integer... integers) {
                Integer count = null;
                OkHttpClient client = new OkHttpClient();


                Request.Builder requestBuilder = new Request.Builder();
                // Built as a GET, since the builder's method is left at its default.
                requestBuilder.url(ApiConfig.apiUrl + "addCreated.php?id=" + template_id + "&type=" + layout_id);
                Request request = requestBuilder.build();

                try {
                    Response response = (client.newCall(request)).execute();
                    String jsonBuffer = response.body().string();

                    JSONArray jsonStates = new JSONArray(jsonBuffer);


                    // An empty array or a reply that is not a JSON array throws JSONException,
                    // which is caught below and leaves count null.
                    JSONObject jsonState = jsonStates.getJSONObject(0);
                    count = jsonState.getInt("created");


                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return count;
            }

            @Override
            public void onPostExecute(Integer createCount) {
                // The count is not used
            }
        }.execute();

    }

    /** A template that failed to load: on a live screen both dialogs close and the user is told. */
    public static void templateLoadFailed(ProgressDialog dialog) {
        // On a finishing or destroyed screen nothing is closed and no toast is shown.
        if (!currentActivity.isFinishing() && !currentActivity.isDestroyed()) {
            dismissDownloadDialog();
            dialog.dismiss();
            Toast.makeText(currentActivity, "Error downloading template", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Closes the download dialog only while it is showing, and skips the dismiss itself when the
     * activity is finishing or destroyed.
     */
    public static void dismissDownloadDialog() {
        if (currentActivity != null && downloadDialog != null) {
            if (downloadDialog.isShowing()) {
                if (!currentActivity.isFinishing() && !currentActivity.isDestroyed()) {
                    downloadDialog.dismiss();
                }
                // The field is cleared even when the dismiss was skipped, but a dialog that was
                // built and never shown stays in the field.
                downloadDialog = null;

            }
        }

    }

}
