/*
 * Connects ProfitMainActivity1 to its inflated layout for ButterKnife. The constructor finds each
 * required view by id, stores it in the activity's public fields, and attaches debouncing click
 * listeners that call the activity's @OnClick methods. The clicked view is passed on where one
 * method serves several ids. unbind reverses all of this exactly once: it clears the activity's
 * fields, then detaches and forgets the listener views. Calling it a second time throws.
 */
package com.callario.taoxiaole.myselft.profit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callario.taoxiaole.R;

public class ProfitMainActivity1_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null marks the bindings as already cleared.
   */
  private ProfitMainActivity1 target;

  /**
   * Views that received listeners are kept here so unbind can detach them. Field-only views need
   * no such reference.
   */
  private View rightTextLayoutView;

  private View tixianBtnView;

  private View tbLayoutView;

  private View jdLayoutView;

  private View pddLayoutView;

  private View remind1View;

  private View remind2View;

  private View remind3View;

  private View remind4View;

  private View remind5View;

  private View remind6View;

  private View remind7View;

  @UiThread
  public ProfitMainActivity1_ViewBinding(ProfitMainActivity1 target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfitMainActivity1_ViewBinding(final ProfitMainActivity1 target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the id is missing from the layout. right_text_layout is both
    // a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.right_text_layout, "field 'right_text_layout' and method 'onMingxiBtnClick'");
    target.right_text_layout = Utils.castView(view, R.id.right_text_layout, "field 'right_text_layout'", LinearLayout.class);
    rightTextLayoutView = view;
    // The listener debounces taps before doClick runs. The activity adds its own ClickUtils gate
    // on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMingxiBtnClick();
      }
    });
    target.right_text = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'right_text'", TextView.class);
    target.credit3 = Utils.findRequiredViewAsType(source, R.id.credit3, "field 'credit3'", TextView.class);
    target.sum_price = Utils.findRequiredViewAsType(source, R.id.sum_price, "field 'sum_price'", TextView.class);
    target.withdraw = Utils.findRequiredViewAsType(source, R.id.withdraw, "field 'withdraw'", TextView.class);
    target.unliquidated = Utils.findRequiredViewAsType(source, R.id.unliquidated, "field 'unliquidated'", TextView.class);
    target.tb_sum_price = Utils.findRequiredViewAsType(source, R.id.tb_sum_price, "field 'tb_sum_price'", TextView.class);
    target.jd_sum_price = Utils.findRequiredViewAsType(source, R.id.jd_sum_price, "field 'jd_sum_price'", TextView.class);
    target.pdd_sum_price = Utils.findRequiredViewAsType(source, R.id.pdd_sum_price, "field 'pdd_sum_price'", TextView.class);
    target.last_month_Settlement = Utils.findRequiredViewAsType(source, R.id.last_month_Settlement, "field 'last_month_Settlement'", TextView.class);
    target.thismonth_settlement = Utils.findRequiredViewAsType(source, R.id.thismonth_settlement, "field 'thismonth_settlement'", TextView.class);
    target.last_month_payment = Utils.findRequiredViewAsType(source, R.id.last_month_payment, "field 'last_month_payment'", TextView.class);
    target.today_payment = Utils.findRequiredViewAsType(source, R.id.today_payment, "field 'today_payment'", TextView.class);
    target.today_payment_share = Utils.findRequiredViewAsType(source, R.id.today_payment_share, "field 'today_payment_share'", TextView.class);
    target.yesterday_payment = Utils.findRequiredViewAsType(source, R.id.yesterday_payment, "field 'yesterday_payment'", TextView.class);
    target.yesterday_share = Utils.findRequiredViewAsType(source, R.id.yesterday_share, "field 'yesterday_share'", TextView.class);
    target.tb_checked = Utils.findRequiredViewAsType(source, R.id.tb_checked, "field 'tb_checked'", LinearLayout.class);
    target.jd_checked = Utils.findRequiredViewAsType(source, R.id.jd_checked, "field 'jd_checked'", LinearLayout.class);
    target.pdd_checked = Utils.findRequiredViewAsType(source, R.id.pdd_checked, "field 'pdd_checked'", LinearLayout.class);
    // tixianBtn has no field in the activity. Only its listener is attached.
    view = Utils.findRequiredView(source, R.id.tixianBtn, "method 'onTixianClick'");
    tixianBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTixianClick();
      }
    });
    // The three tab layouts share one handler. p0 is passed so the activity can tell them apart by
    // getId.
    view = Utils.findRequiredView(source, R.id.tb_layout, "method 'onTbJdPddClick'");
    tbLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTbJdPddClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jd_layout, "method 'onTbJdPddClick'");
    jdLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTbJdPddClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pdd_layout, "method 'onTbJdPddClick'");
    pddLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTbJdPddClick(p0);
      }
    });
    // All seven remind views share onRemindClick, which picks the dialog by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.remind1, "method 'onRemindClick'");
    remind1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.remind2, "method 'onRemindClick'");
    remind2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.remind3, "method 'onRemindClick'");
    remind3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.remind4, "method 'onRemindClick'");
    remind4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.remind5, "method 'onRemindClick'");
    remind5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.remind6, "method 'onRemindClick'");
    remind6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.remind7, "method 'onRemindClick'");
    remind7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemindClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfitMainActivity1 target = this.target;
    // A second unbind ends here with IllegalStateException. The early null check means no view is
    // touched twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's fields so the activity no longer points at views after unbinding.
    target.right_text_layout = null;
    target.right_text = null;
    target.credit3 = null;
    target.sum_price = null;
    target.withdraw = null;
    target.unliquidated = null;
    target.tb_sum_price = null;
    target.jd_sum_price = null;
    target.pdd_sum_price = null;
    target.last_month_Settlement = null;
    target.thismonth_settlement = null;
    target.last_month_payment = null;
    target.today_payment = null;
    target.today_payment_share = null;
    target.yesterday_payment = null;
    target.yesterday_share = null;
    target.tb_checked = null;
    target.jd_checked = null;
    target.pdd_checked = null;

    // Each listener captures target. Removing them drops the views' hold on the activity, and
    // nulling the fields drops this object's hold on the views.
    rightTextLayoutView.setOnClickListener(null);
    rightTextLayoutView = null;
    tixianBtnView.setOnClickListener(null);
    tixianBtnView = null;
    tbLayoutView.setOnClickListener(null);
    tbLayoutView = null;
    jdLayoutView.setOnClickListener(null);
    jdLayoutView = null;
    pddLayoutView.setOnClickListener(null);
    pddLayoutView = null;
    remind1View.setOnClickListener(null);
    remind1View = null;
    remind2View.setOnClickListener(null);
    remind2View = null;
    remind3View.setOnClickListener(null);
    remind3View = null;
    remind4View.setOnClickListener(null);
    remind4View = null;
    remind5View.setOnClickListener(null);
    remind5View = null;
    remind6View.setOnClickListener(null);
    remind6View = null;
    remind7View.setOnClickListener(null);
    remind7View = null;
  }
}
