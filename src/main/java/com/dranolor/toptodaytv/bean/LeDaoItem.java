/*
 * Holds one item of a content list as a plain mutable record of ids, titles, image URLs, counters,
 * staff and time fields, each reached through a getter and setter pair. Two static helpers turn
 * these records into SubscribeItem objects. One copies a single record field by field. The other
 * walks a list and builds a new SubscribeItem per entry, using a different mapping for title,
 * image, content and author. Neither helper changes its input records.
 */
package com.dranolor.toptodaytv.bean;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 乐道列表
 */
public class LeDaoItem {
    /**
     * Both converters copy this value as the SubscribeItem id.
     */
    private int id;
    private int columnId;
    private int audioResourceId;
    private String itemTitle;
    private String itemImageUrl;
    private String itemIntroduce;
    /**
     * This is an int, which both converters widen to the long add_time of SubscribeItem. addTime2
     * below is a separate String that neither converter reads.
     */
    private int addTime;
    private String addTime2;
    private int readCount;
    private int likeCount;
    private String itemContent;
    private int isProbation;
    private String mediaUrl;
    private int priority;
    /**
     * The second, third and fourth image URLs are kept apart from itemImageUrl. Only the list
     * converter reads one of them, item_image_url_two.
     */
    private String item_image_url_two;
    private String item_image_url_three;
    private String item_image_url_four;
    /**
     * The list converter uses this as the SubscribeItem title in place of itemTitle.
     */
    private String bookName;
    private String writer;
    private String keyword;
    private String rhesis;
    /**
     * Only the list converter copies this, into SubscribeItem content.
     */
    private String item_title_vice;
    private String timed_release_time;
    private String last_operation_staff;
    private String last_operation_time;
    private int state;
    private String update_time;
    private String updateStaff;
    private String addStaff;
    /**
     * Both converters copy this name together with columnId.
     */
    private String columnName;
    private int like_id;
    /**
     * Both converters copy this value unchanged.
     */
    private String detail_url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getColumnId() {
        return columnId;
    }

    public void setColumnId(int columnId) {
        this.columnId = columnId;
    }

    public int getAudioResourceId() {
        return audioResourceId;
    }

