/*
 * Attaches a SettingFragment to its layout by looking up six views by id: the version text, the
 * rate, like and more-apps buttons, the ads container and the notification switch. It stores them
 * in the fragment's fields, and unbind clears each field. Every lookup is required and checked
 * against the field's type, so a missing id or a view of another class fails when the binding is
 * built.
 */
package text.free.messenger.com.mymessengers.view.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import text.free.messenger.com.mymessengers.R;

public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  @UiThread
  public SettingFragment_ViewBinding(SettingFragment target, View source) {
    this.target = target;

    target.txt_version = Utils.findRequiredViewAsType(source, R.id.txt_version, "field 'txt_version'", TextView.class);
    target.btn_rate = Utils.findRequiredViewAsType(source, R.id.btn_rate, "field 'btn_rate'", Button.class);
    target.btn_like = Utils.findRequiredViewAsType(source, R.id.btn_like, "field 'btn_like'", Button.class);
    target.rl_ads = Utils.findRequiredViewAsType(source, R.id.rl_ads, "field 'rl_ads'", RelativeLayout.class);
    // The field btn_more_apps takes the view with id btn_otherapps, and sw_notification below
    // takes the view with id compatSwitch.
    target.btn_more_apps = Utils.findRequiredViewAsType(source, R.id.btn_otherapps, "field 'btn_more_apps'", Button.class);
    target.sw_notification = Utils.findRequiredViewAsType(source, R.id.compatSwitch, "field 'sw_notification'", SwitchCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_version = null;
    target.btn_rate = null;
    target.btn_like = null;
    target.rl_ads = null;
    target.btn_more_apps = null;
    target.sw_notification = null;
  }
}
