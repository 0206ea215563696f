package demo.bass.booster.equalizer;

import android.app.Application;

/**
 * Application subclass whose onCreate only runs the default platform start-up.
 */
public class MusicExpressApplication extends Application
{
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
