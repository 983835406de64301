/*
 * Runs CreateVideoService on frames made by CreateImageServiceTest.makeFrames and inspects the
 * resulting MP4 with the ffmpeg and ffprobe command-line tools, which must be on the PATH. One
 * loop covers three set-ups: no music, music, and music with a frame drawable. For each it checks
 * the streams, the duration, the colour of the first frame's corner, the reported progress and
 * path, the last broadcast and the removal of temporary files. restore resets the static video
 * size that makeFrames shrinks.
 */
package com.valrerex.videomaker.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;

import com.valrerex.core.model.AdManager;
import com.valrerex.core.storage.StorageLocations;
import com.valrerex.videomaker.MyApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import photovideo.slideshow.videomaker.R;

@RunWith(RobolectricTestRunner.class)
public class CreateVideoServiceTest {

    static String run(String... command) throws Exception {
        // Stderr is merged into the returned text, and input comes from /dev/null so a tool never
        // waits on the terminal.
        Process process = new ProcessBuilder(command).redirectErrorStream(true)
                .redirectInput(new File("/dev/null")).start();
        // All output is read before waitFor, so a talkative process cannot fill its pipe and
        // stall; a non-zero exit fails the test with that output as the message.
        String out = new String(process.getInputStream().readAllBytes()).trim();
        assertEquals(out, 0, process.waitFor());
        return out;
    }

    @After
    public void restore() {
        MyApplication.videoWidth = 480;
        MyApplication.videoHeight = 720;
    }

    /** No music; music; music with a frame over the video. */
    @Test
    public void framesBecomeAnMp4InEachBranch() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        File music = new File(app.getCacheDir(), "music.mp3");
        // Builds a 3 s sine-tone MP3 from ffmpeg's lavfi source to use as the music.
        run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "sine=duration=3", music.getPath());
        // Branches 0 and 1 set selectedIndex to -1; branch 2 sets it to the placeholder frame
        // drawable.
        int[] frames = {-1, -1, R.drawable.frame_placeholder};
        for (int branch = 0; branch < 3; branch++) {
            CreateImageServiceTest.Recorder recorder = new CreateImageServiceTest.Recorder();
            app.exportListener = recorder;
            CreateImageServiceTest.makeFrames(app);
            // Branch 0 leaves music null; the other branches pass the file's path and 3000 to
            // AdManager.
            app.music = branch == 0 ? null : new AdManager(music.getPath(), 3000);
            app.selectedIndex = frames[branch];
            // Called directly, so the export finishes on the test thread; the idle that follows
            // delivers the posted progress and path callbacks.
            Robolectric.buildService(CreateVideoService.class).create().get().onHandleIntent(new Intent());
            shadowOf(Looper.getMainLooper()).idle();

            File video = new File(recorder.path);
            // The file must land directly in StorageLocations.videoFolder.
            assertEquals(StorageLocations.videoFolder, video.getParentFile());
            // ffprobe prints one codec type per stream, so an audio stream is expected only in the
            // music branches.
            assertEquals(branch == 0 ? "video" : "video\naudio", run("ffprobe", "-v", "error",
                    "-show_entries", "stream=codec_type", "-of", "csv=p=0", video.getPath()));
            // percent of the 4 s (2 transitions of 2 s) the music branches cut the video to; without music it runs short
            float last = recorder.video.get(recorder.video.size() - 1);
            // Without music, only a positive final progress is required.
            assertTrue(last > 0 && (branch == 0 || last == 100));
            // For the music branches, ffprobe's format duration must be within 0.1 s of 4; branch
            // 0 short-circuits and skips the probe.
            assertTrue(branch == 0 || Math.abs(4 - Double.parseDouble(run("ffprobe", "-v", "error",
                    "-show_entries", "format=duration", "-of", "csv=p=0", video.getPath()))) < 0.1);
            // the frame's indigo border over the corner, else the black beside the photo
            File still = new File(app.getCacheDir(), "still.png");
            // Extracts only the first video frame, as a PNG, for the corner check.
            run("ffmpeg", "-v", "error", "-y", "-i", video.getPath(), "-frames:v", "1", still.getPath());
            assertEquals(branch == 2, CreateImageServiceTest.near(
                    BitmapFactory.decodeFile(still.getPath()).getPixel(1, 1), 0xff3f51b5));

            List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
            // The last broadcast the app sent must carry the new video's file URI.
            assertEquals(Uri.fromFile(video), broadcasts.get(broadcasts.size() - 1).getData());
            // After every branch, the temporary directory and audio.mp3 in outputDir must both be
            // gone.
            assertFalse(StorageLocations.tempDir.exists());
            assertFalse(new File(StorageLocations.outputDir, "audio.mp3").exists());
            // Deleting the video also proves the file existed.
            assertTrue(video.delete());
        }
    }
}
