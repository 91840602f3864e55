/*
 * Opens the Settings tab of MainActivity and checks the version label, the banner and the intents
 * of the three link buttons. It also checks that turning notifications off is saved, removes the
 * notification on screen and still holds at the next splash start.
 */
package text.free.messenger.com.mymessengers.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import text.free.messenger.com.mymessengers.AppHost;
import text.free.messenger.com.mymessengers.R;
import text.free.messenger.com.mymessengers.view.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    /**
     * While the pager shows page 0, the Settings page at index 2 has no view yet. Selecting it and
     * running the main looper creates that view.
     */
    private static View settings(MainActivity main) {
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        return AppHost.page(main, SettingFragment.class);
    }

    @Test
    public void theButtonsOpenTheirLinksAndTheVersionShows() throws Exception {
        MainActivity main = AppHost.startMain();
        View page = settings(main);

        // 1.0 is the versionName of the package under test, as the fragment reads it from
        // PackageManager.
        assertEquals("1.0", ((TextView) page.findViewById(R.id.txt_version)).getText().toString());
        assertEquals(1, ((ViewGroup) page.findViewById(R.id.rl_ads)).getChildCount());
        int[] buttons = {R.id.btn_rate, R.id.btn_like, R.id.btn_otherapps};
        String[] links = {"market://details?id=text.free.messenger.com.mymessengers",
                "http://127.0.0.1:8765/web/fanpage.html", "http://127.0.0.1:8765/web/otherapps.html"};
        for (int i = 0; i < buttons.length; i++) {
            page.findViewById(buttons[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // intent its own click started.
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(links[i], intent.getDataString());
        }
    }

    @Test
    public void turningNotificationsOffIsSavedAndKeptAtTheNextStart() throws Exception {
        MainActivity main = AppHost.startMain();
        NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        SwitchCompat notification = settings(main).findViewById(R.id.compatSwitch);
        assertTrue(notification.isChecked());

        // setChecked fires the change listener, so the preference write and cancelAll both run
        // here.
        notification.setChecked(false);

        assertFalse(main.getSharedPreferences("ClonappMessenger", Context.MODE_PRIVATE).getBoolean("isNotification", true));
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());
        // Once the flag is false, a new splash start must not post the notification again.
        AppHost.startSplash();
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());
    }
}
