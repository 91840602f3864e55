/*
 * Checks the Free Apps page and the web view screen it opens: the banner, the two rows, the title,
 * the loaded address, the progress bar hiding when a page finishes, and back either closing the
 * screen or stepping back in the page history.
 */
package text.free.messenger.com.mymessengers.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import text.free.messenger.com.mymessengers.AppHost;
import text.free.messenger.com.mymessengers.R;
import text.free.messenger.com.mymessengers.view.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class WebAppsFragmentTest {

    /**
     * Checks the Free Apps page, taps its first row, and runs the main looper so the fragment
     * transaction completes. It returns the view of the fragment now in fr_webview.
     */
    private static View openFirstFreeApp(MainActivity main) {
        View page = AppHost.page(main, WebAppsFragment.class);
        assertEquals(1, ((ViewGroup) page.findViewById(R.id.rl_ads)).getChildCount());
        RecyclerView rows = page.findViewById(R.id.recycler_view);
        assertEquals(2, rows.getChildCount());
        assertEquals("Web Chat", ((TextView) rows.getChildAt(0).findViewById(R.id.txt_name)).getText().toString());
        rows.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.fr_webview).getView();
    }

    @Test
    public void aTapOpensTheWebViewAndBackClosesIt() throws Exception {
        MainActivity main = AppHost.startMain();

        View screen = openFirstFreeApp(main);

        assertEquals("Web Chat", ((TextView) screen.findViewById(R.id.txt_name)).getText().toString());
        WebView webView = screen.findViewById(R.id.webview);
        // The row's url is loaded unchanged; the shadow records the last address passed to
        // loadUrl.
        assertEquals("http://127.0.0.1:8765/web/chat.html", shadowOf(webView).getLastLoadedUrl());
        View progress = screen.findViewById(R.id.progress);
        assertEquals(View.VISIBLE, progress.getVisibility());
        // Calls the fragment's WebViewClient by hand to finish the page, which should hide the
        // bar.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "http://127.0.0.1:8765/web/chat.html");
        assertEquals(View.GONE, progress.getVisibility());

        // With an empty history, back is expected to remove the web view fragment.
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(main.getSupportFragmentManager().findFragmentById(R.id.fr_webview));
    }

    @Test
    public void backGoesBackInThePageHistoryFirst() throws Exception {
        MainActivity main = AppHost.startMain();
        WebView webView = openFirstFreeApp(main).findViewById(R.id.webview);
        // Two entries make canGoBack true, so back should step to the earlier page instead of
        // closing the screen.
        shadowOf(webView).pushEntryToHistory("http://127.0.0.1:8765/web/chat.html");
        shadowOf(webView).pushEntryToHistory("http://127.0.0.1:8765/web/mail.html");

        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        // The same WebView is still in fr_webview, so the screen stayed open.
        assertEquals(webView, main.getSupportFragmentManager().findFragmentById(R.id.fr_webview).getView().findViewById(R.id.webview));
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
    }
}
