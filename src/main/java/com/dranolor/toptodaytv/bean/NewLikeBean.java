/*
 * Read-only result type: islike answers for a single resource, while likeData lists the user's
 * liked items as LikeDataBean rows. Each row carries a resource id, two titles, two image URLs, an
 * audio URL and content.
 */
package com.dranolor.toptodaytv.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Like state of one resource (islike, 1 = liked) and the user's like list.
 */
public class NewLikeBean implements Serializable {

    /**
     * An int, not a boolean, so compare it with 1 rather than treating it as a flag.
     */
    private int islike;
    /**
     * Null, not empty, when the answer carries no list, since nothing initialises it.
     */
    private List<LikeDataBean> likeData;

    public int getIslike() {
        return islike;
    }

    public List<LikeDataBean> getLikeData() {
        return likeData;
    }

    /**
     * One liked item; resource_id ties it to the resource it stands for.
     */
    public static class LikeDataBean implements Serializable {
        private int resource_id;
        private String item_title;
        private String image_url_two;
        private String title;
        private String image_url;
        private String audio_file_url;
        private String content;

        public int getResource_id() {
            return resource_id;
        }

        public String getItem_title() {
            return item_title;
        }

        public String getImage_url_two() {
            return image_url_two;
        }

        public String getTitle() {
            return title;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getAudio_file_url() {
            return audio_file_url;
        }

        public String getContent() {
            return content;
        }
    }
}
