/*
 * Runs the banner path end to end on an xhdpi screen. setUp starts a local HTTP server that serves
 * one 4×3 PNG cover, fills NativeAd's banner-slot with a title, a description and that cover's
 * URL, and puts a PolicyRootLayout into a visible activity. load routes a template banner entity
 * through AdHandlerFactory into that layout, with a Recorder standing for the app's listener. The
 * tests wait for events, then check sizes, texts, image loading, clicks and the no-fill error.
 */
package com.ellaza.ads.handler.processor.uc.banner;

import static com.ellaza.ads.service.ad.entity.ResponseData.FILL_TEMPLATE;
import static com.ellaza.ads.service.ad.entity.ResponseData.SOURCE_SDK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.analytics.R;
import com.ellaza.ads.c.feedlist.ADSize;
import com.ellaza.ads.client.ADError;
import com.ellaza.ads.client.AdType;
import com.ellaza.ads.handler.processor.AdHandler;
import com.ellaza.ads.handler.processor.AdHandlerFactory;
import com.ellaza.ads.handler.processor.AdTestSupport;
import com.ellaza.ads.policy.PolicyRootLayout;
import com.ellaza.ads.service.ad.entity.AdEntity;
import com.noah.api.NativeAd;
import com.noah.api.NativeAdView;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class UcBannerTest extends AdTestSupport {
    /**
     * A new server is started for each test and is stopped in stopImages.
     */
    private HttpServer images;
    /**
     * Counts requests for the cover, which shows that the image is downloaded only once.
     */
    private final AtomicInteger coverHits = new AtomicInteger();
    private Activity activity;
    private PolicyRootLayout layout;

    @Before
    public void setUp() throws Exception {
        // The PNG is encoded once, and the handler sends it with its exact length on every
        // request.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", png);
        // Port 0 lets the system pick a free port, and the cover URL reads the chosen port back
        // from getAddress().
        images = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        images.createContext("/cover.png", exchange -> {
            coverHits.incrementAndGet();
            exchange.sendResponseHeaders(200, png.size());
            try (OutputStream out = exchange.getResponseBody()) {
                png.writeTo(out);
            }
        });
        images.start();
        // Only banner-slot gets content, so any other slot, such as empty-slot below, has none.
        NativeAd.fill("banner-slot", "夏日好物", "全场包邮", "http://127.0.0.1:" + images.getAddress().getPort() + "/cover.png");
        activity = Robolectric.buildActivity(Activity.class).setup().visible().get();
        // This layout is the container every entity is given, so banners are added as its
        // children.
        layout = new PolicyRootLayout(activity);
        activity.setContentView(layout);
    }

    @After
    public void stopImages() {
        images.stop(0);
    }

    private Recorder load(ADSize size, String slot) throws Exception {
        AdEntity entity = entity(activity, layout, AdType.BANNER, size, 75, SOURCE_SDK, false, FILL_TEMPLATE, slot);
        Recorder recorder = new Recorder(entity.getAdLoader());
        AdHandler handler = AdHandlerFactory.getInstance().createAdHandler(entity);
        // handle starts the load, and the results arrive later as events to the recorder, which is
        // why callers wait on it.
        handler.handle(entity, recorder);
        return recorder;
    }

    @Test
    public void bannerLoadsIntoThePolicyLayoutAndReportsItsEvents() throws Exception {
        // 300×60 dp at xhdpi's density of 2 gives 600×120 px.
        Recorder recorder = load(new ADSize(300, 60), "banner-slot");
        // The test waits for exposure, which follows show, before inspecting the ad view.
        waitFor(() -> recorder.actions().contains("exposure"));

        NativeAdView adView = (NativeAdView) layout.getChildAt(0);
        assertEquals(600, adView.getLayoutParams().width);
        assertEquals(120, adView.getLayoutParams().height);
        ViewGroup group = (ViewGroup) adView.getChildAt(0);
        TextView title = group.findViewById(R.id.ad_title);
        assertEquals("夏日好物", title.getText().toString());
        assertEquals("全场包邮", ((TextView) group.findViewById(R.id.ad_desc)).getText().toString());
        // After the exposure the policy layer lays a 30 dp close area over the ad.
        assertEquals(60, adView.getChildAt(1).getLayoutParams().width);

        ImageView image = group.findViewById(R.id.ad_image);
        // The downloaded cover becomes the image's background, and a bitmap width of 4 shows it is
        // the server's PNG at its own size.
        waitFor(() -> image.getBackground() instanceof BitmapDrawable);
        assertEquals(4, ((BitmapDrawable) image.getBackground()).getBitmap().getWidth());
        assertEquals(1, coverHits.get());

        // A title click and a close press add click and dismiss in that order, and close hides the
        // content group.
        title.performClick();
        group.findViewById(R.id.ad_close).performClick();
        assertEquals(View.GONE, group.getVisibility());
        assertEquals(Arrays.asList("show", "exposure", "click", "dismiss"), recorder.actions());
    }

    @Test
    public void bannerWithoutSizeTakesTheScreenWidthAndAnUnfilledSlotReportsAnError() throws Exception {
        // A 0×0 size falls back to the full screen width, with the height set to width / 6.4
        // rounded; for example, 720 px wide gives 113 px.
        Recorder recorder = load(new ADSize(0, 0), "banner-slot");
        waitFor(() -> recorder.actions().contains("show"));
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        assertEquals(screenWidth, layout.getChildAt(0).getLayoutParams().width);
        assertEquals(Math.round(screenWidth / 6.4f), layout.getChildAt(0).getLayoutParams().height);

        // empty-slot has no content, so its first event is error, with NativeAd.ERROR_NO_FILL in
        // the second argument.
        Recorder unfilled = load(new ADSize(300, 60), "empty-slot");
        waitFor(() -> !unfilled.events.isEmpty());
        assertEquals("error", unfilled.events.get(0).getAction());
        assertEquals(NativeAd.ERROR_NO_FILL, ((ADError) unfilled.events.get(0).getArg2()).getErrorCode());
        // The failed load adds no view, so the layout holds only the first banner.
        assertEquals(1, layout.getChildCount());
    }
}
