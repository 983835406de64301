/*
 * Drives CreateImageService synchronously under Robolectric with three generated JPEG photos, and
 * checks the frame files, the list of frame paths and the progress it reports. makeFrames is
 * shared with CreateVideoServiceTest. It shrinks the static video size, writes the photos to the
 * cache directory, adds them to app.selectedPhotos and calls onHandleIntent on the test thread.
 * Progress callbacks arrive through the main looper, so the tests idle it before reading the
 * Recorder. The second test swaps in StopApp as the application to change the theme or raise the
 * ad flag mid-run, then checks that the run ends early yet still reports completion.
 */
package com.valrerex.videomaker.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;

import com.valrerex.core.callback.ExportProgressListener;
import com.valrerex.core.model.MediaItem;
import com.valrerex.core.storage.StorageLocations;
import com.valrerex.videomaker.MyApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CreateImageServiceTest {
    /**
     * Photo i is filled with COLORS[i], and the frame checks compare against the same entries, so
     * transition t runs from COLORS[t] to COLORS[t + 1].
     */
    static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE};

    /** Records what reaches the export screen. */
    static class Recorder implements ExportProgressListener {
        /**
         * Progress values in call order; the tests read the last entry only after idling the main
         * looper, where the service's callbacks are delivered.
         */
        final List<Float> image = new ArrayList<>(), video = new ArrayList<>();
        /**
         * The last video path announced; CreateVideoServiceTest opens this file.
         */
        String path;
        public void onImageProgress(float p) { image.add(p); }
        public void onVideoProgress(float p) { video.add(p); }
        public void onVideoPathReady(String p) { path = p; }
    }

    /** Writes a red, a green and a blue photo as JPEG files, selects them and renders their frames. */
    static void makeFrames(MyApplication app) throws Exception {
        // Cleared here so each run starts without an ad, even after a round of
        // themeChangeOrAdStopsTheRun has set the flag.
        MyApplication.isAdShowing = false;
        // A small 96×144 output keeps the frames cheap; its centre (48, 72) is the pixel the frame
        // test samples.
        MyApplication.videoWidth = 96;
        MyApplication.videoHeight = 144;
        for (int i = 0; i < 3; i++) {
            // Widths 60, 100 and 140 against a height of 80 give each photo a different aspect
            // ratio from the portrait output.
            Bitmap photo = Bitmap.createBitmap(60 + 40 * i, 80, Bitmap.Config.ARGB_8888);
            photo.eraseColor(COLORS[i]);
            File file = new File(app.getCacheDir(), "photo" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            // Appends to selectedPhotos without clearing it, so themeChangeOrAdStopsTheRun clears
            // the list itself before each round.
            app.selectedPhotos.add(new MediaItem(file.getPath()));
        }
        // onHandleIntent is called directly, so the whole render runs synchronously on the test
        // thread and the asserts can follow at once; the theme extra is the application's current
        // themeType.
        Robolectric.buildService(CreateImageService.class).create().get()
                .onHandleIntent(new Intent().putExtra("selected_theme", app.themeType.toString()));
    }

    /**
     * Sums the absolute red, green and blue differences and accepts a total under 60, which leaves
     * room for JPEG loss: (240, 10, 5) against pure red gives 15 + 10 + 5 = 30, so it counts as
     * near.
     */
    static boolean near(int color, int expected) {
        return Math.abs(Color.red(color) - Color.red(expected)) + Math.abs(Color.green(color) - Color.green(expected))
                + Math.abs(Color.blue(color) - Color.blue(expected)) < 60;
    }

    /**
     * The video size and the ad flag are statics on MyApplication and outlive the test, so they go
     * back to 480×720 and false.
     */
    @After
    public void restore() {
        MyApplication.videoWidth = 480;
        MyApplication.videoHeight = 720;
        MyApplication.isAdShowing = false;
    }

    @Test
    public void threePhotosGiveTwoTransitionsOfFrames() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        Recorder recorder = new Recorder();
        app.exportListener = recorder;
        makeFrames(app);

        List<String> expected = new ArrayList<>();
        for (int t = 0; t < 2; t++) {
            // Each transition's frames are expected in the "Shine" directory for that index, 60
            // per transition.
            File dir = StorageLocations.getImageDirectory("Shine", t);
            assertEquals(60, dir.list().length);
            for (int f = 0; f < 60; f++) {
                File frame = new File(dir, String.format("img%02d.jpg", f));
                // The first frame is listed 31 times, the last 11 times and each middle frame
                // once, so each transition adds 31 + 58 + 11 = 100 paths, 200 in all.
                for (int k = f == 0 ? 31 : f == 59 ? 11 : 1; k > 0; k--) expected.add(frame.getAbsolutePath());
                if (f == 0 || f == 59) {
                    Bitmap bitmap = BitmapFactory.decodeFile(frame.getPath());
                    // f / 59 is 0 for the first frame and 1 for the last, so transition 0 must
                    // start red and end green, and transition 1 must start green and end blue.
                    assertTrue(frame.getName(), near(bitmap.getPixel(48, 72), COLORS[t + f / 59]));
                }
            }
        }
        assertEquals(expected, app.selectedPaths);
        // Progress reaches the Recorder through tasks posted to the main looper, which run only
        // once the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(100f, recorder.image.get(recorder.image.size() - 1), 0);
    }

    /** Changes the theme, or starts an ad, at the 100th theme check (within the first transition). */
    public static class StopApp extends MyApplication {
        /**
         * Static because the test sets it on the class before each round; checks belongs to the
         * single application instance and is reset each round.
         */
        static boolean byAd;
        int checks;

        @Override
        public String getCurrentTheme() {
            // The ad flag is raised once, on exactly the 100th check; makeFrames clears it again
            // at the start of the next run.
            if (++checks == 100 && byAd) isAdShowing = true;
            // Without an ad, every check from the 100th on returns "Other", so the theme stays
            // changed for the rest of the run.
            return checks >= 100 && !byAd ? "Other" : super.getCurrentTheme();
        }
    }

    @Test
    @Config(application = StopApp.class)
    public void themeChangeOrAdStopsTheRun() throws Exception {
        // @Config replaces the application with StopApp, which is why this cast holds.
        StopApp app = (StopApp) RuntimeEnvironment.getApplication();
        for (boolean byAd : new boolean[] {false, true}) {
            StopApp.byAd = byAd;
            app.checks = 0;
            app.selectedPhotos.clear();
            makeFrames(app);
            // A stopped run must still leave isImageComplete set.
            assertTrue(CreateImageService.isImageComplete);
            // A full first transition would list 100 paths, so a count from 1 to 99 shows the run
            // stopped inside it after producing some frames.
            assertTrue("" + app.selectedPaths.size(), app.selectedPaths.size() > 0 && app.selectedPaths.size() < 100);
        }
    }
}
