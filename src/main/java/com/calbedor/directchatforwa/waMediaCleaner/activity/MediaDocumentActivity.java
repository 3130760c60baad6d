/*
 * Lists document files from a source app's media folder in two pager tabs, received and sent, and
 * deletes the ones the user selects. onCreate clears the selection and calls initUI, which reads
 * the intent extras, binds views and listeners and runs LoadReceivedFilesTask. Its onPostExecute
 * starts LoadSentFilesTask, which dismisses the loader and sets the DocumentPagerAdapter, so the
 * pager only fills after both lists are loaded. On API 30 and above, files are found by walking a
 * granted document tree from the "uri" extra; below that they are listed from the "path" extra
 * with java.io.File. Views, both file lists and the select-all flag are static fields that
 * DeleteFilesTask, the two remove helpers and resetSelection update together with the static
 * selection lists on DocumentCleanerAdapter.
 */
package com.calbedor.directchatforwa.waMediaCleaner.activity;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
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
import androidx.documentfile.provider.DocumentFile;

import com.calbedor.directchatforwa.R;
import com.calbedor.directchatforwa.waMediaCleaner.fragment.MediaDocumentReceiveFragment;
import com.calbedor.directchatforwa.waMediaCleaner.fragment.MediaDocumentSentFragment;

import java.io.File;
import java.util.ArrayList;

import ads.NativeAdHelper;

import app.listeners.ActionClickListener;
import app.listeners.ActivityClickListener;
import app.listeners.DeleteDialogClickListener;
import app.listeners.ShareClickListener2;

import app.media.cleaner.ExcludedFilenameFilter;
import app.media.cleaner.FilePathCollector;
import app.media.cleaner.MediaActionListener;
import app.media.cleaner.MediaFilenameFilter;
import app.media.cleaner.MediaPageChangeListener;

import app.media.selection.DocumentCleanerAdapter;
import app.media.selection.DocumentPagerAdapter;

import app.util.AppUtils;
import app.checks.NullChecks;

/**
 * Activity displaying documents organized in tabs (Received / Sent)
 * with multi-select delete.
 */
public final class MediaDocumentActivity extends AppCompatActivity {

    /**
     * Holds the received and sent fragments; its adapter is only set in
     * LoadSentFilesTask.onPostExecute, so the pager stays empty until both loads finish.
     */
    public ViewPager viewPager;
    public RelativeLayout receiveButton;
    public RelativeLayout sentButton;
    
    /**
     * The static view fields are reassigned by initStaticView on every onCreate, so they point at
     * the views of the most recently created instance.
     */
    public static RelativeLayout selectLayout;
    public static TextView totalCountText;
    public static TextView totalSizeText;
    
    public ImageView backImage;
    /**
     * Folder from the "path" extra, read only on API 29 and below; received files are listed from
     * it directly and sent files from its Sent subfolder.
     */
    public String folderPath;
    public static TextView deleteButton;
    public static ImageView checkAllImage;
    /**
     * Assigned from LoadReceivedFilesTask's result and shrunk by removeFromReceiveList after
     * deletions; it stays null until the first receive load completes.
     */
    public static ArrayList<String> receiveFileList;
    public static ArrayList<String> sentFileList;
    /**
     * Created in LoadReceivedFilesTask.onPreExecute and dismissed in
     * LoadSentFilesTask.onPostExecute, so one loader covers both loads.
     */
    public Dialog loadingDialog;
    /**
     * From the "isFrom" extra; the value com.whatsapp picks that folder layout, and any other
     * value picks the com.whatsapp.w4b layout.
     */
    public String sourceApp;
    /**
     * String form of the document tree URI from the "uri" extra; only the API 30+ branches of the
     * load tasks read it.
     */
    public String treeUri;
    /**
     * Loader shown while DeleteFilesTask runs; it is dismissed when onPostExecute reaches the last
     * selected entry.
     */
    public Dialog deleteDialog;
    
    /**
     * Select-all state; back navigation, a finished delete and resetSelection each set it to false
     * together with the junk_uncheck image.
     */
    public static boolean allChecked;
    /**
     * resetSelection makes this layout invisible and topBar visible again when a selection ends.
     */
    public static RelativeLayout selectItemLayout;
    public static ImageView closeImage;
    public ImageView receiveIcon;
    public ImageView sentIcon;
    public TextView receiveLabel;
    public TextView sentLabel;
    public static RelativeLayout topBar;

