package com.dranolor.toptodaytv.bean;

import java.io.Serializable;
import java.util.List;

public class LeDaoBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<LeDaoItem> specialList;

        public List<LeDaoItem> getSpecialList() {
            return specialList;
        }

        public void setSpecialList(List<LeDaoItem> specialList) {
            this.specialList = specialList;
        }
    }
}
