package ibra.pamirianCyrillic.keyboard;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
