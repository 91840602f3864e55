/*
 * Attaches a MyAppsFragment to its inflated layout. The constructor finds the list, the total-open
 * text, the ads container and the empty-state text by id and assigns them to the fragment's
 * fields, and unbind sets them to null. The list field rv_items is bound to the view with id
 * recycler_view, so the field name and the id differ.
 */
package text.free.messenger.com.mymessengers.view.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import text.free.messenger.com.mymessengers.R;

public class MyAppsFragment_ViewBinding implements Unbinder {
  private MyAppsFragment target;

  @UiThread
  public MyAppsFragment_ViewBinding(MyAppsFragment target, View source) {
    this.target = target;

    target.rv_items = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rv_items'", RecyclerView.class);
    target.txt_totalopen = Utils.findRequiredViewAsType(source, R.id.txt_totalopen, "field 'txt_totalopen'", TextView.class);
    target.rl_ads = Utils.findRequiredViewAsType(source, R.id.rl_ads, "field 'rl_ads'", RelativeLayout.class);
    target.txt_empty = Utils.findRequiredViewAsType(source, R.id.txt_empty, "field 'txt_empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAppsFragment target = this.target;
    // Calling unbind a second time throws, because the target reference was already dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_items = null;
    target.txt_totalopen = null;
    target.rl_ads = null;
    target.txt_empty = null;
  }
}
