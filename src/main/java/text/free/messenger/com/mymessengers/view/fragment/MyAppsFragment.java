package text.free.messenger.com.mymessengers.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.Calendar;

import text.free.messenger.com.mymessengers.R;
import text.free.messenger.com.mymessengers.data.model.App;
import text.free.messenger.com.mymessengers.view.activity.MainActivity;
import text.free.messenger.com.mymessengers.view.adapter.AppAdapter;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link MyAppsFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MyAppsFragment extends Fragment {
    /**
     * Bundle keys under which newInstance stores the two string arguments for onCreate to read
     * back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.recycler_view)
    RecyclerView rv_items;

    @BindView(R.id.txt_totalopen)
    TextView txt_totalopen;

    @BindView(R.id.rl_ads)
    RelativeLayout rl_ads;

    @BindView(R.id.txt_empty)
    TextView txt_empty;

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    private AppAdapter adapter;
    private Unbinder unbinder;
    private AdView mAdView;

    public MyAppsFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MyAppsFragment.
     */
    public static MyAppsFragment newInstance(String param1, String param2) {
        MyAppsFragment fragment = new MyAppsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

        // The adapter is built in onCreate, not with the view, so it survives view recreation; it
        // needs the host to be MainActivity.
        adapter = new AppAdapter();
        // setItems appends, so this happens once per fragment instance.
        adapter.setItems(((MainActivity)getActivity()).getActiveApps());
        adapter.setItemClickListener((app, position) -> {
            openApp(app, position);
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_my_apps, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Binding must happen first, because rv_items is null until ButterKnife.bind sets it.
        rv_items.requestFocus();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rv_items.setLayoutManager(linearLayoutManager);
        rv_items.setAdapter(adapter);

        // The total is read once here and then refreshed by openApp after each launch.
        txt_totalopen.setText("Total open today: " + ((MainActivity)getActivity()).getTotalOpen());

        initBannerAds();

        // The empty label follows the activity's list as it is now, and assumes getActiveApps
        // never returns null.
        if(((MainActivity) getActivity()).getActiveApps().size() == 0){
            txt_empty.setVisibility(View.VISIBLE);
        } else {
            txt_empty.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Builds a smart banner with the unit id from the host activity and adds it to rl_ads each
     * time the view is created.
     */
    private void initBannerAds(){
        mAdView = new AdView(getContext());
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId(((MainActivity)getActivity()).getBanner_ads());
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        rl_ads.addView(mAdView);

    }

    /**
     * Counts the open and stores it before launching the app, so the count goes up even when the
     * launch fails.
     */
    private void openApp(App app, int position){
        Log.e("a", "open: " + app.getPackageName());

        // The year and the day of the year are stored; for example, a launch on 5 February 2026
        // records 2026036.
        int day = App.dayOf(Calendar.getInstance());
        app.setOpen(app.getOpen() + 1);
        app.setLastOpen(day);

        ((MainActivity)getActivity()).incTotalOpen();

        txt_totalopen.setText("Total open today: " + ((MainActivity)getActivity()).getTotalOpen());

        // The app object is changed first, then its open count is copied into the adapter row
        // before redrawing.
        adapter.updateOpenItem(app, position);
        adapter.notifyDataSetChanged();

        ((MainActivity)getActivity()).getDatabaseHandler().updateApp(app);

        // getLaunchIntentForPackage returns null when the package has no launch activity or is not
        // installed.
        Intent launchIntent = getActivity().getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launchIntent != null) {
            startActivity(launchIntent);//null pointer check in case package name was not found
        } else {
            Toast.makeText(getContext(), "Can't start this app", Toast.LENGTH_LONG).show();
        }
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

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Implemented by a host activity that wants to receive interactions
     * from this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
