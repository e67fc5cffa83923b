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
     * Appends nda's lists onto oda's own lists in place and returns oda; this instance is never
     * touched. Null lists in nda are skipped; a null list in oda starts empty.
     */
    public SearchDataV2 coverData(SearchDataV2 oda, SearchDataV2 nda) {
        if (nda.audioList != null) {
            oda.audioList = oda.getAudioList();
            oda.audioList.addAll(nda.audioList);
        }
        if (nda.resource != null) {
            oda.resource = oda.getResource();
            oda.resource.addAll(nda.resource);
        }
        return oda;
    }

    /**
     * Clears the stored lists in place, so any list obtained earlier from a getter is emptied too.
     */
    public void clearAll(){
        getAudioList().clear();
        getResource().clear();
    }
}
