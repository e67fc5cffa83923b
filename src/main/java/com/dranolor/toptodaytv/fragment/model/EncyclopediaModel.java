/*
 * Declares one call that requests a page of data by page number and page size.
 */
package com.dranolor.toptodaytv.fragment.model;

public interface EncyclopediaModel {
    void showData(int page, int page_size);
}
