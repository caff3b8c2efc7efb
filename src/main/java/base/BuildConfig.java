package base;

public final class BuildConfig {
    public static final boolean DEBUG = true;
    public static final boolean IS_PROD = false;
}
