/*
 * Holds process-wide state for the slideshow flow, reached from activities through the static
 * instance assigned in onCreate. That state includes the selected photos and paths, the arranging
 * and pending flags, the registered export listener and the chosen music. onCreate checks which
 * package installed the app. Only when that is the Play Store does it initialize the mobile ads
 * SDK, register a test-device list and create the AppOpenManager.
 */
package com.valrerex.videomaker;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.valrerex.core.callback.ExportProgressListener;
import com.valrerex.core.model.AdManager;
import com.valrerex.core.model.MediaItem;
import com.valrerex.core.theme.ThemeType;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.valrerex.videomaker.util.AppOpenManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyApplication extends Application {

    /**
     * Default output size shared by the whole process: 480 wide by 720 tall, a portrait frame.
     */
    public static int videoWidth = 480;
    public static int videoHeight = 720;
    /**
     * Starts at -1, before any index has been assigned.
     */
    public int selectedIndex = -1;
    /**
     * Assigned in onCreate; activities read it after that, since Android creates the Application
     * before any activity.
     */
    public static MyApplication instance;
    /**
     * Set to true when ArrangePhotoActivity opens; only its Done button sets it back to false.
     */
    public boolean isArranging = false;
    public boolean adPending = false;
    /**
     * ExportVideoActivity registers itself here in onResume and clears it in onStop, so this is
     * null whenever that screen is not resumed.
     */
    public ExportProgressListener exportListener;
    public AdManager music;
    /**
     * Recomputed in onCreate from the installer package; true only until then.
     */
    public static boolean fromPlayStore = true;
    
    public static boolean isAdShowing = false;
    public int maxSelectionCount = Integer.MAX_VALUE;
    public float transitionSpeed = 2f;

    /**
     * Final list that activities change in place: picked photos are appended, edited ones replaced
     * by position, and the whole list cleared on back from the arrange screen.
     */
    public final ArrayList<MediaItem> selectedPhotos = new ArrayList<>();

    public ThemeType themeType = ThemeType.Shine;



    /**
     * Falls back to the name of ThemeType.Shine when no theme has been stored.
     */
    public String getCurrentTheme() {
        SharedPreferences share = getSharedPreferences("theme", MODE_PRIVATE);
        return share.getString("current_theme", ThemeType.Shine.toString());
    }
    /**
     * Cleared together with selectedPhotos when the arrange screen is left with back.
     */
    public ArrayList<String> selectedPaths = new ArrayList<>();

    /**
     * Walks every running service reported by ActivityManager and compares fully qualified class
     * names; returns false when none matches.
     */
    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }



    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        b.r.a_2.b(this);
    }
    public void setMusic(AdManager music) {
        // Receiving the music ends the pending state.
        this.adPending = false;
        this.music = music;
    }
    public void onCreate()
    {
        super.onCreate();
        instance = this;
        String installerPackageName = getPackageManager().getInstallerPackageName(getPackageName());
        // getInstallerPackageName returns null for installs with no recorded installer, so those
        // count as not from the Play Store.
        fromPlayStore = installerPackageName != null && installerPackageName.equals("com.android.vending");
        // Ads and the app-open manager are set up only for Play Store installs; other installs
        // skip all three steps.
        if (MyApplication.fromPlayStore) {
            MobileAds.initialize(this);

            List<String> testDeviceIds = Arrays.asList("YOUR_TEST_DEVICE_ID");
            MobileAds.setRequestConfiguration(new RequestConfiguration(-1, -1, null, testDeviceIds, null));

            //Application Open ad
            new AppOpenManager(this);
        }
    }
}
