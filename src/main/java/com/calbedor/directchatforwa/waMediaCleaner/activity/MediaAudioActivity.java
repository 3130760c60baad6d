/*
 * Lists audio files found in a received folder and its "Sent" subfolder, shows them in a two-page
 * ViewPager and deletes the entries selected in MediaAudioAdapter. onCreate reads the "path",
 * "uri" and "isFrom" extras, wires the tab, pager, back, delete and check-all listeners, clears
 * both selection lists and starts LoadReceiveAudiosTask. That task's onPostExecute stores
 * receiveAudioList and starts LoadSentAudiosTask, whose onPostExecute stores sentAudioList, closes
 * the loader dialog and attaches the pager adapter. On API 30 and above both loaders walk a
 * document tree opened from the "uri" extra; below that they list the folder given by "path" with
 * java.io.File. DeleteFilesTask deletes the selected entries, then drops the successful ones from
 * the static lists through removeFromReceiveList or removeFromSentList before the fragments are
 * refreshed.
 */
package com.calbedor.directchatforwa.waMediaCleaner.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.calbedor.directchatforwa.R;
import com.calbedor.directchatforwa.waMediaCleaner.fragment.MediaAudioReceiveFragment;
import com.calbedor.directchatforwa.waMediaCleaner.fragment.MediaAudioSentFragment;

import ads.NativeAdHelper;

import app.listeners.ActivityClickListener2;
import app.listeners.ActivityClickListener3;
import app.listeners.FancyBackClickListener;
import app.listeners.MenuClickListener;
import app.listeners.TabClickListener;

import app.media.cleaner.AudioFileFilter;
import app.media.cleaner.FilePathCollector;
import app.media.cleaner.MediaAudioPageListener;
import app.media.cleaner.NoMediaFileFilter;

import app.media.selection.AudioPagerAdapter;
import app.media.selection.MediaAudioAdapter;

import app.util.AppUtils;


import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import app.checks.NullChecks;

import androidx.documentfile.provider.DocumentFile;

public final class MediaAudioActivity extends AppCompatActivity {


    /**
     * Paths of the received audio files, assigned on the main thread by
     * LoadReceiveAudiosTask.onPostExecute and null before that; removeFromReceiveList takes one
     * entry out per successful deletion. Being static, it is reachable without an instance and
     * each new load overwrites it.
     */
    public static ArrayList<String> receiveAudioList;
    /**
     * Paths of the sent audio files, assigned by LoadSentAudiosTask.onPostExecute and trimmed by
     * removeFromSentList.
     */
    public static ArrayList<String> sentAudioList;
    /**
     * True while items are being selected; resetSelection, onBackPressed and the end of a deletion
     * set it back to false, and as a static field it outlives this activity instance.
     */
    public static boolean isSelectMode = false;
    public static RelativeLayout selectItemLayout;
    public static ImageView closeImage;
    public static RelativeLayout selectLayout;
    public static RelativeLayout topBarLayout;
    public static TextView totalCountText;
    /**
     * Folder read with java.io.File below API 30, taken from the "path" extra; its "Sent"
     * subfolder holds the sent files.
     */
    public String folderPath;
    /**
     * URI string from the "uri" extra, opened as a document tree on API 30 and above.
     */
    public String treeUri;
    public static TextView totalSizeText;


    @SuppressLint("StaticFieldLeak")
    public static ImageView checkAllView;
    @SuppressLint("StaticFieldLeak")
    public static TextView deleteButton;
    public TextView sentTabText;
    public TextView receiveTabText;
    public TextView headingText;
    public RelativeLayout receiveTabLayout;
    public RelativeLayout sentTabLayout;
    public ViewPager viewPager;
    public ImageView backButton;
    /**
     * Created in LoadReceiveAudiosTask.onPreExecute and dismissed only in
     * LoadSentAudiosTask.onPostExecute, so it stays up across both loads.
     */
    public Dialog loadProgressDialog;
    /**
     * Created before a deletion starts and dismissed in DeleteFilesTask.onPostExecute once the
     * last selected entry has been handled.
     */
    public Dialog deleteProgressDialog;
    /**
     * From the "isFrom" extra; exactly "com.whatsapp" selects the first folder layout in the
     * loaders, and any other non-null value selects the "com.whatsapp.w4b" layout.
     */
    public String sourcePackage;
    public ImageView sentTabIcon;
    public ImageView receiveTabIcon;

