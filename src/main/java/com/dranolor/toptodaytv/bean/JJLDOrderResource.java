/*
 * Serializable record of a resource with private fields and getter and setter pairs. Each String
 * getter turns a null field into "", while the setters store whatever they receive, null included.
 * Numeric fields are 0 until set.
 */
package com.dranolor.toptodaytv.bean;

import java.io.Serializable;

public class JJLDOrderResource implements Serializable {
    private int resource_id; // 资源id;
    private String resource_type; // 资源类型
    private String resource_name; // 资源名称
    private String image_url; // 资源图片
    private String category_id; // 资源分类id
    /**
     * A double here, unlike the float in AudioDetail.
     */
    private double price; // 资源价格
    private String resource_content; // 资源描述
    /**
     * A String here but an int in EveryBook.
     */
    private String resource_enclosure;
    private int worthy_count; // 支持数量
    private long add_time; // 添加资源时间
    private int sold_count;
    private int like_count;
    private int unlike_count;
    private int file_size;
    /**
     * An int here, while the other beans hold order_id as a String.
     */
    private int order_id;
    private int like_id;

    public int getResource_id() {
        return resource_id;
    }

    public void setResource_id(int resource_id) {
        this.resource_id = resource_id;
    }

    public String getResource_type() {
        // Example: after setResource_type(null) the field stays null and this returns "", and
        // after setResource_type("2") it returns "2".
        return resource_type==null?"":resource_type;
    }

    public void setResource_type(String resource_type) {
        this.resource_type = resource_type;
    }

    public String getResource_name() {
        return resource_name==null?"":resource_name;
    }

    public void setResource_name(String resource_name) {
        this.resource_name = resource_name;
    }

    public String getImage_url() {
        return image_url ==null?"": image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getCategory_id() {
        return category_id ==null?"":category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public double getPrice() {
        // Returns 0.0 when never set, since no fallback applies to numbers.
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getResource_content() {
        return resource_content ==null?"": resource_content;
    }

    public void setResource_content(String resource_content) {
        this.resource_content = resource_content;
    }

    public String getResource_enclosure() {
        // Follows the same null-to-empty rule, and an empty string passed to the setter comes back
        // unchanged.
        return resource_enclosure ==null? "":resource_enclosure;
    }

    public void setResource_enclosure(String resource_enclosure) {
        this.resource_enclosure = resource_enclosure;
    }

    public int getWorthy_count() {
        return worthy_count;
    }

    public void setWorthy_count(int worthy_count) {
        this.worthy_count = worthy_count;
    }

    public long getAdd_time() {
        return add_time;
    }

    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }

    public int getSold_count() {
        return sold_count;
    }

    public void setSold_count(int sold_count) {
        this.sold_count = sold_count;
    }

    public int getLike_count() {
        return like_count;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public int getUnlike_count() {
        return unlike_count;
    }

    public void setUnlike_count(int unlike_count) {
        this.unlike_count = unlike_count;
    }

    public int getFile_size() {
        return file_size;
    }

    public void setFile_size(int file_size) {
        this.file_size = file_size;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public int getLike_id() {
        return like_id;
    }

    public void setLike_id(int like_id) {
        this.like_id = like_id;
    }
}
