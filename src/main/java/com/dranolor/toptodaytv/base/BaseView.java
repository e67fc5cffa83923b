/*
 * Member-less generic interface whose type parameter T has no bound.
 */
package com.dranolor.toptodaytv.base;

public interface BaseView<T> {
}
