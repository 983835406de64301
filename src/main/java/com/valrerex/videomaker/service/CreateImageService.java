/*
 * Renders slideshow transition frames as JPEG files and builds, in application.selectedPaths, the
 * ordered list of frame paths that CreateVideoService later encodes into a video. onHandleIntent
 * walks consecutive pairs of application.selectedPhotos and fits each photo to
 * MyApplication.videoWidth by videoHeight. For each pair it picks an animation from the current
 * theme and writes TransitionViews.fps frames, repeating some paths so that still images stay on
 * screen longer. The static isImageComplete flag is the handshake with CreateVideoService: it is
 * cleared when a run starts and set when the run ends or in onDestroy. Nearly every step rechecks
 * the chosen theme and MyApplication.isAdShowing, and leaves the loops when either check fails.
 */
package com.valrerex.videomaker.service;

import android.app.IntentService;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import c.d.a.b_2;
import com.valrerex.core.model.MediaItem;
import com.valrerex.core.util.FileUtils;
import com.valrerex.core.storage.StorageLocations;
import com.valrerex.core.transition.TransitionViews;
import com.valrerex.core.callback.ImageProgressTask;

import com.valrerex.videomaker.MyApplication;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Locale;

public class CreateImageService extends IntentService {

    /**
     * Static so that CreateVideoService, which runs in its own service, can poll it without
     * holding a reference to this instance.
     */
    public static boolean isImageComplete;
    public MyApplication application;
    /**
     * Holds the same list object as application.selectedPhotos, not a copy, so changes made
     * elsewhere to that list are seen here.
     */
    public ArrayList<MediaItem> slides;
    /**
     * Theme name taken from the "selected_theme" extra of the intent that started this run.
     */
    public String selectedTheme;
	/**
	 * Snapshot of the slide count, taken before any frames are drawn; the progress formula divides
	 * by slideCount - 1.
	 */
	public int slideCount;

    public CreateImageService() {
        super(CreateImageService.class.getName());
    }

