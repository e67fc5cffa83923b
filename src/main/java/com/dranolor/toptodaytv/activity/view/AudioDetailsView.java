/*
 * Interface with no methods for the audio details screen.
 */
package com.dranolor.toptodaytv.activity.view;

public interface AudioDetailsView {
}
