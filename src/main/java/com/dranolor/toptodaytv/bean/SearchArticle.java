package com.dranolor.toptodaytv.bean;

import java.io.Serializable;

/**
 * An article hit of resource/searchRes; the app lists only the audio hits.
 */
public class SearchArticle implements Serializable {
}
