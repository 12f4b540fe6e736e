/*
 * Sort bar for a fan search: four tappable sections, two opening checkbox popups built from
 * SortModel lists and two toggling up and down arrows. Every choice goes to one OnsortClickLister
 * as (type, position), where type 1 is the overall popup, 4 the level popup, and 2 and 3 the
 * toggles with fixed positions. setSortAll and setSortLevels build the popups and need an attached
 * activity; until they run, taps on those two sections do nothing. Each toggle keeps its state in
 * its layout's view tag as "1" or "0".
 */
package com.callario.taoxiaole.myselft.fans.v3;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callario.base.ColorUtil;
import com.callario.taoxiaole.R;
import com.callario.taoxiaole.base.BaseFragment;
import com.callario.taoxiaole.home.search.AutoPopupCheckboxView;
import com.callario.taoxiaole.home.search.SortModel;

import java.util.LinkedList;

public class SearchFansViewFragment extends BaseFragment {
    /**
     * May stay null; every call site checks it, so choices are simply not reported when no
     * listener is set.
     */
    private OnsortClickLister onsortClickLister;
    @BindView(R.id.search_result_zh_img)
    ImageView search_result_zh_img;
    @BindView(R.id.yongjin_1)
    ImageView yongjin_1;
    @BindView(R.id.yongjin_2)
    ImageView yongjin_2;
    @BindView(R.id.xiaoliang_1)
    ImageView xiaoliang_1;
    @BindView(R.id.xiaoliang_2)
    ImageView xiaoliang_2;
    @BindView(R.id.yhdj_1)
    ImageView yhdj_1;
    @BindView(R.id.search_result_zh_text)
    TextView search_result_zh_text;
    @BindView(R.id.search_result_yjbl_txt)
    TextView search_result_yjbl_txt;
    @BindView(R.id.search_result_ddsl_txt)
    TextView search_result_ddsl_txt;
    @BindView(R.id.search_result_yhdj_txt)
    TextView search_result_yhdj_txt;
    @BindView(R.id.search_result_zh_layout)
    LinearLayout search_result_zh_layout;
    @BindView(R.id.sort_layout)
    LinearLayout sort_layout;
    @BindView(R.id.search_result_zongzhuan_layout)
    LinearLayout search_result_zongzhuan_layout;
    @BindView(R.id.search_result_ddsl_layout)
    LinearLayout search_result_ddsl_layout;
    @BindView(R.id.search_result_yhdj_layout)
    LinearLayout search_result_yhdj_layout;
    /**
     * Null until setSortAll or setSortLevels runs; onSortClick checks for null before showing
     * either popup.
     */
    private AutoPopupCheckboxView zonghe_MiddlePopup,dengji_MiddlePopup;

