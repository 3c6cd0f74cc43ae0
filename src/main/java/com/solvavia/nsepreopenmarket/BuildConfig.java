package com.solvavia.nsepreopenmarket;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.solvavia.nsepreopenmarket";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 3;
    public static final String VERSION_NAME = "3.0.1";
}