    /**
     * Initialize static UI references shared across document tabs.
     */
    private void initStaticView() {
        // findViewById returns null for an id the layout lacks, which is why the code below checks
        // each view for null before using it.
        selectLayout = (RelativeLayout) findViewById(R.id.rlSelect);
        totalCountText = (TextView) findViewById(R.id.tvTotalCount);
        totalSizeText = (TextView) findViewById(R.id.tvTotalSize);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        receiveButton = (RelativeLayout) findViewById(R.id.btnReceiveFile);
        sentButton = (RelativeLayout) findViewById(R.id.btnSentFile);
        checkAllImage = (ImageView) findViewById(R.id.checkAll);
        deleteButton = (TextView) findViewById(R.id.btnDelete);
        receiveLabel = (TextView) findViewById(R.id.tfg);
        receiveIcon = (ImageView) findViewById(R.id.img_rec);
        sentIcon = (ImageView) findViewById(R.id.img_snt);
        sentLabel = (TextView) findViewById(R.id.sadsa);
        backImage = (ImageView) findViewById(R.id.img_bck);
        topBar = (RelativeLayout) findViewById(R.id.topbar);
        selectItemLayout = (RelativeLayout) findViewById(R.id.showselectitem);
        closeImage = (ImageView) findViewById(R.id.img_close);
        TextView headerText = findViewById(R.id.txtheading);
        if (headerText != null) {
            headerText.setText("Documents");
        }

        // Receive tab click handler
        if (receiveButton != null) {
            // The receive and sent tabs use different listener classes, each built with this
            // activity and an integer that the listener itself interprets.
            receiveButton.setOnClickListener(new ShareClickListener2(this, 3));
        }

        // Sent tab click handler
        if (sentButton != null) {
            sentButton.setOnClickListener(new MediaActionListener(this, 0));
        }
    }


    /**
     * Handle back button: reset selection and uncheck select-all.
     */
    @Override
    public void onBackPressed() {
        // The default back handling runs first; the static flag and checkbox image are reset
        // afterwards because static state outlives this activity and would otherwise carry into
        // the next one.
        super.onBackPressed();
        allChecked = false;
        if (checkAllImage != null) {
            checkAllImage.setImageResource(R.drawable.junk_uncheck);
        }
    }

    /**
     * Initialize the activity UI: read the intent extras, bind views,
     * set click listeners, and start loading received document files.
     */
    private void initUI() {
        // The extras must be stored before LoadReceivedFilesTask starts, because doInBackground
        // reads folderPath, sourceApp and treeUri from this instance.
        Intent intent = getIntent();
        this.folderPath = intent.getStringExtra("path");
        this.sourceApp = intent.getStringExtra("isFrom");
        this.treeUri = intent.getStringExtra("uri");
        initStaticView();
        if (viewPager != null) {
            // The listener gets the activity so page changes can act on its views and state.
            viewPager.setOnPageChangeListener(new MediaPageChangeListener(this));
        }
        if (deleteButton != null) {
            // Delete, back and select-all listeners are only attached when their views exist in
            // the layout.
            deleteButton.setOnClickListener(new DeleteDialogClickListener(this,1));
        }
        if (backImage != null) {
            backImage.setOnClickListener(new ActionClickListener(this,1));
        }
        if (checkAllImage != null) {
            checkAllImage.setOnClickListener(new ActivityClickListener(this, 2));
        }
        // Start async file loading
        new LoadReceivedFilesTask(this).execute();
    }

    /**
     * Background task to collect all matching document file paths from the storage.
     */
    public final class LoadReceivedFilesTask extends AsyncTask<String, Void, ArrayList<String>> {
        public static final int defaultIndex = 0;
        /**
         * The activity passed from initUI; used to create the loader, to resolve the DocumentFile
         * tree, and handed on to LoadSentFilesTask.
         */
        public Context context;



