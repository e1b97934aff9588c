/*
 * Retrofit callback that receives a list of ad settings and, when the list is non-empty, takes its
 * first entry, may construct an AppOpenManager from it, and stores that entry as JSON under the
 * ADMOB_ADS_MODEL preference. PrefsStore.init runs before PrefsStore.preferences is read, and only
 * inside the success branch. A failed call, an unsuccessful response or a null body leaves the
 * stored settings as they were.
 */
package app.ads;

import android.content.SharedPreferences;
import android.util.Log;

import app.mobile.prefs.PrefsStore;

import com.google.gson.Gson;
import com.sollaren.graduationphotoeditor.MyApplication;
import com.sollaren.graduationphotoeditor.model.AdsModel;
import com.sollaren.graduationphotoeditor.utils.AppOpenManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdsConfigCallback implements Callback<List<AdsModel>> {
    public final MyApplication application;

    public AdsConfigCallback(MyApplication application) {
        this.application = application;
    }

    @Override
    public void onResponse(Call<List<AdsModel>> call, Response<List<AdsModel>> response) {
        if (response.isSuccessful() && response.body() != null) {
            // The ArrayList constructor copies the body into a new list that is used from here on.
            List<AdsModel> adsModels = new ArrayList<>(response.body());

            PrefsStore.init(application.getApplicationContext());
            Log.d("adfsdata", "" + new Gson().toJson(adsModels));

            if (!adsModels.isEmpty()) {
                // Only element 0 is used; with three models in the response, the other two are
                // neither applied nor stored.
                AdsModel adsModel = adsModels.get(0);
                // AppOpenManager is built only when is_ad_enabled equals 0, using the model's
                // admob_app_open value.
                if (adsModel.getIs_ad_enabled() == 0) {
                    new AppOpenManager(application, adsModel.getAdmob_app_open());
                }

                Objects.requireNonNull(application);
                String modelJson = new Gson().toJson(adsModel);
                SharedPreferences.Editor editor = PrefsStore.preferences.edit();
                editor.putString("ADMOB_ADS_MODEL", modelJson);
                editor.apply();
            }
        }
    }

    @Override
    public void onFailure(Call<List<AdsModel>> call, Throwable t) {
    }
}
