/*
 * Holds one audio item's details as a tree of plain objects: a top-level record with three nested
 * parts (resource info, column entry, audio detail) and its own detail_url string. Every type in
 * the tree implements Serializable, so the whole graph can go through Java object serialization as
 * long as each runtime value stored in it is serializable too. Each method only reads or assigns
 * one field. Nothing validates, copies or keeps fields in step across the parts, so callers are
 * responsible for keeping them consistent.
 */
package com.dranolor.toptodaytv.bean;

import java.io.Serializable;

/**
 * Serializable without a declared serialVersionUID, so the runtime derives one from the class
 * structure. Adding, removing or retyping a field changes that id, and bytes written with the
 * earlier shape then fail to deserialize with InvalidClassException.
 */
public class TopAudioDetail implements Serializable{

    /**
     * Each of the three parts starts null and stays null until its setter runs, so callers must
     * check before dereferencing. The nested types are static, so their instances can exist apart
     * from any TopAudioDetail.
     */
    private ResourceInfoBean resourceInfo;
    private SpecialColumnBean specialColumn;
    /**
     * Holds the same kind of data as the other parts only by naming; for example, its like_count
     * and resource_enclosure are never copied to or from ResourceInfoBean.
     */
    private AudioDetailBean audioDetail;

    /**
     * Separate from SpecialColumnBean's own detail_url, which is typed Object; setting one never
     * updates the other.
     */
    private String detail_url;

    /**
     * Returns the stored reference itself, so changes made through the returned object show up in
     * this record.
     */
    public ResourceInfoBean getResourceInfo() {
        return resourceInfo;
    }

    public void setResourceInfo(ResourceInfoBean resourceInfo) {
        this.resourceInfo = resourceInfo;
    }

    public SpecialColumnBean getSpecialColumn() {
        return specialColumn;
    }

    public void setSpecialColumn(SpecialColumnBean specialColumn) {
        this.specialColumn = specialColumn;
    }

    public AudioDetailBean getAudioDetail() {
        return audioDetail;
    }

    public void setAudioDetail(AudioDetailBean audioDetail) {
        this.audioDetail = audioDetail;
    }

    public String getDetail_url() {
        return detail_url;
    }

    public void setDetail_url(String detail_url) {
        this.detail_url = detail_url;
    }

    /**
     * Flat record of one resource's name, type, image and content strings, price and counters.
     * Every counter is a primitive int, so a value that was never set reads as 0 and cannot be
     * told apart from a real zero.
     */
    public static class ResourceInfoBean implements Serializable {
        private int resource_id;
        private String resource_type;
        private String resource_name;
        private String image_url;
        /**
         * Typed Object, so it holds whatever value was assigned, such as a number, a string, a map
         * or null. Callers must check the runtime type before casting. During serialization it
         * must hold a Serializable value, or writeObject throws NotSerializableException.
         */
        private Object category_id;
        /**
         * Binary float, so decimal amounts are approximate; for example, 0.1f is stored as
         * 0.100000001490116... Compare with a tolerance or format the value rather than testing
         * with ==.
         */
        private float price;
        private String resource_content;
        /**
         * Kept independently of AudioDetailBean.resource_enclosure; nothing here copies values
         * between the two parts.
         */
        private String resource_enclosure;
        private int worthy_count;
        /**
         * Plain int with no unit enforced here; its largest value is Integer.MAX_VALUE,
         * 2147483647.
         */
        private int add_time;
        private int sold_count;
        private int like_count;
        private int unlike_count;
        /**
         * int, so sizes above Integer.MAX_VALUE cannot be represented, and a missing size reads as
         * 0.
         */
        private int file_size;
        private int order_id;
        /**
         * Shares its name with SpecialColumnBean.like_id but is a separate field, so the two can
         * differ.
         */
        private int like_id;

        public int getResource_id() {
            return resource_id;
        }

        public void setResource_id(int resource_id) {
            this.resource_id = resource_id;
        }

        public String getResource_type() {
            return resource_type;
        }

        public void setResource_type(String resource_type) {
            this.resource_type = resource_type;
        }

        public String getResource_name() {
            return resource_name;
        }

