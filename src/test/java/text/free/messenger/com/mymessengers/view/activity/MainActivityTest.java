/*
 * Follows the path from the splash screen to MainActivity using the config the host serves. It
 * checks what the main screen keeps: only the installed config apps, the free apps in config
 * order, the fan and other-apps links, and three tabs in a fixed order.
 */
package text.free.messenger.com.mymessengers.view.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import text.free.messenger.com.mymessengers.AppHost;
import text.free.messenger.com.mymessengers.R;
import text.free.messenger.com.mymessengers.StartDriver;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void continueOpensTheTabsWithTheConfigsAppsAndLinks() throws Exception {
        // Only one config app is installed, so the active list must have exactly one entry.
        StartDriver.install("org.telegram.messenger", true);

        Intent intent = AppHost.tapContinue(AppHost.startSplash());
        // The splash screen's intent is passed on unchanged, so MainActivity reads the data the
        // splash screen put into it.
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();

        assertEquals("org.telegram.messenger", main.getActiveApps().get(0).getPackageName());
        assertEquals(1, main.getActiveApps().size());
        // Index 1 is the second free app of the config, so this also checks that the config's
        // order is kept.
        assertEquals("Web Mail", main.getFreeApps().get(1).getName());
        assertEquals("http://127.0.0.1:8765/web/fanpage.html", main.getFanPage());
        assertEquals("http://127.0.0.1:8765/web/otherapps.html", main.getOtherApps());
        TabLayout tabs = main.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("My Apps", tabs.getTabAt(0).getText().toString());
        assertEquals("Free Apps", tabs.getTabAt(1).getText().toString());
        assertEquals("Settings", tabs.getTabAt(2).getText().toString());
    }
}
