package com.fensanix;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String APPLICATION_ID = "uk.co.nctx.mobile";
    public static final String FLAVOR = "nctx";
    public static final int VERSION_CODE = 649650;
    public static final String VERSION_NAME = "101";
    public static final String BUILD_HASH = "";
    public static final Integer version = Integer.parseInt("307");
    public static final String gatewayUrl = "https://api.transit.example";
    public static final String CONFIG_API = "https://api.transit.example/";
    public static final String ENVIRONMENT = "production";
    public static final String OPERATOR = "nctx";
    // Where the maps open while no centre is stored: the middle of the operator's area.
    public static final double MAP_CENTER_LATITUDE = 51.4810;
    public static final double MAP_CENTER_LONGITUDE = -0.6058;
}