        public LoadReceivedFilesTask(Context context) {
            this.context = context;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Stored on the activity rather than the task so that LoadSentFilesTask can dismiss it
            // after the second load.
            MediaDocumentActivity.this.loadingDialog = AppUtils.companion.createLoaderDialog(this.context);
        }

        @Override
        public ArrayList<String> doInBackground(String... strArr) {
            ArrayList<String> fileListMedia;
            fileListMedia = new ArrayList<>();
            // SDK_INT above 29 means API 30 or later, where the folder is reached through the
            // granted document tree instead of java.io.File.
            if (Build.VERSION.SDK_INT > 29) {
                try {
                    String str = MediaDocumentActivity.this.sourceApp;
                    DocumentFile mediaDir = null;
                    DocumentFile findChildByName;
                    if (str.equals("com.whatsapp")) {
                        // fromSingleUri followed by fromTreeUri re-wraps the saved URI string as a
                        // tree document, so findFile can walk its children by display name.
                        DocumentFile documentOpenTree = DocumentFile.fromSingleUri(this.context, Uri.parse(MediaDocumentActivity.this.treeUri));
                        DocumentFile b1 = DocumentFile.fromTreeUri(this.context, documentOpenTree.getUri());
                        // The walk goes com.whatsapp, then WhatsApp, then Media, then WhatsApp
                        // Documents; each findFile returns null when that child is absent.
                        DocumentFile findChildByName2 = b1.findFile("com.whatsapp");
                        if (findChildByName2 != null) {
                            AppUtils.Companion companion = AppUtils.companion;
                            AppUtils.Companion companion2 = AppUtils.companion;
                            DocumentFile appDir = findChildByName2.findFile("WhatsApp");
                            if (appDir != null) {
                                // mediaDir stays null when either of the first two folders is
                                // absent; the findFile call on it then throws, and the catch
                                // leaves the empty list to be returned.
                                mediaDir = appDir.findFile("Media");
                            }
                        }

                        findChildByName = mediaDir.findFile("WhatsApp Documents");
                        // The list is cleared so a missing documents folder returns an empty list
                        // rather than a partial one.
                        fileListMedia.clear();
                        if (findChildByName == null) {
                            return fileListMedia;
                        }
                    } else {
                        DocumentFile documentOpenTree = DocumentFile.fromSingleUri(this.context, Uri.parse(MediaDocumentActivity.this.treeUri));
                        DocumentFile b4 = DocumentFile.fromTreeUri(this.context, documentOpenTree.getUri());
                        // The other branch walks com.whatsapp.w4b, WhatsApp Business, Media and
                        // WhatsApp Business Documents with the same null handling.
                        DocumentFile findChildByName2 = b4.findFile("com.whatsapp.w4b");
                        if (findChildByName2 != null) {
                            AppUtils.Companion companion = AppUtils.companion;
                            AppUtils.Companion companion2 = AppUtils.companion;
                            DocumentFile appDir = findChildByName2.findFile("WhatsApp Business");
                            if (appDir != null) {
                                mediaDir = appDir.findFile("Media");
                            }
                        }
                        findChildByName = mediaDir.findFile("WhatsApp Business Documents");
                        fileListMedia.clear();
                        if (findChildByName == null) {
                            return fileListMedia;
                        }
                    }

                    // If listMediaFiles throws, the assignment never happens and fileListMedia
                    // keeps the empty list created above.
                    fileListMedia = AppUtils.companion.listMediaFiles(findChildByName);
                } catch (Exception e) {
                    // a missing folder leaves the list empty
                }
            } else {
                // listFiles returns null when the folder is missing or unreadable; that case skips
                // the loop and returns an empty list.
                File[] listFilesDocument = new File(folderPath).listFiles(
                        MediaFilenameFilter.DOCUMENT_FILTER
                );
                if (listFilesDocument != null) {
                    int length = listFilesDocument.length;
                    // each step adds the file to the list and returns the next index
                    for (int i = 0; i < length; i = FilePathCollector.addAndAdvance(listFilesDocument[i], fileListMedia, i, 1)) {
                    }
                }
            }
            return fileListMedia;
        }

