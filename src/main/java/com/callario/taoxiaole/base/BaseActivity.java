/*
 * Gives each screen a title bar wired up after setContentView and a place for its ButterKnife
 * unbinder, which onDestroy releases. It also switches fragments by hiding them rather than
 * removing them, and keeps a liveness flag for OnLoadLifefulListener. The flag is set in onCreate
 * and cleared in onDestroy; isAlive also answers false once finish has been called.
 */
package com.callario.taoxiaole.base;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.callario.base.liftful.Lifeful;
import com.callario.taoxiaole.R;
import com.callario.taoxiaole.base.dialog.IntelligentSearchDialog1;
import com.callario.taoxiaole.base.dialog.MyRegisterDialog;
import com.callario.taoxiaole.component.MoveMenu;

/**
 * Base of the app's screens: the title bar (titleBar_back finishes, titleBar_title shows the
 * name), the ButterKnife unbinder, fragment switching and whether the screen is still alive.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener, Lifeful {
    protected Unbinder unbinder;
    /** The main screen's floating menu and dialogs. */
    public MoveMenu moveMenu;
    public IntelligentSearchDialog1 intelligentSearchDialog;
    public MyRegisterDialog myRegisterDialog;
    private boolean alive;
    /**
     * The fragment last passed to switchFragment; it is hidden when another fragment is switched
     * to.
     */
    private Fragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alive = true;
    }

    @Override
    public void onContentChanged() {
        // onContentChanged runs after every setContentView, so the back button of each new layout
        // is wired without subclasses doing it.
        super.onContentChanged();
        View back = findViewById(R.id.titleBar_back);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    public void setTitleName(String name) {
        TextView title = findViewById(R.id.titleBar_title);
        if (title != null) {
            title.setText(name);
        }
    }

    public void setTitleColor(String color) {
        TextView title = findViewById(R.id.titleBar_title);
        if (title != null) {
            title.setTextColor(Color.parseColor(color));
        }
    }

    /** Shows the fragment in the container, adding it the first time, and hides the one shown before. */
    public FragmentTransaction switchFragment(int containerId, BaseFragment fragment) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Switching to the fragment already shown skips the hide, so choosing the current tab
        // again just shows it.
        if (currentFragment != null && currentFragment != fragment) {
            transaction.hide(currentFragment);
        }
        // A fragment that is already added, or already registered under its tag, is shown instead
        // of being added again; adding the same instance twice would throw.
        if (fragment.isAdded() || manager.findFragmentByTag(fragment.getFragmentTag()) == fragment) {
            transaction.show(fragment);
        } else {
            transaction.add(containerId, fragment, fragment.getFragmentTag());
        }
        // This is recorded before the transaction is committed, so it already points to the new
        // fragment.
        currentFragment = fragment;
        // The transaction is returned uncommitted, and the caller commits it.
        return transaction;
    }

    @Override
    public boolean isAlive() {
        return alive && !isFinishing();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onDestroy() {
        // The flag is cleared before unbinding, so replies that arrive during teardown are
        // dropped.
        alive = false;
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }
}
