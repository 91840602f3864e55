package text.free.messenger.com.mymessengers;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.robolectric.Robolectric;

import text.free.messenger.com.mymessengers.view.activity.MainActivity;
import text.free.messenger.com.mymessengers.view.activity.SplashActivity;

/**
 * Runs the app's screens as the app joins them, against the config stand-in, which it starts once
 * per test run on a free port of 127.0.0.1 unless api.base.url is set.
 */
public final class AppHost {
    static {
        // Runs once, the first time a test touches AppHost. Setting api.base.url beforehand points
        // the tests at another server, and nothing is started.
        if (System.getProperty("api.base.url") == null)
            startConfigStandIn();
    }

    /** The config file that the stand-in serves. */
    public static final Path CONFIG = Paths.get("stubs/config/v0/b/YOUR_STORAGE_BUCKET/o/mymessenger.json");

    private static void startConfigStandIn() {
        try {
            int port;
            // Port 0 makes the system pick a free port. The socket is closed again so the server
            // can bind that port.
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
            // Needs python3 on the path and serves stubs/config from the working directory. Output
            // is discarded so a full pipe cannot stall the server.
            Process server = new ProcessBuilder("python3", "-m", "http.server", String.valueOf(port),
                    "--bind", "127.0.0.1", "--directory", "stubs/config")
                    .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            // Stops the server when the JVM exits.
            Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
            // Polls until a connection succeeds: up to 201 tries 25 ms apart, about 5 seconds.
            // After that the last IOException is rethrown.
            for (int i = 0; ; i++) {
                try (Socket socket = new Socket("127.0.0.1", port)) {
                    break;
                } catch (IOException e) {
                    if (i == 200) throw e;
                    Thread.sleep(25);
                }
            }
            // The base URL ends in a slash, as Retrofit requires.
            System.setProperty("api.base.url", "http://127.0.0.1:" + port + "/");
        } catch (Exception e) {
            throw new IllegalStateException("config stand-in did not start", e);
        }
    }

    /** Starts the splash screen and waits until it shows Continue. */
    public static SplashActivity startSplash() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View btnContinue = splash.findViewById(R.id.btn_continue);
        // Continue appears once the start has finished loading. The test fails here if waitFor
        // gives up first.
        assertTrue(StartDriver.waitFor(() -> btnContinue.getVisibility() == View.VISIBLE));
        return splash;
    }

    /** Taps Continue and returns the intent that the splash screen started. */
    public static Intent tapContinue(SplashActivity splash) {
        splash.findViewById(R.id.btn_continue).performClick();
        // getNextStartedActivity removes the intent it returns, so a second call gives the next
        // one or null.
        return shadowOf(splash).getNextStartedActivity();
    }

    /** The view of the main screen's page that the fragment of the given class shows. */
    public static View page(MainActivity main, Class<? extends Fragment> page) {
        // Only fragments that the manager holds now are found. A pager page not created yet fails
        // with the AssertionError.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments())
            if (page.isInstance(fragment))
                return fragment.getView();
        throw new AssertionError(page.getSimpleName() + " is not shown");
    }

    /** Goes from the splash screen to the main screen. */
    public static MainActivity startMain() throws InterruptedException {
        return Robolectric.buildActivity(MainActivity.class, tapContinue(startSplash())).setup().get();
    }
}