        /**
         * On completion: store received files list, show banner ad if files exist,
         * then start loading sent files.
         */
        @Override
        public void onPostExecute(ArrayList<String> result) {
            super.onPostExecute(result);
            // Stored before any check, so the static list is set even when the result is empty.
            receiveFileList = result;
            try {
                // A null result makes size() throw inside the try, which only skips the banner;
                // the sent load below still starts.
                int intValue = result.size();
                // The banner ad is loaded into framSmall and rlBanner only when at least one
                // received file exists.
                if (receiveFileList != null && intValue >= 1) {
                    MediaDocumentActivity mediaDocumentActivity = MediaDocumentActivity.this;
                    NativeAdHelper.loadBannerAd(
                            mediaDocumentActivity,
                            (FrameLayout) mediaDocumentActivity.findViewById(R.id.framSmall),
                            (RelativeLayout) MediaDocumentActivity.this.findViewById(R.id.rlBanner), 1);

                }
            } catch (Exception until) {

            }
            // Starting the sent load here runs the two loads one after the other, so the pager
            // adapter below is only built once both static lists are assigned.
            new LoadSentFilesTask(this.context).execute();
        }
    }

    /**
     * Background task to load Sent folder files, then initialize the view pager
     * with Receive and Sent fragments.
     */
    public final class LoadSentFilesTask extends AsyncTask<String, Void, ArrayList<String>> {
        public static final int defaultIndex = 0;
        /**
         * The same context the receive task used, passed in from its onPostExecute.
         */
        public Context context;



        public LoadSentFilesTask(Context context) {
            this.context = context;
        }

        @Override
        public ArrayList<String> doInBackground(String... strArr) {
            ArrayList<String> fileListMedia;
            fileListMedia = new ArrayList<>();
            if (Build.VERSION.SDK_INT > 29) {
                try {
                    String str = MediaDocumentActivity.this.sourceApp;
                    DocumentFile mediaDir = null;
                    DocumentFile findChildByName;
                    if (str.equals("com.whatsapp")) {
                        DocumentFile documentOpenTree = DocumentFile.fromSingleUri(this.context, Uri.parse(MediaDocumentActivity.this.treeUri));
                        DocumentFile b1 = DocumentFile.fromTreeUri(this.context, documentOpenTree.getUri());
                        DocumentFile findChildByName2 = b1.findFile("com.whatsapp");
                        if (findChildByName2 != null) {
                            AppUtils.Companion companion = AppUtils.companion;
                            AppUtils.Companion companion2 = AppUtils.companion;
                            DocumentFile appDir = findChildByName2.findFile("WhatsApp");
                            if (appDir != null) {
                                mediaDir = appDir.findFile("Media");
                            }
                        }

                        findChildByName = mediaDir.findFile("WhatsApp Documents");
                        // When the documents folder itself is absent, this call throws and the
                        // catch returns an empty list; the null check below only handles a missing
                        // Sent folder.
                        findChildByName = findChildByName.findFile("Sent");
                        fileListMedia.clear();
                        if (findChildByName == null) {
                            return fileListMedia;
                        }
                    } else {
                        DocumentFile documentOpenTree = DocumentFile.fromSingleUri(this.context, Uri.parse(MediaDocumentActivity.this.treeUri));
                        DocumentFile b4 = DocumentFile.fromTreeUri(this.context, documentOpenTree.getUri());
                        DocumentFile findChildByName2 = b4.findFile("com.whatsapp.w4b");
                        if (findChildByName2 != null) {
                            AppUtils.Companion companion = AppUtils.companion;
                            AppUtils.Companion companion2 = AppUtils.companion;
                            DocumentFile appDir = findChildByName2.findFile("WhatsApp Business");
                            if (appDir != null) {
                                mediaDir = appDir.findFile("Media");
                            }
                        }
                        
                        findChildByName = mediaDir.findFile("WhatsApp Business Documents");
                        findChildByName = findChildByName.findFile("Sent");

                        fileListMedia.clear();
                        if (findChildByName == null) {
                            return fileListMedia;
                        }
                    }

                    // listFilteredFiles does the listing for the Sent folder, whereas the receive
                    // task used listMediaFiles.
                    fileListMedia = AppUtils.companion.listFilteredFiles(findChildByName);
                } catch (Exception until) {
                    // Any failure in the tree walk returns a fresh empty list.
                    fileListMedia = new ArrayList<>();
                }
            } else {
                String str = MediaDocumentActivity.this.folderPath;
                // Sent files come from the Sent subfolder of folderPath and use
                // ExcludedFilenameFilter instead of the filter used for received files.
                File[] listFilesDocumentSent = new File(
                        str + "/Sent"
                ).listFiles(ExcludedFilenameFilter.DOCUMENT_FILTER);
                if (listFilesDocumentSent != null) {
                    int length = listFilesDocumentSent.length;
                    // each step adds the file to the list and returns the next index
                    for (int i = 0; i < length; i = FilePathCollector.addAndAdvance(listFilesDocumentSent[i], fileListMedia, i, 1)) {
                    }
                }
            }
            return fileListMedia;
        }

