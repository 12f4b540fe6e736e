/*
 * Connects SigninFragment to its inflated layout. ButterKnife.bind creates this binding, and the
 * constructor finds each required view by id, casts it to the field's type and stores it on the
 * fragment. It also attaches debounced click listeners for the rules area, the sign button and the
 * back button. unbind undoes all of this once by nulling the fields and removing the listeners,
 * and a second call throws.
 */
package com.callario.taoxiaole.myselft.signin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callario.taoxiaole.R;
import com.callario.taoxiaole.base.NoSrollListView;
import com.callario.taoxiaole.view.MySignRecordView;

public class SigninFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses it to detect a repeated unbind.
   */
  private SigninFragment target;

  /**
   * Views that get click listeners here are kept so unbind can remove those listeners. The back
   * button has no field on the fragment, so this is its only reference.
   */
  private View titleBarBackView;

  private View qiandaoBtnView;

  private View rightTextLayoutView;

  @UiThread
  public SigninFragment_ViewBinding(final SigninFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id, and the text names the field and
    // method for that error. castView checks the view's type in the same way.
    view = Utils.findRequiredView(source, R.id.right_text_layout, "field 'right_text_layout' and method 'guizeOnClick'");
    target.right_text_layout = Utils.castView(view, R.id.right_text_layout, "field 'right_text_layout'", LinearLayout.class);
    rightTextLayoutView = view;
    // The debouncing listener filters out rapid repeat clicks before it calls the fragment method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.guizeOnClick();
      }
    });
    // findRequiredViewAsType combines the lookup and the cast for fields that have no click
    // handler.
    target.right_text = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'right_text'", TextView.class);
    target.titlebar_layout = Utils.findRequiredViewAsType(source, R.id.titlebar_layout, "field 'titlebar_layout'", LinearLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    target.eventday_list = Utils.findRequiredViewAsType(source, R.id.eventday_list, "field 'eventday_list'", NoSrollListView.class);
    target.newwork_list = Utils.findRequiredViewAsType(source, R.id.newwork_list, "field 'newwork_list'", NoSrollListView.class);
    target.jifen_number = Utils.findRequiredViewAsType(source, R.id.jifen_number, "field 'jifen_number'", TextView.class);
    target.jiandao_info1 = Utils.findRequiredViewAsType(source, R.id.jiandao_info1, "field 'jiandao_info1'", TextView.class);
    target.jiandao_info2 = Utils.findRequiredViewAsType(source, R.id.jiandao_info2, "field 'jiandao_info2'", TextView.class);
    target.tv_wd_text = Utils.findRequiredViewAsType(source, R.id.tv_wd_text, "field 'tv_wd_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qiandao_btn, "field 'qiandao_btn' and method 'onQiandaoClick'");
    target.qiandao_btn = Utils.castView(view, R.id.qiandao_btn, "field 'qiandao_btn'", Button.class);
    qiandaoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQiandaoClick();
      }
    });
    target.titlebar_back_icon = Utils.findRequiredViewAsType(source, R.id.titlebar_back_icon, "field 'titlebar_back_icon'", ImageView.class);
    target.titleBar_title = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBar_title'", TextView.class);
    target.my_mysignrecordview = Utils.findRequiredViewAsType(source, R.id.my_mysignrecordview, "field 'my_mysignrecordview'", MySignRecordView.class);
    // The back button is looked up only for its click, which calls the fragment's back() and
    // closes the activity.
    view = Utils.findRequiredView(source, R.id.titleBar_back, "method 'back'");
    titleBarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SigninFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With the fields nulled, the fragment's null checks, such as the one in TitleAlphaChange,
    // skip their work after unbinding.
    target.right_text_layout = null;
    target.right_text = null;
    target.titlebar_layout = null;
    target.scrollview = null;
    target.eventday_list = null;
    target.newwork_list = null;
    target.jifen_number = null;
    target.jiandao_info1 = null;
    target.jiandao_info2 = null;
    target.tv_wd_text = null;
    target.qiandao_btn = null;
    target.titlebar_back_icon = null;
    target.titleBar_title = null;
    target.my_mysignrecordview = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which
    // reference the fragment.
    rightTextLayoutView.setOnClickListener(null);
    rightTextLayoutView = null;
    qiandaoBtnView.setOnClickListener(null);
    qiandaoBtnView = null;
    titleBarBackView.setOnClickListener(null);
    titleBarBackView = null;
  }
}
