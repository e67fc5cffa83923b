/*
 * Wraps a single list of check entries, each holding an id, an entry name, a version string and a
 * display type.
 */
package com.dranolor.toptodaytv.bean;

import java.util.List;

public class ZhiBoBean {

    /**
     * Null until set; the getter returns the same list object, so changes made to the returned
     * list are visible here.
     */
    private List<IosChecksBean> iosChecks;

    public List<IosChecksBean> getIosChecks() {
        return iosChecks;
    }

    public void setIosChecks(List<IosChecksBean> iosChecks) {
        this.iosChecks = iosChecks;
    }

    /**
     * Static nested type, so entries can be created without an outer ZhiBoBean.
     */
    public static class IosChecksBean {

        private int id;
        private String entry_name;
        private String cd_key_version;
        /**
         * Plain int with no set of allowed values enforced here.
         */
        private int show_cd_type;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getEntry_name() {
            return entry_name;
        }

        public void setEntry_name(String entry_name) {
            this.entry_name = entry_name;
        }

        public String getCd_key_version() {
            return cd_key_version;
        }

        public void setCd_key_version(String cd_key_version) {
            this.cd_key_version = cd_key_version;
        }

        public int getShow_cd_type() {
            return show_cd_type;
        }

        public void setShow_cd_type(int show_cd_type) {
            this.show_cd_type = show_cd_type;
        }
    }
}
