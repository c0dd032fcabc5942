/*
 * Runs the start command end to end on Robolectric with native graphics and checks the screenshot
 * it leaves. The test writes a calls file that creates the billing object, starts it, makes a
 * purchase and opens twice. It points cotw.calls and cotw.shot at temporary files, runs Start, and
 * then compares the PNG's size with the emulated display's pixel size.
 */
package com.garbevel;

import static org.junit.Assert.assertEquals;

import android.util.DisplayMetrics;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.imageio.ImageIO;

import cotw.Engine;

/** The start command's run ends with a PNG of the screen that it stops on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    /**
     * Clears the properties and the recorded native calls so that one test's setup cannot leak
     * into the next.
     */
    @After
    public void clear() {
        System.clearProperty("cotw.calls");
        System.clearProperty("cotw.shot");
        System.clearProperty("ypay.backend.url");
        Engine.nativeCalls.clear();
    }

    @Test
    public void theRunWritesAPngOfThePaymentScreenItStopsOn() throws Exception {
        File calls = File.createTempFile("calls", ".txt"), shot = File.createTempFile("start", ".png");
        Files.write(calls.toPath(), Arrays.asList("new billing com.garbevel.nsYandexBilling.nsYandexBilling",
                "call billing nsYandexBilling_Start m-1 Shop https://shop.example true",
                "call billing nsYandexBilling_Purchase gems_100", "open", "open"));
        System.setProperty("cotw.calls", calls.getPath());
        System.setProperty("cotw.shot", shot.getPath());
        // With the file deleted, ImageIO.read can only succeed if Start wrote a new one, because
        // reading a missing file throws.
        shot.delete();

        new Start().start();

        BufferedImage image = ImageIO.read(shot);
        DisplayMetrics screen = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        assertEquals(screen.widthPixels, image.getWidth());
        assertEquals(screen.heightPixels, image.getHeight());
    }
}