    /**
     * Leaves select mode: empties both static selection lists, unchecks the check-all icon, hides
     * the delete button and swaps the selection bar back for the top bar. The null checks let it
     * run even when the static views have not been looked up.
     */
    public final void resetSelection() {

        MediaAudioAdapter mediaAudioAdapter = MediaAudioAdapter.NONE;
        MediaAudioAdapter.selectedReceived.clear();
        MediaAudioAdapter.selectedSent.clear();
        if (checkAllView != null) {
            checkAllView.setImageResource(R.drawable.junk_uncheck);
        }

        // The hide animation is only requested when the button is currently visible.
        boolean isButtonVisible = deleteButton != null && deleteButton.getVisibility() == View.VISIBLE;
        if (isButtonVisible) {
            AppUtils.Companion companion = AppUtils.companion;
            TextView textView = deleteButton;
            NullChecks.checkNotNull(textView);
            companion.hideWithAnimation(textView);
        }

        if (topBarLayout != null) {
            topBarLayout.setVisibility(View.VISIBLE);
        }
        if (selectItemLayout != null) {
            selectItemLayout.setVisibility(View.INVISIBLE);
        }
        isSelectMode = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A view whose id is missing from this layout comes back null; every later use of these
        // views checks for null first.
        this.setContentView(R.layout.activity_media_video);

        folderPath = getIntent().getStringExtra("path");
        treeUri = getIntent().getStringExtra("uri");
        sourcePackage = getIntent().getStringExtra("isFrom");
        selectLayout = this.findViewById(R.id.rlSelect);
        totalCountText = this.findViewById(R.id.tvTotalCount);
        totalSizeText = this.findViewById(R.id.tvTotalSize);
        viewPager = this.findViewById(R.id.viewpager);
        receiveTabLayout = this.findViewById(R.id.btnReceiveFile);
        sentTabLayout = this.findViewById(R.id.btnSentFile);
        checkAllView = this.findViewById(R.id.checkAll);
        deleteButton = this.findViewById(R.id.btnDelete);
        receiveTabText = this.findViewById(R.id.tfg);
        receiveTabIcon = this.findViewById(R.id.img_rec);
        sentTabIcon = this.findViewById(R.id.img_snt);
        sentTabText = this.findViewById(R.id.sadsa);
        backButton = this.findViewById(R.id.img_bck);
        topBarLayout = this.findViewById(R.id.topbar);
        selectItemLayout = this.findViewById(R.id.showselectitem);
        closeImage = this.findViewById(R.id.img_close);
        headingText = this.findViewById(R.id.txtheading);

        RelativeLayout relativeLayout = receiveTabLayout;
        if (relativeLayout != null) {
            relativeLayout.setOnClickListener(new TabClickListener(this, 2));
        }

        RelativeLayout relativeLayout2 = sentTabLayout;
        if (relativeLayout2 != null) {
            relativeLayout2.setOnClickListener(new ActivityClickListener3(this, 4));
        }

        ViewPager viewPager = this.viewPager;
        if (viewPager != null) {
            viewPager.setOnPageChangeListener(new MediaAudioPageListener(this));
        }

        if (this.backButton != null) {
            this.backButton.setOnClickListener(new FancyBackClickListener(this, 3));

        }

        TextView deleteBtn = deleteButton;
        if (deleteBtn != null) {
            deleteBtn.setOnClickListener(new MenuClickListener(this, 4));
        }

        ImageView checkAllIcon = checkAllView;
        if (checkAllIcon != null) {
            checkAllIcon.setOnClickListener(new ActivityClickListener2(this, 3));
        }

        // The selection lists are static on MediaAudioAdapter, so selections left over from an
        // earlier instance of this screen are cleared before anything is loaded.
        MediaAudioAdapter mediaAudioAdapter = MediaAudioAdapter.NONE;
        MediaAudioAdapter.selectedSent.clear();
        MediaAudioAdapter.selectedReceived.clear();

        TextView textView = this.headingText;

        if (textView != null) {
            textView.setText("Audios");
        }

        // Only the received load starts here; it chains the sent load from its onPostExecute, so
        // the pager adapter is set only after both static lists hold results. The empty String
        // array matches the String[] cast in doInBackground.
        new LoadReceiveAudiosTask(this).execute(new String[0]);

    }

