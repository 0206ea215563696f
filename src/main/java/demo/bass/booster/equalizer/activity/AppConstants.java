/*
 * Static strings for the app's package identifier and a store developer page; unlike the package
 * name, the page link is not final.
 */
package demo.bass.booster.equalizer.activity;

public class AppConstants {

    public static final String packageName = "com.music.amplifire.volumebooster.equalizer.bassbooster.musicplayer";

    public static String developerUrl = "https://play.google.com/store/apps/developer?id=Sample+Studio";

}
