package text.free.messenger.com.mymessengers.view.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import text.free.messenger.com.mymessengers.R;
import text.free.messenger.com.mymessengers.view.activity.MainActivity;
import text.free.messenger.com.mymessengers.view.adapter.FreeAppAdapter;

/**
 * Lists the free apps of MainActivity; a tap opens the app's page in the web view screen.
 */
public class WebAppsFragment extends Fragment {
    @BindView(R.id.recycler_view)
    RecyclerView rv_items;

    @BindView(R.id.rl_ads)
    RelativeLayout rl_ads;

    private FreeAppAdapter adapter;
    private Unbinder unbinder;
    private AdView mAdView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setItems appends, so the adapter is filled once per fragment instance.
        adapter = new FreeAppAdapter();
        adapter.setItems(((MainActivity) getActivity()).getFreeApps());
        // getActivity is called at tap time, so the listener uses whichever activity hosts the
        // fragment then. The app's name goes in as the screen's title.
        adapter.setItemClickListener((app, position) ->
                ((MainActivity) getActivity()).goWebViewFragment(app.getName(), app.getUrl()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_web_apps, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Vertical and not reversed, so the rows keep the order of the free apps list.
        rv_items.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The adapter lives as long as the fragment, so a recreated view shows the same rows
        // without filling them again.
        rv_items.setAdapter(adapter);

        // A new banner per view, since onDestroyView destroys the one before.
        mAdView = new AdView(getContext());
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId(((MainActivity) getActivity()).getBanner_ads());
        mAdView.loadAd(new AdRequest.Builder().build());
        rl_ads.addView(mAdView);
    }

    /**
     * The pager destroys the view of a page that is out of reach while keeping the fragment, so the
     * banner and the bindings of that view are released with it.
     */
    @Override
    public void onDestroyView() {
        mAdView.destroy();
        unbinder.unbind();
        super.onDestroyView();
    }
}
