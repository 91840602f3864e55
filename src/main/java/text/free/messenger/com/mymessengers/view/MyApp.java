/*
 * Initializes the Fresco image library once, when the application process starts.
 */
package text.free.messenger.com.mymessengers.view;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;

public class MyApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Fresco.initialize(this);
    }
}
