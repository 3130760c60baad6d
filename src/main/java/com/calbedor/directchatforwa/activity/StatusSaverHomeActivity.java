/*
 * Shows saved WhatsApp and WhatsApp Business statuses in a tabbed pager, reading them into four
 * static File lists that outlive any one instance of the activity. onCreate reads the saved tree
 * uri, clears the lists, sets up views and folders and builds the pager. onResume then calls
 * refreshStatusView. On Android 11 and later that runs LoadSafStatusesTask through the granted
 * document tree; on earlier versions it runs ScanLocalStatusesTask over fixed folder paths. Each
 * task shows a loader dialog, fills the lists off the main thread and ends by rebuilding the pager
 * with setupViewPager. The tree uri is granted in onActivityResult and kept in preferences under
 * the key "Wa".
 */
package com.calbedor.directchatforwa.activity;

import app.text.StringSearchKt;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.util.PreferenceStore;
import com.calbedor.directchatforwa.R;

import java.io.File;
import java.util.ArrayList;

import ads.NativeAdHelper;

import adapters.TabsPagerAdapter;

import kotlin.jvm.internal.Intrinsics;

import app.listeners.ActivityClickListener2;
import app.listeners.ActivityClickListener3;
import app.listeners.FancyBackClickListener;
import app.listeners.MenuClickListener;
import listeners.PageChangeListener;
import app.listeners.PopupDismissListener;
import app.listeners.TabClickListener;
import app.listeners.VideoResetClickListener;
import app.listeners.WhatsAppCheckListener;
import app.listeners.WhatsAppTabClickListener;

import app.util.ActivityUtils;
import app.util.AppUtils;
import util.StatusPaths;

import text.StringUtils;

/**
 * Holds the pager, the permission screen and the two loader tasks; the inner tasks read and write
 * its fields through StatusSaverHomeActivity.this.
 */
public final class StatusSaverHomeActivity extends AppCompatActivity {
    public static final StatusSaverHomeActivity NO_ACTIVITY = null;
    /**
     * Status lists per app and media kind. They are static, so their contents survive recreation
     * of the activity, and they are filled from a background thread by the tasks below; onCreate
     * empties all four.
     */
    public static ArrayList<File> waBusinessPhotos;
    public static ArrayList<File> waBusinessVideos;
    public static ArrayList<File> waPhotos;
    public static ArrayList<File> waVideos;
    /**
     * Static copies of waFolder and waBusinessFolder, set in onCreate so they can be reached
     * without an activity instance.
     */
    public static File sharedWaBusinessFolder;
    public static File sharedWaFolder;
    /**
     * Chooses the branch in refreshStatusView: 0 takes the WhatsApp branch, any other value the
     * Business branch. onCreate resets it to 0, and onClickMore colours the popup entries from it.
     */
    public static int selectedApp;
    public TextView photoTab;
    public TextView videoTab;
    public TextView downloadTab;
    public RelativeLayout photosLayout;
    public RelativeLayout videosLayout;
    public RelativeLayout downloadLayout;
    public ViewPager viewPager;
    /**
     * Document tree uri as a string, read from the preference key "Wa" in onCreate and set in
     * onActivityResult. Null means no tree has been granted yet, which keeps the permission screen
     * up on Android 11 and later.
     */
    public String treeUri;
    public File waFolder;
    public File waBusinessFolder;
    /**
     * Loader dialog created in each task's onPreExecute. It is dismissed in onPostExecute when
     * showing, and again inside setupViewPager.
     */
    public Dialog progressDialog;
    public TabsPagerAdapter pagerAdapter;
    public ConstraintLayout selectionLayout;
    public ConstraintLayout permissionLayout;
    public TextView permissionButton;
    public ConstraintLayout rootLayout;
    /**
     * Boxed install flags set in onCreate. Every check compares them with Boolean.TRUE through
     * Intrinsics.areEqual, so a null flag counts as not installed instead of throwing on unboxing.
     */
    public Boolean hasWhatsapp;
    public Boolean hasWhatsappBusiness;