    public void setAudioResourceId(int audioResourceId) {
        this.audioResourceId = audioResourceId;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public String getItemImageUrl() {
        return itemImageUrl;
    }

    public void setItemImageUrl(String itemImageUrl) {
        this.itemImageUrl = itemImageUrl;
    }

    public String getItemIntroduce() {
        return itemIntroduce;
    }

    public void setItemIntroduce(String itemIntroduce) {
        this.itemIntroduce = itemIntroduce;
    }

    public int getAddTime() {
        return addTime;
    }

    public void setAddTime(int addTime) {
        this.addTime = addTime;
    }

    public String getAddTime2() {
        return addTime2;
    }

    public void setAddTime2(String addTime2) {
        this.addTime2 = addTime2;
    }

    public int getReadCount() {
        return readCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public String getItemContent() {
        return itemContent;
    }

    public void setItemContent(String itemContent) {
        this.itemContent = itemContent;
    }

    public int getIsProbation() {
        return isProbation;
    }

    public void setIsProbation(int isProbation) {
        this.isProbation = isProbation;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getItem_image_url_two() {
        return item_image_url_two;
    }

    public void setItem_image_url_two(String item_image_url_two) {
        this.item_image_url_two = item_image_url_two;
    }

    public String getItem_image_url_three() {
        return item_image_url_three;
    }

    public void setItem_image_url_three(String item_image_url_three) {
        this.item_image_url_three = item_image_url_three;
    }

    public String getItem_image_url_four() {
        return item_image_url_four;
    }

    public void setItem_image_url_four(String item_image_url_four) {
        this.item_image_url_four = item_image_url_four;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getWriter() {
        return writer;
    }

    public void setWriter(String writer) {
        this.writer = writer;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getRhesis() {
        return rhesis;
    }

    public void setRhesis(String rhesis) {
        this.rhesis = rhesis;
    }

    public String getItem_title_vice() {
        return item_title_vice;
    }

    public void setItem_title_vice(String item_title_vice) {
        this.item_title_vice = item_title_vice;
    }

    public String getTimed_release_time() {
        return timed_release_time;
    }

    public void setTimed_release_time(String timed_release_time) {
        this.timed_release_time = timed_release_time;
    }

    public String getLast_operation_staff() {
        return last_operation_staff;
    }

    public void setLast_operation_staff(String last_operation_staff) {
        this.last_operation_staff = last_operation_staff;
    }

    public String getLast_operation_time() {
        return last_operation_time;
    }

    public void setLast_operation_time(String last_operation_time) {
        this.last_operation_time = last_operation_time;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getUpdateStaff() {
        return updateStaff;
    }

    public void setUpdateStaff(String updateStaff) {
        this.updateStaff = updateStaff;
    }

    public String getAddStaff() {
        return addStaff;
    }

    public void setAddStaff(String addStaff) {
        this.addStaff = addStaff;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public int getLike_id() {
        return like_id;
    }

    public void setLike_id(int like_id) {
        this.like_id = like_id;
    }

    public String getDetail_url() {
        return detail_url;
    }

    public void setDetail_url(String detail_url) {
        this.detail_url = detail_url;
    }

    public  static SubscribeItem transformToSubscribeItem(@NonNull LeDaoItem ldi){
        SubscribeItem subscribeItem=new SubscribeItem();
        subscribeItem.setId(ldi.getId());
        // The int widens to the long add_time without loss; for example, 1234 stays 1234.
        subscribeItem.setAdd_time(ldi.getAddTime());
        subscribeItem.setDetail_url(ldi.getDetail_url());
        subscribeItem.setItem_image_url(ldi.getItemImageUrl());
        subscribeItem.setItem_introduce(ldi.getItemIntroduce());
        subscribeItem.setItem_title(ldi.getItemTitle());
        subscribeItem.setRead_count(ldi.getReadCount());
        subscribeItem.setLike_count(ldi.getLikeCount());
        subscribeItem.setColumn_id(ldi.getColumnId());
        subscribeItem.setColumn_name(ldi.getColumnName());
        return  subscribeItem;
    }
    /**
     * Converts each entry, in order, into a new SubscribeItem and returns a fresh ArrayList of the
     * same size. An empty input gives an empty list. A null list or a null element throws
     * NullPointerException. The mapping differs from transformToSubscribeItem: the title comes
     * from bookName, the image from item_image_url_two, and content and author are also filled.
     */
    public  static List<SubscribeItem> transformToSubscribeItemList(@NonNull List<LeDaoItem> list){
        ArrayList<SubscribeItem> subscribeItems=new ArrayList<>();
        for (LeDaoItem ldi:list
             ) {
            SubscribeItem subscribeItem=new SubscribeItem();
            subscribeItem.setId(ldi.getId());
            subscribeItem.setAdd_time(ldi.getAddTime());
            subscribeItem.setDetail_url(ldi.getDetail_url());
            subscribeItem.setItem_image_url(ldi.getItem_image_url_two());
            subscribeItem.setItem_introduce(ldi.getItemIntroduce());
            subscribeItem.setItem_title(ldi.getBookName());
            subscribeItem.setRead_count(ldi.getReadCount());
            subscribeItem.setLike_count(ldi.getLikeCount());
            subscribeItem.setColumn_id(ldi.getColumnId());
            subscribeItem.setColumn_name(ldi.getColumnName());
            // item_title_vice becomes content and writer becomes author. Only this list path sets
            // these two fields.
            subscribeItem.setContent(ldi.getItem_title_vice());
            subscribeItem.setAuthor(ldi.getWriter());
            // Appending in loop order keeps output index i tied to input index i.
            subscribeItems.add(subscribeItem);
        }
        return  subscribeItems;
    }
}
