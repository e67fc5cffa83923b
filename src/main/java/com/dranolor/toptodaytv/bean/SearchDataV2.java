package com.dranolor.toptodaytv.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchDataV2 implements Serializable{

    private List<SearchAudio> audioList;
    private List<SearchArticle> resource;

    public List<SearchAudio> getAudioList() {
        return audioList==null?new ArrayList<SearchAudio>():audioList;
    }

    public void setAudioList(List<SearchAudio> audioList) {
        this.audioList = audioList;
    }

    public List<SearchArticle> getResource() {
        return resource==null?new ArrayList<SearchArticle>():resource;
    }

    public void setResource(List<SearchArticle> resource) {
        this.resource = resource;
    }

    /**
     * Appends newData's lists onto oldData's own lists in place and returns oldData; this instance is never
     * touched. Null lists in newData are skipped; a null list in oldData starts empty.
     */
    public SearchDataV2 coverData(SearchDataV2 oldData, SearchDataV2 newData) {
        if (newData.audioList != null) {
            oldData.audioList = oldData.getAudioList();
            oldData.audioList.addAll(newData.audioList);
        }
        if (newData.resource != null) {
            oldData.resource = oldData.getResource();
            oldData.resource.addAll(newData.resource);
        }
        return oldData;
    }

    /**
     * Clears the stored lists in place, so any list obtained earlier from a getter is emptied too.
     */
    public void clearAll(){
        getAudioList().clear();
        getResource().clear();
    }
}
