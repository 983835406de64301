/*
 * Produces the final MP4 from the frame list built by CreateImageService, using FFmpeg commands
 * run through mobileffmpeg's Config. onHandleIntent first copies the chosen music into audio.mp3
 * through a concat list. It then waits for CreateImageService.isImageComplete and writes every
 * path in application.selectedPaths to video.txt, in the "file '<path>'" form that the concat
 * demuxer reads. Next it encodes the video, with looped audio cut to totalDuration when music is
 * set and with an optional overlay image, registers the file with the MediaStore, and sends a
 * media scan broadcast. Last, it clears the shared lists and posts the result to the main thread.
 */
package com.valrerex.videomaker.service;

import android.app.IntentService;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;

import c.f.d.g_2;
import c.f.d.l.i;
import c.f.d.l.j.g.q;
import c.f.d.l.j.g.u;
import c.f.d.l.j.g.x;
import com.valrerex.core.callback.VideoLogCallback;
import com.valrerex.core.callback.VideoCompleteTask;
import com.valrerex.core.util.FileUtils;
import com.valrerex.core.storage.StorageLocations;

import com.arthenica.mobileffmpeg.Config;
import com.valrerex.videomaker.MyApplication;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import photovideo.slideshow.videomaker.R;

public class CreateVideoService extends IntentService {

    /**
     * The video length in seconds, used both for the -t limit and for the stored duration.
     */
    public float totalDuration;
    public MyApplication application;
    public File audioList;
    public File audio;

    public CreateVideoService() {
        super(CreateVideoService.class.getName());
    }

