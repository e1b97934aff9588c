package com.sollaren.graduationphotoeditor.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A template's details: its folder name (title), the URL of its zip, its aspect ratio and its size
 * as "w:h". back_image is set locally to the unpacked background. Parcelable, since the editor
 * gets the list in its intent.
 */
public class ThumbnailCo implements Parcelable {
    private String title;
    private String post_zip;
    private String ratio;
    private String template_w_h_ratio;
    private String back_image;

    public ThumbnailCo() {
    }

    protected ThumbnailCo(Parcel in) {
        title = in.readString();
        post_zip = in.readString();
        ratio = in.readString();
        template_w_h_ratio = in.readString();
        back_image = in.readString();
    }

    public String getTitle() {
        return title;
    }

    public String getPost_zip() {
        return post_zip;
    }

    public String getRatio() {
        return ratio;
    }

    public String getTemplate_w_h_ratio() {
        return template_w_h_ratio;
    }

    public void setBack_image(String back_image) {
        this.back_image = back_image;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(post_zip);
        dest.writeString(ratio);
        dest.writeString(template_w_h_ratio);
        dest.writeString(back_image);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ThumbnailCo> CREATOR = new Creator<ThumbnailCo>() {
        @Override
        public ThumbnailCo createFromParcel(Parcel in) {
            return new ThumbnailCo(in);
        }

        @Override
        public ThumbnailCo[] newArray(int size) {
            return new ThumbnailCo[size];
        }
    };
}
