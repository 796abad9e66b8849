package com.evrerel.ercs.tech.db;

/**
 * Build constants of the tech.db module.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
}
