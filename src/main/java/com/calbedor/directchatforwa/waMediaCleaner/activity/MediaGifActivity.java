/*
 * Collects GIF entries from a received folder and its Sent subfolder, shows them on a two-page
 * ViewPager, and deletes whatever the user selected. On launch ReceivedGifLoadTask fills
 * receivedGifList and then starts SentGifLoadTask, which fills sentGifList and only then gives the
 * pager its GifPagerAdapter, so both lists are set before any page is built. Below API 30 entries
 * are plain file paths read under folderPath; from API 30 they are gathered from a document tree
 * reached through folderUri. Selections live in the static lists GifCleanerAdapter.selectedReceive
 * and selectedSent, which DeleteGifTask deletes, prunes from the matching list and then clears.
 * Views, lists and the selection flag are static, so other classes reach this screen's state
 * through the class rather than an instance.
 */
package com.calbedor.directchatforwa.waMediaCleaner.activity;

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
import com.calbedor.directchatforwa.waMediaCleaner.fragment.MediaGifReceiveFragment;
import com.calbedor.directchatforwa.waMediaCleaner.fragment.MediaGifSentFragment;


import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import app.listeners.ActionClickListener3;
import app.listeners.ActionClickListener5;
import app.listeners.ActionClickListener6;
import app.listeners.MainMediaClickListener;
import app.listeners.MultiClickListener2;

import adapters.TypedFileFilter;

import app.checks.NullChecks;

import app.util.AppUtils;

import app.media.cleaner.FilePathCollector;
import app.media.cleaner.MediaGifPageChangeListener;
import app.media.cleaner.NoMediaFilenameFilter;

import app.media.selection.GifCleanerAdapter;
import app.media.selection.GifPagerAdapter;

import ads.NativeAdHelper;

import androidx.documentfile.provider.DocumentFile;

public final class MediaGifActivity extends AppCompatActivity {
    /**
     * Static fields belong to the class, not to one activity instance, so they keep their values
     * across launches until onCreate or the load tasks reassign them.
     */
    public static RelativeLayout selectLayout;
    /**
     * Assigned in ReceivedGifLoadTask.onPostExecute; deletions shrink it one entry at a time
     * through removeFromReceivedList.
     */
    public static ArrayList<String> receivedGifList;
    /**
     * Assigned in SentGifLoadTask.onPostExecute and shrunk through removeFromSentList.
     */
    public static ArrayList<String> sentGifList;

    public static TextView totalCountText;
    public static TextView totalSizeText;
    public static ImageView checkAllImage;
    public static TextView deleteButton;
    public static RelativeLayout topBar;
    public static RelativeLayout selectItemBar;
    public static ImageView closeImage;
    /**
     * Cleared by resetSelection, onBackPressed and by the last step of each DeleteGifTask branch.
     */
    public static boolean selectionMode;
    /**
     * folderUri, folderPath and sourcePackage come from the intent extras "uri", "path" and
     * "isFrom"; the load tasks use the URI and package from API 30 and the path below it.
     */
    public String folderUri;
    public String folderPath;
    public String sourcePackage;
    public ViewPager viewPager;
    public RelativeLayout receiveButton;
    public RelativeLayout sentButton;
    public TextView receiveLabel;
    public ImageView receiveIcon;
    public TextView sentLabel;
    public ImageView sentIcon;
    public ImageView backImage;
    /**
     * loadingDialog spans both load tasks: it is created in ReceivedGifLoadTask.onPreExecute and
     * dismissed only in SentGifLoadTask.onPostExecute.
     */
    public Dialog loadingDialog;
    /**
     * Created by DeleteGifTask.onPreExecute and dismissed when the last selected entry is handled.
     */
    public Dialog deletingDialog;

