/*
 * Stand-in for the Android device, run only by the README's start command (mvn test -Dtest=StartDriver),
 * with Robolectric as the host: it installs the packages named in -Dpackages, starts the app as
 * Android does (MyApp, then the launcher activity of the manifest), waits until the splash has
 * loaded and prints what the screen shows.
 */
package text.free.messenger.com.mymessengers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class StartDriver {

    @Test
    public void start() throws Exception {
        for (String packageName : System.getProperty("packages", "").split(","))
            if (!packageName.isEmpty())
                install(packageName, true);

        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        View btnContinue = splash.findViewById(R.id.btn_continue);
        boolean loaded = waitFor(() -> btnContinue.getVisibility() == View.VISIBLE);

        System.out.println(launcher.getSimpleName() + (loaded ? " loaded" : " not loaded") + "; the screen shows:");
        printTexts(splash.getWindow().getDecorView());
        System.out.println("Continue visible: " + (btnContinue.getVisibility() == View.VISIBLE));
    }

    /** Installs a package on the device, with a launcher activity when it is launchable. */
    public static void install(String packageName, boolean launchable) {
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = packageName;
        packageInfo.applicationInfo = new ApplicationInfo();
        packageInfo.applicationInfo.packageName = packageName;
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packageManager.installPackage(packageInfo);
        if (launchable) {
            // Android takes launcher activities from each package's manifest; here the only
            // launcher is the activity <package>.Main, given a MAIN/LAUNCHER filter.
            ComponentName main = new ComponentName(packageName, packageName + ".Main");
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            packageManager.addActivityIfNotPresent(main);
            packageManager.addIntentFilterForActivity(main, filter);
        }
    }

    /** Runs the main thread until done holds, for 20 seconds at most, and tells whether it holds. */
    public static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return done.getAsBoolean();
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView)
            System.out.println("  " + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                printTexts(((ViewGroup) view).getChildAt(i));
    }
}
