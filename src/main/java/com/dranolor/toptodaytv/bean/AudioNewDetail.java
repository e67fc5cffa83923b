/*
 * Holds a total count and a list of audio items, each an AudioSpecialColumnTxtsBean with private
 * fields and plain accessors. Unlike AudioDetail it is not Serializable, and nothing here checks
 * totalCount against the list's size.
 */
package com.dranolor.toptodaytv.bean;

import java.util.List;

public class AudioNewDetail {

    /**
     * Stored as given, so a count of 120 alongside a 20-item list stays as set.
     */
    private int totalCount;
    private List<AudioSpecialColumnTxtsBean> audioSpecialColumnTxts;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Returns the stored list itself, which is null until the setter runs, unlike
     * JJLDOrderInfoBean's getter that substitutes an empty list.
     */
    public List<AudioSpecialColumnTxtsBean> getAudioSpecialColumnTxts() {
        return audioSpecialColumnTxts;
    }

    public void setAudioSpecialColumnTxts(List<AudioSpecialColumnTxtsBean> audioSpecialColumnTxts) {
        this.audioSpecialColumnTxts = audioSpecialColumnTxts;
    }

    /**
     * Static nested class, so instances need no enclosing AudioNewDetail.
     */
    public static class AudioSpecialColumnTxtsBean {

        /**
         * The numeric fields below default to 0 until set, and add_time is a long, so it can hold
         * values beyond int range.
         */
        private long add_time;
        private String audio_file_url;
        private int file_size;
        private String image_url;
        private String item_title;
        private int like_count;
        private String resource_enclosure;
        private int resource_id;
        /**
         * An int here, while AudioDetail and JJLDOrderResource store resource_type as a String.
         */
        private int resource_type;

        public int getResource_type() {
            return resource_type;
        }

        public void setResource_type(int resource_type) {
            this.resource_type = resource_type;
        }

        public int getResource_id() {
            return resource_id;
        }

        public void setResource_id(int resource_id) {
            this.resource_id = resource_id;
        }

        public String getResource_enclosure() {
            return resource_enclosure;
        }

        public void setResource_enclosure(String resource_enclosure) {
            this.resource_enclosure = resource_enclosure;
        }

        public long getAdd_time() {
            return add_time;
        }

        public void setAdd_time(long add_time) {
            this.add_time = add_time;
        }

        public int getLike_count() {
            return like_count;
        }

        public void setLike_count(int like_count) {
            this.like_count = like_count;
        }

        public int getFile_size() {
            return file_size;
        }

        public void setFile_size(int file_size) {
            this.file_size = file_size;
        }

        public String getAudio_file_url() {
            return audio_file_url;
        }

        public void setAudio_file_url(String audio_file_url) {
            this.audio_file_url = audio_file_url;
        }

        public String getItem_title() {
            return item_title;
        }

        public void setItem_title(String item_title) {
            this.item_title = item_title;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }
    }
}
