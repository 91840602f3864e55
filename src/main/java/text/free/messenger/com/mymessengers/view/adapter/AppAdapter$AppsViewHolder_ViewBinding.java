/*
 * Connects an AppsViewHolder to the views of one list row. The constructor looks up the icon and
 * two text views by id in the row and stores them in the holder's fields, and unbind clears those
 * fields again. Each lookup is required, so a row layout that lacks one of the ids fails when the
 * binding is built.
 */
package text.free.messenger.com.mymessengers.view.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import text.free.messenger.com.mymessengers.R;

public class AppAdapter$AppsViewHolder_ViewBinding implements Unbinder {
  private AppAdapter.AppsViewHolder target;

  @UiThread
  public AppAdapter$AppsViewHolder_ViewBinding(AppAdapter.AppsViewHolder target, View source) {
    this.target = target;

    target.img_icon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'img_icon'", SimpleDraweeView.class);
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.txt_open = Utils.findRequiredViewAsType(source, R.id.txt_open, "field 'txt_open'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppAdapter.AppsViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_icon = null;
    target.txt_name = null;
    target.txt_open = null;
  }
}
