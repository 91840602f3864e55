/*
 * Opens the main screen from the extras that SplashActivity.changeActivity puts on the intent: the
 * installed apps, the free apps and the fan page, other apps and banner strings. Those values are
 * kept in fields, and the three tab fragments read them through the public getters. A web view
 * fragment can be laid over the tabs in the fr_webview container and goes on the back stack. Back
 * presses are forwarded to that fragment so it can close itself.
 */
package text.free.messenger.com.mymessengers.view.activity;

import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import text.free.messenger.com.mymessengers.R;
import text.free.messenger.com.mymessengers.data.db.DatabaseHandler;
import text.free.messenger.com.mymessengers.data.model.App;
import text.free.messenger.com.mymessengers.data.model.FreeApp;
import text.free.messenger.com.mymessengers.view.fragment.MyAppsFragment;
import text.free.messenger.com.mymessengers.view.fragment.SettingFragment;
import text.free.messenger.com.mymessengers.view.fragment.WebAppsFragment;
import text.free.messenger.com.mymessengers.view.fragment.WebViewFragment;

public class MainActivity extends AppCompatActivity {

    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    public ArrayList<App> activeApps;
    public ArrayList<FreeApp> freeApps;
    /**
     * Sum of getOpen() over activeApps at launch, raised by one on each incTotalOpen call; this
     * class keeps it only in memory.
     */
    private int totalOpen;

    private DatabaseHandler db;

    public DatabaseHandler getDatabaseHandler() {
        return db;
    }

    private String fanPage, otherApps, banner_ads;
    private WebViewFragment webViewFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Both list extras must be present, because the loop below and the size log dereference
        // them; "isAdmob" and "interstitial" are also sent by the splash screen but are not read
        // here.
        activeApps = getIntent().getParcelableArrayListExtra("apps");

        // Example: apps opened 3, 0 and 5 times give totalOpen = 8.
        for (App app : activeApps)
            totalOpen += app.getOpen();

        freeApps = getIntent().getParcelableArrayListExtra("freeapps");

        fanPage = getIntent().getStringExtra("fanPage");
        otherApps = getIntent().getStringExtra("otherApps");
        banner_ads = getIntent().getStringExtra("banner");

        Log.e("a", activeApps.size() + "...." + freeApps.size());

        setupViewPager(viewPager);
        // TabLayout builds one tab per adapter page and labels it from getPageTitle, so the
        // adapter has to be set first.
        tabLayout.setupWithViewPager(viewPager);
        // db is assigned after the pager is set up, so getDatabaseHandler() returns null if it is
        // called before onCreate reaches this line.
        db = new DatabaseHandler(this);
    }

    public String getBanner_ads() {
        return banner_ads;
    }

    public int getTotalOpen() {
        return totalOpen;
    }

    public void incTotalOpen() {
        totalOpen++;
    }

    public String getFanPage() {
        return fanPage;
    }

    public String getOtherApps() {
        return otherApps;
    }

    public ArrayList<App> getActiveApps() {
        return activeApps;
    }

    public ArrayList<FreeApp> getFreeApps() {
        return freeApps;
    }

    private void setupViewPager(ViewPager viewPager) {
        // The order of the addFragment calls fixes tab order: position 0 is my apps, 1 free apps,
        // 2 settings.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new MyAppsFragment(), getString(R.string.myApps));
        adapter.addFragment(new WebAppsFragment(), getString(R.string.freeApps));
        adapter.addFragment(new SettingFragment(), getString(R.string.settings));
        viewPager.setAdapter(adapter);
    }

    /**
     * The fragment replaces whatever is in fr_webview and the transaction is back-stacked, so
     * popping the stack removes it; the reference is kept so onBackPressed can forward to it.
     */
    public void goWebViewFragment(String packageName, String url) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        webViewFragment = WebViewFragment.newInstance(packageName, url);
        fragmentTransaction.replace(R.id.fr_webview, webViewFragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * Pops the newest back stack entry, which is the web view transaction added by
     * goWebViewFragment; the webViewFragment field keeps its old value.
     */
    public void closeWebView() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.popBackStack();
    }

    /**
     * Holds two parallel lists: index i of the titles labels index i of the fragments, and
     * addFragment keeps them the same length.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }


    @Override
    public void onBackPressed() {
        Log.e("a", "onBackPressed");
        // webViewFragment is only assigned, never reset to null, so after the first web view any
        // back press with a back stack entry goes to its onBack instead of the default handling.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            if (webViewFragment != null)
                webViewFragment.onBack();
            else
                super.onBackPressed();
        } else
            super.onBackPressed();
    }
}
