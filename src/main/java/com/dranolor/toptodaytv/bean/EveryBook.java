/*
 * Serializable record kept entirely in public fields with no accessors, whose toString prints all
 * 24 fields in declaration order.
 */
package com.dranolor.toptodaytv.bean;

import java.io.Serializable;

public class EveryBook implements Serializable {

    public int file_size;
    public String reader_name;
    public String category_id;
    public int reader_id;
    public String reader_header_url;
    public String audio_file_url;
    public String series_audio_url;
    public int resource_id;
    /**
     * A boxed Float, so it is null until assigned: toString then prints "null", and unboxing it
     * into a float throws NullPointerException.
     */
    public Float price;
    public String image_url;
    public int like_count;
    public int unlike_count;
    public String resource_name;
    public String reader_introduce;
    public int resource_type;
    public int sold_count;
    public int worthy_count;
    public String resource_content;
    public long add_time;
    /**
     * An int here, while ArticleItemBean, AudioDetail and JJLDOrderResource store
     * resource_enclosure as a String.
     */
    public int resource_enclosure;
    public String time;
    /**
     * inCart and isCheck default to false until assigned.
     */
    public boolean inCart;
    public boolean isCheck;
    /**
     * A String here, but an int in JJLDOrderResource.
     */
    public String order_id;

    @Override
    public String toString() {
        return "EveryBook{" +
                "file_size=" + file_size +
                ", reader_name='" + reader_name + '\'' +
                ", category_id='" + category_id + '\'' +
                ", reader_id=" + reader_id +
                ", reader_header_url='" + reader_header_url + '\'' +
                ", audio_file_url='" + audio_file_url + '\'' +
                ", series_audio_url='" + series_audio_url + '\'' +
                ", resource_id=" + resource_id +
                ", price=" + price +
                ", image_url='" + image_url + '\'' +
                ", like_count=" + like_count +
                ", unlike_count=" + unlike_count +
                ", resource_name='" + resource_name + '\'' +
                ", reader_introduce='" + reader_introduce + '\'' +
                ", resource_type=" + resource_type +
                ", sold_count=" + sold_count +
                ", worthy_count=" + worthy_count +
                ", resource_content='" + resource_content + '\'' +
                ", add_time=" + add_time +
                ", resource_enclosure=" + resource_enclosure +
                ", time='" + time + '\'' +
                ", inCart=" + inCart +
                ", isCheck=" + isCheck +
                ", order_id='" + order_id + '\'' +
                '}';
    }
}
