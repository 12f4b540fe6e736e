/*
 * Finds the account-detail activity's tab layout and view pager and stores them in its fields. No
 * listeners are set, so unbind only clears the fields, and it may run once.
 */
package com.callario.taoxiaole.myselft.extract.jifenbao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callario.taoxiaole.R;
import com.callario.taoxiaole.base.tablayout.SlidingTabLayout;

public class ExtractcashDetailedActivity_ViewBinding implements Unbinder {
  private ExtractcashDetailedActivity target;

  @UiThread
  public ExtractcashDetailedActivity_ViewBinding(ExtractcashDetailedActivity target) {
    // With no explicit root, the window's decor view is used, so the lookups search the activity's
    // whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExtractcashDetailedActivity_ViewBinding(ExtractcashDetailedActivity target,
      View source) {
    this.target = target;

    target.extract_detailed_tablayout = Utils.findRequiredViewAsType(source, R.id.extract_detailed_tablayout, "field 'extract_detailed_tablayout'", SlidingTabLayout.class);
    target.extract_detailed_viewpager = Utils.findRequiredViewAsType(source, R.id.extract_detailed_viewpager, "field 'extract_detailed_viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtractcashDetailedActivity target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the activity from referencing its views after unbinding.
    target.extract_detailed_tablayout = null;
    target.extract_detailed_viewpager = null;
  }
}
