/*
 * Robolectric base for the app's tests. Before each test a backend starts and ServerConfig.baseUrl
 * is pointed at it. After each test the backend stops and the default time zone and locale are
 * restored, since tests may change them. Helpers shift the clock and drive the main looper.
 */
package app.ui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.Backend;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Locale;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Starts a fresh backend for each test and points the app at it; the tall screen shows every row. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public abstract class AppTest {
    protected Backend backend;
    private final TimeZone zone = TimeZone.getDefault();
    private final Locale locale = Locale.getDefault();

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start(0);
        // The port is read back from the running backend rather than assumed.
        ServerConfig.baseUrl = "http://127.0.0.1:" + backend.port() + "/";
    }

    @After
    public void stopBackend() {
        backend.stop();
        TimeZone.setDefault(zone);
        Locale.setDefault(locale);
    }

    /** Moves the local clock to between 1 and 2 in the afternoon, whatever the hour is in UTC. */
    protected static void atOnePm() {
        int hour = ZonedDateTime.now(ZoneOffset.UTC).getHour();
        // The offset makes the local hour 13: at 09 UTC the zone becomes UTC+4. Offsets stay
        // between -10 and +13, within ZoneOffset's range, and the minutes are unchanged.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(13 - hour)));
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until condition holds: HTTP and Glide answer on their own threads. */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 400 rounds of 25 ms, about 10 seconds. The looper runs after each sleep so
        // posted callbacks can make the condition true.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            idle();
        }
        idle();
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }
}