    /**
     * Removes the first entry equal to path from sentAudioList and returns true, or returns false
     * when nothing matches; sentAudioList must already be loaded. Returning right after the
     * removal keeps the cached size from running past the shortened list. Example: ["a", "b", "a"]
     * with path "a" becomes ["b", "a"] and returns true; with path "c" the list is unchanged and
     * false is returned.
     */
    public static final boolean removeFromSentList(MediaAudioActivity mediaAudioActivity, String path) {
        Objects.requireNonNull(mediaAudioActivity);
        ArrayList<String> arrayList = sentAudioList;
        NullChecks.checkNotNull(arrayList);
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            if (NullChecks.areEqual(sentAudioList.get(i), path)) {
                ArrayList<String> arrayList3 = sentAudioList;
                NullChecks.checkNotNull(arrayList3);
                arrayList3.remove(i);
                return true;
            }
        }
        return false;
    }

    /**
     * The default back handling runs first; the static select flag and check-all icon are reset
     * afterwards because they outlive this activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        isSelectMode = false;
        if (checkAllView != null) {
            checkAllView.setImageResource(R.drawable.junk_uncheck);
        }
    }

    /**
     * Same search and removal as removeFromSentList, applied to receiveAudioList; only the first
     * match goes, so one call removes one copy of a duplicated path.
     */
    public static final boolean removeFromReceiveList(MediaAudioActivity mediaAudioActivity, String path) {
        Objects.requireNonNull(mediaAudioActivity);
        ArrayList<String> arrayList = receiveAudioList;
        NullChecks.checkNotNull(arrayList);
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            if (NullChecks.areEqual(receiveAudioList.get(i), path)) {
                ArrayList<String> arrayList3 = receiveAudioList;
                NullChecks.checkNotNull(arrayList3);
                arrayList3.remove(i);
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the received list off the main thread and hands it to onPostExecute on the main
     * thread, which stores it and starts LoadSentAudiosTask. It reads treeUri, sourcePackage and
     * folderPath from the enclosing activity, so those must be set before execute is called.
     */
    public final class LoadReceiveAudiosTask extends AsyncTask {

        public static final int DEFAULT_TYPE = 0;
        public Context context;


        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Shown before the background work begins; this task never dismisses it.
            loadProgressDialog = AppUtils.companion.createLoaderDialog(context);
        }

        @Override
        public Object doInBackground(Object... params) {
            // The cast needs the caller to pass a String array, as onCreate does with new
            // String[0]; a plain Object array would throw ClassCastException.
            NullChecks.checkParameterNotNull((String[]) params, "p0");
            ArrayList<String> arrayList = new ArrayList();
            // API 30 and above reads through the storage access framework tree from treeUri; older
            // versions read folderPath directly.
            if (Build.VERSION.SDK_INT >= 30) {
                NullChecks.checkNotNull(sourcePackage);
                DocumentFile mediaNode = null;
                // sourcePackage must be non-null here; the equals test picks between the two
                // folder layouts.
                if (sourcePackage.equals("com.whatsapp")) {
                    try {
                        Context context = this.context;
                        // The picked URI is read as a single document, then reopened as a tree
                        // from its URI, and walked down through the package folder, app
                        // folder, "Media" and audio folder. A missing level before the audio
                        // folder leaves mediaNode null and ends in an exception. Like any other
                        // exception in this block, it yields an empty list, so an error looks the
                        // same as having no files.
                        DocumentFile pickedNode = DocumentFile.fromSingleUri(context, Uri.parse(treeUri));
                        DocumentFile packageNode = DocumentFile.fromTreeUri(context, pickedNode.getUri()).findFile("com.whatsapp");
                        if (packageNode != null) {
                            DocumentFile appNode = packageNode.findFile("WhatsApp");
                            if (appNode != null) {
                                mediaNode = appNode.findFile("Media");
                            }
                        }
                        NullChecks.checkNotNull(mediaNode);
                        DocumentFile audioNode = mediaNode.findFile("WhatsApp Audio");
                        // If the audio folder is missing, this cleared list is what gets returned,
                        // so the result is empty.
                        arrayList.clear();
                        if (audioNode != null) {
                            AppUtils.Companion companion = AppUtils.companion;
                            AppUtils.Companion companion2 = AppUtils.companion;
                            // Files under the audio folder are collected with listMediaFiles; the
                            // sent loader uses listFilteredFiles on the "Sent" subfolder instead.
                            arrayList = AppUtils.companion.listMediaFiles(audioNode);
                        }
                    } catch (Exception unused) {
                        arrayList = new ArrayList<>();
                    }
                } else {
                    // Same walk as above with the "com.whatsapp.w4b", "WhatsApp Business" and
                    // "WhatsApp Business Audio" folder names.
                    try {
                        Context context2 = this.context;
                        DocumentFile pickedNode = DocumentFile.fromSingleUri(context2, Uri.parse(treeUri));
                        DocumentFile packageNode = DocumentFile.fromTreeUri(context2, pickedNode.getUri()).findFile("com.whatsapp.w4b");
                        if (packageNode != null) {
                            DocumentFile appNode = packageNode.findFile("WhatsApp Business");
                            if (appNode != null) {
                                mediaNode = appNode.findFile("Media");
                            }
                        }
                        NullChecks.checkNotNull(mediaNode);
                        DocumentFile audioNode = mediaNode.findFile("WhatsApp Business Audio");
                        arrayList.clear();
                        if (audioNode != null) {
                            AppUtils.Companion companion3 = AppUtils.companion;
                            AppUtils.Companion companion4 = AppUtils.companion;
                            arrayList = AppUtils.companion.listMediaFiles(audioNode);
                        }
                    } catch (Exception unused2) {
                        arrayList = new ArrayList<>();
                    }
                }
            } else {
                // Only the top level of folderPath is listed, filtered by AudioFileFilter;
                // listFiles returns null when the path is not a readable directory, which leaves
                // the list empty.
                NullChecks.checkNotNull(folderPath);
                File[] listFiles = new File(folderPath).listFiles(AudioFileFilter.INSTANCE);
                if (listFiles != null) {
                    int length = listFiles.length;
                    // the helper adds the file's path to the list and returns the next index
                    for (int i = 0; i < length; i = FilePathCollector.addPathAndSum(listFiles[i], arrayList, i, 1)) {
                    }
                }
            }
            return arrayList;
        }

        /**
         * The context is used for the loader dialog and the DocumentFile lookups, and is passed on
         * to LoadSentAudiosTask.
         */
        public LoadReceiveAudiosTask(Context context) {
            super();
            this.context = context;
        }

        @Override
        public void onPostExecute(Object obj) {
            // Runs on the main thread; the list is stored even when empty.
            ArrayList<String> arrayList = (ArrayList<String>) obj;
            super.onPostExecute(arrayList);
            receiveAudioList = arrayList;
            try {
                // The banner ad is only requested when at least one received file was found, and
                // any exception while loading it is ignored so the sent load below still starts.
                if (arrayList != null && arrayList.size() >= 1) {
                    AppCompatActivity activity = MediaAudioActivity.this;

                    NativeAdHelper.loadBannerAd(activity, (FrameLayout) activity.findViewById(R.id.framSmall), findViewById(R.id.rlBanner), 1);

                }
            } catch (Exception ignored) {
            }
            // Started here rather than in onCreate so the two loads run one after the other and
            // the loader dialog stays up until both finish.
            new LoadSentAudiosTask(context).execute(new String[0]);
        }
    }

    /**
     * Builds the sent list from the "Sent" subfolder, then ends the loading phase on the main
     * thread: it closes the loader dialog, styles the tabs and attaches the pager adapter.
     */
    public final class LoadSentAudiosTask extends AsyncTask {
        public Context context;
        public static final int DEFAULT_TYPE = 0;

        @Override
        public void onPostExecute(Object obj) {
            ArrayList<String> arrayList = (ArrayList<String>) obj;
            super.onPostExecute(arrayList);

            // Stored before the adapter is created below, so both static lists are assigned by the
            // time the pager gets an adapter.
            sentAudioList = arrayList;

            Dialog dialog = loadProgressDialog;
            if (dialog != null && dialog.isShowing()) {
                Dialog dialog2 = loadProgressDialog;
                if (dialog2 != null) {
                    dialog2.dismiss();
                }
            }
            // The received tab gets the selected background with white text and icon; the sent tab
            // gets the unselected background with green text and icon.
            RelativeLayout relativeLayout = receiveTabLayout;
            if (relativeLayout != null) {
                relativeLayout.setBackgroundResource(R.drawable.ic_media_item_bg);
            }
            TextView textView = receiveTabText;
            if (textView != null) {
                textView.setTextColor(Color.parseColor("#FFFFFFFF"));
            }
            TextView textView2 = sentTabText;
            if (textView2 != null) {
                textView2.setTextColor(Color.parseColor("#1ECB78"));
            }
            ImageView imageView = receiveTabIcon;
            if (imageView != null) {
                imageView.setColorFilter(Color.parseColor("#FFFFFFFF"));
            }
            ImageView imageView2 = sentTabIcon;
            if (imageView2 != null) {
                imageView2.setColorFilter(Color.parseColor("#1ECB78"));
            }
            RelativeLayout relativeLayout2 = sentTabLayout;
            if (relativeLayout2 != null) {
                relativeLayout2.setBackgroundResource(R.drawable.ic_media_unselect_bg);
            }
            FragmentManager supportFragmentManager = MediaAudioActivity.this.getSupportFragmentManager();
            NullChecks.checkExpressionNotNull(supportFragmentManager, "supportFragmentManager");
            // Created only now, after both loads have finished.
            AudioPagerAdapter audioPagerAdapter = new AudioPagerAdapter(supportFragmentManager);

            ViewPager viewPager = MediaAudioActivity.this.viewPager;
            if (viewPager != null) {
                viewPager.setAdapter(audioPagerAdapter);
            }
        }

        public LoadSentAudiosTask(Context context) {
            super();
            NullChecks.checkParameterNotNull(context, "context");
            this.context = context;
        }

        @Override
        public Object doInBackground(Object... params) {
            // Same String array requirement as in LoadReceiveAudiosTask.doInBackground.
            NullChecks.checkParameterNotNull((String[]) params, "p0");
            ArrayList<String> arrayList = new ArrayList();
            if (Build.VERSION.SDK_INT >= 30) {
                DocumentFile mediaNode;
                NullChecks.checkNotNull(sourcePackage);
                if (sourcePackage.equals("com.whatsapp")) {
                    try {
                        Context context = this.context;
                        DocumentFile pickedNode = DocumentFile.fromSingleUri(context, Uri.parse(treeUri));
                        DocumentFile packageNode = DocumentFile.fromTreeUri(context, pickedNode.getUri()).findFile("com.whatsapp");
                        if (packageNode != null) {
                            DocumentFile appNode = packageNode.findFile("WhatsApp");
                            // mediaNode briefly holds the app folder; if that folder is missing it
                            // stays null, so the check below throws and the catch returns an empty
                            // list.
                            mediaNode = appNode;
                            if (appNode != null) {
                                mediaNode = appNode.findFile("Media");
                            }
                        } else {
                            mediaNode = null;
                        }
                        NullChecks.checkNotNull(mediaNode);
                        DocumentFile audioNode = mediaNode.findFile("WhatsApp Audio");
                        // Unlike the received loader, a missing audio folder also throws here and
                        // ends in the catch rather than in the clear below.
                        NullChecks.checkNotNull(audioNode);
                        DocumentFile sentNode = audioNode.findFile("Sent");
                        arrayList.clear();
                        if (sentNode != null) {
                            AppUtils.Companion companion = AppUtils.companion;
                            // A missing "Sent" folder leaves the cleared, empty list as the
                            // result.
                            arrayList = AppUtils.companion.listFilteredFiles(sentNode);
                        }
                    } catch (Exception unused) {
                        // Any exception, including the failed checks above, gives an empty list.
                        arrayList = new ArrayList<>();
                    }
                } else {
                    // Same steps for the "com.whatsapp.w4b" layout with its business folder names.
                    try {
                        Context context2 = this.context;
                        DocumentFile pickedNode = DocumentFile.fromSingleUri(context2, Uri.parse(treeUri));
                        DocumentFile packageNode = DocumentFile.fromTreeUri(context2, pickedNode.getUri()).findFile("com.whatsapp.w4b");
                        if (packageNode != null) {
                            DocumentFile appNode = packageNode.findFile("WhatsApp Business");
                            mediaNode = appNode;
                            if (appNode != null) {
                                mediaNode = appNode.findFile("Media");
                            }
                        } else {
                            mediaNode = null;
                        }
                        NullChecks.checkNotNull(mediaNode);
                        DocumentFile audioNode = mediaNode.findFile("WhatsApp Business Audio");
                        NullChecks.checkNotNull(audioNode);
                        DocumentFile sentNode = audioNode.findFile("Sent");
                        arrayList.clear();
                        if (sentNode != null) {
                            AppUtils.Companion companion3 = AppUtils.companion;
                            arrayList = AppUtils.companion.listFilteredFiles(sentNode);
                        }
                    } catch (Exception unused2) {
                        arrayList = new ArrayList<>();
                    }
                }
            } else {
                NullChecks.checkNotNull(folderPath);
                // Below API 30 the sent files are the children of the "Sent" subfolder, filtered
                // by NoMediaFileFilter.
                File[] listFiles = new File(folderPath + "/Sent").listFiles(NoMediaFileFilter.INSTANCE);
                if (listFiles != null) {
                    int length = listFiles.length;
                    // the helper adds the file's path to the list and returns the next index
                    for (int i = 0; i < length; i = FilePathCollector.addPathAndSum(listFiles[i], arrayList, i, 1)) {
                    }

                }
            }
            return arrayList;
        }
    }

    /**
     * Deletes the entries selected in MediaAudioAdapter for one page, chosen by the operation
     * string, and records in failedPaths those that could not be deleted. onPostExecute then drops
     * the other selected entries from the matching static list, refreshes that page's fragment
     * and, on the last entry, closes the dialog, clears the selection and leaves select mode.
     */
    public final class DeleteFilesTask extends AsyncTask {


        public String operation;
        /**
         * Filled in doInBackground and read in onPostExecute of the same instance; AsyncTask
         * allows one execution per instance, so runs never share it.
         */
        private final ArrayList<String> failedPaths = new ArrayList<>();


        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Dismissed in onPostExecute when the last selected entry is processed.
            deleteProgressDialog = AppUtils.companion.createLoaderDialog(MediaAudioActivity.this);
        }

        @Override
        public Object doInBackground(Object... params) {
            // The cast needs a Void array argument such as new Void[0]; calling execute with no
            // arguments passes an Object array and the cast throws ClassCastException.
            NullChecks.checkParameterNotNull((Void[]) params, "p0");
            MediaAudioAdapter mediaAudioAdapter;
            MediaAudioAdapter mediaAudioAdapter2;
            MediaAudioAdapter mediaAudioAdapter3;
            MediaAudioAdapter mediaAudioAdapter4;
            int i = 0;
            // "Above10Receive" and "Above10Sent" pass each selected string to
            // DocumentsContract.deleteDocument as a document URI; "Below10Receive" and
            // "Below10Sent" treat each as a file path and use File.delete. Any other operation
            // deletes nothing.
            if (operation.equals("Above10Receive")) {
                mediaAudioAdapter = MediaAudioAdapter.NONE;
                // The selection list is only read here, so the size taken before the loop stays
                // valid.
                int size = MediaAudioAdapter.selectedReceived.size();

                for (int i2 = 0; i2 < size; i2++) {
                    try {
                        ContentResolver contentResolver = MediaAudioActivity.this.getContentResolver();
                        mediaAudioAdapter2 = MediaAudioAdapter.NONE;
                        // Like the sent branch below, every exception is caught and the loop
                        // carries on with the next entry.
                        if (!DocumentsContract.deleteDocument(contentResolver, Uri.parse(MediaAudioAdapter.selectedReceived.get(i2)))) {
                            // deleteDocument returning false counts as a failure, as does the
                            // exception caught below.
                            failedPaths.add(MediaAudioAdapter.selectedReceived.get(i2));
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        failedPaths.add(MediaAudioAdapter.selectedReceived.get(i2));
                    }
                }
            } else if (operation.equals("Below10Receive")) {

                mediaAudioAdapter3 = MediaAudioAdapter.NONE;
                int size = MediaAudioAdapter.selectedReceived.size();

                while (i < size) {
                    mediaAudioAdapter4 = MediaAudioAdapter.NONE;
                    // A path that does not exist is not added to failedPaths, so onPostExecute
                    // drops it from the list as if it had been deleted.
                    if (new File(MediaAudioAdapter.selectedReceived.get(i)).exists()) {
                        mediaAudioAdapter = MediaAudioAdapter.NONE;
                        // A path that fails to delete stays listed. A path that no longer exists is
                        // skipped.
                        if (!new File(MediaAudioAdapter.selectedReceived.get(i)).delete()) {
                            failedPaths.add(MediaAudioAdapter.selectedReceived.get(i));
                        }
                    }
                    i++;
                }

            } else if (operation.equals("Above10Sent")) {

                // Sent counterpart of "Above10Receive", working on selectedSent.
                mediaAudioAdapter3 = MediaAudioAdapter.NONE;
                int size2 = MediaAudioAdapter.selectedSent.size();

                for (int i3 = 0; i3 < size2; i3++) {
                    try {
                        ContentResolver contentResolver2 = MediaAudioActivity.this.getContentResolver();
                        mediaAudioAdapter4 = MediaAudioAdapter.NONE;
                        if (!DocumentsContract.deleteDocument(contentResolver2, Uri.parse(MediaAudioAdapter.selectedSent.get(i3)))) {
                            failedPaths.add(MediaAudioAdapter.selectedSent.get(i3));
                        }
                    } catch (Exception e3) {
                        e3.printStackTrace();
                        failedPaths.add(MediaAudioAdapter.selectedSent.get(i3));
                    }
                }
            } else if (operation.equals("Below10Sent")) {

                mediaAudioAdapter3 = MediaAudioAdapter.NONE;
                int size = MediaAudioAdapter.selectedSent.size();

                while (i < size) {
                    mediaAudioAdapter4 = MediaAudioAdapter.NONE;
                    if (new File(MediaAudioAdapter.selectedSent.get(i)).exists()) {
                        mediaAudioAdapter = MediaAudioAdapter.NONE;
                        if (!new File(MediaAudioAdapter.selectedSent.get(i)).delete()) {
                            failedPaths.add(MediaAudioAdapter.selectedSent.get(i));
                        }
                    }
                    i++;
                }
            }
            // No result is used; onPostExecute works from failedPaths and the selection lists.
            return null;
        }

        @Override
        public void onPostExecute(Object obj) {
            super.onPostExecute((Void) obj);
            // For each selected entry the test passes when the entry failed, or when it was found
            // and removed from receiveAudioList; the || stops before the removal for failed
            // entries, so they stay listed. Example: selection ["a", "b"] with "a" failed: at i =
            // 0 "a" passes without removal; at i = 1 "b" is removed and, being the last index,
            // triggers the dismissal and clearing.
            if (operation.equals("Above10Receive")) {
                int size = MediaAudioAdapter.selectedReceived.size();
                for (int i = 0; i < size; i++) {
                    String str = MediaAudioAdapter.selectedReceived.get(i);
                    NullChecks.checkExpressionNotNull(str, "MediaAudioAdapter.arrayDeleteAudioReceive[i]");
                    if (failedPaths.contains(str) || removeFromReceiveList(MediaAudioActivity.this, str)) {
                        // The selection is only cleared at its last index, so its size here still
                        // equals the loop's cached size. The clean-up runs only when that last
                        // entry passes the test.
                        if (i == MediaAudioAdapter.selectedReceived.size() - 1) {

                            Dialog dialog = deleteProgressDialog;
                            if (dialog != null && dialog.isShowing()) {
                                Dialog dialog2 = deleteProgressDialog;
                                NullChecks.checkNotNull(dialog2);
                                dialog2.dismiss();
                            }
                            // Cleared after the last entry has been read; clearing earlier would
                            // make the remaining get calls fail.
                            MediaAudioAdapter.selectedReceived.clear();
                            if (checkAllView != null) {
                                checkAllView.setImageResource(R.drawable.junk_uncheck);
                            }
                            isSelectMode = false;
                        }
                        boolean isButtonVisible = deleteButton != null && deleteButton.getVisibility() == View.VISIBLE;
                        if (isButtonVisible) {
                            AppUtils.Companion companion = AppUtils.companion;
                            TextView textView = deleteButton;
                            NullChecks.checkNotNull(textView);
                            companion.hideWithAnimation(textView);
                        }
                        // Called for every passing entry, including after the clear on the last
                        // one.
                        MediaAudioReceiveFragment.refreshSelection();
                    }
                }
            } else if (operation.equals("Below10Receive")) {

                // Same test as "Above10Receive"; here the button is hidden and the fragment
                // refreshed before the last-entry clean-up.
                int size = MediaAudioAdapter.selectedReceived.size();

                for (int i = 0; i < size; i++) {
                    String str = MediaAudioAdapter.selectedReceived.get(i);
                    NullChecks.checkExpressionNotNull(str, "MediaAudioAdapter.arrayDeleteAudioReceive[i]");
                    if (failedPaths.contains(str) || removeFromReceiveList(MediaAudioActivity.this, str)) {
                        boolean isButtonVisible = deleteButton != null && deleteButton.getVisibility() == View.VISIBLE;
                        if (isButtonVisible) {
                            AppUtils.Companion companion = AppUtils.companion;
                            TextView textView = deleteButton;
                            NullChecks.checkNotNull(textView);
                            companion.hideWithAnimation(textView);
                        }
                        MediaAudioReceiveFragment.refreshSelection();
                        if (i == MediaAudioAdapter.selectedReceived.size() - 1) {

                            Dialog dialog = deleteProgressDialog;
                            if (dialog != null && dialog.isShowing()) {
                                Dialog dialog2 = deleteProgressDialog;
                                NullChecks.checkNotNull(dialog2);
                                dialog2.dismiss();
                            }
                            MediaAudioAdapter.selectedReceived.clear();
                            if (checkAllView != null) {
                                checkAllView.setImageResource(R.drawable.junk_uncheck);
                            }
                            isSelectMode = false;
                        }
                    }
                }
            } else if (operation.equals("Above10Sent")) {

                // Sent counterpart, removing from sentAudioList and refreshing
                // MediaAudioSentFragment, with the refresh before the last-entry clean-up.
                int size = MediaAudioAdapter.selectedSent.size();
                int i2 = 0;
                while (i2 < size) {
                    Object obj2 = MediaAudioAdapter.selectedSent.get(i2);
                    NullChecks.checkExpressionNotNull(obj2, "MediaAudioAdapter.arrayDeleteAudioSent[i]");
                    if (failedPaths.contains(obj2) || removeFromSentList(MediaAudioActivity.this, (String) obj2)) {
                        boolean isButtonVisible = deleteButton != null && deleteButton.getVisibility() == View.VISIBLE;
                        if (isButtonVisible) {
                            AppUtils.Companion companion = AppUtils.companion;
                            TextView textView = deleteButton;
                            NullChecks.checkNotNull(textView);
                            companion.hideWithAnimation(textView);
                        }
                        MediaAudioSentFragment.refreshSelection();
                        if (i2 == MediaAudioAdapter.selectedSent.size() - 1) {

                            Dialog dialog = deleteProgressDialog;
                            if (dialog != null && dialog.isShowing()) {
                                Dialog dialog2 = deleteProgressDialog;
                                NullChecks.checkNotNull(dialog2);
                                dialog2.dismiss();
                            }
                            MediaAudioAdapter.selectedSent.clear();
                            if (checkAllView != null) {
                                checkAllView.setImageResource(R.drawable.junk_uncheck);
                            }
                            isSelectMode = false;
                        }
                    }
                    i2++;
                }
            } else if (operation.equals("Below10Sent")) {

                // Sent counterpart with the last-entry clean-up before the button and refresh, as
                // in "Above10Receive".
                int size = MediaAudioAdapter.selectedSent.size();

                for (int i = 0; i < size; i++) {
                    Object obj2 = MediaAudioAdapter.selectedSent.get(i);
                    NullChecks.checkExpressionNotNull(obj2, "MediaAudioAdapter.arrayDeleteAudioSent[i]");
                    if (failedPaths.contains(obj2) || removeFromSentList(MediaAudioActivity.this, (String) obj2)) {
                        if (i == MediaAudioAdapter.selectedSent.size() - 1) {


                            Dialog dialog = deleteProgressDialog;
                            if (dialog != null && dialog.isShowing()) {
                                Dialog dialog2 = deleteProgressDialog;
                                NullChecks.checkNotNull(dialog2);
                                dialog2.dismiss();
                            }
                            MediaAudioAdapter.selectedSent.clear();
                            if (checkAllView != null) {
                                checkAllView.setImageResource(R.drawable.junk_uncheck);
                            }
                            isSelectMode = false;
                        }
                        boolean isButtonVisible = deleteButton != null && deleteButton.getVisibility() == View.VISIBLE;
                        if (isButtonVisible) {
                            AppUtils.Companion companion = AppUtils.companion;
                            TextView textView = deleteButton;
                            NullChecks.checkNotNull(textView);
                            companion.hideWithAnimation(textView);
                        }
                        MediaAudioSentFragment.refreshSelection();
                    }
                }
            }
        }

        /**
         * The operation must be one of the four strings checked in doInBackground and
         * onPostExecute; a null value makes the equals calls throw NullPointerException.
         */
        public DeleteFilesTask(String str) {
            this.operation = str;
        }
    }


}
