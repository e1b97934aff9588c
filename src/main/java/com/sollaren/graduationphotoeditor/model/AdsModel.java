package com.sollaren.graduationphotoeditor.model;

/**
 * The ad settings that the server answers. is_ad_enabled 0 means ads are on.
 */
public class AdsModel {
    private int is_ad_enabled;
    private String admob_app_open;
    private String admob_native;
    private int native_initial_item;

    public int getIs_ad_enabled() {
        return is_ad_enabled;
    }

    public String getAdmob_app_open() {
        return admob_app_open;
    }

    public String getAdmob_native() {
        return admob_native;
    }

    public int getNative_initial_item() {
        return native_initial_item;
    }
}
