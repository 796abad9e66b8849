/*
 * Exposes the application's custom permission name as one string constant.
 */
package com.evrerel.ercs.yqx;

public final class Manifest {
  public static final class permission {
    public static final String ACCESS = "com.evrerel.ercs.yqx.permission.ACCESS";
  }
}
