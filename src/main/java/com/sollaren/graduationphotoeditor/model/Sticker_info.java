/*
 * Holds one template image element as strings, numbers included, filled through setters and read
 * through getters. It crosses a Parcel by writing its eight fields in one fixed order and reading
 * them back in that same order.
 */
package com.sollaren.graduationphotoeditor.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An image element of a template: its file and its place, size and rotation as the template
 * parser computes them (percentages of the template). Parcelable, since the editor gets the list
 * in its intent.
 */
public class Sticker_info implements Parcelable {
    private String sticker_id;
    private String st_image;
    private String st_order;
    private String st_height;
    private String st_width;
    private String st_x_pos;
    private String st_y_pos;
    private String st_rotation;

    /**
     * Leaves every field null until the setters fill it; writeString and readString carry null
     * values through a Parcel unchanged.
     */
    public Sticker_info() {
    }

    /**
     * Must read in exactly the order writeToParcel writes. Adding, removing or reordering a field
     * in only one of the two shifts every later value into the wrong field.
     */
    protected Sticker_info(Parcel in) {
        sticker_id = in.readString();
        st_image = in.readString();
        st_order = in.readString();
        st_height = in.readString();
        st_width = in.readString();
        st_x_pos = in.readString();
        st_y_pos = in.readString();
        st_rotation = in.readString();
    }

    public String getSt_image() {
        return st_image;
    }

    public String getSt_height() {
        return st_height;
    }

    public String getSt_width() {
        return st_width;
    }

    public String getSt_x_pos() {
        return st_x_pos;
    }

    public String getSt_y_pos() {
        return st_y_pos;
    }

    public String getSt_rotation() {
        return st_rotation;
    }

    public void setSticker_id(String sticker_id) {
        this.sticker_id = sticker_id;
    }

    public void setSt_image(String st_image) {
        this.st_image = st_image;
    }

    public void setSt_order(String st_order) {
        this.st_order = st_order;
    }

    public void setSt_height(String st_height) {
        this.st_height = st_height;
    }

    public void setSt_width(String st_width) {
        this.st_width = st_width;
    }

    public void setSt_x_pos(String st_x_pos) {
        this.st_x_pos = st_x_pos;
    }

    public void setSt_y_pos(String st_y_pos) {
        this.st_y_pos = st_y_pos;
    }

    public void setSt_rotation(String st_rotation) {
        this.st_rotation = st_rotation;
    }

    public String getSt_order() {
        return st_order;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract that the Parcel constructor follows field by field.
        dest.writeString(sticker_id);
        dest.writeString(st_image);
        dest.writeString(st_order);
        dest.writeString(st_height);
        dest.writeString(st_width);
        dest.writeString(st_x_pos);
        dest.writeString(st_y_pos);
        dest.writeString(st_rotation);
    }

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcelable mechanism looks up this public static CREATOR field to rebuild instances
     * through the protected Parcel constructor and to make typed arrays.
     */
    public static final Creator<Sticker_info> CREATOR = new Creator<Sticker_info>() {
        @Override
        public Sticker_info createFromParcel(Parcel in) {
            return new Sticker_info(in);
        }

        @Override
        public Sticker_info[] newArray(int size) {
            return new Sticker_info[size];
        }
    };
}
