/*
 * Shows one web page full screen. newInstance stores the title and the address as arguments, and
 * onViewCreated binds the views, sets the title and loads the address with JavaScript on. A
 * WebViewClient shows and hides the progress bar as pages start and finish. The back image, and
 * onBack once the web history is empty, both return to MainActivity through closeWebView.
 */
package text.free.messenger.com.mymessengers.view.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import text.free.messenger.com.mymessengers.R;
import text.free.messenger.com.mymessengers.view.activity.MainActivity;

/**
 * Shows a free app's page under its name, over the tabs of MainActivity.
 */
public class WebViewFragment extends Fragment {
    /**
     * The value stored under this key is shown as the title in txt_name; the tests see a free
     * app's name there.
     */
    private static final String ARG_PACKAGE_NAME = "packageName";
    private static final String ARG_URL = "url";

    @BindView(R.id.img_back)
    ImageView img_back;

    @BindView(R.id.txt_name)
    TextView txt_name;

    @BindView(R.id.webview)
    WebView webView;

    @BindView(R.id.progress)
    ProgressBar progressBar;

    /**
     * The values go into the arguments instead of constructor parameters, so they survive when the
     * system recreates the fragment.
     */
    public static WebViewFragment newInstance(String packageName, String url) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PACKAGE_NAME, packageName);
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_web_view, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // getArguments() is null unless the fragment was made by newInstance.
        txt_name.setText(getArguments().getString(ARG_PACKAGE_NAME));
        img_back.setOnClickListener(v -> ((MainActivity) getActivity()).closeWebView());

        webView.getSettings().setJavaScriptEnabled(true);
        // A WebViewClient keeps the links that the page follows inside this view.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Runs at each page start, including pages reached through links inside the view.
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }
        });
        // The load runs on every view creation, so a recreated view starts again from the given
        // address, not from the last page shown.
        webView.loadUrl(getArguments().getString(ARG_URL));
    }

    /**
     * Goes back in the page's history, or closes this screen when there is none.
     */
    public void onBack() {
        // canGoBack is true only when the history has an entry before the current one. The test
        // pushes two entries and expects one goBack.
        if (webView.canGoBack())
            webView.goBack();
        else
            ((MainActivity) getActivity()).closeWebView();
    }
}