        public void setResource_name(String resource_name) {
            this.resource_name = resource_name;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public Object getCategory_id() {
            return category_id;
        }

        public void setCategory_id(Object category_id) {
            this.category_id = category_id;
        }

        public float getPrice() {
            return price;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        public String getResource_content() {
            return resource_content;
        }

        public void setResource_content(String resource_content) {
            this.resource_content = resource_content;
        }

        public String getResource_enclosure() {
            return resource_enclosure;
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

        public int getAdd_time() {
            return add_time;
        }

        public void setAdd_time(int add_time) {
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

    /**
     * Column entry record holding titles, images, counters and metadata. It mixes primitives,
     * strings, Object-typed fields and one nested ItemContentBean, and each setter stores what it
     * receives without conversion.
     */
    public static class SpecialColumnBean implements Serializable {
        private int id;
        private int columnId;
        private int audioResourceId;
        /**
         * itemTitle and item_title_vice are independent strings; neither setter fills in the other
         * when one is null.
         */
        private String itemTitle;
        private String itemImageUrl;
        private String itemIntroduce;
        /**
         * addTime (int) and addTime2 (String) are stored separately; neither setter derives or
         * updates the other, so they can disagree.
         */
        private int addTime;
        private String addTime2;
        /**
         * Counters are plain ints with no lower bound check, so negative values are kept as given.
         */
        private int readCount;
        private int likeCount;
        private String updateStaff;
        private String item_title_vice;
        /**
         * Nested structured content that may be null if never set, so reaching its file needs a
         * null check at both levels.
         */
        private ItemContentBean itemContent;
        /**
         * Typed Object while itemContent is typed, so only itemContent gives compile-time access
         * to a file part; this one needs a runtime type check.
         */
        private Object tryitemContent;
        /**
         * Stored as an int rather than a boolean, so any integer is accepted with no range check.
         */
        private int isProbation;
        private Object mediaUrl;
        /**
         * Only stored here; nothing in this class sorts or compares entries by it.
         */
        private int priority;
        /**
         * Image slots two and three are Strings but slot four is Object, so reading slot four
         * needs a runtime type check.
         */
        private String item_image_url_two;
        private String item_image_url_three;
        private Object item_image_url_four;
        private String bookName;
        private String writer;
        private String keyword;
        private String rhesis;
        /**
         * This run of Object fields (release time, operation staff and time, translator, press
         * data, column name, detail_url) accepts any value. Each must be Serializable when the
         * graph is serialized, and readers must check the type before casting.
         */
        private Object timed_release_time;
        private Object last_operation_staff;
        private Object last_operation_time;
        /**
         * Plain int with no set of allowed values enforced here.
         */
        private int state;
        private String update_time;
        private Object addStaff;
        private Object translator;
        private Object press;
        private Object press_time;
        private Object press_time_str;
        private Object columnName;
        /**
         * Object-typed, unlike the outer TopAudioDetail.detail_url String; the two are unrelated
         * fields.
         */
        private Object detail_url;
        private int like_id;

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

        public String getUpdateStaff() {
            return updateStaff;
        }

        public void setUpdateStaff(String updateStaff) {
            this.updateStaff = updateStaff;
        }

        public String getItem_title_vice() {
            return item_title_vice;
        }

        public void setItem_title_vice(String item_title_vice) {
            this.item_title_vice = item_title_vice;
        }

        /**
         * Returns the nested object itself, so edits to its file reference change this entry.
         */
        public ItemContentBean getItemContent() {
            return itemContent;
        }

        public void setItemContent(ItemContentBean itemContent) {
            this.itemContent = itemContent;
        }

        public Object getTryitemContent() {
            return tryitemContent;
        }

        public void setTryitemContent(Object tryitemContent) {
            this.tryitemContent = tryitemContent;
        }

        public int getIsProbation() {
            return isProbation;
        }

        public void setIsProbation(int isProbation) {
            this.isProbation = isProbation;
        }

        public Object getMediaUrl() {
            return mediaUrl;
        }

        public void setMediaUrl(Object mediaUrl) {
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

        public Object getItem_image_url_four() {
            return item_image_url_four;
        }

        public void setItem_image_url_four(Object item_image_url_four) {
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

        public Object getTimed_release_time() {
            return timed_release_time;
        }

        public void setTimed_release_time(Object timed_release_time) {
            this.timed_release_time = timed_release_time;
        }

        public Object getLast_operation_staff() {
            return last_operation_staff;
        }

        public void setLast_operation_staff(Object last_operation_staff) {
            this.last_operation_staff = last_operation_staff;
        }

        public Object getLast_operation_time() {
            return last_operation_time;
        }

        public void setLast_operation_time(Object last_operation_time) {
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

        public Object getAddStaff() {
            return addStaff;
        }

        public void setAddStaff(Object addStaff) {
            this.addStaff = addStaff;
        }

        public Object getTranslator() {
            return translator;
        }

        public void setTranslator(Object translator) {
            this.translator = translator;
        }

        public Object getPress() {
            return press;
        }

        public void setPress(Object press) {
            this.press = press;
        }

        public Object getPress_time() {
            return press_time;
        }

        public void setPress_time(Object press_time) {
            this.press_time = press_time;
        }

        public Object getPress_time_str() {
            return press_time_str;
        }

        public void setPress_time_str(Object press_time_str) {
            this.press_time_str = press_time_str;
        }

        public Object getColumnName() {
            return columnName;
        }

        public void setColumnName(Object columnName) {
            this.columnName = columnName;
        }

        public Object getDetail_url() {
            return detail_url;
        }

        public void setDetail_url(Object detail_url) {
            this.detail_url = detail_url;
        }

        public int getLike_id() {
            return like_id;
        }

        public void setLike_id(int like_id) {
            this.like_id = like_id;
        }

        /**
         * Wraps a single FileBean reference. With no other fields, an instance carries only
         * whether a file part is present.
         */
        public static class ItemContentBean implements Serializable {
            private FileBean file;

            public FileBean getFile() {
                return file;
            }

            public void setFile(FileBean file) {
                this.file = file;
            }

            /**
             * Declares no fields, so a populated instance and an empty one are indistinguishable;
             * only null versus non-null carries information.
             */
            public static class FileBean implements Serializable {
            }
        }
    }

    /**
     * Audio record holding a main file URL, several Object-typed URL variants with matching int
     * sizes, duration and cut points, and status counters; no method relates these fields to one
     * another.
     */
    public static class AudioDetailBean implements Serializable {
        /**
         * id and audio_id are separate ints; neither setter keeps them equal.
         */
        private int id;
        private int audio_id;
        private String audio_detail_summary;
        private String audio_file_url;
        private Object abouts;
        private String detail_image_url;
        private String audio_name;
        private Object audio_author;
        /**
         * The URL variants are Object-typed while the audiosize fields are ints. Setting a URL
         * never updates its size, so a URL can be paired with a size of 0.
         */
        private Object audiourl_oss;
        private Object audiourl_oss_128;
        private Object audiourl_oss_64;
        private Object audiourl_oss_32;
        private Object audiourl_oss_16;
        private Object audiourl_oss_cut;
        /**
         * Each size is capped at Integer.MAX_VALUE, and a missing value reads as 0.
         */
        private int audiosize;
        private int audiosize_128;
        private int audiosize_64;
        private int audiosize_32;
        private int audiosize_16;
        /**
         * duration (int) and audiotime (String) are independent; nothing derives one from the
         * other.
         */
        private int duration;
        /**
         * Typed Object, so it needs a runtime type check before use as a number or string.
         */
        private Object bitrate;
        private int task_id;
        private String audiotime;
        private int state;
        /**
         * Stored as given, with no range check applied.
         */
        private int persent;
        private int forward;
        private int isTrans;
        /**
         * The three cut values are separate ints with no ordering check, so a start_cut greater
         * than end_cut is accepted as is.
         */
        private int start_cut;
        private int end_cut;
        private int free_cut;
        private String resource_enclosure;
        /**
         * Separate from ResourceInfoBean.like_count; updating one leaves the other unchanged.
         */
        private int like_count;
        /**
         * Timestamps are typed Object, unlike the int add_time in ResourceInfoBean, so read them
         * with a runtime type check.
         */
        private Object createTime;
        private Object updateTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getAudio_id() {
            return audio_id;
        }

        public void setAudio_id(int audio_id) {
            this.audio_id = audio_id;
        }

        public String getAudio_detail_summary() {
            return audio_detail_summary;
        }

        public void setAudio_detail_summary(String audio_detail_summary) {
            this.audio_detail_summary = audio_detail_summary;
        }

        public String getAudio_file_url() {
            return audio_file_url;
        }

        public void setAudio_file_url(String audio_file_url) {
            this.audio_file_url = audio_file_url;
        }

        public Object getAbouts() {
            return abouts;
        }

        public void setAbouts(Object abouts) {
            this.abouts = abouts;
        }

        public String getDetail_image_url() {
            return detail_image_url;
        }

        public void setDetail_image_url(String detail_image_url) {
            this.detail_image_url = detail_image_url;
        }

        public String getAudio_name() {
            return audio_name;
        }

        public void setAudio_name(String audio_name) {
            this.audio_name = audio_name;
        }

        public Object getAudio_author() {
            return audio_author;
        }

        public void setAudio_author(Object audio_author) {
            this.audio_author = audio_author;
        }

        public Object getAudiourl_oss() {
            return audiourl_oss;
        }

        public void setAudiourl_oss(Object audiourl_oss) {
            this.audiourl_oss = audiourl_oss;
        }

        public Object getAudiourl_oss_128() {
            return audiourl_oss_128;
        }

        public void setAudiourl_oss_128(Object audiourl_oss_128) {
            this.audiourl_oss_128 = audiourl_oss_128;
        }

        public Object getAudiourl_oss_64() {
            return audiourl_oss_64;
        }

        public void setAudiourl_oss_64(Object audiourl_oss_64) {
            this.audiourl_oss_64 = audiourl_oss_64;
        }

        public Object getAudiourl_oss_32() {
            return audiourl_oss_32;
        }

        public void setAudiourl_oss_32(Object audiourl_oss_32) {
            this.audiourl_oss_32 = audiourl_oss_32;
        }

        public Object getAudiourl_oss_16() {
            return audiourl_oss_16;
        }

        public void setAudiourl_oss_16(Object audiourl_oss_16) {
            this.audiourl_oss_16 = audiourl_oss_16;
        }

        public Object getAudiourl_oss_cut() {
            return audiourl_oss_cut;
        }

        public void setAudiourl_oss_cut(Object audiourl_oss_cut) {
            this.audiourl_oss_cut = audiourl_oss_cut;
        }

        public int getAudiosize() {
            return audiosize;
        }

        public void setAudiosize(int audiosize) {
            this.audiosize = audiosize;
        }

        public int getAudiosize_128() {
            return audiosize_128;
        }

        public void setAudiosize_128(int audiosize_128) {
            this.audiosize_128 = audiosize_128;
        }

        public int getAudiosize_64() {
            return audiosize_64;
        }

        public void setAudiosize_64(int audiosize_64) {
            this.audiosize_64 = audiosize_64;
        }

        public int getAudiosize_32() {
            return audiosize_32;
        }

        public void setAudiosize_32(int audiosize_32) {
            this.audiosize_32 = audiosize_32;
        }

        public int getAudiosize_16() {
            return audiosize_16;
        }

        public void setAudiosize_16(int audiosize_16) {
            this.audiosize_16 = audiosize_16;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public Object getBitrate() {
            return bitrate;
        }

        public void setBitrate(Object bitrate) {
            this.bitrate = bitrate;
        }

        public int getTask_id() {
            return task_id;
        }

        public void setTask_id(int task_id) {
            this.task_id = task_id;
        }

        public String getAudiotime() {
            return audiotime;
        }

        public void setAudiotime(String audiotime) {
            this.audiotime = audiotime;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getPersent() {
            return persent;
        }

        public void setPersent(int persent) {
            this.persent = persent;
        }

        public int getForward() {
            return forward;
        }

        public void setForward(int forward) {
            this.forward = forward;
        }

        public int getIsTrans() {
            return isTrans;
        }

        public void setIsTrans(int isTrans) {
            this.isTrans = isTrans;
        }

        public int getStart_cut() {
            return start_cut;
        }

        public void setStart_cut(int start_cut) {
            this.start_cut = start_cut;
        }

        public int getEnd_cut() {
            return end_cut;
        }

        public void setEnd_cut(int end_cut) {
            this.end_cut = end_cut;
        }

        public int getFree_cut() {
            return free_cut;
        }

        public void setFree_cut(int free_cut) {
            this.free_cut = free_cut;
        }

        public String getResource_enclosure() {
            return resource_enclosure;
        }

        public void setResource_enclosure(String resource_enclosure) {
            this.resource_enclosure = resource_enclosure;
        }

        public int getLike_count() {
            return like_count;
        }

        public void setLike_count(int like_count) {
            this.like_count = like_count;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }
    }
}
