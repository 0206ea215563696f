package demo.bass.booster.equalizer;

/**
 * Holds permission name strings as constants in a nested Permissions class, so other code refers
 * to them by field name.
 */
public final class PermissionConstants
{
    public static final class Permissions
    {
        public static final String C2D_MESSAGE = "com.music.amplifire.volumebooster.equalizer.bassbooster.musicplayer" +
                ".permission.C2D_MESSAGE";

        public static final String MEDIA_CONTENT_CONTROL = "android.permission.MEDIA_CONTENT_CONTROL";
    }
}