        /**
         * On completion: store sent files list, dismiss loading dialog, style the tabs
         * and set the view pager adapter.
         */
        @Override
        public void onPostExecute(ArrayList<String> result) {
            super.onPostExecute(result);
            sentFileList = result;
            // This dismisses the loader created by LoadReceivedFilesTask.onPreExecute, ending the
            // wait that covered both loads.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                Dialog dialog = loadingDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            // Marks the receive tab as selected: white label and icon on ic_media_item_bg, while
            // the sent tab gets a green label and icon on ic_media_unselect_bg.
            if (receiveButton != null) {
                receiveButton.setBackgroundResource(R.drawable.ic_media_item_bg);
            }
            if (receiveLabel != null) {
                receiveLabel.setTextColor(Color.parseColor("#FFFFFFFF"));
            }
            if (sentLabel != null) {
                sentLabel.setTextColor(Color.parseColor("#1ECB78"));
            }
            if (receiveIcon != null) {
                receiveIcon.setColorFilter(Color.parseColor("#FFFFFFFF"));
            }
            if (sentIcon != null) {
                sentIcon.setColorFilter(Color.parseColor("#1ECB78"));
            }
            if (sentButton != null) {
                sentButton.setBackgroundResource(R.drawable.ic_media_unselect_bg);
            }
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            // The adapter is created last, after sentFileList and receiveFileList are both
            // assigned.
            DocumentPagerAdapter documentPagerAdapter = new DocumentPagerAdapter(supportFragmentManager);
            if (viewPager != null) {
                viewPager.setAdapter(documentPagerAdapter);
            }
        }
    }

    /**
     * Background task to delete selected document files from both storage and list.
     */
    public final class DeleteFilesTask extends AsyncTask<Void, Void, Void> {
        /**
         * One of Above10Receive, Below10Receive, Above10Sent or Below10Sent; any other string
         * makes doInBackground and onPostExecute do no work, though the loader is still created.
         */
        public String action;
        /**
         * Collects entries that could not be deleted on the worker thread; onPostExecute reads it
         * to keep those entries in the file lists.
         */
        private final ArrayList<String> failedPaths = new ArrayList<>();

        public DeleteFilesTask(String str) {
            this.action = str;
        }

