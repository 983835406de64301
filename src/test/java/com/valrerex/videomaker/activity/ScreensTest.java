/*
 * Drives the app's screens the way a user would, under Robolectric. open builds an activity
 * through setup, and next consumes the activity a screen started. clickDialog presses a button on
 * the latest alert and then idles the main looper, photo writes images where the picker looks, and
 * pick runs the picker and hands its result back to the caller. Screens pass data through shared
 * MyApplication fields, so tests check those fields after each step. Services are run by calling
 * onHandleIntent directly on the test thread, and the main looper is idled before UI text is read.
 */
package com.valrerex.videomaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import com.valrerex.core.model.MediaItem;
import com.valrerex.core.storage.StorageLocations;
import com.valrerex.videomaker.MyApplication;
import com.valrerex.videomaker.service.CreateImageService;
import com.valrerex.videomaker.service.CreateVideoService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import c.i.a.PickerActivity;
import photovideo.slideshow.videomaker.R;

/** The screens as a user drives them. Ads are off (no store installer), so interstitials close at once. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup runs create, start, postCreate, resume and visible, so the returned screen is
        // fully laid out.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static String next(Activity activity) {
        // Consumes the next started activity; if none was started, this throws a
        // NullPointerException.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    static void clickDialog(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Idling runs the work the button posted to the main looper before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Writes a small PNG into the public Pictures folder, where the picker looks. */
    static String photo(String name) throws Exception {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The bytes are always a 40 × 30 PNG whatever the file name says, so "notes.txt" also
            // holds image data.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** Runs the picker the caller started, ticks the named files in this order, presses Done. */
    static void pick(Activity caller, String... names) {
        // peek leaves the request in the caller's queue, unlike getNextStartedActivityForResult.
        Intent request = shadowOf(caller).peekNextStartedActivityForResult().intent;
        PickerActivity picker = open(PickerActivity.class, request);
        for (String name : names) {
            // Child 0 of the picker list is the Done control and the file checkboxes start at 1; a
            // name with no matching box is skipped silently.
            for (int i = 1; i < picker.list.getChildCount(); i++) {
                CheckBox box = (CheckBox) picker.list.getChildAt(i);
                if (box.getText().toString().equals(name)) {
                    box.performClick();
                }
            }
        }
        picker.list.getChildAt(0).performClick();
        // The picker's own result code and intent are delivered to the caller's onActivityResult.
        shadowOf(caller).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    static List<String> paths(MyApplication app) {
        return app.selectedPhotos.stream().map(item -> item.imagePath).collect(Collectors.toList());
    }

    @Test
    public void homeAsksForStorageOpensScreensAndExits() throws Exception {
        StartActivity home = open(StartActivity.class, null);
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        // Pressing the positive button requests the storage permission with request code 1.
        assertEquals(1, shadowOf(home).getLastRequestedPermission().requestCode);
        home.findViewById(R.id.btMakeVideo).performClick();
        assertEquals(ArrangePhotoActivity.class.getName(), next(home));
        home.findViewById(R.id.btMyVideos).performClick();
        assertEquals(CreatedVideoActivity.class.getName(), next(home));
        home.onBackPressed();
        assertEquals(ExitActivity.class.getName(), next(home));
        assertTrue(home.isFinishing());

        // Clears the dialog from the first run, so the null check below sees only what the second
        // StartActivity shows.
        ShadowAlertDialog.reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        open(StartActivity.class, null);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        ExitActivity exit = open(ExitActivity.class, null);
        // Real wall-clock waits: the exit screen must still be open at 1.5 s and finished by 3 s.
        Thread.sleep(1500);
        assertFalse(exit.isFinishing());
        Thread.sleep(1500);
        assertTrue(exit.isFinishing());
    }

    @Test
    public void arrangeAppendsPickedPhotosAndReplacesTappedOne() throws Exception {
        String a = photo("a.png"), b = photo("b.jpg"), c = photo("c.png");
        photo("notes.txt");
        ArrangePhotoActivity arrange = open(ArrangePhotoActivity.class, null);
        assertEquals(View.VISIBLE, arrange.findViewById(R.id.list_empty).getVisibility());
        arrange.findViewById(R.id.btAdd).performClick();
        // Request code 101 marks the add-photos pick, while 100 below marks a replacement.
        assertEquals(101, shadowOf(arrange).peekNextStartedActivityForResult().requestCode);
        pick(arrange, "b.jpg", "a.png", "notes.txt");
        // The order is the tick order, b then a, not the file order; notes.txt is not among the
        // selected paths.
        assertEquals(Arrays.asList(b, a), paths(arrange.app));
        assertEquals(View.GONE, arrange.findViewById(R.id.list_empty).getVisibility());

        // Tap the second photo; the replacement screen takes one photo only
        ((ViewGroup) arrange.recyclerView.getChildAt(0)).getChildAt(1).performClick();
        IntentForResult replace = shadowOf(arrange).getNextStartedActivityForResult();
        assertEquals(100, replace.requestCode);
        ReplacePhotoActivity replacer = open(ReplacePhotoActivity.class, replace.intent);
        pick(replacer, "c.png", "a.png");
        // 1001 is the result code the replacement screen returns, and it is passed on unchanged.
        assertEquals(1001, shadowOf(replacer).getResultCode());
        shadowOf(arrange).receiveResult(replace.intent, 1001, shadowOf(replacer).getResultIntent());
        // Only c, the first one ticked, took the tapped slot, so [b, a] became [b, c].
        assertEquals(Arrays.asList(b, c), paths(arrange.app));
    }

    @Test
    public void arrangeDoneOpensVideoMakerBackClearsPreviewAnswers() {
        ArrangePhotoActivity arrange = open(ArrangePhotoActivity.class, null);
        arrange.app.selectedPhotos.add(new MediaItem("/x.jpg"));
        arrange.findViewById(R.id.btDone).performClick();
        assertEquals(VideoMakerActivity.class.getName(), next(arrange));
        // Done outside preview mode starts the video maker and clears isArranging.
        assertFalse(arrange.app.isArranging);
        arrange.findViewById(R.id.ivBack).performClick();
        // Back outside preview mode empties the selection and finishes.
        assertTrue(arrange.app.selectedPhotos.isEmpty());
        assertTrue(arrange.isFinishing());

        // With extra_preview the screen answers its caller instead of navigating.
        Intent preview = new Intent().putExtra("extra_preview", true);
        ArrangePhotoActivity done = open(ArrangePhotoActivity.class, preview);
        done.app.selectedPhotos.add(new MediaItem("/x.jpg"));
        done.findViewById(R.id.btDone).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(done).getResultCode());
        ArrangePhotoActivity back = open(ArrangePhotoActivity.class, preview);
        back.findViewById(R.id.ivBack).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(back).getResultCode());
        // The selection is shared through the application: done added one photo and the preview
        // back press kept it, so the count is 1.
        assertEquals(1, back.app.selectedPhotos.size());
    }

    @Test
    public void videoMakerRendersTakesResultsAndSaves() throws Exception {
        // Set beforehand to show that opening the maker resets the flag.
        MyApplication.isAdShowing = true;
        VideoMakerActivity maker = open(VideoMakerActivity.class, null);
        assertFalse(MyApplication.isAdShowing);
        Intent render = shadowOf(maker).getNextStartedService();
        assertEquals(CreateImageService.class.getName(), render.getComponent().getClassName());
        // Rendering starts at once and carries the application's current theme as selected_theme.
        assertEquals(maker.application.getCurrentTheme(), render.getStringExtra("selected_theme"));

        maker.findViewById(R.id.btEdit).performClick();
        IntentForResult edit = shadowOf(maker).getNextStartedActivityForResult();
        assertTrue(edit.intent.hasExtra("extra_preview"));
        shadowOf(maker).receiveResult(edit.intent, Activity.RESULT_OK, null);
        // An OK answer from the preview edit starts the image service again.
        assertEquals(CreateImageService.class.getName(), shadowOf(maker).getNextStartedService().getComponent().getClassName());

        maker.findViewById(R.id.btMusic).performClick();
        IntentForResult music = shadowOf(maker).getNextStartedActivityForResult();
        assertEquals("audio/*", music.intent.getType());
        File track = new File(maker.getCacheDir(), "song.mp3"), copy = new File(maker.getFilesDir(), "music");
        Files.write(track.toPath(), new byte[] {1, 2, 3});
        // The duration is registered for the copy's path, so the 5000 read below proves it comes
        // from the copy in the files dir and not from the picked source.
        ShadowMediaMetadataRetriever.addMetadata(copy.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
        shadowOf(maker).receiveResult(music.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(track)));
        assertEquals(copy.getPath(), maker.application.music.filePath);
        assertEquals(5000, maker.application.music.duration);
        // The copy has the three source bytes.
        assertEquals(3, copy.length());
        maker.findViewById(R.id.btFrame).performClick();
        // The frame button stores frame_placeholder as the selected frame.
        assertEquals(R.drawable.frame_placeholder, maker.application.selectedIndex);

        maker.findViewById(R.id.btSave).performClick();
        assertEquals(CreateVideoService.class.getName(), shadowOf(maker).getNextStartedService().getComponent().getClassName());
        assertEquals(ExportVideoActivity.class.getName(), next(maker));
        // Save starts video encoding, opens the export screen and finishes the maker.
        assertTrue(maker.isFinishing());
    }

    @Test
    public void exportShowsProgressThenDoneScreen() {
        ExportVideoActivity export = open(ExportVideoActivity.class, null);
        // Progress is posted to the main looper, so the text is read only after idling.
        export.app.exportListener.onImageProgress(60);
        shadowOf(Looper.getMainLooper()).idle();
        // The numbers fit image progress scaled into the first quarter and video progress into the
        // remaining three quarters: 60 × 0.25 = 15, then 25 + 40 × 0.75 = 55.
        assertEquals("15%", export.percentText.getText().toString());
        export.app.exportListener.onVideoProgress(40);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("55%", export.percentText.getText().toString());
        assertEquals(55, export.progressBar.getProgress());
        export.app.exportListener.onVideoPathReady("/movies/v.mp4");
        Intent done = shadowOf(export).getNextStartedActivity();
        assertEquals("/movies/v.mp4", done.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(export.isFinishing());

        VideoExportDoneActivity player = open(VideoExportDoneActivity.class, done);
        // The done screen plays the path it received as EXTRA_TEXT.
        assertEquals("/movies/v.mp4", shadowOf(player.videoView).getVideoPath());
        assertEquals(ShadowVideoView.START, shadowOf(player.videoView).getCurrentVideoState());
    }

    @Test
    public void exportBackAsksBeforeStopping() {
        ExportVideoActivity export = open(ExportVideoActivity.class, null);
        export.onBackPressed();
        // The negative answer keeps the export running.
        clickDialog(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(export.isFinishing());
        export.onBackPressed();
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        // The positive answer stops the video service and then the image service, in that order,
        // and then returns home.
        assertEquals(CreateVideoService.class.getName(), shadowOf(export).getNextStoppedService().getComponent().getClassName());
        assertEquals(CreateImageService.class.getName(), shadowOf(export).getNextStoppedService().getComponent().getClassName());
        assertEquals(StartActivity.class.getName(), next(export));
        assertTrue(export.isFinishing());
    }

    /**
     * Inserts through the content resolver, so MediaTable must already be registered under
     * "media", the authority of EXTERNAL_CONTENT_URI.
     */
    static void addVideo(File file, long duration, long taken) {
        ContentValues row = new ContentValues();
        row.put(MediaStore.Video.Media.DATA, file.getPath());
        row.put(MediaStore.Video.Media.DURATION, duration);
        row.put(MediaStore.Video.Media.DATE_TAKEN, taken);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
    }

    @Test
    public void myVideosListsExistingOnesOldestFirst() throws Exception {
        Robolectric.setupContentProvider(MediaTable.class, "media");
        File folder = StorageLocations.videoFolder, other = new File(folder.getParentFile(), "Other");
        File a = new File(folder, "a.mp4"), b = new File(folder, "b.mp4"), c = new File(other, "c.mp4");
        other.mkdirs();
        folder.mkdirs();
        for (File file : new File[] {a, b, c}) {
            file.createNewFile();
        }
        // b is inserted before a, so the list order below cannot come from insertion order.
        addVideo(b, 65000, 200);
        addVideo(a, 5000, 100);
        // gone.mp4 has a row but no file, and c lies outside the video folder; neither one may be
        // listed.
        addVideo(new File(folder, "gone.mp4"), 1000, 300);
        addVideo(c, 1000, 50);
        CreatedVideoActivity list = open(CreatedVideoActivity.class, null);
        assertEquals(2, list.recyclerView.getChildCount());
        // Rows sort by datetaken ascending (a 100, b 200) and show the name, two spaces and mm:ss:
        // 5000 ms is 00:05 and 65000 ms is 01:05.
        assertEquals("a.mp4  00:05", ((TextView) list.recyclerView.getChildAt(0)).getText().toString());
        assertEquals("b.mp4  01:05", ((TextView) list.recyclerView.getChildAt(1)).getText().toString());
        assertEquals(View.GONE, list.findViewById(R.id.list_empty).getVisibility());
        list.recyclerView.getChildAt(0).performClick();
        // Tapping a row opens the video with its path as EXTRA_TEXT.
        assertEquals(a.getPath(), shadowOf(list).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void myVideosEmptyViewAndBackButtons() {
        CreatedVideoActivity list = open(CreatedVideoActivity.class, null);
        View empty = list.findViewById(R.id.list_empty);
        assertEquals(View.VISIBLE, empty.getVisibility());
        // With no videos, the empty view itself opens the photo arranger.
        empty.performClick();
        assertEquals(ArrangePhotoActivity.class.getName(), next(list));
        list.findViewById(R.id.ivBack).performClick();
        assertTrue(list.isFinishing());

        CreatedVideoActivity up = open(CreatedVideoActivity.class, null);
        // The toolbar's ImageButton child is clicked as the up control, which finishes the list.
        for (int i = 0; i < up.toolbar.getChildCount(); i++) {
            if (up.toolbar.getChildAt(i) instanceof ImageButton) {
                up.toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(up.isFinishing());

        // Opened with EXTRA_FROM_VIDEO, back goes home instead of only finishing.
        CreatedVideoActivity fromExport = open(CreatedVideoActivity.class, new Intent().putExtra("EXTRA_FROM_VIDEO", true));
        fromExport.onBackPressed();
        assertEquals(StartActivity.class.getName(), next(fromExport));
    }

    /** Home to my videos: pick photos, replace one, music, frame, save, render, encode, play, back to the list, home. */
    @Test
    public void userMakesAVideoAndFindsItInMyVideos() throws Exception {
        Robolectric.setupContentProvider(MediaTable.class, "media");
        photo("a.png");
        photo("b.png");
        String c = photo("c.png");
        StartActivity home = open(StartActivity.class, null);
        home.findViewById(R.id.btMakeVideo).performClick();
        ArrangePhotoActivity arrange = open(ArrangePhotoActivity.class, shadowOf(home).getNextStartedActivity());
        arrange.findViewById(R.id.btAdd).performClick();
        pick(arrange, "a.png", "b.png");
        ((ViewGroup) arrange.recyclerView.getChildAt(0)).getChildAt(0).performClick();
        // The tapped slot is the first photo, so c replaces a and is checked at index 0 below.
        IntentForResult replace = shadowOf(arrange).getNextStartedActivityForResult();
        ReplacePhotoActivity replacer = open(ReplacePhotoActivity.class, replace.intent);
        pick(replacer, "c.png");
        shadowOf(arrange).receiveResult(replace.intent, shadowOf(replacer).getResultCode(), shadowOf(replacer).getResultIntent());
        assertEquals(c, arrange.app.selectedPhotos.get(0).imagePath);
        arrange.findViewById(R.id.btDone).performClick();

        VideoMakerActivity maker = open(VideoMakerActivity.class, shadowOf(arrange).getNextStartedActivity());
        Intent render = shadowOf(maker).getNextStartedService();
        File song = new File(maker.getCacheDir(), "song.mp3");
        // Needs an ffmpeg binary on the host: it writes a real 3 s sine-wave file to use as music.
        new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "sine=d=3", song.getPath()).start().waitFor();
        maker.findViewById(R.id.btMusic).performClick();
        ShadowMediaMetadataRetriever.addMetadata(new File(maker.getFilesDir(), "music").getPath(),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        shadowOf(maker).receiveResult(shadowOf(maker).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(song)));
        maker.findViewById(R.id.btFrame).performClick();
        maker.findViewById(R.id.btSave).performClick();
        Intent encode = shadowOf(maker).getNextStartedService();
        ExportVideoActivity export = open(ExportVideoActivity.class, shadowOf(maker).getNextStartedActivity());
        // The service runs synchronously on the test thread; after idling, the image stage reads
        // 25%.
        Robolectric.buildService(CreateImageService.class, render).create().get().onHandleIntent(render);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("25%", export.percentText.getText().toString());
        Robolectric.buildService(CreateVideoService.class, encode).create().get().onHandleIntent(encode);
        shadowOf(Looper.getMainLooper()).idle();
        // The encode finishing brings the text to 100%.
        assertEquals("100%", export.percentText.getText().toString());

        VideoExportDoneActivity done = open(VideoExportDoneActivity.class, shadowOf(export).getNextStartedActivity());
        File video = new File(shadowOf(done.videoView).getVideoPath());
        // The finished video lands in StorageLocations.videoFolder and is not empty.
        assertEquals(StorageLocations.videoFolder, video.getParentFile());
        assertTrue(video.length() > 0);
        // A back press is sent as a key down followed by a key up.
        done.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        done.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(done.isFinishing());
        CreatedVideoActivity list = open(CreatedVideoActivity.class, shadowOf(done).getNextStartedActivity());
        // The one row is the new video, so the encode must have registered it in the media
        // provider.
        assertEquals(1, list.recyclerView.getChildCount());
        assertTrue(((TextView) list.recyclerView.getChildAt(0)).getText().toString().startsWith(video.getName()));
        list.findViewById(R.id.ivBack).performClick();
        Intent restart = shadowOf(list).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), restart.getComponent().getClassName());
        // Leaving the list that was opened after export restarts home in a fresh task with exactly
        // these two flags and EXTRA_FROM_VIDEO set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
        assertTrue(restart.getBooleanExtra("EXTRA_FROM_VIDEO", false));
    }
}
