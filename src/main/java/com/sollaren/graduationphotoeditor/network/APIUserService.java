package com.sollaren.graduationphotoeditor.network;

import com.google.gson.JsonObject;
import com.sollaren.graduationphotoeditor.model.AdsModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface APIUserService {
    /**
     * Posts {app, api_key} and answers the list of ad settings.
     */
    @POST("API/V1/getAdsData.php")
    Call<List<AdsModel>> getAdsData(@Body JsonObject body);
}
