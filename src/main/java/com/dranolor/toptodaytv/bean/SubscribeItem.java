/*
 * Holds one subscription item with getters and setters and implements Parcelable so it can be
 * passed between Android components. writeToParcel writes a fixed sequence of fields, and the
 * Parcel constructor reads them back in that same sequence. CREATOR is the entry point the
 * framework uses to call that constructor. LeDaoItem's converters create these through the public
 * no-arg constructor.
 */
package com.dranolor.toptodaytv.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SubscribeItem implements Parcelable {
    private int like_count;
    private String item_introduce;
    private String item_image_url;
    private String item_title;
    /**
     * add_time is a long and is written with writeLong. Reading it back with any other typed call
     * would shift every later read.
     */
    private long add_time;
    private int read_count;// 阅读量
    private int id;
    private int column_id;
    private String column_name;
    /**
     * Public as well as exposed through a getter and setter, so code can change it without calling
     * setOrder_id.
     */
    public String order_id;// 订单ID
    private String content;
    private String detail_url;    // 资源详情的跳转url
    private String author;      //作者

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDetail_url() {
        return detail_url;
    }

    public void setDetail_url(String detail_url) {
        this.detail_url = detail_url;
    }

    public int getLike_count() {
        return like_count;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public String getItem_introduce() {
        return item_introduce;
    }

    public void setItem_introduce(String item_introduce) {
        this.item_introduce = item_introduce;
    }

    public String getItem_image_url() {
        return item_image_url;
    }

    public void setItem_image_url(String item_image_url) {
        this.item_image_url = item_image_url;
    }

    public String getItem_title() {
        return item_title;
    }

    public void setItem_title(String item_title) {
        this.item_title = item_title;
    }

    public long getAdd_time() {
        return add_time;
    }

    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }

    public int getRead_count() {
        return read_count;
    }

    public void setRead_count(int read_count) {
        this.read_count = read_count;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getColumn_id() {
        return column_id;
    }

    public void setColumn_id(int column_id) {
        this.column_id = column_id;
    }

    public String getColumn_name() {
        return column_name;
    }

    public void setColumn_name(String column_name) {
        this.column_name = column_name;
    }


    @Override
    public int describeContents() {
        // Returning 0 means the flattened data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is a contract with SubscribeItem(Parcel). The reader has no field names,
        // so adding, removing or reordering a write here needs the same change at the matching
        // read, or values land in the wrong fields.
        dest.writeInt(this.like_count);
        dest.writeString(this.item_introduce);
        dest.writeString(this.item_image_url);
        dest.writeString(this.item_title);
        dest.writeLong(this.add_time);
        dest.writeInt(this.read_count);
        dest.writeInt(this.id);
        dest.writeString(this.order_id);
        dest.writeInt(this.column_id);
        dest.writeString(this.column_name);
    }

    /**
     * Leaves numbers at 0 and Strings at null; the converters then fill it through setters.
     */
    public SubscribeItem() {
    }

    /**
     * Reads each value with the matching typed call in exactly the write order. For example, the
     * third read is item_image_url because the third write is item_image_url.
     */
    protected SubscribeItem(Parcel in) {
        this.like_count = in.readInt();
        this.item_introduce = in.readString();
        this.item_image_url = in.readString();
        this.item_title = in.readString();
        this.add_time = in.readLong();
        this.read_count = in.readInt();
        this.id = in.readInt();
        this.order_id = in.readString();
        this.column_id = in.readInt();
        this.column_name = in.readString();
    }

    /**
     * Parcelable needs this public static field. createFromParcel delegates to the protected
     * constructor, and newArray returns an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<SubscribeItem> CREATOR = new Parcelable.Creator<SubscribeItem>() {
        @Override
        public SubscribeItem createFromParcel(Parcel source) {
            return new SubscribeItem(source);
        }

        @Override
        public SubscribeItem[] newArray(int size) {
            return new SubscribeItem[size];
        }
    };
}