    /**
     * True while the user still has the theme this run was started for; once the current theme
     * changes, the checks that call this method stop the run.
     */
    public final boolean isThemeSelected(){
        return selectedTheme.equals(application.getCurrentTheme());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The application is read from its static instance rather than from getApplication(), so
        // MyApplication.instance must already be set when the service is created.
        this.application = MyApplication.instance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Setting this in every case, even when the run stops early, lets CreateVideoService leave
        // its wait for isImageComplete.
        isImageComplete = true;
        MyApplication.isAdShowing = true;
        Log.d("XXXXXX", "Image onDestroy");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        Log.d("XXXXXX", "Image onHandleIntent");
        selectedTheme =  intent.getStringExtra("selected_theme");
        slides = application.selectedPhotos;
        // A fresh list drops paths from an earlier run. CreateVideoService reads this list once
        // isImageComplete is true.
        application.selectedPaths = new ArrayList<>();
        isImageComplete = false;
        Bitmap firstFullBitmap;
        Bitmap firstNormalBitmap;
        Bitmap secondFullBitmap;
        Bitmap secondScaledBitmap;
        // prepared bitmap of the next slide, reused as the first image of the following transition
        Bitmap secondNormalBitmap = null;
        
		// With n slides there are n - 1 transitions, so with 0 or 1 slides the loop below never
		// runs.
		slideCount = slides.size();
        
        // Each pass i renders the transition from slide i to slide i + 1 into its own directory.
        for (int i = 0; i < slides.size()-1; i++) {
            if(!isThemeSelected() || MyApplication.isAdShowing) {
                break;
            }
            Log.d("XXXXXX", "createImages " +i);
            // Every transition gets its own directory, keyed by the theme and by the index i.
            File imageDir = StorageLocations.getImageDirectory(application.themeType.toString(), i);
            Bitmap firstImageBitmap;
            // After the first pass, the fitted bitmap of the previous pass's second slide becomes
            // this pass's first image, which saves decoding that photo again; the photo is decoded
            // only if that bitmap is missing or recycled.
            if(i!=0){
                if(secondNormalBitmap != null && !secondNormalBitmap.isRecycled()){
                    firstImageBitmap = secondNormalBitmap;
                }else{
                    firstFullBitmap = FileUtils.decodeBitmap( slides.get(i).imagePath);
                    if (firstFullBitmap != null) {
                        firstNormalBitmap = FileUtils.scaleBitmap(firstFullBitmap,MyApplication.videoWidth, MyApplication.videoHeight);
                        if(firstNormalBitmap != null){
                            // The fitted result is stored in secondNormalBitmap as well, but the
                            // next-slide step below replaces that variable before any frame is
                            // drawn.
                            secondNormalBitmap = FileUtils.createFitBitmap(firstFullBitmap, firstNormalBitmap, MyApplication.videoWidth, MyApplication.videoHeight,1.0f,0f);
                            firstNormalBitmap.recycle();
                            firstFullBitmap.recycle();
                            firstImageBitmap = secondNormalBitmap;
                        }else{
                            // If decoding or scaling fails, the transition is skipped and no frame
                            // paths are recorded for it.
                            continue;
                        }

                    }else{
                        continue;
                    }
                }
            }else{
                firstFullBitmap = FileUtils.decodeBitmap(slides.get(i).imagePath);
                if (firstFullBitmap != null) {
                    firstNormalBitmap = FileUtils.scaleBitmap(firstFullBitmap, MyApplication.videoWidth, MyApplication.videoHeight);
                    if(firstNormalBitmap != null){
                        // createFitBitmap builds a bitmap of exactly the video size from the full
                        // and scaled versions; after that, both source bitmaps are recycled
                        // because only the fitted copy is used.
                        firstImageBitmap = FileUtils.createFitBitmap(firstFullBitmap, firstNormalBitmap,
                                MyApplication.videoWidth, MyApplication.videoHeight, 1.0f, 0f);
                        firstNormalBitmap.recycle();
                        firstFullBitmap.recycle();
                        System.gc();
                    }else{
                        continue;
                    }
                }else{
                    continue;
                }
            }
            if(!isThemeSelected() || MyApplication.isAdShowing){
                break;
            }
            if (i+1 < slides.size() ) {
                secondFullBitmap = FileUtils.decodeBitmap(slides.get(i  + 1).imagePath);
                if (secondFullBitmap != null) {
                    secondScaledBitmap = FileUtils.scaleBitmap(secondFullBitmap, MyApplication.videoWidth, MyApplication.videoHeight);
                    if(secondScaledBitmap != null){
                        if(isThemeSelected() && !MyApplication.isAdShowing){
                            secondNormalBitmap = FileUtils.createFitBitmap(secondFullBitmap, secondScaledBitmap,
                                    MyApplication.videoWidth, MyApplication.videoHeight, 1.0f, 0f);
                            secondScaledBitmap.recycle();
                            secondFullBitmap.recycle();
                            System.gc();
                        }else{
                            break;
                        }
                    }else{
                        continue;
                    }
                }else{
                    continue;
                }
            }else{
                continue;
            }
            TransitionViews.init();

            // Animations are taken from the theme in turn and wrap around: with 3 animations,
            // transition 4 uses 4 % 3 = index 1.
            TransitionViews.AnimationView type =
                    application.themeType.getAnimations().get(i % application.themeType.getAnimations().size());

            // count runs from 0 to fps - 1, and each value becomes one frame file.
            for (int count = 0; count < TransitionViews.fps; count++) {

                if(!isThemeSelected() || MyApplication.isAdShowing){
                    break;
                }

                Bitmap frame;
                // All mask-based animations share one compositing path; any other animation builds
                // its own frame through prepareBitmaps and getFrame.
                if (type == TransitionViews.AnimationView.CIRCLE_IN
                        || type == TransitionViews.AnimationView.CIRCLE_OUT
                        || type == TransitionViews.AnimationView.CIRCLE_LEFT_TOP
                        || type == TransitionViews.AnimationView.CIRCLE_LEFT_BOTTOM
                        || type == TransitionViews.AnimationView.CIRCLE_RIGHT_TOP
                        || type == TransitionViews.AnimationView.CIRCLE_RIGHT_BOTTOM

                        || type == TransitionViews.AnimationView.CROSS_IN
                        || type == TransitionViews.AnimationView.CROSS_OUT

                        || type == TransitionViews.AnimationView.DIAMOND_IN
                        || type == TransitionViews.AnimationView.DIAMOND_OUT

                        || type == TransitionViews.AnimationView.ECLIPSE_IN

                        || type == TransitionViews.AnimationView.FOUR_TRIANGLE

                        || type == TransitionViews.AnimationView.HORIZONTAL_RECT
                        || type == TransitionViews.AnimationView.HORIZONTAL_COLUMN_DOWNMASK

                        || type == TransitionViews.AnimationView.LEAF

                        || type == TransitionViews.AnimationView.OPEN_DOOR

                        || type == TransitionViews.AnimationView.PIN_WHEEL

                        || type == TransitionViews.AnimationView.SKEW_LEFT_MEARGE
                        || type == TransitionViews.AnimationView.SKEW_LEFT_SPLIT
                        || type == TransitionViews.AnimationView.SKEW_RIGHT_MEARGE
                        || type == TransitionViews.AnimationView.SKEW_RIGHT_SPLIT

                        || type == TransitionViews.AnimationView.SQUARE_IN
                        || type == TransitionViews.AnimationView.SQUARE_OUT

                        || type == TransitionViews.AnimationView.VERTICAL_RECT

                        || type == TransitionViews.AnimationView.WIND_MILL
                        ) {

                    // cut the mask out of the first image and lay the rest over the second image
                    Bitmap cutOut = Bitmap.createBitmap(MyApplication.videoWidth, MyApplication.videoHeight,
                            Bitmap.Config.ARGB_8888);
                    Paint xferPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    // With DST_OUT, every pixel where the mask is opaque is erased from the first
                    // image, leaving holes in it.
                    xferPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

                    Canvas canvas = new Canvas(cutOut);
                    canvas.drawBitmap(firstImageBitmap, 0, 0, null);
                    // The mask depends on count, so the holes change from frame to frame as the
                    // transition runs.
                    Bitmap mask = type.getMask(MyApplication.videoWidth, MyApplication.videoHeight, count);
                    canvas.drawBitmap(mask, 0, 0, xferPaint);

                    frame = Bitmap.createBitmap(MyApplication.videoWidth, MyApplication.videoHeight,
                            Bitmap.Config.ARGB_8888);
                    Canvas frameCanvas = new Canvas(frame);

                    // The second image is drawn first; the cut-out first image is then laid on
                    // top, so the second image shows through the holes.
                    frameCanvas.drawBitmap(secondNormalBitmap, 0, 0, null);
                    frameCanvas.drawBitmap(cutOut, 0, 0, new Paint());

                } else {
                    // prepareBitmaps is called again with the same pair before every frame, and
                    // getFrame then draws frame number count.
                    type.prepareBitmaps(firstImageBitmap, secondNormalBitmap);
                    frame = type.getFrame(firstImageBitmap, secondNormalBitmap, count);
                }
                if(!isThemeSelected() || MyApplication.isAdShowing){
                    break;
                }
                if(isThemeSelected()){
                    // The file name carries the frame index with two digits, for example count 7
                    // gives img07.jpg.
                    File imageFile = new File(imageDir, String.format(Locale.getDefault(), "img%02d.jpg",
                            count));

                    try {
                        // Any file left by an earlier run is deleted before the new frame is
                        // written.
                        if (imageFile.exists()) {
                            imageFile.delete();
                        }
                        OutputStream fOut = new FileOutputStream(imageFile);
                        frame.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                        fOut.close();

                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        // If a frame cannot be written, it is skipped and its path is not added to
                        // the list.
                        continue;
                    } catch (IOException e) {
                        e.printStackTrace();
                        continue;
                    }
                    if(!isThemeSelected() || MyApplication.isAdShowing){
                        break;
                    }
                    boolean isEditMode= false;
                    // wait while the selection is being edited
                    do {
                        if(application.isArranging){
                            Log.d("XXXXXX", "isArranging "+application.isArranging);
                            if(application.maxSelectionCount != Integer.MAX_VALUE){
                                i = application.maxSelectionCount;
                                isEditMode = true;
                            }
                            // If isAdShowing becomes true while the user is arranging, the run
                            // ends at once, and isImageComplete is set first so that
                            // CreateVideoService stops waiting.
                            if(MyApplication.isAdShowing){
                                isImageComplete = true;
                                stopSelf();
                                return;
                            }
                        }else{
                            if(isEditMode){
                                ArrayList<String> list = new ArrayList<>(application.selectedPaths);
                                application.selectedPaths.clear();
                                // Keeps 30 paths for every transition before the one just before
                                // i. For example, with i = 3 and 200 recorded paths, min(200, 2 *
                                // 30) = 60 paths are kept.
                                int keptCount = Math.min(list.size(), Math.max(0, i - 1) * 30);
                                for (int z = 0; z < keptCount; z++) {
                                    application.selectedPaths.add(list.get(z));
                                    Log.e("createVideo", "Image "+application.selectedPaths.size() + list.get(z));
                                }
                                // Resetting maxSelectionCount to Integer.MAX_VALUE ends edit mode,
                                // so a later arranging pass only truncates the list if a new count
                                // is set.
                                application.maxSelectionCount = Integer.MAX_VALUE;
                            }
                            break;
                        }
                    }while (true);

                    if(!isThemeSelected() || MyApplication.isAdShowing){
                        break;
                    }
                    // The first frame is recorded 31 times (30 here and once below) and the last
                    // frame 11 times, so each transition adds 30 + fps + 10 paths; with fps 60
                    // that comes to 100.
                    if(count == 0) {
                        for (int k = 0; k < 30; k++) {
                            if(!isThemeSelected() || MyApplication.isAdShowing){
                                break;
                            }

                            application.selectedPaths.add(imageFile.getAbsolutePath());
                            Log.e("createVideo", "Image "+application.selectedPaths.size() + imageFile.getAbsolutePath());
                        }
                    }
                    application.selectedPaths.add(imageFile.getAbsolutePath());
                    Log.e("createVideo", "Image "+application.selectedPaths.size() + imageFile.getAbsolutePath());
                    if(count == TransitionViews.fps-1) {
                        for (int j = 0; j < 10; j++) {
                            if(!isThemeSelected() || MyApplication.isAdShowing){
                                break;
                            }
                            application.selectedPaths.add(imageFile.getAbsolutePath());
                            Log.e("createVideo", "Image "+application.selectedPaths.size() + imageFile.getAbsolutePath());
                        }
                    }
                    // The result is size / (slideCount - 1). For example, with 4 slides and 150
                    // recorded paths, 150 * 100 / 300 gives 50.
                    final int progress = (int) (application.selectedPaths.size() * 100.0f / ((slideCount - 1) * 100));
                    // The progress update is posted to the main looper because this method runs on
                    // a worker thread.
                    new Handler(Looper.getMainLooper()).post(new ImageProgressTask(this, progress));
                }
            }
        }
        b_2.a(this).a();
        // Set after the loop whether it finished or broke out early, so CreateVideoService always
        // gets a signal to stop waiting.
        isImageComplete = true;
        Log.e("createVideo", "isImageComplete = true");
        stopSelf();
        if(!isThemeSelected() ){
            return;
        }
    }

    @Override
    @Deprecated
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

}
