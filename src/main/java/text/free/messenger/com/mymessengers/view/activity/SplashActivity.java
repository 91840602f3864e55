/*
 * Runs the startup screen. It reads the installed packages and the stored "dataOk" flag, then asks
 * SplashPresenter for the config, and the presenter answers through loadingSuccess, loadAppSuccess
 * or loadingError. On success, config apps that are installed on the device become activeApps and
 * are saved to the database on the first run. The ad fields are copied and an interstitial is
 * loaded. Once the ad loads or fails, a Continue button appears; pressing it shows the ad if one
 * is ready, and then MainActivity starts with every collected value as an extra. An ongoing
 * notification is also posted or cleared here, depending on the "isNotification" preference.
 */
package text.free.messenger.com.mymessengers.view.activity;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import text.free.messenger.com.mymessengers.R;
import text.free.messenger.com.mymessengers.data.Constants;
import text.free.messenger.com.mymessengers.data.db.DatabaseHandler;
import text.free.messenger.com.mymessengers.data.model.App;
import text.free.messenger.com.mymessengers.data.model.Config;
import text.free.messenger.com.mymessengers.data.model.FreeApp;
import text.free.messenger.com.mymessengers.interactor.SplashInteractor;
import text.free.messenger.com.mymessengers.network.client.Client;
import text.free.messenger.com.mymessengers.presenter.SplashPresenter;

public class SplashActivity extends AppCompatActivity implements SplashPresenter.View {
    @BindView(R.id.txt_slogan)
    TextView txt_loading;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    @BindView(R.id.btn_continue)
    Button btn_continue;

    private InterstitialAd mInterstitialAd;
    private SplashPresenter splashPresenter;
    /**
     * Installed applications, filled by getAllApps; the presenter callbacks iterate over it, so it
     * must be set before onGetConfig runs.
     */
    private List<ApplicationInfo> packages;
    private ArrayList<App> activeApps = new ArrayList<>();
    private ArrayList<FreeApp> freeApps = new ArrayList<>();
    private String fanPage, otherApps, banner, interstitial1, interstitial2;
    /**
     * Becomes true once updateDB has written the installed apps to the database; the value is
     * passed to the presenter's onGetConfig.
     */
    private boolean dataOk = false;
    private DatabaseHandler db;
    private SharedPreferences sharedPreferences;
    private boolean isAdmob = true;
    private PublisherInterstitialAd mPublisherInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        // Must come before onGetConfig, because the callbacks it triggers read packages.
        getAllApps();
        sharedPreferences = getSharedPreferences(Constants.SHARED_PREF_NAME, MODE_PRIVATE);
        dataOk = sharedPreferences.getBoolean("dataOk", false);

        db = new DatabaseHandler(getApplicationContext());
        splashPresenter = new SplashPresenter(new SplashInteractor(new Client(), db));
        splashPresenter.setView(this);
        splashPresenter.onGetConfig(dataOk);

