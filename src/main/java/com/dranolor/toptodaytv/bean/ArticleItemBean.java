/*
 * Serializable record kept in public fields with no accessors, whose toString prints all eleven
 * fields in declaration order.
 */
package com.dranolor.toptodaytv.bean;

import java.io.Serializable;
import java.util.List;

public class ArticleItemBean implements Serializable {
    public String content;
    public int id;
    public String name;
    public String book_name;
    public String writer;
    public String resource_enclosure;
    public int column_txt_id;
    public String price_unit;
    public int price;
    public String order_id;
    /**
     * A null list is printed as "null" by toString, and otherwise the list's own toString prints
     * each SubscribeItem.
     */
    public List<SubscribeItem> columnInfo;

    @Override
    public String toString() {
        return "ArticleItemBean{" +
                "content='" + content + '\'' +
                ", id=" + id +
                ", name='" + name + '\'' +
                ", book_name='" + book_name + '\'' +
                ", writer='" + writer + '\'' +
                ", resource_enclosure='" + resource_enclosure + '\'' +
                ", column_txt_id=" + column_txt_id +
                ", price_unit='" + price_unit + '\'' +
                ", price=" + price +
                ", order_id='" + order_id + '\'' +
                ", columnInfo=" + columnInfo +
                '}';
    }
}