    static {
        // The lists start empty, so the size checks in refreshStatusView and the clear calls never
        // meet null.
        waPhotos = new ArrayList<>();
        waVideos = new ArrayList<>();
        waBusinessPhotos = new ArrayList<>();
        waBusinessVideos = new ArrayList<>();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled. A result other than RESULT_OK (-1), a null intent or a
        // tree other than Android/media leaves the saved uri and the layouts unchanged.
        if (requestCode == 1) {
            if (resultCode != -1) {
                return;
            }
            if (data != null) {
                // "%2F" is the encoded "/", so this accepts only the "Android/media" tree itself. Both
                // load branches search this one tree for their package folder, so it must be the
                // parent that holds both.
                if (String.valueOf(data.getData()).endsWith("Android%2Fmedia")) {
                    Uri uri = data.getData();
                    ContentResolver e = this.getContentResolver();
                    Intrinsics.checkNotNull(uri);
                    // Flag 3 is the read grant plus the write grant (1 | 2). Taking it as
                    // persistable lets the uri still open in later launches, when onCreate reads
                    // it back from preferences.
                    e.takePersistableUriPermission(uri, 3);
                    String uriMain = String.valueOf(uri);
                    // Mode 0 opens a private preferences file. The uri goes under "Wa", the same
                    // key onCreate reads, and apply writes it asynchronously.
                    PreferenceStore.prefs = this.getSharedPreferences("SimpleWp", 0);
                    SharedPreferences sharedPreferences = PreferenceStore.prefs;
                    Intrinsics.checkNotNull(sharedPreferences);
                    PreferenceStore.prefsEditor = sharedPreferences.edit();
                    SharedPreferences.Editor editor = PreferenceStore.prefsEditor;
                    Intrinsics.checkNotNull(editor);
                    editor.putString("Wa", uriMain);
                    SharedPreferences.Editor editor2 = PreferenceStore.prefsEditor;
                    Intrinsics.checkNotNull(editor2);
                    editor2.apply();
                    this.treeUri = String.valueOf(uri);
                    ConstraintLayout constraintLayout = this.permissionLayout;
                    Intrinsics.checkNotNull(constraintLayout);
                    // 8 is GONE and 0 is VISIBLE, so the grant swaps the permission screen for the
                    // selection view. No load starts here. Android runs onResume after this
                    // callback, and its refreshStatusView now finds treeUri set; when the selected
                    // app's lists are empty, it starts LoadSafStatusesTask.
                    constraintLayout.setVisibility(8);
                    ConstraintLayout constraintLayout1 = this.selectionLayout;
                    Intrinsics.checkNotNull(constraintLayout1);
                    constraintLayout1.setVisibility(0);
                    return;
                }
            }
        }
    }