        @Override
        public Void doInBackground(Void... p0) {
            // The Above10 branches treat each selected string as a content URI and delete it
            // through DocumentsContract, while the Below10 branches treat it as a file path.
            if (this.action.equals("Above10Receive")) {
                int count = DocumentCleanerAdapter.selectedReceive.size();
                for (int index = 0; index < count; index++) {
                    try {
                        ContentResolver contentResolver = MediaDocumentActivity.this.getContentResolver();
                        String str2 = DocumentCleanerAdapter.selectedReceive.get(index);
                        // A document that can't be deleted is logged and kept on the list, and
                        // the loop goes on with the next entry.
                        if (!DocumentsContract.deleteDocument(contentResolver, Uri.parse(str2))) {
                            failedPaths.add(str2);
                        }
                    } catch (Exception e) {
                        // Any exception during URI parsing or deletion counts as a failure for
                        // that entry, and the loop moves on to the next one.
                        e.printStackTrace();
                        failedPaths.add(DocumentCleanerAdapter.selectedReceive.get(index));
                    }
                }
            } else if (this.action.equals("Below10Receive")) {
                int count = DocumentCleanerAdapter.selectedReceive.size();
                for (int index = 0; index < count; index++) {
                    // Entries no longer on disk are skipped; one that fails to delete stays listed.
                    if (new File(DocumentCleanerAdapter.selectedReceive.get(index)).exists()
                            && !new File(DocumentCleanerAdapter.selectedReceive.get(index)).delete()) {
                        failedPaths.add(DocumentCleanerAdapter.selectedReceive.get(index));
                    }
                }
            } else if (this.action.equals("Above10Sent")) {
                int count = DocumentCleanerAdapter.selectedSent.size();
                for (int index = 0; index < count; index++) {
                    try {
                        ContentResolver contentResolver = MediaDocumentActivity.this.getContentResolver();
                        String str3 = DocumentCleanerAdapter.selectedSent.get(index);

                        // Same per-entry handling as the received branch, applied to the sent
                        // selection.
                        if (!DocumentsContract.deleteDocument(contentResolver, Uri.parse(str3))) {
                            failedPaths.add(str3);
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        failedPaths.add(DocumentCleanerAdapter.selectedSent.get(index));
                    }
                }
            } else if (this.action.equals("Below10Sent")) {
                int count = DocumentCleanerAdapter.selectedSent.size();
                for (int index = 0; index < count; index++) {
                    // A path missing from disk is neither deleted nor recorded as failed, so
                    // onPostExecute later tries to remove it from the sent list.
                    if (new File(DocumentCleanerAdapter.selectedSent.get(index)).exists()
                            && !new File(DocumentCleanerAdapter.selectedSent.get(index)).delete()) {
                        failedPaths.add(DocumentCleanerAdapter.selectedSent.get(index));
                    }
                }
            }
            return null;
        }

        /**
         * On completion: remove deleted files from lists, update UI, hide delete button,
         * dismiss loading dialog, and refresh the relevant fragment.
         */
        @Override
        public void onPostExecute(Void v) {
            // Walks the selection in the same order as doInBackground; a failed entry
            // short-circuits the condition and stays in the file list, while any other entry is
            // removed through the matching remove helper.
            super.onPostExecute(v);

            if (this.action.equals("Above10Receive")) {
                int count = DocumentCleanerAdapter.selectedReceive.size();
                for (int index = 0; index < count; index++) {
                    MediaDocumentActivity mediaDocumentActivity = MediaDocumentActivity.this;
                    String s2 = DocumentCleanerAdapter.selectedReceive.get(index);
                    // Example: selection [a, b] with b failed; a is removed from receiveFileList,
                    // b is kept, and at index 1 the dialog is dismissed and the selection cleared.
                    if (failedPaths.contains(s2) || MediaDocumentActivity.removeFromReceiveList(mediaDocumentActivity, s2)) {
                        // Cleanup happens only at the last index and only when that entry passes
                        // the check above; clearing the list there is fine because the loop ends
                        // right after.
                        if (index == DocumentCleanerAdapter.selectedReceive.size() - 1) {
                            Dialog dialog = MediaDocumentActivity.this.deleteDialog;
                            if (dialog != null && dialog.isShowing()) {
                                Dialog dialog2 = MediaDocumentActivity.this.deleteDialog;
                                dialog2.dismiss();
                            }
                            DocumentCleanerAdapter.selectedReceive.clear();
                            if (checkAllImage != null) {
                                checkAllImage.setImageResource(R.drawable.junk_uncheck);
                            }
                            allChecked = false;
                        }

                        TextView textView = deleteButton;
                        // Visibility 0 is View.VISIBLE, so the hide animation only starts while
                        // the button is still shown and later entries skip it.
                        if (textView != null && textView.getVisibility() == 0) {
                            AppUtils.Companion companion = AppUtils.companion;
                            TextView textView2 = deleteButton;
                            companion.hideWithAnimation(textView2);
                        }
                        // The receive fragment is refreshed after each entry that passes the
                        // check, not just once at the end.
                        MediaDocumentReceiveFragment.refreshSelection();
                    }
                }
            } else if (this.action.equals("Below10Receive")) {
                int count = DocumentCleanerAdapter.selectedReceive.size();
                for (int index = 0; index < count; index++) {
                    MediaDocumentActivity mediaDocumentActivity = MediaDocumentActivity.this;
                    String s3 = DocumentCleanerAdapter.selectedReceive.get(index);
                    // Same handling as Above10Receive; the two branches differ only in how
                    // doInBackground deleted the files.
                    if (failedPaths.contains(s3) || MediaDocumentActivity.removeFromReceiveList(mediaDocumentActivity, s3)) {
                        if (index == DocumentCleanerAdapter.selectedReceive.size() - 1) {
                            Dialog dialog3 = MediaDocumentActivity.this.deleteDialog;
                            if (dialog3 != null && dialog3.isShowing()) {
                                Dialog dialog4 = MediaDocumentActivity.this.deleteDialog;
                                dialog4.dismiss();
                            }
                            DocumentCleanerAdapter.selectedReceive.clear();
                            if (checkAllImage != null) {
                                checkAllImage.setImageResource(R.drawable.junk_uncheck);
                            }
                            allChecked = false;
                        }
                        TextView textView3 = deleteButton;
                        if (textView3 != null && textView3.getVisibility() == 0) {
                            AppUtils.Companion companion2 = AppUtils.companion;
                            TextView textView4 = deleteButton;
                            companion2.hideWithAnimation(textView4);
                        }
                        MediaDocumentReceiveFragment.refreshSelection();
                    }
                }
            } else if (this.action.equals("Above10Sent")) {
                int count = DocumentCleanerAdapter.selectedSent.size();
                for (int index = 0; index < count; index++) {
                    MediaDocumentActivity mediaDocumentActivity = MediaDocumentActivity.this;
                    String s4 = DocumentCleanerAdapter.selectedSent.get(index);
                    // Sent-side counterpart: failed entries stay in sentFileList and the others
                    // are removed through removeFromSentList.
                    if (failedPaths.contains(s4) || MediaDocumentActivity.removeFromSentList(mediaDocumentActivity, s4)) {
                        if (index == DocumentCleanerAdapter.selectedSent.size() - 1) {
                            Dialog dialog5 = MediaDocumentActivity.this.deleteDialog;
                            if (dialog5 != null && dialog5.isShowing()) {
                                Dialog dialog6 = MediaDocumentActivity.this.deleteDialog;
                                dialog6.dismiss();
                            }
                            DocumentCleanerAdapter.selectedSent.clear();
                            if (checkAllImage != null) {
                                checkAllImage.setImageResource(R.drawable.junk_uncheck);
                            }
                            allChecked = false;
                        }
                        TextView textView5 = deleteButton;
                        if (textView5 != null && textView5.getVisibility() == 0) {
                            AppUtils.Companion companion3 = AppUtils.companion;
                            TextView textView6 = deleteButton;
                            companion3.hideWithAnimation(textView6);
                        }
                        // Refreshes the sent fragment instead of the receive one.
                        MediaDocumentSentFragment.refreshSelection();
                    }
                }
            } else if (this.action.equals("Below10Sent")) {
                int count = DocumentCleanerAdapter.selectedSent.size();
                for (int index = 0; index < count; index++) {
                    MediaDocumentActivity mediaDocumentActivity = MediaDocumentActivity.this;
                    String s5 = DocumentCleanerAdapter.selectedSent.get(index);
                    // Same handling as Above10Sent, for entries that were deleted as file paths.
                    if (failedPaths.contains(s5) || MediaDocumentActivity.removeFromSentList(mediaDocumentActivity, s5)) {
                        if (index == DocumentCleanerAdapter.selectedSent.size() - 1) {
                            Dialog dialog7 = MediaDocumentActivity.this.deleteDialog;
                            if (dialog7 != null && dialog7.isShowing()) {
                                Dialog dialog8 = MediaDocumentActivity.this.deleteDialog;
                                dialog8.dismiss();
                            }
                            DocumentCleanerAdapter.selectedSent.clear();
                            if (checkAllImage != null) {
                                checkAllImage.setImageResource(R.drawable.junk_uncheck);
                            }
                            allChecked = false;
                        }
                        TextView textView7 = deleteButton;
                        if (textView7 != null && textView7.getVisibility() == 0) {
                            AppUtils.Companion companion4 = AppUtils.companion;
                            TextView textView8 = deleteButton;
                            companion4.hideWithAnimation(textView8);
                        }
                        MediaDocumentSentFragment.refreshSelection();
                    }
                }
            }
        }

        /**
         * Show a loading dialog before starting the delete operation.
         */
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            AppUtils.Companion companion = AppUtils.companion;
            MediaDocumentActivity mediaDocumentActivity = MediaDocumentActivity.this;
            // The loader is stored in deleteDialog so onPostExecute can dismiss it when it reaches
            // the last selected entry.
            mediaDocumentActivity.deleteDialog = companion.createLoaderDialog(mediaDocumentActivity);
        }
    }