    /**
     * Appends one line to temp/audio.txt, creating the directory and the file when needed. Lines
     * pile up across calls, so the caller deletes the file first when it needs a fresh list.
     */
    public static void appendToAudioList(String message) {
        if (!StorageLocations.tempDir.exists()) {
            StorageLocations.tempDir.mkdirs();
        }

        File audioListFile = new File(StorageLocations.tempDir, "audio.txt");

        if (!audioListFile.exists()) {
            try {
                audioListFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        try {
            BufferedWriter buf = new BufferedWriter(new FileWriter(audioListFile, true));
            buf.append(message);
            buf.newLine();
            buf.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any FFmpeg run still in progress when the service is destroyed.
        Config.nativeFFmpegCancel();
    }

    @Override
    public void onHandleIntent(Intent intent) {
        application = MyApplication.instance;
        Log.e("createVideo", "True");
        // One transition lasts transitionSpeed seconds. For example, 5 photos at speed 2 give 2 *
        // 4 = 8 seconds.
        totalDuration = application.transitionSpeed * (application.selectedPhotos.size() - 1);

        try {
            audioList = new File(StorageLocations.tempDir, "audio.txt");
            audio = new File(StorageLocations.outputDir, "audio.mp3");
            audio.delete();
            // Both files are deleted first, so the list holds only the music entry appended next
            // and FFmpeg writes a new audio.mp3.
            audioList.delete();
            String pathFormat = "file '%s'";
            appendToAudioList(String.format(pathFormat,application.music.filePath));
            Log.e("audio", "0 is D  " + (totalDuration * 1000) + "___" + (application.music.duration * 0));
            // "-safe 0" lets the concat list hold absolute paths, and "-c copy" copies the audio
            // stream without re-encoding it.
            String[] audioDecodeCmd = {
                    "-f",
                    "concat",
                    "-safe",
                    "0",
                    "-i",
                    audioList.getAbsolutePath(),
                    "-c",
                    "copy",
                    "-preset",
                    "ultrafast",
                    "-ac",
                    "2",
                    audio.getAbsolutePath()};

            Config.b = null;
            Config.nativeFFmpegExecute(audioDecodeCmd);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.e("createVideo", "joinAudio done " + CreateImageService.isImageComplete);
        // The frame list must not be built until CreateImageService has set isImageComplete,
        // either at its end or in onDestroy.
        while (!CreateImageService.isImageComplete) {
            Log.e("createVideo", "while not isImageComplete ");
        }
        Log.e("createVideo", "video create size "+application.selectedPaths.size());
        File videoList = new File(StorageLocations.tempDir, "video.txt");
        // The old list is deleted once; the loop below then appends one line for each frame path.
        videoList.delete();
        Log.e("createVideo", "video create size 2 "+application.selectedPaths.size());
        // Repeated paths become repeated lines, and each line is one input frame, so a repeated
        // frame stays on screen longer.
        for (int j = 0; j < application.selectedPaths.size(); j++) {
            Log.d("createVideo", "AddText" + application.selectedPaths.get(j));
            String pathFormat = "file '%s'";
            String text = String.format(pathFormat, application.selectedPaths.get(j));
            if (!StorageLocations.tempDir.exists()) {
                StorageLocations.tempDir.mkdirs();
            }
            videoList = new File(StorageLocations.tempDir, "video.txt");

            Log.d("FFMPEG", "File append " + text);
            if (!videoList.exists()) {
                try {
                    videoList.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            try {
                BufferedWriter buf = new BufferedWriter(new FileWriter(videoList, true));
                buf.append(text);
                buf.newLine();
                buf.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Locale.ENGLISH keeps the month abbreviation in the file name the same on every device.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MMM-ddHHmmss", Locale.ENGLISH);
        File file = new File(StorageLocations.outputDir, "VideoPhotos_" + dateFormat.format(new Date()) + ".mp4");
        String videoFile = file.getAbsolutePath();
        // Input is read at 100 / transitionSpeed frames per second. For speed 2 that is 50 in and
        // 15 out, so 100 list entries per transition, matching the (slideCount - 1) * 100 progress
        // denominator, last transitionSpeed seconds.
        String inputFrameRate = String.valueOf(100.0f / application.transitionSpeed);
        String outputFrameRate = String.valueOf(30.0f / application.transitionSpeed);
        String[] complexCommand;

        // With no music there is no audio input and no -t limit, so the length comes from the
        // frame list alone at 30 fps.
        if (application.music == null) {
            Log.e("createVideo", "Music null");
            complexCommand = new String[16];
            complexCommand[0] = "-y";
            complexCommand[1] = "-f";
            complexCommand[2] = "concat";
            complexCommand[3] = "-safe";
            complexCommand[4] = "0";
            complexCommand[5] = "-i";
            complexCommand[6] = videoList.getAbsolutePath();
            complexCommand[7] = "-r";
            complexCommand[8] = "30";
            complexCommand[9] = "-c:v";
            complexCommand[10] = "libx264";
            complexCommand[11] = "-preset";
            complexCommand[12] = "ultrafast";
            complexCommand[13] = "-pix_fmt";
            complexCommand[14] = "yuv420p";
            complexCommand[15] = videoFile;
        } else {
            // selectedIndex is used as a drawable resource id; -1 means no overlay frame was
            // chosen.
            if (application.selectedIndex != -1) {
                Log.e("createVideo", "Frame True");
                // The overlay is rendered only when frameFile is missing, so an existing file is
                // reused as it is.
                if (!StorageLocations.frameFile.exists()) {
                    try {
                        Log.e("createVideo", "Frame exist False");
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), application.selectedIndex);
                        // The overlay is scaled to the video size so that "overlay= 0:0" covers
                        // the whole picture.
                        if (bitmap.getWidth() != MyApplication.videoWidth || bitmap.getHeight() != MyApplication.videoHeight) {
                            bitmap = FileUtils.scaleBitmap(bitmap,MyApplication.videoWidth, MyApplication.videoHeight);
                        }
                        OutputStream outputStream = new FileOutputStream(StorageLocations.frameFile);
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                        outputStream.flush();
                        outputStream.close();
                        bitmap.recycle();
                        System.gc();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // "-stream_loop -1" loops the audio without end, and "-t totalDuration" cuts the
                // output at the slideshow length.
                complexCommand = new String[]{
                        "-r", inputFrameRate,
                        "-f",
                        "concat",
                        "-safe",
                        "0",
                        "-i", videoList.getAbsolutePath(),
                        "-i", StorageLocations.frameFile.getAbsolutePath(),
                        "-stream_loop", "-1",
                        "-i", audio.getAbsolutePath(),
                        "-filter_complex", "overlay= 0:0",
                        "-strict", "experimental",
                        "-r", outputFrameRate,
                        "-t", String.valueOf(totalDuration),
                        "-c:v", "libx264",
                        "-preset", "ultrafast",
                        "-pix_fmt", "yuv420p",
                        "-ac","2",
                        videoFile};
            }else {
                Log.e("createVideo", "Music not null True");
                complexCommand = new String[]{
                        "-r", inputFrameRate,
                        "-f",
                        "concat",
                        "-safe",
                        "0",
                        "-i", videoList.getAbsolutePath(),
                        "-stream_loop", "-1",
                        "-i", audio.getAbsolutePath(),
                        "-strict", "experimental",
                        "-r", "30",
                        "-t", String.valueOf(totalDuration),
                        "-c:v", "libx264",
                        "-preset", "ultrafast",
                        "-pix_fmt", "yuv420p",
                        "-ac", "2",
                        videoFile};
            }
        }
        // The callback is set only for the main encode; before the audio step it was set to null.
        Config.b = new VideoLogCallback(this);
        try {
            Config.nativeFFmpegExecute(complexCommand);
        } catch (Exception e) {
            // record the failure in the crash log
            g_2 firebaseApp = g_2.e();
            firebaseApp.a();
            i crashlytics = firebaseApp.d.a(i.class);
            if (crashlytics == null) {
                throw new NullPointerException("FirebaseCrashlytics component is not present.");
            }
            String message = e.toString();
            x core = crashlytics.a;
            long timestamp = System.currentTimeMillis() - core.c_4;
            q controller = core.f;
            controller.d.a(new u(controller, timestamp, message));
        }

        try {
            long videoFileSize = new File(videoFile).length();
            String artist = getResources().getString(R.string.artist_name);
            ContentValues videoData = new ContentValues();
            videoData.put(MediaStore.MediaColumns.DATA, videoFile);
            videoData.put(MediaStore.MediaColumns.SIZE, videoFileSize);
            videoData.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
            videoData.put(MediaStore.Audio.AudioColumns.ARTIST, artist);
            // The duration is stored in milliseconds, for example 8 seconds gives 8000.
            videoData.put(MediaStore.Audio.AudioColumns.DURATION, totalDuration * 1000);
            getContentResolver().insert(MediaStore.Audio.Media.getContentUriForPath(videoFile), videoData);

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The broadcast asks the media scanner to index the new file so that gallery apps can
            // find it.
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri videoFileUri = Uri.fromFile(new File(videoFile));
            mediaScanIntent.setData(videoFileUri);
            sendBroadcast(mediaScanIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both shared lists are emptied so that the next run starts with no frames and no photos.
        application.selectedPaths.clear();
        application.selectedPhotos.clear();
        System.gc();
        // The completion task is posted to the main looper because this method runs on the worker
        // thread.
        new Handler(Looper.getMainLooper()).post(new VideoCompleteTask(this, videoFile));
        StorageLocations.cleanUp();
        stopSelf();
        System.gc();
    }
}
