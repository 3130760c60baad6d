/*
 * Shows the received and sent videos of an app's media folder in a two-tab ViewPager and deletes
 * the ones the user selects. onCreate binds the views, mostly into static fields, and starts
 * ReceivedLoadTask, whose onPostExecute stores receivedVideoList and then starts SentLoadTask.
 * Only that second task stores sentVideoList, dismisses the loader and attaches the
 * VideoPagerAdapter, so the pager gets its adapter after both lists are set. On API 30 and above
 * the lists come from a DocumentFile tree built from the "uri" extra; below that they come from
 * plain files under the "path" extra. DeleteFilesTask deletes the paths in VideoAdapter's static
 * selection lists, then drops the matching entries through removeReceivedFile and removeSentFile.
 */
package com.calbedor.directchatforwa.waMediaCleaner.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.calbedor.directchatforwa.R;
import com.calbedor.directchatforwa.waMediaCleaner.fragment.MediaVideoReceiveFragment;
import com.calbedor.directchatforwa.waMediaCleaner.fragment.MediaVideoSentFragment;

import ads.NativeAdHelper;

import app.checks.NullChecks;

import app.media.cleaner.ExcludedFilenameFilter;
import app.media.cleaner.FilePathCollector;
import app.media.cleaner.MediaActionListener;
import app.media.cleaner.MediaFilenameFilter;
import app.media.cleaner.VideoTabPageListener;

import androidx.documentfile.provider.DocumentFile;

import app.listeners.ActionClickListener;
import app.listeners.ActivityClickListener;
import app.listeners.DeleteDialogClickListener;
import app.listeners.ShareClickListener2;


import app.media.selection.VideoAdapter;
import app.media.selection.VideoPagerAdapter;

import app.util.AppUtils;

import java.io.File;
import java.util.ArrayList;

public final class MediaVideoActivity extends AppCompatActivity {
    /**
     * Static lists, so they hold one value across all instances of this activity; SentLoadTask
     * assigns the sent list and ReceivedLoadTask assigns the received one, and each task replaces
     * the whole list.
     */
    public static ArrayList<String> sentVideoList;
    public static ArrayList<String> receivedVideoList;
    /**
     * These view fields are static as well, and onCreate reassigns them, so they always point at
     * the views of the most recently created instance.
     */
    public static ImageView checkAllImage;
    /**
     * Tracks the check-all state; resetSelection, onBackPressed and DeleteFilesTask set it back to
     * false together with the junk_uncheck icon.
     */
    public static boolean allChecked;
    public static ImageView closeImage;
    public static TextView deleteButton;
    public static RelativeLayout selectLayout;
    public static RelativeLayout topBarLayout;
    public static RelativeLayout showSelectLayout;

    /**
     * Loader dialog created in ReceivedLoadTask.onPreExecute and dismissed in
     * SentLoadTask.onPostExecute, so it spans both loads.
     */
    public Dialog progressDialog;
    public RelativeLayout sentButton;
    public ViewPager viewPager;
    public TextView receiveTabText;
    public TextView sentTabText;
    public ImageView backImage;
    /**
     * Intent extras read in onCreate: uriString and sourceApp drive the API 30+ document-tree
     * lookup, while folderPath is only read below API 30.
     */
    public String uriString;
    public String folderPath;
    public String sourceApp;
    public ImageView sentTabIcon;
    /**
     * Separate loader used by DeleteFilesTask, created in its onPreExecute and dismissed once the
     * last selected path is handled in onPostExecute.
     */
    public Dialog deleteDialog;
    public ImageView receiveTabIcon;
    public RelativeLayout receiveButton;
    public static TextView totalSizeText;
    public static TextView totalCountText;