    /**
     * Sets up views, flags and folders, then builds the pager with whatever the lists hold;
     * loading itself is left to onResume.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_saver_home);
        ((ImageView) findViewById(R.id.btnBack)).setOnClickListener(new TabClickListener(this, 1));
        AppUtils.Companion companion = AppUtils.companion;
        // The package checks run once per creation, so the flags stay fixed for the life of this
        // instance even if an app is installed meanwhile.
        this.hasWhatsapp = companion.isAppInstalled(this, "com.whatsapp");
        hasWhatsappBusiness = companion.isAppInstalled(this, "com.whatsapp.w4b");
        NativeAdHelper.loadBannerAd(this, (FrameLayout) findViewById(R.id.framSmall), (RelativeLayout) findViewById(R.id.rlBanner), 1);
        PreferenceStore.prefs = this.getSharedPreferences("SimpleWp", 0);
        SharedPreferences sharedPreferences = PreferenceStore.prefs;
        Intrinsics.checkNotNull(sharedPreferences);
        // A missing key gives null, the "not granted" state that refreshStatusView tests.
        treeUri = sharedPreferences.getString("Wa", null);
        // Every creation starts on WhatsApp with empty lists, so the first refreshStatusView finds
        // nothing cached and loads again.
        selectedApp = 0;
        waBusinessPhotos.clear();
        waPhotos.clear();
        waBusinessVideos.clear();
        waVideos.clear();
        rootLayout = findViewById(R.id.lay);
        photosLayout = findViewById(R.id.photosLayout);
        videosLayout = findViewById(R.id.videosLayout);
        downloadLayout = findViewById(R.id.downloadLayout);
        viewPager = findViewById(R.id.viewPager);
        photoTab = findViewById(R.id.tvPhoto);
        videoTab = findViewById(R.id.tvVideo);
        downloadTab = findViewById(R.id.tvDownload);
        permissionLayout = findViewById(R.id.layoutPermission);
        selectionLayout = findViewById(R.id.llSelection);
        permissionButton = findViewById(R.id.btnPermission);
        ActivityUtils.setupActivity(this);
        ActivityUtils.resizeView(findViewById(R.id.btnBack), 70, 70, true);
        ActivityUtils.resizeView(findViewById(R.id.btnMore), 80, 80, true);
        ActivityUtils.resizeView(findViewById(R.id.tabLayout), 974, 130, true);
        ActivityUtils.resizeView(findViewById(R.id.btnPermission), 500, 110, true);
        // The "Wa" and "WaB" folders under the app folder are created when absent and published
        // through the static fields.
        waFolder = new File(companion.getAppFolder(this), "Wa");
        if (!waFolder.exists()) {
            File file = waFolder;
            Intrinsics.checkNotNull(file);
            file.mkdirs();
        }
        sharedWaFolder = waFolder;
        waBusinessFolder = new File(companion.getAppFolder(this), "WaB");
        if (!waBusinessFolder.exists()) {
            File file2 = waBusinessFolder;
            Intrinsics.checkNotNull(file2);
            file2.mkdirs();
        }
        sharedWaBusinessFolder = waBusinessFolder;
        TextView textView = permissionButton;
        Intrinsics.checkNotNull(textView);
        textView.setOnClickListener(new ActivityClickListener3(this, 3));
        RelativeLayout relativeLayout = photosLayout;
        Intrinsics.checkNotNull(relativeLayout);
        relativeLayout.setOnClickListener(new FancyBackClickListener(this, 2));
        RelativeLayout relativeLayout2 = videosLayout;
        Intrinsics.checkNotNull(relativeLayout2);
        relativeLayout2.setOnClickListener(new MenuClickListener(this, 3));
        RelativeLayout relativeLayout3 = downloadLayout;
        Intrinsics.checkNotNull(relativeLayout3);
        relativeLayout3.setOnClickListener(new ActivityClickListener2(this, 2));
        ViewPager viewPager2 = viewPager;
        Intrinsics.checkNotNull(viewPager2);
        viewPager2.addOnPageChangeListener(new PageChangeListener(this));
        ConstraintLayout constraintLayout = rootLayout;
        Intrinsics.checkNotNull(constraintLayout);
        constraintLayout.setOnClickListener(VideoResetClickListener.HOME_CLICK);
        // The pager built here shows the lists as they stand; the tasks started from onResume
        // rebuild it once their data is in.
        this.setupViewPager();
    }

    /**
     * Runs after onCreate and on each return to the activity, so statuses are loaded or reloaded
     * from here.
     */
    @Override
    public void onResume() {
        super.onResume();
        // refreshStatusView may start a task that later replaces the adapter; the notify here only
        // redraws the current adapter with the current lists. Any exception is logged so the
        // resume carries on.
        try {
            ((StatusSaverHomeActivity) this).refreshStatusView();
            if (pagerAdapter != null) {
                TabsPagerAdapter tabsPagerAdapter = pagerAdapter;
                Intrinsics.checkNotNull(tabsPagerAdapter);
                tabsPagerAdapter.notifyDataSetChanged();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    // From Android 11 on, statuses are read through the granted document tree; older versions scan the folders directly.
    public final void refreshStatusView() {
        // 30 is Android 11. When neither app is installed, nothing here changes and the pager
        // built in onCreate stays as it is.
        if (Build.VERSION.SDK_INT >= 30) {
            if (Intrinsics.areEqual(hasWhatsapp, Boolean.TRUE) || Intrinsics.areEqual(hasWhatsappBusiness, Boolean.TRUE)) {
                // With a tree granted, btnMore and the selection view are shown and the permission
                // screen is hidden. A load starts only when both WhatsApp lists are empty, so a
                // later resume reuses what was loaded. The task itself loads every app whose flag
                // is TRUE, not only the selected one.
                if (selectedApp == 0) {
                    // A null uri skips this block and falls through to the permission screen
                    // below.
                    if (treeUri == null) {
                    } else {
                        ((ImageView) findViewById(R.id.btnMore)).setVisibility(View.VISIBLE);
                        ConstraintLayout constraintLayout = selectionLayout;
                        Intrinsics.checkNotNull(constraintLayout);
                        constraintLayout.setVisibility(View.VISIBLE);
                        ConstraintLayout constraintLayout2 = permissionLayout;
                        Intrinsics.checkNotNull(constraintLayout2);
                        constraintLayout2.setVisibility(View.GONE);
                        if ((waPhotos.size() != 0) || waVideos.size() != 0) {
                        } else {
                            // A new task is made on each call because an AsyncTask instance can be
                            // executed only once.
                            LoadSafStatusesTask loadSafStatusesTask = new LoadSafStatusesTask(this);
                            ((LoadSafStatusesTask) loadSafStatusesTask).execute(new Void[0]);
                        }
                        return;
                    }
                    ConstraintLayout constraintLayout3 = selectionLayout;
                    Intrinsics.checkNotNull(constraintLayout3);
                    constraintLayout3.setVisibility(8);
                    ConstraintLayout constraintLayout4 = permissionLayout;
                    Intrinsics.checkNotNull(constraintLayout4);
                    constraintLayout4.setVisibility(View.VISIBLE);

                } else {
                    // Business branch: same steps as above, but it tests the Business lists and
                    // leaves btnMore as it is.
                    if (treeUri == null) {
                    } else {
                        ConstraintLayout constraintLayout = selectionLayout;
                        Intrinsics.checkNotNull(constraintLayout);
                        constraintLayout.setVisibility(View.VISIBLE);
                        ConstraintLayout constraintLayout2 = permissionLayout;
                        Intrinsics.checkNotNull(constraintLayout2);
                        constraintLayout2.setVisibility(View.GONE);
                        if ((waBusinessPhotos.size() != 0) || waBusinessVideos.size() != 0) {
                        } else {
                            LoadSafStatusesTask loadSafStatusesTask = new LoadSafStatusesTask(this);
                            ((LoadSafStatusesTask) loadSafStatusesTask).execute(new Void[0]);
                        }
                        return;
                    }
                    ConstraintLayout constraintLayout3 = selectionLayout;
                    Intrinsics.checkNotNull(constraintLayout3);
                    constraintLayout3.setVisibility(8);
                    ConstraintLayout constraintLayout4 = permissionLayout;
                    Intrinsics.checkNotNull(constraintLayout4);
                    constraintLayout4.setVisibility(View.VISIBLE);

                }
            }
        } else {
            // Runs whatever the install flags say. The task checks them itself, and it rebuilds
            // the pager afterwards.
            ScanLocalStatusesTask scanLocalStatusesTask = new ScanLocalStatusesTask(this);
            ((ScanLocalStatusesTask) scanLocalStatusesTask).execute(new Void[0]);
        }
    }


    /**
     * Dismisses any loader, then sets a new TabsPagerAdapter on every call, replacing the previous
     * adapter. An exception from dismiss is logged and the rebuild goes on.
     */
    public final void setupViewPager() {
        try {
            if (progressDialog != null) {
                Intrinsics.checkNotNull(progressDialog);
                ((Dialog) progressDialog).dismiss();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        pagerAdapter = new TabsPagerAdapter(supportFragmentManager);
        ViewPager viewPager2 = viewPager;
        Intrinsics.checkNotNull(viewPager2);
        viewPager2.setAdapter((PagerAdapter) pagerAdapter);
    }

    /**
     * Shows the app-switch popup under the tapped view. The entry for the selected app is coloured
     * top_bar and the other black, and each entry's listener gets both labels and the popup so it
     * can recolour and close it.
     */
    public final void onClickMore(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        PopupWindow popupWindow = new PopupWindow(this);
        View inflate = getLayoutInflater().inflate(R.layout.popup_more_layout, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "layoutInflater.inflate(R…yout, null as ViewGroup?)");
        ConstraintLayout constraintLayout = rootLayout;
        Intrinsics.checkNotNull(constraintLayout);
        // rootLayout is made visible before the popup is shown.
        constraintLayout.setVisibility(View.VISIBLE);
        popupWindow.setContentView(inflate);
        popupWindow.setFocusable(true);
        // -2 is WRAP_CONTENT for width and height, and ColorDrawable(0) is fully transparent.
        // Focusable plus outside-touchable lets a touch outside the popup close it.
        popupWindow.setWindowLayoutMode(-2, -2);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.showAsDropDown(view, 0, popupWindow.getHeight());
        LinearLayout linearLayout = (LinearLayout)inflate.findViewById(R.id.llWP);
        Intrinsics.checkNotNullExpressionValue(linearLayout, "inflate.findViewById(R.id.llWP)");
        LinearLayout linearLayout2 = (LinearLayout)inflate.findViewById(R.id.llWPB);
        Intrinsics.checkNotNullExpressionValue(linearLayout2, "inflate.findViewById(R.id.llWPB)");
        TextView textView = (TextView)inflate.findViewById(R.id.tvWP);
        Intrinsics.checkNotNullExpressionValue(textView, "inflate.findViewById(R.id.tvWP)");
        TextView textView2 = (TextView)inflate.findViewById(R.id.tvWPB);
        Intrinsics.checkNotNullExpressionValue(textView2, "inflate.findViewById(R.id.tvWPB)");
        if (selectedApp == 0) {
            textView.setTextColor(getResources().getColor(R.color.top_bar));
            textView2.setTextColor(getResources().getColor(R.color.black));
        } else {
            textView.setTextColor(getResources().getColor(R.color.black));
            textView2.setTextColor(getResources().getColor(R.color.top_bar));
        }
        linearLayout.setOnClickListener((View.OnClickListener)new WhatsAppCheckListener(this, textView, textView2, popupWindow));
        linearLayout2.setOnClickListener((View.OnClickListener)new WhatsAppTabClickListener(this, textView, textView2, popupWindow));
        popupWindow.setOnDismissListener(new PopupDismissListener(this));
    }

    @SuppressLint(value = "StaticFieldLeak")
    public final class ScanLocalStatusesTask extends AsyncTask {
        public ScanLocalStatusesTask(Context context) {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The dialog is stored on the activity so that onPostExecute and setupViewPager can
            // dismiss it.
            StatusSaverHomeActivity.this.progressDialog = AppUtils.companion.createLoaderDialog(StatusSaverHomeActivity.this);
        }

        @Override
        public Object doInBackground(Object[] objects) {
            // params is the empty Void array passed to execute; only its non-nullness is checked.
            final Void[] p0 = (Void[])objects;
            Intrinsics.checkNotNullParameter(p0, "params");

            try {
                // For each app the primary path is tried first; the alternate path is read only
                // when the primary is missing or unreadable.
                if (Intrinsics.areEqual(StatusSaverHomeActivity.this.hasWhatsapp, Boolean.TRUE)) {
                    StatusPaths statusPaths = StatusPaths.instance;
                    String waPrimary = statusPaths.waPrimary;
                    File file = new File(waPrimary);
                    statusPaths = StatusPaths.instance;
                    String waAlternate = statusPaths.waAlternate;
                    File file1 = new File(waAlternate);
                    // The WhatsApp lists are cleared only inside the branch that reads a folder.
                    // When neither folder is readable, the previous WhatsApp lists stay as they
                    // were.
                    if (file.exists() && file.canRead()) {
                        try {
                            waVideos.clear();
                            waPhotos.clear();
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                        File[] fileArray = file.listFiles();
                        // A null listing throws here after the lists were cleared; the outer catch
                        // logs it and the lists stay empty.
                        Intrinsics.checkNotNull(fileArray);
                        int n = fileArray.length;
                        int n2 = 0;
                        while (n2 < n) {
                            File file2 = fileArray[n2];
                            String string = file2.getAbsolutePath();
                            Intrinsics.checkNotNullExpressionValue(string, "file.absolutePath");

                            // Photo checks run first, so a path that passes both a photo check and
                            // the .mp4 check goes to photos. A path that passes none of them is
                            // skipped.
                            if ((StringUtils.contains(string, ".jpg", false, 2)) || (StringUtils.contains(file2.getAbsolutePath(), ".jpeg", false, 2)) || (StringUtils.contains(file2.getAbsolutePath(), ".png", false, 2))) {
                                waPhotos.add(file2);
                            } else if (StringUtils.contains(file2.getAbsolutePath(), ".mp4", false, 2)) {
                                waVideos.add(file2);
                            }
                            ++n2;
                        }
                    } else if (file1.exists() && file1.canRead()) {
                        try {
                            waPhotos.clear();
                            waVideos.clear();
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                        File[] fileArray = file1.listFiles();
                        Intrinsics.checkNotNull(fileArray);
                        int n = fileArray.length;
                        int n2 = 0;
                        while (n2 < n) {
                            File file2 = fileArray[n2];
                            String string = file2.getAbsolutePath();
                            Intrinsics.checkNotNullExpressionValue(string, "file.absolutePath");

                            if ((StringUtils.contains(string, ".jpg", false, 2)) || (StringUtils.contains(file2.getAbsolutePath(), ".jpeg", false, 2)) || (StringUtils.contains(file2.getAbsolutePath(), ".png", false, 2))) {
                                waPhotos.add(file2);
                            } else if (StringUtils.contains(file2.getAbsolutePath(), ".mp4", false, 2)) {
                                waVideos.add(file2);
                            }
                            ++n2;
                        }
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            try {
                // Unlike the WhatsApp part, the Business lists are cleared before either path is
                // checked, so with no readable folder they end up empty.
                if (Intrinsics.areEqual(StatusSaverHomeActivity.this.hasWhatsappBusiness, Boolean.TRUE)) {
                    StatusPaths statusPaths = StatusPaths.instance;
                    String waBusinessPrimary = statusPaths.waBusinessPrimary;
                    File file = new File(waBusinessPrimary);
                    statusPaths = StatusPaths.instance;
                    String waBusinessAlternate = statusPaths.waBusinessAlternate;
                    File file1 = new File(waBusinessAlternate);
                    try {
                        waBusinessPhotos.clear();
                        waBusinessVideos.clear();
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    if (file.exists() && file.canRead()) {
                        File[] fileArray = file.listFiles();
                        Intrinsics.checkNotNull(fileArray);
                        // An empty listing adds nothing.
                        if (fileArray.length != 0) {
                            int n2 = 0;
                            int n3 = fileArray.length;
                            while (n2 < n3) {
                                File file2 = fileArray[n2];
                                String string = file2.getAbsolutePath();
                                Intrinsics.checkNotNullExpressionValue(string, "file.absolutePath");

                                if ((StringUtils.contains(string, ".jpg", false, 2)) || (StringUtils.contains(file2.getAbsolutePath(), ".jpeg", false, 2)) || (StringUtils.contains(file2.getAbsolutePath(), ".png", false, 2))) {
                                    waBusinessPhotos.add(file2);
                                } else if (StringUtils.contains(file2.getAbsolutePath(), ".mp4", false, 2)) {
                                    waBusinessVideos.add(file2);
                                }
                                ++n2;
                            }
                        }

                    } else if (file1.exists() && file1.canRead()) {
                        File[] fileArray = file1.listFiles();
                        // Here a null listing is skipped instead of throwing, which leaves the
                        // Business lists empty.
                        if (fileArray != null) {
                            int n = 0;
                            int n2 = fileArray.length;
                            while (n < n2) {
                                File file2 = fileArray[n];
                                String string = file2.getAbsolutePath();
                                Intrinsics.checkNotNullExpressionValue(string, "file.absolutePath");

                                if ((StringUtils.contains(string, ".jpg", false, 2)) || (StringUtils.contains(file2.getAbsolutePath(), ".jpeg", false, 2)) || (StringUtils.contains(file2.getAbsolutePath(), ".png", false, 2))) {
                                    waBusinessPhotos.add(file2);
                                } else if (StringUtils.contains(file2.getAbsolutePath(), ".mp4", false, 2)) {
                                    waBusinessVideos.add(file2);
                                }
                                ++n;
                            }
                        }
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            // Results travel through the static lists, not through this return value.
            return null;
        }

        @Override
        public void onPostExecute(Object object) {
            super.onPostExecute((Void)object);
            // Dismisses the dialog only while it is showing; setupViewPager then tries to dismiss
            // it again inside its own try.
            if (StatusSaverHomeActivity.this.progressDialog != null) {
                Intrinsics.checkNotNull(StatusSaverHomeActivity.this.progressDialog);
                if (((Dialog) StatusSaverHomeActivity.this.progressDialog).isShowing()) {
                    Intrinsics.checkNotNull(StatusSaverHomeActivity.this.progressDialog);
                    ((Dialog) StatusSaverHomeActivity.this.progressDialog).dismiss();
                }
            }
            // Rebuilds the pager so the grids show the lists just scanned.
            StatusSaverHomeActivity.this.setupViewPager();
        }
    }

    @SuppressLint(value = "StaticFieldLeak")
    public final class LoadSafStatusesTask extends AsyncTask {
        public LoadSafStatusesTask(Context context) {
            this.context = context;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            StatusSaverHomeActivity.this.progressDialog = AppUtils.companion.createLoaderDialog(StatusSaverHomeActivity.this);
        }

        @Override
        public Object doInBackground(Object[] objects) {
            final Void[] p0 = (Void[])objects;
            Intrinsics.checkNotNullParameter(p0, "p0");
            // Each app is loaded when a tree exists and that app's flag is TRUE, whatever
            // selectedApp is. Its lists are cleared before the walk, so a failed walk leaves them
            // empty.
            if (treeUri != null && Intrinsics.areEqual(hasWhatsapp, Boolean.TRUE)) {
                try {
                    waPhotos.clear();
                    waVideos.clear();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                try {
                    // The saved string is parsed back to a uri and opened as a tree. From there
                    // the path followed is com.whatsapp, then WhatsApp, then Media, then
                    // .Statuses.
                    DocumentFile singleDocument = DocumentFile.fromSingleUri(context, Uri.parse(treeUri));
                    DocumentFile packageDocument = DocumentFile.fromTreeUri(context, singleDocument.getUri()).findFile("com.whatsapp");
                    DocumentFile mediaDocument = null;
                    if (packageDocument == null) {
                    } else {
                        AppUtils.Companion companion = AppUtils.companion;
                        AppUtils.Companion companion2 = AppUtils.companion;
                        DocumentFile appDocument = packageDocument.findFile("WhatsApp");
                        DocumentFile documentNode2 = null;
                        if (appDocument != null) {
                            documentNode2 = appDocument.findFile("Media");
                        }
                        mediaDocument = documentNode2;
                    }
                    // If com.whatsapp, WhatsApp or Media is missing, mediaDocument is null and
                    // checkNotNull throws NullPointerException. The catch logs it and the WhatsApp
                    // lists stay empty.
                    Intrinsics.checkNotNull(mediaDocument);
                    DocumentFile statusesDocument = mediaDocument.findFile(".Statuses");
                    if (statusesDocument != null) {
                        // For each uri, photo checks run first, then the .mp4 check. Each match
                        // goes through copyUriToCache with the task's context, and the returned
                        // path is wrapped in a File, so these lists hold Files just as the direct
                        // scan's lists do.
                        ArrayList<Uri> savedStatusUris = listStatusUris(statusesDocument);
                        int n = 0;
                        int n2 = savedStatusUris.size();
                        while (n < n2) {
                            if (!(StringUtils.contains(savedStatusUris.get(n).getPath(), ".jpg", false, 2)) && !(StringUtils.contains(savedStatusUris.get(n).getPath(), ".jpeg", false, 2)) && !(StringUtils.contains(savedStatusUris.get(n).getPath(), ".png", false, 2))) {
                                if (StringUtils.contains(savedStatusUris.get(n).getPath(), ".mp4", false, 2)) {

                                    waVideos.add(new File(AppUtils.companion.copyUriToCache(context, savedStatusUris.get(n))));
                                }
                            } else {
                                waPhotos.add(new File(AppUtils.companion.copyUriToCache(context, savedStatusUris.get(n))));
                            }
                            ++n;
                        }
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
            if (treeUri != null && Intrinsics.areEqual(hasWhatsappBusiness, Boolean.TRUE)) {
                try {
                    waBusinessPhotos.clear();
                    waBusinessVideos.clear();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                try {
                    // Business walk: com.whatsapp.w4b, then WhatsApp Business, then Media, then
                    // .Statuses. A missing step again ends in a logged NullPointerException with
                    // empty lists.
                    DocumentFile treeDocument = DocumentFile.fromTreeUri(context, Uri.parse(treeUri));
                    DocumentFile packageDocument = DocumentFile.fromTreeUri(context, treeDocument.getUri()).findFile("com.whatsapp.w4b");
                    DocumentFile appDocument;
                    DocumentFile mediaDocument;
                    if (packageDocument != null && (appDocument = packageDocument.findFile("WhatsApp Business")) != null) {
                        mediaDocument = appDocument.findFile("Media");
                    } else {
                        mediaDocument = null;
                    }
                    Intrinsics.checkNotNull(mediaDocument);
                    DocumentFile statusesDocument = mediaDocument.findFile(".Statuses");
                    if (statusesDocument != null) {
                        ArrayList<Uri> savedStatusUris = listStatusUris(statusesDocument);
                        int n = 0;
                        int n2 = savedStatusUris.size();
                        while (n < n2) {
                            if (!(StringUtils.contains(savedStatusUris.get(n).getPath(), ".jpg", false, 2)) && !(StringUtils.contains(savedStatusUris.get(n).getPath(), ".jpeg", false, 2)) && !(StringUtils.contains(savedStatusUris.get(n).getPath(), ".png", false, 2))) {
                                if (StringUtils.contains(savedStatusUris.get(n).getPath(), ".mp4", false, 2)) {
                                    waBusinessVideos.add(new File(AppUtils.companion.copyUriToCache(context, savedStatusUris.get(n))));

                                }
                            } else {
                                waBusinessPhotos.add(new File(AppUtils.companion.copyUriToCache(context, savedStatusUris.get(n))));
                            }
                            ++n;
                        }
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Object object) {
            super.onPostExecute((Void)object);
            // Same close-out as the direct scan: dismiss the dialog if showing, then rebuild the
            // pager so it reads the lists just filled.
            if (StatusSaverHomeActivity.this.progressDialog != null) {
                Intrinsics.checkNotNull(StatusSaverHomeActivity.this.progressDialog);
                if (((Dialog) StatusSaverHomeActivity.this.progressDialog).isShowing()) {
                    Intrinsics.checkNotNull(StatusSaverHomeActivity.this.progressDialog);
                    ((Dialog) StatusSaverHomeActivity.this.progressDialog).dismiss();
                }
            }
            StatusSaverHomeActivity.this.setupViewPager();
        }

        /**
         * The activity passed in by refreshStatusView, used for the DocumentFile lookups and for
         * copyUriToCache.
         */
        public Context context;
    }

    // Collects the status media uris, skipping ".nomedia", private entries and directories.
    public final ArrayList<Uri> listStatusUris(DocumentFile file) {
        // Only the folder's direct children are listed. Subfolders are skipped, not searched, so
        // files inside them are never returned.
        DocumentFile[] fileListed = file.listFiles();
        Intrinsics.checkNotNullExpressionValue(fileListed, "file.listFiles()");
        ArrayList<Uri> arrayList = new ArrayList<>();
        int n = 0;
        int n2 = fileListed.length;
        while (n < n2) {
            // An entry is kept when neither uriContains check matches and it is not a directory.
            // The uris keep the listFiles order, and an empty folder gives an empty list.
            if (!(StringSearchKt.uriContains(fileListed[n], "fileListed[i].uri.toString()", ".nomedia", false, 2)) && !(StringSearchKt.uriContains(fileListed[n], "fileListed[i].uri.toString()", "Private", false, 2))) {

                if (!fileListed[n].isDirectory()) {
                    arrayList.add(fileListed[n].getUri());
                }
            }
            ++n;
        }
        return arrayList;
    }
}
