/*
 * Member-less interface that BaseActivity uses as the bound for its model type parameter.
 */
package com.dranolor.toptodaytv.base;

public interface BaseModel {
}
