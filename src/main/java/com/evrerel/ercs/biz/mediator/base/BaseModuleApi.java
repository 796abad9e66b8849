/*
 * Marker interface with no members; every API kept in MediatorHelper extends it.
 */
package com.evrerel.ercs.biz.mediator.base;

public interface BaseModuleApi {

}
