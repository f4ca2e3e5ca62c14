/*
 * Describes a video: its path, whether sound and autoplay are on, and its height and width. Gson
 * can fill it from JSON. It also works as a Parcelable, written and read field by field in one
 * fixed order.
 */
package com.zenroro.basetemplate.mastertemplate.votransform;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AutoVideoPlay implements Parcelable {
    private String path;
    private boolean sound;
    /**
     * Gson maps the JSON key "autoplay" to this field; the other fields use their own names as
     * keys.
     */
    @SerializedName("autoplay")
    private boolean autoPlay;
    private int height;
    private int width;

    /**
     * Reads path, sound, autoPlay, height and width in exactly the order writeToParcel writes
     * them; any non-zero byte reads back as true.
     */
    protected AutoVideoPlay(Parcel in) {
        path = in.readString();
        sound = in.readByte() != 0;
        autoPlay = in.readByte() != 0;
        height = in.readInt();
        width = in.readInt();
    }

    public static final Creator<AutoVideoPlay> CREATOR = new Creator<AutoVideoPlay>() {
        @Override
        public AutoVideoPlay createFromParcel(Parcel in) {
            return new AutoVideoPlay(in);
        }

        @Override
        public AutoVideoPlay[] newArray(int size) {
            return new AutoVideoPlay[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        // Each boolean goes out as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (sound ? 1 : 0));
        dest.writeByte((byte) (autoPlay ? 1 : 0));
        dest.writeInt(height);
        dest.writeInt(width);
    }

    public String getPath() {
        return path;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public boolean isSound() {
        return sound;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSound(boolean sound) {
        this.sound = sound;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getWidth() {
        return width;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
