/*
 * Fragment whose view is recentcontactsfragment_layout, with ButterKnife binding run on it and no
 * behaviour of its own.
 */
package com.callario.taoxiaole.myselft.fans.v3;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.callario.taoxiaole.R;
import com.callario.taoxiaole.base.BaseFragment;

public class RecentContactsFragment extends BaseFragment{
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with a null parent, so the container and the layout's root layout params are
        // not used; mView and unbinder are inherited from BaseFragment.
        mView = LayoutInflater.from(getContext()).inflate(R.layout.recentcontactsfragment_layout,null);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
