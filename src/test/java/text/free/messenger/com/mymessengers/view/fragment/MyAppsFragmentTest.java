/*
 * Checks the My Apps page reached from the splash screen. It covers the rows, the per-app and
 * total open counts, the empty label and the banner, and what a tap does for an app that starts
 * and for one that does not.
 */
package text.free.messenger.com.mymessengers.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import text.free.messenger.com.mymessengers.AppHost;
import text.free.messenger.com.mymessengers.R;
import text.free.messenger.com.mymessengers.StartDriver;
import text.free.messenger.com.mymessengers.data.model.App;
import text.free.messenger.com.mymessengers.view.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class MyAppsFragmentTest {

    /**
     * Returns the text of the view with the given id under parent. It throws if that view is
     * missing or is not a TextView.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void aTapCountsStoresAndLaunchesTheApp() throws Exception {
        StartDriver.install("com.whatsapp", true);
        // Installed with false; a tap on its row below must start nothing and show the toast.
        StartDriver.install("com.viber.voip", false);
        MainActivity main = AppHost.startMain();
        View page = AppHost.page(main, MyAppsFragment.class);
        RecyclerView rows = page.findViewById(R.id.recycler_view);
        // Two rows, one for each installed config app.
        assertEquals(2, rows.getChildCount());
        assertEquals("WhatsApp", text(rows.getChildAt(0), R.id.txt_name));
        assertEquals("0", text(rows.getChildAt(0), R.id.txt_open));
        assertEquals("Total open today: 0", text(page, R.id.txt_totalopen));
        assertEquals(View.INVISIBLE, page.findViewById(R.id.txt_empty).getVisibility());
        assertEquals(1, ((ViewGroup) page.findViewById(R.id.rl_ads)).getChildCount());

        rows.getChildAt(0).performClick();
        // Runs the queued main-looper work so the new counts and the database update are in place
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("com.whatsapp", shadowOf(main).getNextStartedActivity().getComponent().getPackageName());
        assertEquals("1", text(rows.getChildAt(0), R.id.txt_open));
        assertEquals("Total open today: 1", text(page, R.id.txt_totalopen));
        // Only the tapped app's stored count becomes 1; every other stored app stays at 0.
        for (App stored : main.getDatabaseHandler().getAllApps().call())
            assertEquals(stored.getPackageName().equals("com.whatsapp") ? 1 : 0, stored.getOpen());

        rows.getChildAt(1).performClick();

        assertEquals(null, shadowOf(main).getNextStartedActivity());
        assertEquals("Can't start this app", ShadowToast.getTextOfLatestToast());
        // The total still rises to 2, so a tap is counted even when the launch fails.
        assertEquals("Total open today: 2", text(page, R.id.txt_totalopen));
    }

    @Test
    public void withNoAppsTheEmptyLabelShows() throws Exception {
        // No app is installed, so no config app qualifies and the list starts empty.
        View page = AppHost.page(AppHost.startMain(), MyAppsFragment.class);

        assertEquals(0, ((RecyclerView) page.findViewById(R.id.recycler_view)).getChildCount());
        assertEquals(View.VISIBLE, page.findViewById(R.id.txt_empty).getVisibility());
    }
}