        // Intent that reopens this splash screen in a new task, used as the notification's tap
        // action.
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(this, SplashActivity.class);
        // "isNotification" defaults to true; when it is false, cancelAll removes every
        // notification of this app, including the ongoing one posted earlier.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            if (sharedPreferences.getBoolean("isNotification", true))
                showNotification(this, "Start ClonApp Messenger 2018", "Chat with your friends", intent);
            else
                ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancelAll();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void showNotification(Context context, String title, String body, Intent intent) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
        String notificationChannelId = "channel-01";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(notificationChannelId, "Channel Fast Messenger 2018", importance);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, notificationChannelId)
                .setSmallIcon(R.mipmap.ic_notification)
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher))
                .setContentTitle(title)
                .setContentText(body);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addNextIntent(intent);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
        // extras on every call.
        PendingIntent resultPendingIntent =
                stackBuilder.getPendingIntent(
                        0,
                        PendingIntent.FLAG_UPDATE_CURRENT
                );
        notificationBuilder.setContentIntent(resultPendingIntent);
        notificationBuilder.setOngoing(true);

        Notification notification = notificationBuilder.build();
        notificationManager.notify(1, notification);
    }

    @Override
    public Context context() {
        return null;
    }

    @Override
    public void loadingSuccess(Config config) {
        // Keeps config order and takes each config app once, at its first matching installed
        // package; example: config A, B, C with A and C installed gives [A, C]. The list is
        // appended to, not cleared.
        for (App app : config.getApps()) {
            for (ApplicationInfo info : packages)
                if (info.packageName.equals(app.getPackageName())) {
                    activeApps.add(app);
                    break;
                }
        }
        // Free apps are taken as they are, without checking whether they are installed.
        freeApps.addAll(config.getFreeApps());
        initAds(config);
    }

    private void initAds(Config config) {
        // Copies the config values into fields that changeActivity later forwards; the database is
        // updated before the ad starts loading.
        fanPage = config.getFanPage();
        isAdmob = config.getIsAdmob();
        otherApps = config.getOtherApps();
        banner = config.getBanner();

        interstitial1 = config.getInterstitial1();
        interstitial2 = config.getInterstitial2();
        updateDB();
        initInterstitialAds();
    }

    @Override
    public void loadAppSuccess(List<App> apps, Config config) {
        // The apps passed in replace activeApps. Then each installed config app that is not yet
        // among them is appended and saved with db.addApp. Example: stored [A], config [A, B], B
        // installed gives [A, B], and only B is written to the database.
        Log.e("a", "loadAppSuccess");
        activeApps.clear();
        activeApps.addAll(apps);

        for (App app : config.getApps()) {
            for (ApplicationInfo info : packages)
                if (info.packageName.equals(app.getPackageName())) {
                    boolean exists = false;
                    for (App app1 : activeApps)
                        if (app1.getPackageName().equals(app.getPackageName())) {
                            exists = true;
                            break;
                        }

                    // An app installed since the first run is stored too, so its opens are kept.
                    if (!exists) {
                        activeApps.add(app);
                        db.addApp(app);
                    }
                    break;
                }
        }

        freeApps.clear();
        freeApps.addAll(config.getFreeApps());
        initAds(config);
    }

    /**
     * Without a config there is nothing to continue with, so the loading stops and the reason is
     * shown.
     */
    @Override
    public void loadingError() {
        // The Continue button is not shown on this path, so the screen stays on the error text.
        avi.setVisibility(View.INVISIBLE);
        txt_loading.setText(getString(R.string.config_error));
    }

    private void updateDB() {
        // Runs only while the flag is unset and at least one config app is installed; if none is
        // installed, the flag stays false and the next launch tries again. commit writes the flag
        // synchronously, before the apps are added.
        if (!dataOk && activeApps.size() > 0) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("dataOk", true);
            editor.commit();
            db.addApps(activeApps);
        }
    }

    private void initInterstitialAds() {
        // The ad unit comes from config's interstitial1; interstitial2 is forwarded to
        // MainActivity instead.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(interstitial1);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // A loaded ad and a failed load both reveal the button, so the user can always
                // continue.
                showButtonContinue();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                showButtonContinue();
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
                // After the user closes the ad, the app moves on to the main screen.
                changeActivity();
            }
        });
    }

    private void showButtonContinue() {
        btn_continue.setVisibility(View.VISIBLE);
        avi.setVisibility(View.INVISIBLE);
        txt_loading.setText(getString(R.string.app_name));

        btn_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no ad is ready, the app moves on at once; otherwise the move happens in
                // onAdClosed.
                if (mInterstitialAd.isLoaded())
                    mInterstitialAd.show();
                else
                    changeActivity();
            }
        });
    }

    private void changeActivity() {
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        // These keys must match the ones MainActivity reads from its intent.
        intent.putParcelableArrayListExtra("apps", activeApps);
        intent.putParcelableArrayListExtra("freeapps", freeApps);

        intent.putExtra("fanPage", fanPage);
        intent.putExtra("otherApps", otherApps);
        intent.putExtra("isAdmob", isAdmob);
        intent.putExtra("banner", banner);
        intent.putExtra("interstitial", interstitial2);

        startActivity(intent);
        // Removes the splash screen from the back stack, so Back on the main screen does not
        // return here.
        finish();
    }

    private void getAllApps() {
        // Only each entry's packageName is used, for matching against config apps.
        packages = getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);
    }

    @Override
    protected void onDestroy() {
        // Lets the presenter release its pending work before the activity is torn down.
        splashPresenter.dispose();
        super.onDestroy();
    }
}
