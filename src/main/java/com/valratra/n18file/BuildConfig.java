package com.valratra.n18file;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.valratra.n18file";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "Live";
    public static final int VERSION_CODE = 54;
    public static final String VERSION_NAME = "4.0.8";
    public static final String BASE_URL = "https://app.example/";
}
