/*
 * Connects a FreeAppViewHolder to the views of one row. The constructor looks up the icon and name
 * views by id and stores them in the holder, and unbind sets those fields back to null so the
 * holder no longer references them.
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

public class FreeAppAdapter$FreeAppViewHolder_ViewBinding implements Unbinder {
  private FreeAppAdapter.FreeAppViewHolder target;

  @UiThread
  public FreeAppAdapter$FreeAppViewHolder_ViewBinding(FreeAppAdapter.FreeAppViewHolder target,
      View source) {
    this.target = target;

    target.img_icon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'img_icon'", SimpleDraweeView.class);
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeAppAdapter.FreeAppViewHolder target = this.target;
    // Unbinding twice is rejected with an exception, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_icon = null;
    target.txt_name = null;
  }
}