    // Removes the first sent entry equal to path; returns whether one was found.
    public static final boolean removeSentFile(MediaVideoActivity activity, String path) {
        ArrayList<String> fileListVideoSent = sentVideoList;
        NullChecks.checkNotNull(fileListVideoSent);
        int size = fileListVideoSent.size();

        // The size is read once, but this is safe because the method returns right after its
        // single removal. For example, with [x, y, x] and path x, only index 0 is removed, leaving
        // [y, x], and the result is true.
        for (int i = 0; i < size; ++i) {
            String file = sentVideoList.get(i);
            if (NullChecks.areEqual(file, path)) {
                ArrayList<String> fileListVideoSent2 = sentVideoList;
                NullChecks.checkNotNull(fileListVideoSent2);
                fileListVideoSent2.remove(i);
                return true;
            }
        }

        return false;
    }

    // Removes the first received entry equal to path; returns whether one was found.
    public static final boolean removeReceivedFile(MediaVideoActivity activity, String path) {
        // Same scan as removeSentFile, but over receivedVideoList; when several entries are equal
        // to path, only the first one is removed.
        ArrayList<String> fileListVideoReceive = receivedVideoList;
        NullChecks.checkNotNull(fileListVideoReceive);
        int size = fileListVideoReceive.size();

        for (int i = 0; i < size; ++i) {
            String file = receivedVideoList.get(i);
            if (NullChecks.areEqual(file, path)) {
                ArrayList<String> fileListVideoReceive2 = receivedVideoList;
                NullChecks.checkNotNull(fileListVideoReceive2);
                fileListVideoReceive2.remove(i);
                return true;
            }
        }

        return false;
    }

    /**
     * Clears both static selection lists and returns the bar to its default look: check-all
     * unticked, delete button hidden, top bar shown, selection bar hidden.
     */
    public final void resetSelection() {
        VideoAdapter.selectedReceivedVideos.clear();
        VideoAdapter.selectedSentVideos.clear();
        ImageView checkAll = checkAllImage;
        if (checkAll != null) {
            checkAll.setImageResource(R.drawable.junk_uncheck);
        }

        TextView delete = deleteButton;
        boolean deleteVisible = false;
        if (delete != null) {
            // A visibility of 0 is View.VISIBLE, so the hide animation only runs on a button that
            // is currently shown.
            if (delete.getVisibility() == 0) {
                deleteVisible = true;
            } else {
                deleteVisible = false;
            }

            if (deleteVisible) {
                AppUtils.Companion utils = AppUtils.companion;
                TextView button = deleteButton;
                NullChecks.checkNotNull(button);
                utils.hideWithAnimation(button);
            }
        }

        allChecked = false;
        RelativeLayout topBar = topBarLayout;
        if (topBar != null) {
            // Visibility 0 is View.VISIBLE and 4 is View.INVISIBLE, so the top bar swaps back in
            // place of the selection bar, which keeps its layout space.
            topBar.setVisibility(0);
        }

        RelativeLayout showSelect = showSelectLayout;
        if (showSelect != null) {
            showSelect.setVisibility(4);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_media_video);
        // The three extras decide where the videos are loaded from: "path" for direct file access
        // below API 30, and "isFrom" together with "uri" for the document tree on API 30 and
        // above.
        this.folderPath = this.getIntent().getStringExtra("path");
        this.sourceApp = this.getIntent().getStringExtra("isFrom");
        this.uriString = this.getIntent().getStringExtra("uri");
        // The selection lists are static on VideoAdapter, so they are cleared here to keep a
        // previous selection from carrying into this screen.
        VideoAdapter.selectedReceivedVideos.clear();
        VideoAdapter.selectedSentVideos.clear();
        // Every view is looked up before any listener is attached or a task is started, because
        // the tasks and listeners read these fields.
        totalCountText = (TextView)this.findViewById(R.id.tvTotalCount);
        totalSizeText = (TextView)this.findViewById(R.id.tvTotalSize);
        selectLayout = (RelativeLayout)this.findViewById(R.id.rlSelect);
        this.viewPager = (ViewPager)this.findViewById(R.id.viewpager);
        this.receiveButton = (RelativeLayout)this.findViewById(R.id.btnReceiveFile);
        this.sentButton = (RelativeLayout)this.findViewById(R.id.btnSentFile);
        checkAllImage = (ImageView)this.findViewById(R.id.checkAll);
        deleteButton = (TextView)this.findViewById(R.id.btnDelete);
        this.receiveTabText = (TextView)this.findViewById(R.id.tfg);
        this.receiveTabIcon = (ImageView)this.findViewById(R.id.img_rec);
        this.sentTabIcon = (ImageView)this.findViewById(R.id.img_snt);
        this.sentTabText = (TextView)this.findViewById(R.id.sadsa);
        this.backImage = (ImageView)this.findViewById(R.id.img_bck);
        topBarLayout = (RelativeLayout)this.findViewById(R.id.topbar);
        showSelectLayout = (RelativeLayout)this.findViewById(R.id.showselectitem);
        closeImage = (ImageView)this.findViewById(R.id.img_close);
        RelativeLayout receive = this.receiveButton;
        if (receive != null) {
            receive.setOnClickListener(new ShareClickListener2(this, 4));
        }

        RelativeLayout sent = this.sentButton;
        if (sent != null) {
            sent.setOnClickListener(new MediaActionListener(this, 1));
        }

        ViewPager pager = this.viewPager;
        if (pager != null) {
            pager.setOnPageChangeListener(new VideoTabPageListener(this));
        }

        TextView delete = deleteButton;
        if (delete != null) {
            delete.setOnClickListener(new DeleteDialogClickListener(this, 2));
        }

        ImageView back = this.backImage;
        if (back != null) {
            back.setOnClickListener(new ActionClickListener(this, 2));
        }

        // After the listeners are set, the received-list load starts here, and the sent-list load
        // and pager setup follow from its onPostExecute.
        ImageView checkAll = checkAllImage;
        if (checkAll != null) {
            checkAll.setOnClickListener(new ActivityClickListener(this, 3));
        }

        (new MediaVideoActivity.ReceivedLoadTask(this)).execute(new String[0]);
    }

