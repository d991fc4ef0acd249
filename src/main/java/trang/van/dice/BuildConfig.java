package trang.van.dice;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
