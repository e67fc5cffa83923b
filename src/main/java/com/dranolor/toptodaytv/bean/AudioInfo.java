/*
 * Holds one audio item's nine values, set once by the constructor. content, author, anchor and
 * category have no getter and travel only through the parcel. writeToParcel writes the values in
 * constructor order, and the Parcel constructor reads them back in that same order, so the two
 * must change together.
 */
package com.dranolor.toptodaytv.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One playable item of a queue. Handed between screens as a Parcelable and saved by the player
 * as JSON.
 */
public class AudioInfo implements Parcelable {

    private String name;
    private String imgUrl;
    private String path;
    private String content;
    private String author;
    private String anchor;
    private String category;
    private String audioTime;
    private int bookId;

    public AudioInfo(String name, String imgUrl, String path, String content, String author,
                     String anchor, String category, String audioTime, int bookId) {
        this.name = name;
        this.imgUrl = imgUrl;
        this.path = path;
        this.content = content;
        this.author = author;
        this.anchor = anchor;
        this.category = category;
        this.audioTime = audioTime;
        this.bookId = bookId;
    }

    protected AudioInfo(Parcel in) {
        // Argument order must match the write order in writeToParcel exactly; every value but
        // bookId is a String, so a swap would not fail but would mix up the values.
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                in.readString(), in.readString(), in.readString(), in.readInt());
    }

    /**
     * Parcelable requires this static field named CREATOR; the platform uses it to rebuild
     * instances.
     */
    public static final Creator<AudioInfo> CREATOR = new Creator<AudioInfo>() {
        @Override
        public AudioInfo createFromParcel(Parcel in) {
            return new AudioInfo(in);
        }

        @Override
        public AudioInfo[] newArray(int size) {
            return new AudioInfo[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getPath() {
        return path;
    }

    public String getAudioTime() {
        return audioTime;
    }

    public int getBookId() {
        return bookId;
    }

    @Override
    public int describeContents() {
        // 0, since no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(imgUrl);
        dest.writeString(path);
        dest.writeString(content);
        dest.writeString(author);
        dest.writeString(anchor);
        dest.writeString(category);
        dest.writeString(audioTime);
        dest.writeInt(bookId);
    }

    @Override
    public String toString() {
        // Leaves out content, author, anchor and category.
        return "AudioInfo{" +
                "name='" + name + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", path='" + path + '\'' +
                ", audioTime='" + audioTime + '\'' +
                ", bookId=" + bookId +
                '}';
    }
}