    @Override
    public void onBackPressed() {
        // The static check-all flag and icon are reset after the default back handling, so the
        // check-all control reads as unticked.
        super.onBackPressed();
        allChecked = false;
        ImageView checkAll = checkAllImage;
        if (checkAll != null) {
            checkAll.setImageResource(R.drawable.junk_uncheck);
        }

    }

    // Loads the received videos, then starts loading the sent ones.
    public final class ReceivedLoadTask extends AsyncTask<String, Void, ArrayList<String>> {
        public static final int DEFAULT_CODE = 0;
        public Context context;

        /**
         * Builds the received list. On API 30+ it walks root, then the package folder, the app
         * folder, Media and the video folder by name; below API 30 it filters the files of
         * folderPath directly.
         */
        @Override
        public ArrayList<String> doInBackground(String... params) {
            ArrayList<String> fileList = new ArrayList<>();
            if (Build.VERSION.SDK_INT >= 30) {
                String source = MediaVideoActivity.this.sourceApp;
                NullChecks.checkNotNull(source);
                // Any sourceApp other than "com.whatsapp" takes the second branch, which looks in
                // the "com.whatsapp.w4b" tree and its own folder names.
                boolean isWhatsApp = source.equals("com.whatsapp");
                DocumentFile mediaFolder = null;
                if (isWhatsApp) {
                    try {
                        // The "uri" string is wrapped as a single document and then reopened as a
                        // tree, so that findFile can search its children by display name.
                        DocumentFile root = DocumentFile.fromSingleUri(this.context, Uri.parse(MediaVideoActivity.this.uriString));
                        DocumentFile appFolder = DocumentFile.fromTreeUri(this.context, root.getUri()).findFile("com.whatsapp");
                        if (appFolder != null) {
                            DocumentFile whatsAppFolder = appFolder.findFile("WhatsApp");
                            if (whatsAppFolder != null) {
                                mediaFolder = whatsAppFolder.findFile("Media");
                            }
                        }

                        // A missing folder anywhere in the chain either stops here or fails at the
                        // next call, and the catch below turns any exception into an empty list.
                        NullChecks.checkNotNull(mediaFolder);
                        DocumentFile videoFolder = mediaFolder.findFile("WhatsApp Video");
                        // When the video folder is absent, the list stays empty rather than null,
                        // so onPostExecute always gets a list from this path.
                        fileList.clear();
                        if (videoFolder != null) {
                            fileList = AppUtils.companion.listMediaFiles(videoFolder);
                        }
                    } catch (Exception e) {
                        fileList = new ArrayList<>();
                    }
                } else {
                    try {
                        DocumentFile root = DocumentFile.fromSingleUri(this.context, Uri.parse(MediaVideoActivity.this.uriString));
                        DocumentFile appFolder = DocumentFile.fromTreeUri(this.context, root.getUri()).findFile("com.whatsapp.w4b");
                        if (appFolder != null) {
                            DocumentFile businessFolder = appFolder.findFile("WhatsApp Business");
                            if (businessFolder != null) {
                                mediaFolder = businessFolder.findFile("Media");
                            }
                        }

                        NullChecks.checkNotNull(mediaFolder);
                        DocumentFile videoFolder = mediaFolder.findFile("WhatsApp Business Video");
                        fileList.clear();
                        if (videoFolder != null) {
                            fileList = AppUtils.companion.listMediaFiles(videoFolder);
                        }
                    } catch (Exception e) {
                        fileList = new ArrayList<>();
                    }
                }
            } else {
                String folder = MediaVideoActivity.this.folderPath;
                NullChecks.checkNotNull(folder);
                // Below API 30 the received list is the video folder itself, filtered by
                // ExcludedFilenameFilter, while SentLoadTask reads its "/Sent" subfolder with a
                // different filter.
                File[] files = new File(folder).listFiles(ExcludedFilenameFilter.VIDEO_FILTER);
                if (files != null) {
                    int length = files.length;
                    // The loop advances only through the index addPath returns, so addPath has to
                    // return a larger index each time or the loop never ends; listFiles returning
                    // null, for example when the folder is missing, leaves the list empty.
                    for (int i = 0; i < length; i = FilePathCollector.addPath(files[i], fileList, i, 1)) {}
                }
            }

            return fileList;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The loader is created before the background work starts, and it stays open until
            // SentLoadTask finishes, not when this task does.
            MediaVideoActivity.this.progressDialog = AppUtils.companion.createLoaderDialog(this.context);
        }

