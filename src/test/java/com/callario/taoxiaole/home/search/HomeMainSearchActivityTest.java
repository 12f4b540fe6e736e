/*
 * Drives the search screen with a preset keyword and type against the goods fixture. The first
 * list shows the goods for the tab the intent selects, and selecting another tab reloads the list.
 * Tapping a row opens the Taobao goods screen with that goods, and a new search without results
 * leaves the list empty and shows the empty text.
 */
package com.callario.taoxiaole.home.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.callario.taoxiaole.AppTestSupport;
import com.callario.taoxiaole.R;
import com.callario.taoxiaole.shopinfo.GoodsScreensTest;
import com.callario.taoxiaole.shopinfo.ShopTaobaoInfoactivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeMainSearchActivityTest extends AppTestSupport {

    /**
     * position counts laid-out children, not adapter positions, so the row must already be laid
     * out.
     */
    private static String title(RecyclerView list, int position) {
        return ((TextView) list.getChildAt(position).findViewById(R.id.search_item_title)).getText().toString();
    }

    @Test
    public void searchListsTheTabsGoodsAndOpensOne() throws Exception {
        startBackend(GoodsScreensTest.DATA);
        // The extra key is keywork as spelled; with type 1 the fixture returns only 纯棉蓝牙耳机.
        Intent intent = new Intent().putExtra("keywork", "纯棉").putExtra("type", 1);
        HomeMainSearchActivity screen = Robolectric.buildActivity(HomeMainSearchActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.search_list);
        // Both counts are awaited, because rows are laid out on a frame after the data arrives.
        waitFor(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        assertEquals("纯棉蓝牙耳机", title(list, 0));

        TabLayout tabs = screen.findViewById(R.id.search_tablayout);
        // The wait checks the title and not only the count, since the old single row would also
        // give a count of 1.
        tabs.getTabAt(0).select();
        waitFor(() -> list.getChildCount() == 1 && title(list, 0).equals("纯棉短袖T恤"));
        assertEquals("券后¥39.00", ((TextView) list.getChildAt(0).findViewById(R.id.search_item_price)).getText().toString());
        list.getChildAt(0).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ShopTaobaoInfoactivity.class.getName(), next.getComponent().getClassName());
        assertEquals("tb1", ((java.util.HashMap) next.getSerializableExtra("good")).get("id"));

        ((TextView) screen.findViewById(R.id.search_edit)).setText("连衣裙");
        screen.findViewById(R.id.search_btn).performClick();
        // 连衣裙 matches nothing in the fixture, so the adapter empties and the empty-state text
        // becomes visible.
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.search_empty_txt).getVisibility());
    }
}
