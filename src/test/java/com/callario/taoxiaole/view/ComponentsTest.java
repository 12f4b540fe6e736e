/*
 * Robolectric tests of three reusable views, each built inside a plain AppCompatActivity host: the
 * add-oil dialog's callback, StickyItemDecoration's group headers in a RecyclerView, and the
 * percent label that TextFollowingProgressBar draws. The decoration test records which positions
 * have their header view requested, and it collects drawBitmap calls through an overriding Canvas.
 * This lets it check both the space reserved above rows and where the headers are painted.
 */
package com.callario.taoxiaole.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callario.taoxiaole.AppTestSupport;
import com.callario.taoxiaole.R;
import com.callario.taoxiaole.base.dialog.MyAddOilDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCanvas;

@RunWith(RobolectricTestRunner.class)
public class ComponentsTest extends AppTestSupport {

    @Test
    public void addOilDialogGoesOnOnceAndCloses() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // A one-slot array lets the lambda count calls, since locals captured by a lambda must be
        // effectively final.
        int[] nexts = {0};
        // The third argument is the callback the dialog runs when its image is pressed.
        MyAddOilDialog dialog = new MyAddOilDialog(host, R.style.dialog, () -> nexts[0]++);
        dialog.show();
        nextClick();
        // One press must run the callback exactly once and dismiss the dialog.
        dialog.findViewById(R.id.iv_img).performClick();
        assertEquals(1, nexts[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void stickyDecorationDrawsAHeaderAboveEachGroupChange() {
        // visible() attaches the window, so the list set below is laid out by idle().
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
        List<String> groups = Arrays.asList("今天", "今天", "今天", "昨天");
        // Collects, in order, each position whose header view is requested.
        List<Integer> asked = new ArrayList<>();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.addItemDecoration(new StickyItemDecoration(new StickyItemDecoration.OnTagListener() {
            @Override
            public String getGroupName(int position) {
                return groups.get(position);
            }

            @Override
            public View getGroupView(int position) {
                asked.add(position);
                TextView header = new TextView(host);
                header.setText(groups.get(position));
                return header;
            }
        }));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView row = new TextView(host);
                // Each row is 20 px tall at full width, so each row's top offset is the heights
                // above it plus any header space the decoration adds.
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 20));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return groups.size();
            }
        });
        host.setContentView(list);
        idle();
        // 130 px of top space is reserved above rows 1 and 3, and row 2 gets none.
        assertEquals(130, list.getLayoutManager().getTopDecorationHeight(list.getChildAt(1)));
        assertEquals(0, list.getLayoutManager().getTopDecorationHeight(list.getChildAt(2)));
        assertEquals(130, list.getLayoutManager().getTopDecorationHeight(list.getChildAt(3)));
        List<Integer> drawn = new ArrayList<>();
        // The Canvas subclass records only the top edge of each drawBitmap call; the bitmap just
        // gives the canvas a backing store.
        list.draw(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
                drawn.add((int) top);
            }
        });
        assertEquals(Arrays.asList(1, 3), asked);
        // Each header is drawn 130 px above its row's top, inside the space the decoration
        // reserved.
        assertEquals(Arrays.asList(list.getChildAt(1).getTop() - 130, list.getChildAt(3).getTop() - 130), drawn);
    }

    @Test
    public void progressTextFollowsTheProgress() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TextFollowingProgressBar bar = new TextFollowingProgressBar(host, null, android.R.attr.progressBarStyleHorizontal);
        // The bar is never attached to a window, so it is laid out 400 px wide by hand.
        bar.layout(0, 0, 400, 40);
        // At progress 3 the label must start at x 0, and at 50 it must start further right; at
        // both values it must start inside the 400 px width.
        for (int progress : new int[]{3, 50}) {
            bar.setProgress(progress);
            Canvas canvas = new Canvas(Bitmap.createBitmap(400, 40, Bitmap.Config.ARGB_8888));
            bar.draw(canvas);
            ShadowCanvas shadow = shadowOf(canvas);
            // The first drawn text event is the label: the progress followed by a percent sign.
            assertEquals(progress + "%", shadow.getDrawnTextEvent(0).text);
            assertEquals(progress == 3, shadow.getDrawnTextEvent(0).x == 0);
            assertTrue(shadow.getDrawnTextEvent(0).x < 400);
        }
    }
}