    /**
     * Remove a document file from the received list.
     * @param filePath The path or URI string of the file to remove.
     * @return True if the file was found and removed.
     */
    public static final boolean removeFromReceiveList(MediaDocumentActivity activity, String filePath) {
        // Linear scan that removes only the first matching entry; it needs receiveFileList to be
        // non-null, so it can only run after LoadReceivedFilesTask has finished.
        boolean removed = false;
        int count = MediaDocumentActivity.receiveFileList.size();
        int i = 0;
        while (true) {
            if (i >= count) {
                break;
            }
            ArrayList<String> arrayList = receiveFileList;
            String s = arrayList.get(i);
            // Example: list [a, b, c] with filePath b matches at index 1, removes it to leave [a,
            // c], and returns true; with no match the list is unchanged and false is returned.
            if (NullChecks.areEqual(s, filePath)) {
                ArrayList<String> arrayList2 = receiveFileList;
                arrayList2.remove(i);
                removed = true;
                // Breaking right after remove is needed because count is the size before removal,
                // so continuing could read past the end of the shortened list.
                break;
            }
            i++;
        }
        return removed;
    }

    /**
     * Remove a document file from the sent list.
     * @param filePath The path or URI string of the file to remove.
     * @return True if the file was found and removed.
     */
    public static final boolean removeFromSentList(MediaDocumentActivity activity, String filePath) {
        // Same first-match removal as removeFromReceiveList, applied to sentFileList, which must
        // already be assigned by LoadSentFilesTask.
        boolean removed = false;
        int count = sentFileList.size();
        int i = 0;
        while (true) {
            if (i >= count) {
                break;
            }
            ArrayList<String> arrayList = sentFileList;
            String s2 = arrayList.get(i);
            if (NullChecks.areEqual(s2, filePath)) {
                ArrayList<String> arrayList3 = sentFileList;
                arrayList3.remove(i);
                removed = true;
                break;
            }
            i++;
        }
        return removed;
    }