        @Override
        public void onPostExecute(ArrayList<String> result) {
            super.onPostExecute(result);
            // The result is stored even when it is empty, so the received tab always has a list
            // once this runs.
            MediaVideoActivity.receivedVideoList = result;

            if (result != null) {
                try {
                    // The banner ad only loads when at least one received video exists, and any
                    // exception from it is swallowed so that the sent-list load below still
                    // starts.
                    if (result.size() >= 1) {
                        NativeAdHelper.loadBannerAd(MediaVideoActivity.this, (FrameLayout)MediaVideoActivity.this.findViewById(R.id.framSmall), (RelativeLayout)MediaVideoActivity.this.findViewById(R.id.rlBanner), 1);
                    }
                } catch (Exception e) {}
            }

            (new MediaVideoActivity.SentLoadTask(this.context)).execute(new String[0]);
        }

        public ReceivedLoadTask(Context context) {
            this.context = context;
        }
    }

    // Deletes the selected videos, either through the document provider or directly on disk, depending on action.
    public final class DeleteFilesTask extends AsyncTask<Void, Void, Void> {
        /**
         * Picks one of the four delete branches by exact string match; an action matching none of
         * them deletes nothing and leaves the lists unchanged.
         */
        public String action;
        /**
         * Collects the paths whose deletion failed, so that onPostExecute can still count them as
         * handled without removing them from the shown list.
         */
        private final ArrayList<String> failedPaths = new ArrayList<>();

        public DeleteFilesTask(String action) {
            this.action = action;
        }

