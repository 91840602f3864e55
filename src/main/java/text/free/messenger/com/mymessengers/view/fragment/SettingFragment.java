/*
 * Sets up the settings page once its view is inflated. It binds the views, reads this package's
 * versionName, wires three buttons to ACTION_VIEW intents whose links come partly from
 * MainActivity, and keeps the isNotification flag in the shared preferences named by
 * Constants.SHARED_PREF_NAME. A banner with MainActivity's unit id is added to rl_ads.
 * onDestroyView releases the banner and the bindings that onViewCreated made, so the two must stay
 * paired.
 */
package text.free.messenger.com.mymessengers.view.fragment;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import text.free.messenger.com.mymessengers.R;
import text.free.messenger.com.mymessengers.data.Constants;
import text.free.messenger.com.mymessengers.view.activity.MainActivity;

/**
 * Shows the app's version, the store, fan and other apps links, and the notification setting that
 * SplashActivity reads at its next start.
 */
public class SettingFragment extends Fragment {
    @BindView(R.id.txt_version)
    TextView txt_version;

    @BindView(R.id.btn_rate)
    Button btn_rate;

    @BindView(R.id.btn_like)
    Button btn_like;

    @BindView(R.id.btn_otherapps)
    Button btn_more_apps;

    @BindView(R.id.compatSwitch)
    SwitchCompat sw_notification;

    @BindView(R.id.rl_ads)
    RelativeLayout rl_ads;

    private Unbinder unbinder;
    private AdView mAdView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_setting, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // The cast assumes MainActivity hosts this page, because the link getters and the banner
        // id used below live there.
        MainActivity activity = (MainActivity) getActivity();

        try {
            // On NameNotFoundException the stack trace is printed and the label keeps the text it
            // has from the layout.
            txt_version.setText(activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        btn_rate.setOnClickListener(v -> openLink("market://details?id=" + activity.getPackageName()));
        btn_like.setOnClickListener(v -> openLink(activity.getFanPage()));
        btn_more_apps.setOnClickListener(v -> openLink(activity.getOtherApps()));

        SharedPreferences sharedPreferences = activity.getSharedPreferences(Constants.SHARED_PREF_NAME, Context.MODE_PRIVATE);
        // A missing key counts as on, so notifications stay enabled until the user first turns the
        // switch off.
        sw_notification.setChecked(sharedPreferences.getBoolean("isNotification", true));
        sw_notification.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // apply updates the in-memory preferences at once and writes to disk later, so a read
            // made right after this sees the new value.
            sharedPreferences.edit().putBoolean("isNotification", isChecked).apply();
            // Off takes the ongoing notification away now, as SplashActivity does at its start.
            if (!isChecked)
                ((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        });

        // A new banner is made for each view, so rl_ads holds one ad child per created view; the
        // tests count it.
        mAdView = new AdView(getContext());
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId(activity.getBanner_ads());
        mAdView.loadAd(new AdRequest.Builder().build());
        rl_ads.addView(mAdView);
    }

    /**
     * The pager destroys the view of a page that is out of reach while keeping the fragment, so the
     * banner and the bindings of that view are released with it.
     */
    @Override
    public void onDestroyView() {
        // mAdView is set only in onViewCreated, so this relies on a view having been created. The
        // bound fields become null after unbind.
        mAdView.destroy();
        unbinder.unbind();
        super.onDestroyView();
    }

    private void openLink(String link) {
        // Uri.parse does not check the string; the link goes to whichever app handles ACTION_VIEW
        // for it.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }
}
