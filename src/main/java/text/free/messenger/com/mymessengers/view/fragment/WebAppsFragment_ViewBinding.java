/*
 * Attaches a WebAppsFragment to its layout. The constructor looks up the list with id
 * recycler_view and the ads container and assigns them to rv_items and rl_ads, and unbind clears
 * both and drops the target.
 */
package text.free.messenger.com.mymessengers.view.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import text.free.messenger.com.mymessengers.R;

public class WebAppsFragment_ViewBinding implements Unbinder {
  private WebAppsFragment target;

  @UiThread
  public WebAppsFragment_ViewBinding(WebAppsFragment target, View source) {
    this.target = target;

    target.rv_items = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rv_items'", RecyclerView.class);
    target.rl_ads = Utils.findRequiredViewAsType(source, R.id.rl_ads, "field 'rl_ads'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebAppsFragment target = this.target;
    // After the first unbind the target is null, so any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_items = null;
    target.rl_ads = null;
  }
}