    /**
     * Start empty and are replaced by the setters with the caller's list.
     */
    LinkedList<SortModel> sortAll = new LinkedList<>(),sortLevels = new LinkedList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Same inflation as the other fragments: null parent, then ButterKnife binds the fields
        // below.
        mView = LayoutInflater.from(getContext()).inflate(R.layout.searchfansviewfragment_layout,null);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     *设置综合排序集合
     */
    public void setSortAll(LinkedList<SortModel> sortAll){
        this.sortAll = sortAll;

        // Popup size is the full screen width and height from the default display; getActivity()
        // must be non-null here, so call this only while the fragment is attached.
        DisplayMetrics outMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        // Each call builds a new popup, replacing any earlier one together with its listeners.
        zonghe_MiddlePopup = new AutoPopupCheckboxView(getContext(), outMetrics.widthPixels, outMetrics.heightPixels, sortAll);
        zonghe_MiddlePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, including the one after a choice, and turns the arrow
                // back to up-orange.
                search_result_zh_img.setBackgroundResource(R.mipmap.searchresultctrl_uporange);
            }
        });

        zonghe_MiddlePopup.setClickListener(new AutoPopupCheckboxView.OnpopupWindowClick() {
            @Override
            public void click(int position) {
                // Reports type 1 before dismissing, while the level popup below dismisses first,
                // so there the arrow reset runs before the callback.
                if(onsortClickLister!=null){
                    onsortClickLister.onclick(1, position);
                }
                zonghe_MiddlePopup.dismiss();
            }
        });
    }

    /**
     *设置用户等级排序集合
     */
    public void setSortLevels(LinkedList<SortModel> sortLevels){
        this.sortLevels = sortLevels;

        DisplayMetrics outMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        // Same construction as the overall popup, but for the level list; its choices report type
        // 4.
        dengji_MiddlePopup = new AutoPopupCheckboxView(getContext(), outMetrics.widthPixels, outMetrics.heightPixels, sortLevels);
        dengji_MiddlePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                yhdj_1.setBackgroundResource(R.mipmap.searchresultctrl_uporange);
            }
        });
        dengji_MiddlePopup.setClickListener(new AutoPopupCheckboxView.OnpopupWindowClick() {
            @Override
            public void click(int position) {
                dengji_MiddlePopup.dismiss();
                if(onsortClickLister!=null){
                    onsortClickLister.onclick(4, position);
                }
            }
        });
    }


    public void setOnsortClickLister(OnsortClickLister onsortClickLister){
        this.onsortClickLister = onsortClickLister;
    }


    /**
     * Bound to the four section layouts through SearchFansViewFragment_ViewBinding; the view id
     * picks the branch.
     */
    @OnClick({R.id.search_result_zh_layout,R.id.search_result_zongzhuan_layout,R.id.search_result_ddsl_layout,R.id.search_result_yhdj_layout})
    public void onSortClick(View clickView){
        switch (clickView.getId()){
            case R.id.search_result_zh_layout:
                // Opens only when the popup exists, is not already showing and its isSwitch()
                // returns true; otherwise the tap is ignored.
                if(zonghe_MiddlePopup!=null && !zonghe_MiddlePopup.isShowing()){
                    if(zonghe_MiddlePopup.isSwitch()){
                        search_result_zh_img.setBackgroundResource(R.mipmap.searchresultctrl_downorange);
                        // The popup is anchored to sort_layout, and its dismiss listener resets
                        // the arrow set here.
                        zonghe_MiddlePopup.show(sort_layout);
                    }
                }
                break;
            case R.id.search_result_yhdj_layout:
                if(dengji_MiddlePopup!=null && !dengji_MiddlePopup.isShowing()){
                    if(dengji_MiddlePopup.isSwitch()){
                        // Only the level section turns its label red on opening;
                        // ColorUtil.formtColor turns the hex string into a color.
                        search_result_yhdj_txt.setTextColor(ColorUtil.formtColor("#D92121"));
                        yhdj_1.setBackgroundResource(R.mipmap.searchresultctrl_downorange);
                        dengji_MiddlePopup.show(sort_layout);
                    }
                }
                break;
            case R.id.search_result_zongzhuan_layout:
                // Tag "1" means the last tap sent position 1 with the down arrow orange. Any other
                // tag, including none, sends 1, so taps go (2,1), (2,2), (2,1).
                if("1".equals(search_result_zongzhuan_layout.getTag())){
                    search_result_zongzhuan_layout.setTag("0");
                    yongjin_1.setBackgroundResource(R.mipmap.searchresultctrl_uporange);
                    yongjin_2.setBackgroundResource(R.mipmap.searchresultctrl_downgray);
                    if(onsortClickLister!=null){
                        onsortClickLister.onclick(2, 2);
                    }
                }else{
                    yongjin_1.setBackgroundResource(R.mipmap.searchresultctrl_upgray);
                    yongjin_2.setBackgroundResource(R.mipmap.searchresultctrl_downorange);
                    search_result_zongzhuan_layout.setTag("1");
                    if(onsortClickLister!=null){
                        onsortClickLister.onclick(2, 1);
                    }
                }
                // After either branch this label turns red and the other toggle's label and arrows
                // turn gray; the other toggle's tag is left alone, so going back to it continues
                // its own alternation.
                search_result_yjbl_txt.setTextColor(ColorUtil.formtColor("#D92121"));
                search_result_ddsl_txt.setTextColor(ColorUtil.formtColor("#FF666666"));
                xiaoliang_1.setBackgroundResource(R.mipmap.searchresultctrl_upgray);
                xiaoliang_2.setBackgroundResource(R.mipmap.searchresultctrl_downgray);
                break;
            case R.id.search_result_ddsl_layout:
                // Mirrors the section above with positions 3 then 4: the first tap sends (3,3),
                // the second (3,4).
                if("1".equals(search_result_ddsl_layout.getTag())){
                    search_result_ddsl_layout.setTag("0");
                    xiaoliang_1.setBackgroundResource(R.mipmap.searchresultctrl_uporange);
                    xiaoliang_2.setBackgroundResource(R.mipmap.searchresultctrl_downgray);
                    if(onsortClickLister!=null){
                        onsortClickLister.onclick(3, 4);
                    }
                }else{
                    search_result_ddsl_layout.setTag("1");
                    xiaoliang_1.setBackgroundResource(R.mipmap.searchresultctrl_upgray);
                    xiaoliang_2.setBackgroundResource(R.mipmap.searchresultctrl_downorange);
                    if(onsortClickLister!=null){
                        onsortClickLister.onclick(3, 3);
                    }
                }
                // Greys the other toggle so only one of the two looks active.
                yongjin_1.setBackgroundResource(R.mipmap.searchresultctrl_upgray);
                yongjin_2.setBackgroundResource(R.mipmap.searchresultctrl_downgray);
                search_result_yjbl_txt.setTextColor(ColorUtil.formtColor("#FF666666"));
                search_result_ddsl_txt.setTextColor(ColorUtil.formtColor("#D92121"));
                break;
        }
    }





    /**
     * `type` names the section (1 overall popup, 2 and 3 toggles, 4 level popup); `position` is
     * the popup item index for 1 and 4 and a fixed value for 2 and 3.
     */
    public interface OnsortClickLister{
        void onclick(int type, int position);
    }
}
