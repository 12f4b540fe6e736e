/*
 * Shows an account-detail screen with two swipeable tabs, each a YueDetailedFragment built with a
 * different int (1 and 2), titled balance details and withdrawal records. onCreate sets the
 * layout, binds the views, then builds the pager, and this order matters because the pager setup
 * uses the bound fields.
 */
package com.callario.taoxiaole.myselft.extract.jifenbao;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callario.taoxiaole.R;
import com.callario.taoxiaole.adapter.ViewPagerAdapter;
import com.callario.taoxiaole.base.BaseActivity;
import com.callario.taoxiaole.base.BaseFragment;
import com.callario.taoxiaole.base.tablayout.SlidingTabLayout;

import java.util.ArrayList;

public class ExtractcashDetailedActivity extends BaseActivity {
    /**
     * The fragments and titles are paired by index: page i shows fragmentList[i] under
     * list_Title[i], so both lists must stay the same length.
     */
    private ArrayList<BaseFragment> fragmentList = new ArrayList<>();
    private ArrayList<String> list_Title = new ArrayList<>();
    @BindView(R.id.extract_detailed_tablayout)
    public SlidingTabLayout extract_detailed_tablayout;
    @BindView(R.id.extract_detailed_viewpager)
    public ViewPager extract_detailed_viewpager;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.extractcashdetailedactivity_layout);
        // Binding has to follow setContentView, because the lookups search the window's current
        // view tree; unbinder comes from BaseActivity.
        unbinder = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setTitleName("账户明细");
        initViewPager();
    }

    private void initViewPager() {
        // Fresh lists replace the field initialisers, so calling this again rebuilds two pages
        // instead of appending two more.
        fragmentList = new ArrayList<>();
        list_Title = new ArrayList<>();
        fragmentList.add(new YueDetailedFragment(1));
        fragmentList.add(new YueDetailedFragment(2));
        list_Title.add("余额明细");
        list_Title.add("提现记录");
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), this, fragmentList, list_Title);
        extract_detailed_viewpager.setAdapter(viewPagerAdapter);
        extract_detailed_tablayout.setViewPager(extract_detailed_viewpager);
    }

    /**
     * Click handling is required by BaseActivity, but this screen reacts to no clicks.
     */
    @Override
    public void onClick(View v) {

    }
}
