/*
 * Serializable record for one audio resource, mostly private fields with getter and setter pairs
 * plus four public fields read directly. getImage_url is the only accessor with logic: it prefers
 * detail_image_url over image_url. toString prints the raw fields, so it shows both image fields
 * rather than the one chosen.
 */
package com.dranolor.toptodaytv.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class AudioDetail implements Serializable {

    private int like_count;
    private String resource_content;
    private String image_url;
    private String resource_type;
    /**
     * An int, so sizes above 2,147,483,647 cannot be stored.
     */
    private int file_size;
    /**
     * audio_id, resource_id and id are separate ints, and nothing here ties one to another.
     */
    private int audio_id;
    private String resource_enclosure;
    private String category_id;
    private String audio_detail_summary;
    /**
     * A float here, while JJLDOrderResource uses double and EveryBook a nullable Float for price.
     */
    private float price;
    private int worthy_count;
    private int resource_id;
    private int id;
    private String resource_name;
    private long add_time;
    private String audio_file_url;
    private int sold_count;
    private String sentence;
    /**
     * order_id, like_id, detail_url and ebook_txt_url are public and have no accessors, so callers
     * read and write them directly.
     */
    public String order_id;
    private int unlike_count;
    public int like_id;
    public String detail_url;
    public String ebook_txt_url;
    /**
     * Has no setter in this class, and getImage_url reads it as the preferred image.
     */
    private String detail_image_url;
    private String item_title;

    public int getLike_count() {
        return like_count;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public String getResource_content() {
        return resource_content;
    }

    public void setResource_content(String resource_content) {
        this.resource_content = resource_content;
    }

    /**
     * TextUtils.isEmpty is true for null or a zero-length string, so either case returns
     * image_url. Any other value, even a single space, is returned instead of image_url.
     */
    public String getImage_url() {
        return TextUtils.isEmpty(detail_image_url)? image_url:detail_image_url;
    }

    /**
     * Only sets the fallback: while detail_image_url is non-empty, getImage_url keeps returning it
     * and ignores this value.
     */
    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getResource_type() {
        return resource_type;
    }

    public void setResource_type(String resource_type) {
        this.resource_type = resource_type;
    }

    public int getFile_size() {
        return file_size;
    }

    public void setFile_size(int file_size) {
        this.file_size = file_size;
    }

    public int getAudio_id() {
        return audio_id;
    }

    public void setAudio_id(int audio_id) {
        this.audio_id = audio_id;
    }

    public String getResource_enclosure() {
        return resource_enclosure;
    }

    public void setResource_enclosure(String resource_enclosure) {
        this.resource_enclosure = resource_enclosure;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getAudio_detail_summary() {
        return audio_detail_summary;
    }

    public void setAudio_detail_summary(String audio_detail_summary) {
        this.audio_detail_summary = audio_detail_summary;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public int getWorthy_count() {
        return worthy_count;
    }

    public void setWorthy_count(int worthy_count) {
        this.worthy_count = worthy_count;
    }

    public int getResource_id() {
        return resource_id;
    }

    public void setResource_id(int resource_id) {
        this.resource_id = resource_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getResource_name() {
        return resource_name;
    }

    public void setResource_name(String resource_name) {
        this.resource_name = resource_name;
    }

    public long getAdd_time() {
        return add_time;
    }

    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }

    public String getAudio_file_url() {
        return audio_file_url;
    }

    public void setAudio_file_url(String audio_file_url) {
        this.audio_file_url = audio_file_url;
    }

    public int getSold_count() {
        return sold_count;
    }

    public void setSold_count(int sold_count) {
        this.sold_count = sold_count;
    }

    public String getSentence() {
        return sentence;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }

    public String getItem_title() {
        return item_title;
    }

    public void setItem_title(String item_title) {
        this.item_title = item_title;
    }

    @Override
    public String toString() {
        // Prints image_url and detail_image_url as stored, not the result of getImage_url.
        return "AudioDetail{" +
                "like_count=" + like_count +
                ", resource_content='" + resource_content + '\'' +
                ", image_url='" + image_url + '\'' +
                ", resource_type='" + resource_type + '\'' +
                ", file_size=" + file_size +
                ", audio_id=" + audio_id +
                ", resource_enclosure='" + resource_enclosure + '\'' +
                ", category_id='" + category_id + '\'' +
                ", audio_detail_summary='" + audio_detail_summary + '\'' +
                ", price=" + price +
                ", worthy_count=" + worthy_count +
                ", resource_id=" + resource_id +
                ", id=" + id +
                ", resource_name='" + resource_name + '\'' +
                ", add_time=" + add_time +
                ", audio_file_url='" + audio_file_url + '\'' +
                ", sold_count=" + sold_count +
                ", sentence='" + sentence + '\'' +
                ", order_id='" + order_id + '\'' +
                ", like_id=" + like_id +
                ", detail_url='" + detail_url + '\'' +
                ", ebook_txt_url='" + ebook_txt_url + '\'' +
                ", detail_image_url='" + detail_image_url + '\'' +
                ", item_title='" + item_title + '\'' +
                '}';
    }
}
