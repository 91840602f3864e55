/*
 * Runs the splash screen against the served config, with packages installed through StartDriver.
 * It checks what the screen leaves behind: the ongoing notification, the slogan, the rows in
 * DatabaseHandler, the dataOk flag and the "apps" extra. One case moves the config file aside so
 * the request fails, and puts it back in finally so later tests still find it.
 */
package text.free.messenger.com.mymessengers.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import text.free.messenger.com.mymessengers.AppHost;
import text.free.messenger.com.mymessengers.R;
import text.free.messenger.com.mymessengers.StartDriver;
import text.free.messenger.com.mymessengers.data.db.DatabaseHandler;
import text.free.messenger.com.mymessengers.data.model.App;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Sorting the package names keeps the checks independent of the order of the list or of the
     * database rows.
     */
    private List<String> packages(List<App> apps) {
        List<String> names = new ArrayList<>();
        for (App app : apps)
            names.add(app.getPackageName());
        names.sort(null);
        return names;
    }

    @Test
    public void firstStartKeepsAndStoresTheInstalledConfigApps() throws Exception {
        StartDriver.install("com.whatsapp", true);
        StartDriver.install("org.telegram.messenger", true);
        // This package is installed but absent from the config, so it must not be stored.
        StartDriver.install("com.example.notinconfig", true);

        SplashActivity splash = AppHost.startSplash();

        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification after the first start, because the isNotification preference
        // counts as on when unset.
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        assertEquals("My Messengers", ((TextView) splash.findViewById(R.id.txt_slogan)).getText().toString());
        assertEquals(List.of("com.whatsapp", "org.telegram.messenger"), packages(new DatabaseHandler(context).getAllApps().call()));
        assertTrue(context.getSharedPreferences("ClonappMessenger", Context.MODE_PRIVATE).getBoolean("dataOk", false));
    }

    @Test
    public void laterStartResetsOldOpensAndStoresANewlyInstalledApp() throws Exception {
        StartDriver.install("com.whatsapp", true);
        AppHost.startSplash();
        DatabaseHandler db = new DatabaseHandler(context);
        // After the first start the database holds only WhatsApp, so index 0 is that app.
        App whatsapp = db.getAllApps().call().get(0);
        whatsapp.setOpen(5);
        // A date one year back makes lastOpen older than today, e.g. 2025036 against 2026036, so
        // the next start sees the count of 5 as out of date.
        Calendar lastYear = Calendar.getInstance();
        lastYear.add(Calendar.YEAR, -1);
        whatsapp.setLastOpen(App.dayOf(lastYear));
        db.updateApp(whatsapp);
        // Installed after the first start, so the second start must add it to the stored apps.
        StartDriver.install("com.viber.voip", true);

        Intent main = AppHost.tapContinue(AppHost.startSplash());

        // The list arrives as Parcelable App objects and is rebuilt through App.CREATOR.
        ArrayList<App> apps = main.getParcelableArrayListExtra("apps");
        assertEquals(List.of("com.viber.voip", "com.whatsapp"), packages(apps));
        assertEquals(0, apps.get(0).getOpen()); // the stored app comes first
        assertEquals(List.of("com.viber.voip", "com.whatsapp"), packages(db.getAllApps().call()));
    }

    @Test
    public void failedConfigRequestStopsTheLoadingAndSaysSo() throws Exception {
        Path aside = AppHost.CONFIG.resolveSibling("aside.json");
        // With the file moved away, the server answers the config request with an error.
        Files.move(AppHost.CONFIG, aside);
        try {
            // Built directly instead of through startSplash, which would wait for a Continue
            // button that never shows here.
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            View avi = splash.findViewById(R.id.avi);
            // Polls until the loading indicator leaves the screen instead of waiting a fixed time.
            assertTrue(StartDriver.waitFor(() -> avi.getVisibility() != View.VISIBLE));
            assertEquals(context.getString(R.string.config_error), ((TextView) splash.findViewById(R.id.txt_slogan)).getText().toString());
        } finally {
            // Restoring the file in finally keeps the config in place for later tests, even when
            // an assertion fails.
            Files.move(aside, AppHost.CONFIG);
        }
    }
}
