/*
 * Supplies a ViewPager with the given BaseFragments and their tab titles by position. The page
 * count comes from the title list, so fragmentList needs at least as many entries as there are
 * titles. destroyItem is overridden with an empty body, which skips the superclass's detach, so
 * fragments stay attached after their pages scroll away.
 */
package com.callario.taoxiaole.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.callario.taoxiaole.base.BaseFragment;

import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter {
    private Context context;
    private List<BaseFragment> fragmentList;
    private List<String> list_Title;

    /**
     * Keeps the caller's lists by reference; entries at the same index pair a page with its title.
     */
    public ViewPagerAdapter(@NonNull FragmentManager fm, Context context, List<BaseFragment> fragmentList, List<String> list_Title) {
        super(fm);
        this.context = context;
        this.fragmentList = fragmentList;
        this.list_Title = list_Title;
    }
    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    }

    @Override
    public int getCount() {
        // The count comes from titles, not fragments, so a shorter fragment list throws in getItem
        // once paging reaches past its end.
        return list_Title.size();
    }
    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return list_Title.get(position);
    }
}
