package com.callario.taoxiaole;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import backend.Backend;

import com.callario.base.ClickUtils;
import com.callario.base.SharedPreferencesUtils;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;

/**
 * Starts the server stand-in with data the test writes and points the app at it through the
 * server setting (ip_state 3, ip_zdy_url), as a tester would in SettingIpActivity.
 */
public abstract class AppTestSupport {
    protected Backend backend;

    /** ClickUtils keeps the last click time across tests, whose clocks start over: forget it. */
    @Before
    public void forgetEarlierClicks() throws Exception {
        Field last = ClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, Long.MIN_VALUE / 2);
    }

    protected Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected Backend startBackend(String json) throws IOException {
        Path data = Files.createTempFile("backend", ".json");
        Files.write(data, json.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
        backend = Backend.start(0, data.toString());
        SharedPreferencesUtils.put(app(), "ip_state", 3);
        SharedPreferencesUtils.put(app(), "ip_zdy_url", "http://127.0.0.1:" + backend.port());
        SharedPreferencesUtils.put(app(), "ip_h5_url", "http://127.0.0.1:" + backend.port() + "/h5");
        return backend;
    }

    /** Runs the main looper until the condition holds, for at most five seconds. */
    protected void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not reached");
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets a second pass since the last click, so that ClickUtils and ButterKnife take the next one. */
    protected static void nextClick() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    @SuppressWarnings("unchecked")
    protected Object stateAt(String... path) {
        Object at = backend.state();
        for (String key : path) {
            at = at instanceof List ? ((List<Object>) at).get(Integer.parseInt(key)) : ((Map<String, Object>) at).get(key);
        }
        return at;
    }

    @After
    public void stopBackend() {
        idle();
        if (backend != null) {
            backend.stop();
        }
    }
}