    public static final boolean removeFromReceivedList(MediaGifActivity mediaGifActivity, String fileUri) {
        Objects.requireNonNull(mediaGifActivity);
        ArrayList<String> arrayList = receivedGifList;
        NullChecks.checkNotNull(arrayList);
        // The size is read once, which holds because the method returns right after its single
        // removal; only the first equal entry is removed, so duplicates after it stay.
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            if (NullChecks.areEqual(receivedGifList.get(i), fileUri)) {
                ArrayList<String> arrayList2 = receivedGifList;
                NullChecks.checkNotNull(arrayList2);
                arrayList2.remove(i);
                return true;
            }
        }
        // No match, such as an entry already removed earlier, leaves the list unchanged.
        return false;
    }

    /**
     * Same search and single removal as removeFromReceivedList, applied to sentGifList.
     */
    public static final boolean removeFromSentList(MediaGifActivity mediaGifActivity, String fileUri) {
        Objects.requireNonNull(mediaGifActivity);
        ArrayList<String> arrayList = sentGifList;
        NullChecks.checkNotNull(arrayList);
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            if (NullChecks.areEqual(sentGifList.get(i), fileUri)) {
                ArrayList<String> arrayList2 = sentGifList;
                NullChecks.checkNotNull(arrayList2);
                arrayList2.remove(i);
                return true;
            }
        }
        return false;
    }

    public final void resetSelection() {
        // Both tabs' selections are cleared, not only the one on screen.
        GifCleanerAdapter.selectedReceive.clear();
        GifCleanerAdapter.selectedSent.clear();

        ImageView imageView = checkAllImage;
        if (imageView != null) {
            imageView.setImageResource(R.drawable.junk_uncheck);
        }

        TextView textView = deleteButton;
        // The hide animation runs only while the button is visible, so an already hidden button is
        // not animated again.
        if (textView != null && textView.getVisibility() == View.VISIBLE) {
            AppUtils.Companion companion = AppUtils.companion;
            TextView textView2 = deleteButton;
            NullChecks.checkNotNull(textView2);
            companion.hideWithAnimation(textView2);
        }

        RelativeLayout relativeLayout = topBar;
        if (relativeLayout != null) {
            relativeLayout.setVisibility(View.VISIBLE);
        }

        RelativeLayout relativeLayout2 = selectItemBar;
        if (relativeLayout2 != null) {
            // INVISIBLE keeps the bar's layout space, so the top bar shown above takes its place
            // without the layout shifting.
            relativeLayout2.setVisibility(View.INVISIBLE);
        }

        selectionMode = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared image-screen layout is reused; only the heading text below marks it as the
        // GIF screen.
        setContentView(R.layout.activity_media_image);
        this.folderPath = getIntent().getStringExtra("path");
        this.sourcePackage = getIntent().getStringExtra("isFrom");
        this.folderUri = getIntent().getStringExtra("uri");

        // The selection lists are static on GifCleanerAdapter, so without this they would carry
        // entries from an earlier visit into this screen.
        GifCleanerAdapter.selectedReceive.clear();
        GifCleanerAdapter.selectedSent.clear();
        selectLayout=(RelativeLayout) findViewById(R.id.rlSelect);
        totalCountText = (TextView) findViewById(R.id.tvTotalCount);
        totalSizeText = (TextView) findViewById(R.id.tvTotalSize);
        this.viewPager = (ViewPager) findViewById(R.id.viewpager);
        this.receiveButton = (RelativeLayout) findViewById(R.id.btnReceiveFile);
        this.sentButton = (RelativeLayout) findViewById(R.id.btnSentFile);
        checkAllImage = (ImageView) findViewById(R.id.checkAll);
        deleteButton = (TextView) findViewById(R.id.btnDelete);
        this.receiveLabel = (TextView) findViewById(R.id.tfg);
        this.receiveIcon = (ImageView) findViewById(R.id.img_rec);
        this.sentIcon = (ImageView) findViewById(R.id.img_snt);
        this.sentLabel = (TextView) findViewById(R.id.sadsa);
        this.backImage = (ImageView) findViewById(R.id.img_bck);
        topBar = (RelativeLayout) findViewById(R.id.topbar);
        selectItemBar = (RelativeLayout) findViewById(R.id.showselectitem);
        closeImage = (ImageView) findViewById(R.id.img_close);

        TextView textView = (TextView) findViewById(R.id.txtheading);
        if (textView != null) {
            textView.setText("GIF's");
        }

        RelativeLayout relativeLayout = this.receiveButton;
        if (relativeLayout != null) {
            // Each listener gets this activity and a numeric code; what the code selects is
            // decided inside those listener classes.
            relativeLayout.setOnClickListener(new MainMediaClickListener(this, 1));
        }

        RelativeLayout relativeLayout2 = this.sentButton;
        if (relativeLayout2 != null) {
            relativeLayout2.setOnClickListener(new MultiClickListener2(this, 4));
        }

        ViewPager viewPager = this.viewPager;
        if (viewPager != null) {
            viewPager.setOnPageChangeListener(new MediaGifPageChangeListener(this));
        }

        ImageView imageView = this.backImage;
        if (imageView != null) {
            imageView.setOnClickListener(new ActionClickListener5(this, 3));
        }

        TextView textView2 = deleteButton;
        if (textView2 != null) {
            textView2.setOnClickListener(new ActionClickListener3(this, 3));
        }

        ImageView imageView2 = checkAllImage;
        if (imageView2 != null) {
            imageView2.setOnClickListener(new ActionClickListener6(this, 2));
        }

        // Starts the load chain; the pager has no adapter until SentGifLoadTask finishes.
        new ReceivedGifLoadTask(this).execute(new String[0]);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Only the flag and the check-all icon are reset here; the selection lists stay until the
        // next onCreate clears them.
        selectionMode = false;
        ImageView imageView = checkAllImage;
        if (imageView != null) {
            imageView.setImageResource(R.drawable.junk_uncheck);
        }
    }

    /**
     * Deletes every entry of one tab's selection off the main thread, then prunes the matching
     * list on the main thread. The two "Above10" values treat entries as document URIs for
     * DocumentsContract.deleteDocument, the two "Below10" values treat them as file paths for
     * File.delete. Any other actionType deletes nothing and onPostExecute then does nothing.
     */
    public final class DeleteGifTask extends AsyncTask<Void, Void, Void> {
        public String actionType;
        /**
         * Written in doInBackground and read in onPostExecute; AsyncTask runs onPostExecute after
         * doInBackground returns, so every added entry is visible there.
         */
        private final ArrayList<String> failedPaths = new ArrayList<>();

        public DeleteGifTask(String actionType) {
            this.actionType = actionType;
        }

        @Override
        public Void doInBackground(Void... params) {
            NullChecks.checkNotNullParameter(params, "p0");

            if (this.actionType.equals("Above10Receive")) {
                int size = GifCleanerAdapter.selectedReceive.size();
                for (int i = 0; i < size; i++) {
                    try {
                        ContentResolver contentResolver = MediaGifActivity.this.getContentResolver();
                        // A false return or any exception from parsing or deleting marks the entry
                        // as failed, so it stays in receivedGifList.
                        if (!DocumentsContract.deleteDocument(contentResolver, Uri.parse(GifCleanerAdapter.selectedReceive.get(i)))) {
                            failedPaths.add(GifCleanerAdapter.selectedReceive.get(i));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        failedPaths.add(GifCleanerAdapter.selectedReceive.get(i));
                    }
                }
            } else if (this.actionType.equals("Below10Receive")) {
                int size2 = GifCleanerAdapter.selectedReceive.size();
                for (int i2 = 0; i2 < size2; i2++) {
                    // A path that no longer exists is skipped without being recorded, so
                    // onPostExecute still drops it from the list.
                    if (new File(GifCleanerAdapter.selectedReceive.get(i2)).exists()) {
                        // A failed delete() is recorded, so onPostExecute keeps the entry on the
                        // list.
                        if (!new File(GifCleanerAdapter.selectedReceive.get(i2)).delete()) {
                            failedPaths.add(GifCleanerAdapter.selectedReceive.get(i2));
                        }
                    }
                }
            } else if (this.actionType.equals("Above10Sent")) {
                // Same URI deletion as the received branch, over selectedSent.
                int size3 = GifCleanerAdapter.selectedSent.size();
                for (int i3 = 0; i3 < size3; i3++) {
                    try {
                        ContentResolver contentResolver2 = MediaGifActivity.this.getContentResolver();
                        if (!DocumentsContract.deleteDocument(contentResolver2, Uri.parse(GifCleanerAdapter.selectedSent.get(i3)))) {
                            failedPaths.add(GifCleanerAdapter.selectedSent.get(i3));
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        failedPaths.add(GifCleanerAdapter.selectedSent.get(i3));
                    }
                }
            } else if (this.actionType.equals("Below10Sent")) {
                int size4 = GifCleanerAdapter.selectedSent.size();
                for (int i4 = 0; i4 < size4; i4++) {
                    // Same rules as the received file branch: missing paths are skipped and
                    // dropped, failed deletes are recorded and kept.
                    if (new File(GifCleanerAdapter.selectedSent.get(i4)).exists()) {
                        if (!new File(GifCleanerAdapter.selectedSent.get(i4)).delete()) {
                            failedPaths.add(GifCleanerAdapter.selectedSent.get(i4));
                        }
                    }
                }
            }
            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Stored on the activity so onPostExecute can dismiss it after the background work.
            MediaGifActivity.this.deletingDialog = AppUtils.companion.createLoaderDialog(MediaGifActivity.this);
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);

            if (this.actionType.equals("Above10Receive")) {
                // Example: selection [a, b, c] where deleting b failed. At i=0, a is removed from
                // receivedGifList; at i=1, b is kept; at i=2, c is removed and 2 equals size 3
                // minus 1, so the dialog is dismissed, the selection cleared and the check icon
                // and selectionMode reset.
                int size = GifCleanerAdapter.selectedReceive.size();
                for (int i = 0; i < size; i++) {
                    MediaGifActivity mediaGifActivity = MediaGifActivity.this;
                    // failedPaths is checked first, so a failed entry short-circuits the removal
                    // and stays in receivedGifList while still letting the updates below run.
                    if (failedPaths.contains(GifCleanerAdapter.selectedReceive.get(i)) || MediaGifActivity.removeFromReceivedList(mediaGifActivity, (String) GifCleanerAdapter.selectedReceive.get(i))) {
                        // The size is read again before the clear, and the loop bound was fixed
                        // earlier, so clearing here ends the loop after this pass.
                        if (i == GifCleanerAdapter.selectedReceive.size() - 1) {
                            Dialog dialog1 = MediaGifActivity.this.deletingDialog;
                            if (dialog1 != null && dialog1.isShowing()) {
                                Dialog dialog2 = MediaGifActivity.this.deletingDialog;
                                NullChecks.checkNotNull(dialog2);
                                dialog2.dismiss();
                            }
                            GifCleanerAdapter.selectedReceive.clear();

                            ImageView imageView = checkAllImage;
                            if (imageView != null) {
                                imageView.setImageResource(R.drawable.junk_uncheck);
                            }

                            selectionMode = false;
                        }

                        // Hiding the delete button and refreshing the fragment happen for every
                        // handled entry, not only the last.
                        TextView textView = deleteButton;
                        if (textView != null && textView.getVisibility() == View.VISIBLE) {
                            AppUtils.Companion companion = AppUtils.companion;
                            TextView textView2 = deleteButton;
                            NullChecks.checkNotNull(textView2);
                            companion.hideWithAnimation(textView2);
                        }

                        MediaGifReceiveFragment.refreshSelection();
                    }
                }
            } else if (this.actionType.equals("Below10Receive")) {
                // Same pruning and final cleanup as the URI branch, for entries deleted by file
                // path.
                int size2 = GifCleanerAdapter.selectedReceive.size();
                for (int i2 = 0; i2 < size2; i2++) {
                    MediaGifActivity mediaGifActivity2 = MediaGifActivity.this;
                    if (failedPaths.contains(GifCleanerAdapter.selectedReceive.get(i2)) || MediaGifActivity.removeFromReceivedList(mediaGifActivity2, (String) GifCleanerAdapter.selectedReceive.get(i2))) {
                        if (i2 == GifCleanerAdapter.selectedReceive.size() - 1) {
                            Dialog dialog3 = MediaGifActivity.this.deletingDialog;
                            if (dialog3 != null && dialog3.isShowing()) {
                                Dialog dialog4 = MediaGifActivity.this.deletingDialog;
                                NullChecks.checkNotNull(dialog4);
                                dialog4.dismiss();
                            }
                            GifCleanerAdapter.selectedReceive.clear();

                            ImageView imageView2 = checkAllImage;
                            if (imageView2 != null) {
                                imageView2.setImageResource(R.drawable.junk_uncheck);
                            }

                            selectionMode = false;
                        }

                        TextView textView3 = deleteButton;
                        if (textView3 != null && textView3.getVisibility() == View.VISIBLE) {
                            AppUtils.Companion companion2 = AppUtils.companion;
                            TextView textView4 = deleteButton;
                            NullChecks.checkNotNull(textView4);
                            companion2.hideWithAnimation(textView4);
                        }

                        MediaGifReceiveFragment.refreshSelection();
                    }
                }
            } else if (this.actionType.equals("Above10Sent")) {
                // Same steps as the received branches, pruning sentGifList and refreshing the sent
                // fragment.
                int size3 = GifCleanerAdapter.selectedSent.size();
                for (int i3 = 0; i3 < size3; i3++) {
                    MediaGifActivity mediaGifActivity3 = MediaGifActivity.this;
                    if (failedPaths.contains(GifCleanerAdapter.selectedSent.get(i3)) || MediaGifActivity.removeFromSentList(mediaGifActivity3, (String) GifCleanerAdapter.selectedSent.get(i3))) {
                        if (i3 == GifCleanerAdapter.selectedSent.size() - 1) {
                            Dialog dialog5 = MediaGifActivity.this.deletingDialog;
                            if (dialog5 != null && dialog5.isShowing()) {
                                Dialog dialog6 = MediaGifActivity.this.deletingDialog;
                                NullChecks.checkNotNull(dialog6);
                                dialog6.dismiss();
                            }
                            GifCleanerAdapter.selectedSent.clear();

                            ImageView imageView3 = checkAllImage;
                            if (imageView3 != null) {
                                imageView3.setImageResource(R.drawable.junk_uncheck);
                            }

                            selectionMode = false;
                        }

                        TextView textView5 = deleteButton;
                        if (textView5 != null && textView5.getVisibility() == View.VISIBLE) {
                            AppUtils.Companion companion3 = AppUtils.companion;
                            TextView textView6 = deleteButton;
                            NullChecks.checkNotNull(textView6);
                            companion3.hideWithAnimation(textView6);
                        }

                        MediaGifSentFragment.refreshSelection();
                    }
                }
            } else if (this.actionType.equals("Below10Sent")) {
                // Same pruning and final cleanup as the sent URI branch, for entries deleted by
                // file path.
                int size4 = GifCleanerAdapter.selectedSent.size();
                for (int i4 = 0; i4 < size4; i4++) {
                    MediaGifActivity mediaGifActivity4 = MediaGifActivity.this;
                    if (failedPaths.contains(GifCleanerAdapter.selectedSent.get(i4)) || MediaGifActivity.removeFromSentList(mediaGifActivity4, (String) GifCleanerAdapter.selectedSent.get(i4))) {
                        if (i4 == GifCleanerAdapter.selectedSent.size() - 1) {
                            Dialog dialog7 = MediaGifActivity.this.deletingDialog;
                            if (dialog7 != null && dialog7.isShowing()) {
                                Dialog dialog8 = MediaGifActivity.this.deletingDialog;
                                NullChecks.checkNotNull(dialog8);
                                dialog8.dismiss();
                            }
                            GifCleanerAdapter.selectedSent.clear();

                            ImageView imageView4 = checkAllImage;
                            if (imageView4 != null) {
                                imageView4.setImageResource(R.drawable.junk_uncheck);
                            }

                            selectionMode = false;
                        }

                        TextView textView7 = deleteButton;
                        if (textView7 != null && textView7.getVisibility() == View.VISIBLE) {
                            AppUtils.Companion companion4 = AppUtils.companion;
                            TextView textView8 = deleteButton;
                            NullChecks.checkNotNull(textView8);
                            companion4.hideWithAnimation(textView8);
                        }

                        MediaGifSentFragment.refreshSelection();
                    }
                }
            }
        }
    }

    /**
     * Loads the received GIF entries, then always starts SentGifLoadTask from onPostExecute, so
     * the two loads run one after the other and share loadingDialog.
     */
    public final class ReceivedGifLoadTask extends AsyncTask<String, Void, ArrayList<String>> {
        public Context context;

        public ReceivedGifLoadTask(Context context) {
            this.context = context;
        }

        @Override
        public ArrayList<String> doInBackground(String... params) {
            NullChecks.checkNotNullParameter(params, "p0");

            ArrayList<String> arrayList;

            // Newer Android versions only allow access through the granted document tree
            if (Build.VERSION.SDK_INT > 29) {
                try {
                    // sourcePackage picks between two folder layouts: an exact match of the first
                    // package id uses that layout, and any other value falls to the second package
                    // id's layout.
                    String str = MediaGifActivity.this.sourcePackage;
                    NullChecks.checkNotNull(str);

                    if (str.equals("com.whatsapp")) {
                        // The picked URI is reopened as a tree; any failure on the way is caught
                        // below and gives an empty list.
                        DocumentFile rootNode = DocumentFile.fromSingleUri(this.context, Uri.parse(MediaGifActivity.this.folderUri));
                        // Walks the package folder, then the app folder, then Media; a missing
                        // level leaves node null, the walk then throws, and the catch returns an
                        // empty list.
                        DocumentFile node = DocumentFile.fromTreeUri(this.context, rootNode.getUri()).findFile("com.whatsapp");

                        if (node != null) {
                            DocumentFile appNode = node.findFile("WhatsApp");
                            if (appNode != null) {
                                node = appNode.findFile("Media");
                            } else {
                                node = null;
                            }
                        }

                        NullChecks.checkNotNull(node);
                        DocumentFile gifNode = node.findFile("WhatsApp Animated Gifs");

                        // A missing gif folder gives an empty list instead of an error; otherwise
                        // the folder itself is listed with listMediaFiles, while SentGifLoadTask
                        // lists its Sent child.
                        arrayList = new ArrayList<>();
                        arrayList.clear();

                        if (gifNode == null) return arrayList;
                        AppUtils.Companion companion7 = AppUtils.companion;
                        return companion7.listMediaFiles(gifNode);

                    } else {
                        DocumentFile rootNode2 = DocumentFile.fromSingleUri(this.context, Uri.parse(MediaGifActivity.this.folderUri));
                        // Same walk for the second package id, with its own app and gif folder
                        // names.
                        DocumentFile node2 = DocumentFile.fromTreeUri(this.context, rootNode2.getUri()).findFile("com.whatsapp.w4b");

                        if (node2 != null) {
                            DocumentFile appNode2 = node2.findFile("WhatsApp Business");
                            if (appNode2 != null) {
                                node2 = appNode2.findFile("Media");
                            } else {
                                node2 = null;
                            }
                        }

                        NullChecks.checkNotNull(node2);
                        DocumentFile gifNode2 = node2.findFile("WhatsApp Business Animated Gifs");

                        arrayList = new ArrayList<>();
                        arrayList.clear();

                        if (gifNode2 == null) return arrayList;
                        AppUtils.Companion companion14 = AppUtils.companion;
                        return companion14.listMediaFiles(gifNode2);
                    }
                } catch (Exception e) {
                    return new ArrayList<>();
                }
            } else {
                // File.listFiles returns null when folderPath is not a directory or cannot be
                // read, which leaves the list empty.
                File[] listFiles = new File(MediaGifActivity.this.folderPath).listFiles(TypedFileFilter.UNSENT_FILTER);
                arrayList = new ArrayList<>();
                if (listFiles != null) {
                    int length = listFiles.length;
                    // The loop has no body; each step calls FilePathCollector.addPathAndSum with
                    // the current file, the list, the index and 1, and the loop moves on to
                    // whatever index it returns.
                    for (int i = 0; i < length; i = FilePathCollector.addPathAndSum(listFiles[i], arrayList, i, 1)) {
                    }
                }
            }
            return arrayList;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            MediaGifActivity mediaGifActivity = MediaGifActivity.this;
            AppUtils.Companion companion = AppUtils.companion;
            // Created here but dismissed by SentGifLoadTask, so the loader stays up through both
            // loads.
            mediaGifActivity.loadingDialog = companion.createLoaderDialog(this.context);
        }

        @Override
        public void onPostExecute(ArrayList<String> arrayList) {
            super.onPostExecute(arrayList);
            // Stored before the ad check, so the sent load and the pager always see the received
            // result.
            receivedGifList = arrayList;

            if (arrayList != null) {
                try {
                    // The banner is requested only when at least one received entry exists; any
                    // exception is ignored so an ad failure cannot stop the sent load.
                    if (arrayList.size() >= 1) {
                        NativeAdHelper.loadBannerAd(MediaGifActivity.this, (FrameLayout) MediaGifActivity.this.findViewById(R.id.framSmall), (RelativeLayout) MediaGifActivity.this.findViewById(R.id.rlBanner), 1);
                    }
                } catch (Exception e) {
                }
            }

            // Chains the sent load with the same context, keeping the two loads in order.
            new SentGifLoadTask(this.context).execute(new String[0]);
        }
    }

    /**
     * Has no onPreExecute of its own; it relies on the loadingDialog opened by
     * ReceivedGifLoadTask.
     */
    public final class SentGifLoadTask extends AsyncTask<String, Void, ArrayList<String>> {
        public Context context;

        public SentGifLoadTask(Context context) {
            this.context = context;
        }

        @Override
        public ArrayList<String> doInBackground(String... params) {
            NullChecks.checkNotNullParameter(params, "p0");

            ArrayList<String> arrayList;
            if (Build.VERSION.SDK_INT > 29) {
                try {
                    String str = MediaGifActivity.this.sourcePackage;
                    NullChecks.checkNotNull(str);

                    if (str.equals("com.whatsapp")) {
                        DocumentFile rootNode = DocumentFile.fromSingleUri(this.context, Uri.parse(MediaGifActivity.this.folderUri));
                        DocumentFile node = DocumentFile.fromTreeUri(this.context, rootNode.getUri()).findFile("com.whatsapp");

                        if (node != null) {
                            DocumentFile appNode = node.findFile("WhatsApp");
                            if (appNode != null) {
                                node = appNode.findFile("Media");
                            } else {
                                node = null;
                            }
                        }

                        // Unlike the received task, a missing gif folder is not returned early: it
                        // fails at this check or the next findFile, and the catch returns an empty
                        // list.
                        NullChecks.checkNotNull(node);
                        DocumentFile gifNode = node.findFile("WhatsApp Animated Gifs");
                        NullChecks.checkNotNull(gifNode);

                        DocumentFile sentNode = gifNode.findFile("Sent");
                        ArrayList<String> arrayList2 = new ArrayList<>();
                        arrayList2.clear();

                        // A gif folder without a Sent child gives an empty list; otherwise
                        // listFilteredFiles lists it.
                        if (sentNode == null) return arrayList2;

                        AppUtils.Companion companion7 = AppUtils.companion;
                        return companion7.listFilteredFiles(sentNode);

                    } else {
                        DocumentFile rootNode2 = DocumentFile.fromSingleUri(this.context, Uri.parse(MediaGifActivity.this.folderUri));
                        // Same walk for the second package id, ending at its gif folder's Sent
                        // child.
                        DocumentFile node2 = DocumentFile.fromTreeUri(this.context, rootNode2.getUri()).findFile("com.whatsapp.w4b");

                        if (node2 != null) {
                            DocumentFile appNode2 = node2.findFile("WhatsApp Business");
                            if (appNode2 != null) {
                                node2 = appNode2.findFile("Media");
                            } else {
                                node2 = null;
                            }
                        }

                        NullChecks.checkNotNull(node2);
                        DocumentFile gifNode2 = node2.findFile("WhatsApp Business Animated Gifs");
                        NullChecks.checkNotNull(gifNode2);

                        DocumentFile sentNode2 = gifNode2.findFile("Sent");
                        ArrayList<String> arrayList3 = new ArrayList<>();
                        arrayList3.clear();

                        if (sentNode2 == null) return arrayList3;
                        AppUtils.Companion companion8 = AppUtils.companion;
                        return companion8.listFilteredFiles(sentNode2);
                    }

                } catch (Exception e) {
                    // Any failure in the walk gives an empty sent list, so the dialog is still
                    // dismissed and the pager still set up below.
                    return new ArrayList<>();
                }
            } else {
                // Below API 30 the Sent subfolder is read straight from the file system under
                // folderPath.
                String sentFolder = MediaGifActivity.this.folderPath + "/Sent";
                File[] listFiles = new File(sentFolder).listFiles(NoMediaFilenameFilter.instance);
                arrayList = new ArrayList<>();

                if (listFiles != null) {
                    int length = listFiles.length;
                    // As in the received task, the loop index advances to the value returned by
                    // FilePathCollector.addPathAndSum.
                    for (int i = 0; i < length; i = FilePathCollector.addPathAndSum(listFiles[i], arrayList, i, 1)) {
                    }
                }
            }
            return arrayList;
        }

        @Override
        public void onPostExecute(ArrayList<String> arrayList) {
            super.onPostExecute(arrayList);
            // Assigned before the pager adapter is created, so both lists are in place when pages
            // are built.
            sentGifList = arrayList;

            // Closes the loader opened in ReceivedGifLoadTask.onPreExecute, ending the loading
            // phase for both lists.
            Dialog dialog = MediaGifActivity.this.loadingDialog;
            if (dialog != null && dialog.isShowing()) {
                Dialog dialog2 = MediaGifActivity.this.loadingDialog;
                if (dialog2 != null) dialog2.dismiss();
            }

            // The receive and sent tab buttons get opposite backgrounds, text colors and icon
            // tints, setting their starting look before the pager appears.
            RelativeLayout relativeLayout = MediaGifActivity.this.receiveButton;
            if (relativeLayout != null) relativeLayout.setBackgroundResource(R.drawable.ic_media_item_bg);

            TextView textView = MediaGifActivity.this.receiveLabel;
            if (textView != null) textView.setTextColor(Color.parseColor("#FFFFFFFF"));

            TextView textView2 = MediaGifActivity.this.sentLabel;
            if (textView2 != null) textView2.setTextColor(Color.parseColor("#1ECB78"));

            ImageView imageView = MediaGifActivity.this.receiveIcon;
            if (imageView != null) imageView.setColorFilter(Color.parseColor("#FFFFFFFF"));

            ImageView imageView2 = MediaGifActivity.this.sentIcon;
            if (imageView2 != null) imageView2.setColorFilter(Color.parseColor("#1ECB78"));

            RelativeLayout relativeLayout2 = MediaGifActivity.this.sentButton;
            if (relativeLayout2 != null) relativeLayout2.setBackgroundResource(R.drawable.ic_media_unselect_bg);

            FragmentManager supportFragmentManager = MediaGifActivity.this.getSupportFragmentManager();
            NullChecks.checkNotNullValue(supportFragmentManager, "supportFragmentManager");

            // The adapter is set last, after both lists are assigned, so the pager has no pages
            // until both loads finish.
            GifPagerAdapter gifPagerAdapter = new GifPagerAdapter(supportFragmentManager);

            ViewPager viewPager = MediaGifActivity.this.viewPager;
            if (viewPager != null) viewPager.setAdapter(gifPagerAdapter);
        }
    }
}
