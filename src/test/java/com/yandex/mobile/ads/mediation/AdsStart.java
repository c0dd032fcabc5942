package com.yandex.mobile.ads.mediation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.yandex.mobile.ads.mediation.base.MediationHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

/**
 * The mediation host stand-in under Robolectric (run by the README's ads command, not by the test suite): an
 * activity is its context, and it runs the lines of the file given as -Dads.calls (MediationHost.run gives
 * the forms; "idle MS" lets MS milliseconds of device time pass for the ad SDKs to answer), printing what the adapters report.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsStart {
    @Test
    public void start() throws Exception {
        MediationHost host = new MediationHost(Robolectric.buildActivity(Activity.class).setup().get(), System.out);
        for (String line : Files.readAllLines(Paths.get(System.getProperty("ads.calls")))) {
            String[] words = line.trim().split("\\s+");
            if (line.isBlank() || line.startsWith("#")) continue;
            System.out.println("ads> " + line);
            try {
                if (words[0].equals("idle")) idle(Long.parseLong(words[1]));
                else host.run(words);
            } catch (Exception e) {
                System.out.println("ads: " + line + " failed: " + e);
            }
        }
    }

    /**
     * Lets MILLIS of device time pass on the main looper, with a tenth of that (or more) of real time for the
     * SDKs' own threads, and runs what they post to it.
     */
    static void idle(long millis) throws InterruptedException {
        for (long time = 0; time < millis; time += 10, Thread.sleep(1)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