        @Override
        public Void doInBackground(Void... params) {
            int count;
            int index;
            // The "Above10" branches treat each selected string as a content URI and delete it
            // through the document provider, while the "Below10" branches treat it as a filesystem
            // path.
            if (this.action.equals("Above10Receive")) {
                count = VideoAdapter.selectedReceivedVideos.size();

                for (index = 0; index < count; ++index) {
                    try {
                        // Only an exception marks a path as failed here; the boolean that
                        // deleteDocument returns is not checked.
                        DocumentsContract.deleteDocument(MediaVideoActivity.this.getContentResolver(), Uri.parse(VideoAdapter.selectedReceivedVideos.get(index)));
                    } catch (Exception e) {
                        e.printStackTrace();
                        failedPaths.add(VideoAdapter.selectedReceivedVideos.get(index));
                    }
                }
            } else if (this.action.equals("Below10Receive")) {
                count = VideoAdapter.selectedReceivedVideos.size();

                for (index = 0; index < count; ++index) {
                    File file = new File(VideoAdapter.selectedReceivedVideos.get(index));
                    // A missing file is skipped, and a file that fails to delete keeps its entry.
                    if (file.exists() && !file.delete()) {
                        failedPaths.add(VideoAdapter.selectedReceivedVideos.get(index));
                    }
                }
            } else if (this.action.equals("Above10Sent")) {
                count = VideoAdapter.selectedSentVideos.size();

                for (index = 0; index < count; ++index) {
                    try {
                        DocumentsContract.deleteDocument(MediaVideoActivity.this.getContentResolver(), Uri.parse(VideoAdapter.selectedSentVideos.get(index)));
                    } catch (Exception e) {
                        e.printStackTrace();
                        failedPaths.add(VideoAdapter.selectedSentVideos.get(index));
                    }
                }
            } else if (this.action.equals("Below10Sent")) {
                // In this branch a failed delete is not recorded in failedPaths, so onPostExecute
                // decides solely by whether the path is still in sentVideoList.
                count = VideoAdapter.selectedSentVideos.size();

                for (index = 0; index < count; ++index) {
                    File file = new File(VideoAdapter.selectedSentVideos.get(index));
                    if (file.exists()) {
                        file.delete();
                    }
                }
            }

            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Created on the UI thread before the background deletion, and dismissed in
            // onPostExecute only when the last selected path is handled.
            MediaVideoActivity.this.deleteDialog = AppUtils.companion.createLoaderDialog((Context)MediaVideoActivity.this);
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            Dialog dialog;
            boolean deleteVisible;
            TextView delete;

            int count;
            // Entries are dropped from the static lists by matching their path, unless their
            // deletion failed in doInBackground.
            if (this.action.equals("Above10Receive")) {
                // The count is read once. The selection list is cleared only at the last index, so
                // the loop never reads past the cleared list.
                count = VideoAdapter.selectedReceivedVideos.size();

                for (int i = 0; i < count; ++i) {
                    MediaVideoActivity activity = MediaVideoActivity.this;
                    Object selected = VideoAdapter.selectedReceivedVideos.get(i);
                    // The || short-circuits, so a failed path is counted as handled without being
                    // removed from receivedVideoList, and its row stays. For example, with
                    // selection [a, b] where a failed, a stays listed, b is removed, and at i = 1
                    // the dialog closes.
                    if (failedPaths.contains(selected) || removeReceivedFile(activity, (String)selected)) {
                        // Dismissing the dialog, clearing the selection and unticking check-all
                        // happen only when the last selected path is found in the list or failed.
                        if (i == VideoAdapter.selectedReceivedVideos.size() - 1) {
                            if (MediaVideoActivity.this.deleteDialog != null) {
                                dialog = MediaVideoActivity.this.deleteDialog;
                                boolean isShowing = dialog.isShowing();
                                if (isShowing) {
                                    dialog = MediaVideoActivity.this.deleteDialog;
                                    NullChecks.checkNotNull(dialog);
                                    dialog.dismiss();
                                }
                            }

                            VideoAdapter.selectedReceivedVideos.clear();
                            ImageView checkAll = MediaVideoActivity.checkAllImage;
                            if (checkAll != null) {
                                checkAll.setImageResource(R.drawable.junk_uncheck);
                            }

                            MediaVideoActivity.allChecked = false;
                        }

                        // This runs for every handled path, not just the last: the delete button
                        // is hidden if visible and the list is refreshed each time.
                        delete = MediaVideoActivity.deleteButton;
                        if (delete != null) {
                            deleteVisible = delete.getVisibility() == 0;
                        } else {
                            deleteVisible = false;
                        }

                        if (deleteVisible) {
                            AppUtils.Companion utils = AppUtils.companion;
                            TextView button = deleteButton;
                            NullChecks.checkNotNull(button);
                            utils.hideWithAnimation(button);
                        }

                        // The fragment is refreshed after each handled path; the updated
                        // receivedVideoList is what it can show.
                        MediaVideoReceiveFragment.refreshList();
                    }
                }
            } else if (this.action.equals("Below10Receive")) {
                count = VideoAdapter.selectedReceivedVideos.size();

                for (int i = 0; i < count; ++i) {
                    MediaVideoActivity activity = MediaVideoActivity.this;
                    Object selected = VideoAdapter.selectedReceivedVideos.get(i);
                    if (failedPaths.contains(selected) || removeReceivedFile(activity, (String)selected)) {
                        if (i == VideoAdapter.selectedReceivedVideos.size() - 1) {
                            if (MediaVideoActivity.this.deleteDialog != null) {
                                dialog = MediaVideoActivity.this.deleteDialog;
                                boolean isShowing = dialog.isShowing();
                                if (isShowing) {
                                    dialog = MediaVideoActivity.this.deleteDialog;
                                    NullChecks.checkNotNull(dialog);
                                    dialog.dismiss();
                                }
                            }

                            VideoAdapter.selectedReceivedVideos.clear();
                            ImageView checkAll = MediaVideoActivity.checkAllImage;
                            if (checkAll != null) {
                                checkAll.setImageResource(R.drawable.junk_uncheck);
                            }

                            MediaVideoActivity.allChecked = false;
                        }

                        delete = MediaVideoActivity.deleteButton;
                        if (delete != null) {
                            deleteVisible = delete.getVisibility() == 0;
                        } else {
                            deleteVisible = false;
                        }

                        if (deleteVisible) {
                            AppUtils.Companion utils = AppUtils.companion;
                            TextView button = deleteButton;
                            NullChecks.checkNotNull(button);
                            utils.hideWithAnimation(button);
                        }

                        MediaVideoReceiveFragment.refreshList();
                    }
                }
            } else if (this.action.equals("Above10Sent")) {
                // Same flow as the receive branches, but over sentVideoList and
                // selectedSentVideos, and it ends by calling
                // MediaVideoSentFragment.updateEmptyState.
                count = VideoAdapter.selectedSentVideos.size();

                for (int i = 0; i < count; ++i) {
                    MediaVideoActivity activity = MediaVideoActivity.this;
                    Object selected = VideoAdapter.selectedSentVideos.get(i);
                    if (failedPaths.contains(selected) || removeSentFile(activity, (String)selected)) {
                        if (i == VideoAdapter.selectedSentVideos.size() - 1) {
                            if (MediaVideoActivity.this.deleteDialog != null) {
                                dialog = MediaVideoActivity.this.deleteDialog;
                                boolean isShowing = dialog.isShowing();
                                if (isShowing) {
                                    dialog = MediaVideoActivity.this.deleteDialog;
                                    NullChecks.checkNotNull(dialog);
                                    dialog.dismiss();
                                }
                            }

                            VideoAdapter.selectedSentVideos.clear();
                            ImageView checkAll = MediaVideoActivity.checkAllImage;
                            if (checkAll != null) {
                                checkAll.setImageResource(R.drawable.junk_uncheck);
                            }

                            MediaVideoActivity.allChecked = false;
                        }

                        delete = MediaVideoActivity.deleteButton;
                        if (delete != null) {
                            deleteVisible = delete.getVisibility() == 0;
                        } else {
                            deleteVisible = false;
                        }

                        if (deleteVisible) {
                            AppUtils.Companion utils = AppUtils.companion;
                            TextView button = deleteButton;
                            NullChecks.checkNotNull(button);
                            utils.hideWithAnimation(button);
                        }

                        MediaVideoSentFragment.updateEmptyState();
                    }
                }
            } else if (this.action.equals("Below10Sent")) {
                count = VideoAdapter.selectedSentVideos.size();

                for (int i = 0; i < count; ++i) {
                    MediaVideoActivity activity = MediaVideoActivity.this;
                    Object selected = VideoAdapter.selectedSentVideos.get(i);
                    // Only removal from sentVideoList counts as handled here, so a selected path
                    // missing from the list neither refreshes the view nor, if it is the last one,
                    // closes the dialog.
                    if (removeSentFile(activity, (String)selected)) {
                        if (i == VideoAdapter.selectedSentVideos.size() - 1) {
                            if (MediaVideoActivity.this.deleteDialog != null) {
                                dialog = MediaVideoActivity.this.deleteDialog;
                                boolean isShowing = dialog.isShowing();
                                if (isShowing) {
                                    dialog = MediaVideoActivity.this.deleteDialog;
                                    NullChecks.checkNotNull(dialog);
                                    dialog.dismiss();
                                }
                            }

                            VideoAdapter.selectedSentVideos.clear();
                            ImageView checkAll = MediaVideoActivity.checkAllImage;
                            if (checkAll != null) {
                                checkAll.setImageResource(R.drawable.junk_uncheck);
                            }

                            MediaVideoActivity.allChecked = false;
                        }

                        delete = MediaVideoActivity.deleteButton;
                        if (delete != null) {
                            deleteVisible = delete.getVisibility() == 0;
                        } else {
                            deleteVisible = false;
                        }

                        if (deleteVisible) {
                            AppUtils.Companion utils = AppUtils.companion;
                            TextView button = deleteButton;
                            NullChecks.checkNotNull(button);
                            utils.hideWithAnimation(button);
                        }

                        MediaVideoSentFragment.updateEmptyState();
                    }
                }
            }

        }
    }

