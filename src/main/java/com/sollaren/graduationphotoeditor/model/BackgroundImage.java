package com.sollaren.graduationphotoeditor.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A background or sticker image: its file and its thumbnail, relative to the server's background
 * folder. Parcelable, since the image lists go into fragment arguments.
 */
public class BackgroundImage implements Parcelable {
    private String image_url;
    private String thumb_url;

    public BackgroundImage() {
    }

    protected BackgroundImage(Parcel in) {
        image_url = in.readString();
        thumb_url = in.readString();
    }

    public String getImage_url() {
        return image_url;
    }

    public String getThumb_url() {
        return thumb_url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(image_url);
        dest.writeString(thumb_url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BackgroundImage> CREATOR = new Creator<BackgroundImage>() {
        @Override
        public BackgroundImage createFromParcel(Parcel in) {
            return new BackgroundImage(in);
        }

        @Override
        public BackgroundImage[] newArray(int size) {
            return new BackgroundImage[size];
        }
    };
}
