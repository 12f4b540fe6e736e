/*
 * Gives fragments a tag that BaseActivity.switchFragment uses, title helpers that act on mView
 * once a subclass has set it, and a default back action for a title bar in the fragment's layout.
 * It also supplies the liveness test that OnLoadLifefulListener uses, and onDestroy releases any
 * ButterKnife unbinder a subclass has stored.
 */
package com.callario.taoxiaole.base;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.callario.base.liftful.Lifeful;
import com.callario.taoxiaole.R;

/** Base of the app's fragments: their view, the unbinder, the title bar and a tag. */
public class BaseFragment extends Fragment implements Lifeful {
    protected View mView;
    protected Unbinder unbinder;
    /**
     * Used as the FragmentManager tag when the fragment is added; if setFragmentTag was never
     * called it is null, and the fragment is added without a tag.
     */
    private String fragmentTag;

    public void setFragmentTag(String tag) {
        fragmentTag = tag;
    }

    public String getFragmentTag() {
        return fragmentTag;
    }

    public void setTitleName(String name) {
        // Does nothing while mView is null, that is, before a subclass assigns it.
        TextView title = mView == null ? null : (TextView) mView.findViewById(R.id.titleBar_title);
        if (title != null) {
            title.setText(name);
        }
    }

    public void setTitleColor(String color) {
        TextView title = mView == null ? null : (TextView) mView.findViewById(R.id.titleBar_title);
        if (title != null) {
            title.setTextColor(Color.parseColor(color));
        }
    }

    /** A title bar in the fragment's own view: its back finishes the screen, unless the fragment handles it. */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View back = view.findViewById(R.id.titleBar_back);
        // A listener that is already set, for example in onCreateView or before
        // super.onViewCreated, is kept.
        if (back != null && !back.hasOnClickListeners()) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
        }
    }

    @Override
    public boolean isAlive() {
        // isAdded turns false once the fragment is removed, and a finishing activity also counts
        // as gone, so late replies are dropped.
        return isAdded() && getActivity() != null && !getActivity().isFinishing();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
