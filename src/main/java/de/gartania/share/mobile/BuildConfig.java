package de.gartania.share.mobile;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "de.gartania.share.mobile";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "gartania";

  public static final int VERSION_CODE = 364;

  public static final String VERSION_NAME = "7.0.0";

  public static final int smartglassMinBackendVersion = 52;

  public static final int smartphoneMinBackendVersion = 52;
}