    // Loads the sent videos and then shows the tabs.
    public final class SentLoadTask extends AsyncTask<String, Void, ArrayList<String>> {
        public static final int DEFAULT_CODE = 0;
        public Context context;

        /**
         * Builds the sent list from the "Sent" subfolder of the same video folder that
         * ReceivedLoadTask reads, using the same API 30 split and the same source-app choice.
         */
        @Override
        public ArrayList<String> doInBackground(String... params) {
            ArrayList<String> fileList = new ArrayList<>();
            if (Build.VERSION.SDK_INT >= 30) {
                String source = MediaVideoActivity.this.sourceApp;
                NullChecks.checkNotNull(source);
                boolean isWhatsApp = source.equals("com.whatsapp");
                DocumentFile mediaFolder = null;
                if (isWhatsApp) {
                    try {
                        DocumentFile root = DocumentFile.fromSingleUri(this.context, Uri.parse(MediaVideoActivity.this.uriString));
                        DocumentFile appFolder = DocumentFile.fromTreeUri(this.context, root.getUri()).findFile("com.whatsapp");
                        if (appFolder != null) {
                            DocumentFile whatsAppFolder = appFolder.findFile("WhatsApp");
                            if (whatsAppFolder != null) {
                                mediaFolder = whatsAppFolder.findFile("Media");
                            }
                        }

                        NullChecks.checkNotNull(mediaFolder);
                        DocumentFile videoFolder = mediaFolder.findFile("WhatsApp Video");
                        // Unlike the received task, this one requires the video folder to exist
                        // before looking for "Sent"; if it is missing, the catch below returns an
                        // empty list.
                        NullChecks.checkNotNull(videoFolder);
                        DocumentFile sentFolder = videoFolder.findFile("Sent");
                        fileList.clear();
                        if (sentFolder != null) {
                            // listFilteredFiles is used here, while the received task uses
                            // listMediaFiles on the parent folder.
                            fileList = AppUtils.companion.listFilteredFiles(sentFolder);
                        }
                    } catch (Exception e) {
                        fileList = new ArrayList<>();
                    }
                } else {
                    try {
                        DocumentFile root = DocumentFile.fromSingleUri(this.context, Uri.parse(MediaVideoActivity.this.uriString));
                        DocumentFile appFolder = DocumentFile.fromTreeUri(this.context, root.getUri()).findFile("com.whatsapp.w4b");
                        if (appFolder != null) {
                            DocumentFile businessFolder = appFolder.findFile("WhatsApp Business");
                            if (businessFolder != null) {
                                mediaFolder = businessFolder.findFile("Media");
                            }
                        }

                        NullChecks.checkNotNull(mediaFolder);
                        DocumentFile videoFolder = mediaFolder.findFile("WhatsApp Business Video");
                        NullChecks.checkNotNull(videoFolder);
                        DocumentFile sentFolder = videoFolder.findFile("Sent");
                        fileList.clear();
                        if (sentFolder != null) {
                            fileList = AppUtils.companion.listFilteredFiles(sentFolder);
                        }
                    } catch (Exception e) {
                        fileList = new ArrayList<>();
                    }
                }
            } else {
                String folder = MediaVideoActivity.this.folderPath;
                NullChecks.checkNotNull(folder);
                // Below API 30 the sent folder is always folderPath + "/Sent"; for example, a
                // folderPath of /x/Video gives /x/Video/Sent.
                String sentPath = folder + "/Sent";
                File[] files = new File(sentPath).listFiles(MediaFilenameFilter.VIDEO_FILTER);
                if (files != null) {
                    int length = files.length;
                    // Advances by the index addPath returns, as in ReceivedLoadTask; a missing
                    // "Sent" folder makes listFiles return null and leaves the list empty.
                    for (int i = 0; i < length; i = FilePathCollector.addPath(files[i], fileList, i, 1)) {}
                }
            }

            return fileList;
        }

