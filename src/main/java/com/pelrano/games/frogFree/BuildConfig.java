package com.pelrano.games.frogFree;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.pelrano.games.frogFree";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 40;
    public static final String VERSION_NAME = "4.0";
}
