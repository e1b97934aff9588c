package com.sollaren.graduationphotoeditor.activity;

import android.app.Activity;
import android.os.AsyncTask;

import androidx.appcompat.app.AppCompatActivity;

import app.ads2.ApiConfig;
import app.ads2.AppUtils;
import app.ui.listeners.DownloadCallback;

import com.androidnetworking.common.ANRequest;
import com.google.gson.Gson;
import com.sollaren.graduationphotoeditor.model.ServerData;
import com.sollaren.graduationphotoeditor.network.APIClient;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The base of the app's main screens. It loads the content server's font list into
 * MainActivity.serverDataList, which the editors' font pickers read, and once the permissions are
 * granted it downloads the fonts of that list that the font folder lacks.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Loads the font list unless it is loaded already.
     */
    public void initActivity(Activity activity) {
        if (MainActivity.serverDataList.isEmpty()) {
            new BackgroundTask().execute("");
        }
    }

    public void setupActivity(Activity activity) {
        initActivity(activity);
    }

    public void onPermissionsGranted(BaseActivity activity) {
        if (MainActivity.serverDataList.isEmpty()) {
            return;
        }
        String fontFolder = new File(AppUtils.getAppFolder(activity).getPath() + File.separator + "font/").getPath();
        for (String font : MainActivity.serverDataList.get(0).getFonts()) {
            if (!new File(fontFolder, font).exists()) {
                new ANRequest.DownloadBuilder(ApiConfig.fontUrl + font, fontFolder, font).build().startDownload(new DownloadCallback(activity));
            }
        }
    }

    /**
     * Asks the content server for its settings and keeps them in MainActivity.serverDataList.
     */
    public class BackgroundTask extends AsyncTask<String, Void, List<ServerData>> {
        @Override
        protected List<ServerData> doInBackground(String... strings) {
            FormBody body = new FormBody.Builder()
                    .add("api_key", APIClient.getKey())
                    .add("app", getPackageName())
                    .build();
            Request request = new Request.Builder().url(ApiConfig.apiUrl + "getServerData.php").post(body).build();
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                return Arrays.asList(new Gson().fromJson(response.body().string(), ServerData[].class));
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(List<ServerData> serverData) {
            if (serverData != null && !serverData.isEmpty()) {
                MainActivity.serverDataList.clear();
                MainActivity.serverDataList.addAll(serverData);
            }
        }
    }
}