    /**
     * Reset selection: clear selected item lists, hide delete button,
     * show the top bar, and uncheck the "select all" image.
     */
    public final void resetSelection() {
        // Both selections are cleared whichever tab is showing, so neither tab keeps stale checked
        // items.
        DocumentCleanerAdapter.selectedReceive.clear();
        DocumentCleanerAdapter.selectedSent.clear();
        if (checkAllImage != null) {
            checkAllImage.setImageResource(R.drawable.junk_uncheck);
        }
        TextView textView = deleteButton;
        // The hide animation only runs while the delete button is still visible.
        boolean needsHide = (textView != null && textView.getVisibility() == View.VISIBLE);
        if (needsHide) {
            AppUtils.Companion companion = AppUtils.companion;
            TextView textView2 = deleteButton;
            companion.hideWithAnimation(textView2);
        }
        // Shows topBar again and hides selectItemLayout, returning the header from selection mode
        // to its normal state.
        RelativeLayout layout = topBar;
        if (layout != null) {
            layout.setVisibility(View.VISIBLE);
        }
        RelativeLayout layout22 = selectItemLayout;
        if (layout22 != null) {
            layout22.setVisibility(View.INVISIBLE);
        }
        allChecked = false;
    }

    /**
     * Activity entry point: set the layout, clear selections, initialize UI and start loading files.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_media_video);
        // The static selections are cleared before initUI starts the loads, so entries left over
        // from an earlier instance are not carried into this one.
        DocumentCleanerAdapter.selectedSent.clear();
        DocumentCleanerAdapter.selectedReceive.clear();
        this.initUI();
    }
}
