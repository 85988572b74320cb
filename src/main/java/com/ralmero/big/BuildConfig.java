package com.ralmero.big;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.vtb.magnifying";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "ApkBuild";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.1";
    public static final Boolean ENVIRONMENT = true;
    public static final String APP_NAME = "高倍图片放大镜";
    public static final String COMPANY = "示例软件工作室";
}