        @Override
        public void onPostExecute(ArrayList<String> result) {
            super.onPostExecute(result);
            // Once this line runs, both static lists are set, since this task is started only from
            // ReceivedLoadTask.onPostExecute.
            MediaVideoActivity.sentVideoList = result;
            // The loader from ReceivedLoadTask.onPreExecute is closed here, so it stays up across
            // both loads, and it is only dismissed if it is showing.
            if (MediaVideoActivity.this.progressDialog != null) {
                Dialog dialog = MediaVideoActivity.this.progressDialog;
                boolean isShowing = dialog.isShowing();
                if (isShowing) {
                    dialog = MediaVideoActivity.this.progressDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }

            // The two tab buttons are given opposite backgrounds and colours, and
            // VideoTabPageListener and the tab click listeners are attached separately in
            // onCreate.
            RelativeLayout receive = MediaVideoActivity.this.receiveButton;
            if (receive != null) {
                receive.setBackgroundResource(R.drawable.ic_media_item_bg);
            }

            TextView receiveText = MediaVideoActivity.this.receiveTabText;
            if (receiveText != null) {
                receiveText.setTextColor(Color.parseColor("#FFFFFFFF"));
            }

            TextView sentText = MediaVideoActivity.this.sentTabText;
            if (sentText != null) {
                sentText.setTextColor(Color.parseColor("#1ECB78"));
            }

            ImageView receiveIcon = MediaVideoActivity.this.receiveTabIcon;
            if (receiveIcon != null) {
                receiveIcon.setColorFilter(Color.parseColor("#FFFFFFFF"));
            }

            ImageView sentIcon = MediaVideoActivity.this.sentTabIcon;
            if (sentIcon != null) {
                sentIcon.setColorFilter(Color.parseColor("#1ECB78"));
            }

            RelativeLayout sent = MediaVideoActivity.this.sentButton;
            if (sent != null) {
                sent.setBackgroundResource(R.drawable.ic_media_unselect_bg);
            }

            // The adapter is attached only at this point, after both lists are stored, so the
            // pager's fragments are created once the static lists hold their data.
            FragmentManager fragmentManager = MediaVideoActivity.this.getSupportFragmentManager();
            VideoPagerAdapter pagerAdapter = new VideoPagerAdapter(fragmentManager);
            ViewPager pager = MediaVideoActivity.this.viewPager;
            if (pager != null) {
                pager.setAdapter(pagerAdapter);
            }

        }

        /**
         * The context comes from ReceivedLoadTask's context, which onCreate set to this activity.
         */
        public SentLoadTask(Context context) {
            super();
            this.context = context;
        }
    }
}
