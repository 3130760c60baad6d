/*
 * Lists sticker image files found in a WhatsApp or WhatsApp Business media folder, shows them in a
 * RecyclerView through StickerAdapter, and deletes the ones the user selects. On API level 30 and
 * above the entries come from walking a document tree opened from the "uri" extra; below that they
 * come from a recursive scan of the folder named by the "path" extra. LoadStickersTask fills the
 * static fileList and builds the adapter with this activity as its SelectionListener, so selection
 * changes come back through onSelectionChanged. DeleteStickersTask removes the selected entries
 * from storage and from fileList, and StickerCompanion then rebinds the list. The loaded list, the
 * adapter, the select-all flag and several views live in static fields that the companion reads,
 * and the shared selection list is cleared in onCreate so each new screen starts with nothing
 * selected.
 */
package com.calbedor.directchatforwa.waMediaCleaner.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.text.format.Formatter;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import ads.NativeAdHelper;

import app.media.selection.StickerAdapter;

import callbacks.SelectionListener;

import com.calbedor.directchatforwa.R;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import app.listeners.ActivityClickListener2;
import app.listeners.MenuClickListener;
import app.listeners.OptionClickListener;
import app.listeners.SelectionClickListener;
import app.listeners.TextHelper;

import kotlin.text.StringsKt;

import app.util.AppUtils;

public final class MediaStickerActivity extends AppCompatActivity implements SelectionListener {

    /**
     * Entries currently listed, assigned from LoadStickersTask's result and shrunk in place by
     * removeFileFromList; it is the same list object the adapter was built with and is rebound to.
     */
    public static ArrayList<String> fileList;
    @SuppressLint("StaticFieldLeak")
    public static ImageView checkAllImage;
    @SuppressLint("StaticFieldLeak")
    public static TextView deleteButton;
    /**
     * Select-all flag that is reset to false, together with the junk_uncheck icon, wherever this
     * class empties the selection or leaves the screen.
     */
    public static boolean isAllSelected;
    public static StickerAdapter adapter;
    public static TextView noDataView;

    public TextView totalCountView;
    public TextView totalSizeView;
    public static RelativeLayout selectLayout;
    public RecyclerView recyclerView;
    public RelativeLayout selectItemLayout, topBar;
    public ImageView backButton, closeButton;
    public TextView headingView;
    /**
     * Intent extras read in onCreate: a file-system folder for the scan below API 30, the source
     * package that picks the WhatsApp or Business folder, and the tree URI string used on API 30
     * and above.
     */
    public String path, sourcePackage, treeUri;
    /**
     * Accumulator for collectStickerFiles; each recursive call appends to this one list, and
     * nothing resets it between calls.
     */
    public ArrayList<String> filePaths = new ArrayList<>();
    public Dialog deleteDialog;
    public Dialog loadingDialog;

    public static final StickerCompanion companion = new StickerCompanion();

    // Removes the first entry equal to the given path from the loaded list.
    public static final boolean removeFileFromList(MediaStickerActivity activity, String path) {
        // The size is read once, which holds because the loop returns right after its single
        // removal; a path not present leaves the list untouched and yields false, which makes
        // DeleteStickersTask skip that entry.
        ArrayList<String> list = fileList;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            if (Objects.equals(fileList.get(i), path)) {
                fileList.remove(i);
                return true;
            }
        }
        return false;
    }

    @Override
    public void onSelectionChanged(String file, ArrayList<String> arrayListHide) {
        // Emptiness is judged from the list passed in, while the totals below come from the shared
        // StickerAdapter.selectedItems; with nothing selected the normal top bar returns and the
        // selection bar is hidden.
        if (arrayListHide.size() == 0) {
            if (selectItemLayout != null) {
                selectItemLayout.setVisibility(View.INVISIBLE);
            }
            if (topBar != null) {
                topBar.setVisibility(View.VISIBLE);
            }
            // The visibility check keeps the animation from replaying: the button is hidden only
            // when it is visible, and shown further down only when it is GONE.
            boolean z = deleteButton != null && deleteButton.getVisibility() == View.VISIBLE;
            if (z) {
                AppUtils.Companion companion = AppUtils.companion;
                TextView textView = deleteButton;
                companion.hideWithAnimation(textView);
            }
            isAllSelected = false;
            if (checkAllImage != null) {
                checkAllImage.setImageResource(R.drawable.junk_uncheck);
            }
        } else {
            if (selectItemLayout != null) {
                selectItemLayout.setVisibility(View.VISIBLE);
            }
            if (topBar != null) {
                topBar.setVisibility(View.INVISIBLE);
            }
            boolean z2 = deleteButton != null && deleteButton.getVisibility() == View.GONE;
            if (z2) {
                AppUtils.Companion companion = AppUtils.companion;
                TextView textView = deleteButton;
                companion.showWithAnimation(textView);
            }
        }

        // On API 30 and above sizes are summed with sumUriSizes, matching the document-tree
        // listing used at that level; below it they are summed with sumFileSizes over plain paths.
        if (Build.VERSION.SDK_INT >= 30) {
            long totalSize = AppUtils.companion.sumUriSizes(this, StickerAdapter.selectedItems);
            if (totalSizeView != null) {
                totalSizeView.setText(Formatter.formatFileSize(this, totalSize));
            }
            if (totalCountView != null) {
                TextHelper.setCountText(
                        StickerAdapter.selectedItems,
                        new StringBuilder(), " selected", totalCountView);
            }
        } else {
            if (totalSizeView != null) {
                long totalSpace = AppUtils.companion.sumFileSizes(this, StickerAdapter.selectedItems);
                totalSizeView.setText(Formatter.formatFileSize(this, totalSpace));
            }
            if (totalCountView != null) {
                TextHelper.setCountText(
                        StickerAdapter.selectedItems,
                        new StringBuilder(), " selected", totalCountView);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_sticker);

        path = getIntent().getStringExtra("path");
        sourcePackage = getIntent().getStringExtra("isFrom");
        treeUri = getIntent().getStringExtra("uri");

        // selectedItems is static on StickerAdapter, so entries picked on an earlier visit to this
        // screen would otherwise still count as selected here.
        StickerAdapter.selectedItems.clear();

        totalCountView = findViewById(R.id.tvTotalCount);
        totalSizeView = findViewById(R.id.tvTotalSize);
        selectLayout = findViewById(R.id.rlSelect);
        recyclerView = findViewById(R.id.rvMediaImages);
        checkAllImage = findViewById(R.id.checkAll);
        deleteButton = findViewById(R.id.btnDelete);
        noDataView = findViewById(R.id.tvNoData);
        backButton = findViewById(R.id.img_bck);
        topBar = findViewById(R.id.topbar);
        selectItemLayout = findViewById(R.id.showselectitem);
        closeButton = findViewById(R.id.img_close);
        headingView = findViewById(R.id.txtheading);

        // Loading runs off the main thread, so the click listeners below are attached before the
        // list arrives.
        new LoadStickersTask(this).execute();

        if (deleteButton != null) {
            deleteButton.setOnClickListener(new MenuClickListener(this, 5));
        }

        if (backButton != null) {
            backButton.setOnClickListener(new ActivityClickListener2(this, 4));
        }

        if (closeButton != null) {
            closeButton.setOnClickListener(new OptionClickListener(this, 3));
        }

        if (checkAllImage != null) {
            checkAllImage.setOnClickListener(new SelectionClickListener(this, 1));
        }

        if (headingView != null) {
            headingView.setText("Sticker");
        }
    }

    /**
     * Deletes each entry of StickerAdapter.selectedItems, then syncs fileList and the views.
     * sizeRange picks the method: "Above10" treats each entry as a document URI, and "Below10"
     * treats it as a file path. Any other value deletes nothing and changes nothing afterwards.
     */
    public final class DeleteStickersTask extends AsyncTask<Void, Void, Void> {

        public String sizeRange;
        /**
         * Entries whose deletion failed; onPostExecute leaves them in fileList.
         */
        private final ArrayList<String> failedPaths = new ArrayList<>();

        public DeleteStickersTask(String sizeRange) {
            this.sizeRange = sizeRange;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Stored in the activity field so onPostExecute can dismiss it once the last selected
            // entry has been handled.
            deleteDialog = AppUtils.companion.createLoaderDialog(MediaStickerActivity.this);
        }

        @Override
        protected Void doInBackground(Void... p0) {
            if (sizeRange.equals("Above10")) {
                for (int i = 0; i < StickerAdapter.selectedItems.size(); i++) {
                    try {
                        // A false return and any thrown exception both record the entry as failed.
                        if (!DocumentsContract.deleteDocument(getContentResolver(), Uri.parse(StickerAdapter.selectedItems.get(i)))) {
                            failedPaths.add(StickerAdapter.selectedItems.get(i));
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        failedPaths.add(StickerAdapter.selectedItems.get(i));
                    }
                }
            } else if (sizeRange.equals("Below10")) {
                for (int i = 0; i < StickerAdapter.selectedItems.size(); i++) {
                    // Files that no longer exist are neither deleted nor marked failed, so
                    // onPostExecute drops them from fileList just like successful deletions.
                    if (new File(StickerAdapter.selectedItems.get(i)).exists()) {
                        if (!new File(StickerAdapter.selectedItems.get(i)).delete()) {
                            failedPaths.add(StickerAdapter.selectedItems.get(i));
                        }
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            if (sizeRange.equals("Above10")) {
                for (int i = 0; i < StickerAdapter.selectedItems.size(); i++) {
                    // Failed entries short-circuit the check and stay in fileList, while the
                    // others are removed from it. Example with three entries selected where the
                    // second failed: at i=0 the entry is removed and the list refreshed. At i=1
                    // the list is only refreshed. At i=2 the entry is removed and, being the last
                    // index, it dismisses the dialog and clears the selection, which ends the loop
                    // because its size drops to zero.
                    if (failedPaths.contains(StickerAdapter.selectedItems.get(i)) || removeFileFromList(MediaStickerActivity.this, StickerAdapter.selectedItems.get(i))) {
                        // The selection is cleared only at the last index because the loop bound
                        // reads its size on every pass.
                        if (i == StickerAdapter.selectedItems.size() - 1) {
                            if (deleteDialog != null && deleteDialog.isShowing()) {
                                deleteDialog.dismiss();
                            }
                            StickerAdapter.selectedItems.clear();
                            if (checkAllImage != null) {
                                checkAllImage.setImageResource(R.drawable.junk_uncheck);
                            }
                            isAllSelected = false;
                        }

                        boolean z = deleteButton != null && deleteButton.getVisibility() == View.VISIBLE;
                        if (z) {
                            AppUtils.Companion companion = AppUtils.companion;
                            TextView textView = deleteButton;
                            companion.hideWithAnimation(textView);
                        }

                        // Refreshing after each matched entry rebinds the adapter to the shortened
                        // fileList every time, not once at the end.
                        companion.refreshList();
                    }
                }
            } else if (sizeRange.equals("Below10")) {
                // Same bookkeeping as the URI branch, applied to plain file paths.
                for (int i = 0; i < StickerAdapter.selectedItems.size(); i++) {
                    if (failedPaths.contains(StickerAdapter.selectedItems.get(i)) || removeFileFromList(MediaStickerActivity.this, StickerAdapter.selectedItems.get(i))) {
                        if (i == StickerAdapter.selectedItems.size() - 1) {
                            if (deleteDialog != null && deleteDialog.isShowing()) {
                                deleteDialog.dismiss();
                            }
                            StickerAdapter.selectedItems.clear();
                            if (checkAllImage != null) {
                                checkAllImage.setImageResource(R.drawable.junk_uncheck);
                            }
                            isAllSelected = false;
                        }

                        boolean z = deleteButton != null && deleteButton.getVisibility() == View.VISIBLE;
                        if (z) {
                            AppUtils.Companion companion = AppUtils.companion;
                            TextView textView = deleteButton;
                            companion.hideWithAnimation(textView);
                        }

                        companion.refreshList();
                    }
                }
            }
        }
    }

    /**
     * Helpers reached through the static companion field; they act on the static fileList, adapter
     * and views rather than on an activity instance.
     */
    public static final class StickerCompanion {

        /**
         * Rebinds the adapter to fileList and resets select-all; when the list has become empty it
         * also shows the no-data text and hides the select bar. Both branches read the adapter, so
         * LoadStickersTask must already have created it.
         */
        public final void refreshList() {
            if (fileList != null && fileList.size() > 0) {
                getAdapter().items = fileList;
                getAdapter().notifyDataSetChanged();
                isAllSelected = false;
                if (checkAllImage != null) {
                    checkAllImage.setImageResource(R.drawable.junk_uncheck);
                }
            } else {
                // Reached for a null or empty list; a null fileList makes requireNonNull throw
                // here instead of binding null.
                getAdapter().items = Objects.requireNonNull(fileList);
                getAdapter().notifyDataSetChanged();
                getNoDataView().setVisibility(View.VISIBLE);
                if (selectLayout != null) {
                    selectLayout.setVisibility(View.INVISIBLE);
                }
                isAllSelected = false;
                if (checkAllImage != null) {
                    checkAllImage.setImageResource(R.drawable.junk_uncheck);
                }
            }
        }

        public final StickerAdapter getAdapter() {
            return adapter;
        }

        public final TextView getNoDataView() {
            return noDataView;
        }
    }

    /**
     * Finds the sticker entries in the background, then publishes them to fileList and builds the
     * adapter on the main thread.
     */
    public final class LoadStickersTask extends AsyncTask<String, Void, ArrayList<String>> {

        public Context context;

        public LoadStickersTask(Context context) {
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadingDialog = AppUtils.companion.createLoaderDialog(context);
        }

        @Override
        protected ArrayList<String> doInBackground(String... p0) {
            ArrayList<String> resultList = new ArrayList<>();

            if (Build.VERSION.SDK_INT >= 30) {
                try {
                    // "com.whatsapp" walks the WhatsApp folders; any other source the Business
                    // ones (com.whatsapp.w4b/WhatsApp Business/Media/WhatsApp Business Stickers).
                    if (sourcePackage.equals("com.whatsapp")) {
                        resultList.clear();
                        // The tree URI string is wrapped as a single document only to recover its
                        // Uri, which is then reopened as a tree so findFile can descend by folder
                        // name.
                        DocumentFile primaryStorage = DocumentFile.fromSingleUri(context, Uri.parse(treeUri));
                        DocumentFile whatsapp = DocumentFile.fromTreeUri(context, primaryStorage.getUri()).findFile("com.whatsapp");
                        DocumentFile whatsappFolder = null;
                        if (whatsapp != null) {
                            DocumentFile whatsappRoot = whatsapp.findFile("WhatsApp");
                            if (whatsappRoot != null) {
                                whatsappFolder = whatsappRoot.findFile("Media");
                            }
                        }
                        // whatsappFolder stays null when com.whatsapp or WhatsApp is missing; the
                        // resulting NullPointerException lands in the catch below and yields an
                        // empty list.
                        DocumentFile whatsappStickers = whatsappFolder.findFile("WhatsApp Stickers");
                        if (whatsappStickers != null) {
                            resultList = AppUtils.companion.listMediaFiles(whatsappStickers);
                        }
                    } else {
                        resultList.clear();
                        DocumentFile primaryStorage = DocumentFile.fromSingleUri(context, Uri.parse(treeUri));
                        // Each findFile in this chain may return null, and a missing folder throws
                        // inside the try, so the result is an empty list.
                        DocumentFile businessAccount = DocumentFile.fromTreeUri(context, primaryStorage.getUri()).findFile("com.whatsapp.w4b").findFile("WhatsApp Business").findFile("Media").findFile("WhatsApp Business Stickers");
                        if (businessAccount != null) {
                            resultList = AppUtils.companion.listMediaFiles(businessAccount);
                        }
                    }
                } catch (Exception e) {
                    // Any failure in the tree walk gives an empty list, which onPostExecute shows
                    // as the no-data state.
                    resultList = new ArrayList<>();
                }
            } else {
                // Below API 30 the recursive scan of the path extra fills the filePaths field and
                // returns it.
                resultList = collectStickerFiles(new File(path));
            }
            return resultList;
        }

        @Override
        protected void onPostExecute(ArrayList<String> result) {
            super.onPostExecute(result);
            // Published first so that removeFileFromList and refreshList later work on this exact
            // list.
            fileList = result;

            // The banner is requested only when there is something to show, and any failure from
            // the ad helper is swallowed so the list still appears.
            if (result != null && result.size() >= 1) {
                try {
                    NativeAdHelper.loadBannerAd(MediaStickerActivity.this,
                            (FrameLayout) findViewById(R.id.framSmall),
                            (RelativeLayout) findViewById(R.id.rlBanner),
                            1);
                } catch (Exception ignored) {
                }
            }

            try {
                // Exceptions from dismissing the loader are ignored so the list setup below still
                // runs.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            } catch (Exception ignored) {
            }

            if (fileList != null && fileList.size() > 0) {
                companion.getNoDataView().setVisibility(View.GONE);
                if (selectLayout != null) {
                    selectLayout.setVisibility(View.VISIBLE);
                }
                getRecyclerView().setVisibility(View.VISIBLE);

                // The activity is passed as the SelectionListener, so selection changes reach
                // onSelectionChanged. The adapter is stored in the static field that the companion
                // reads.
                adapter = new StickerAdapter(
                        MediaStickerActivity.this,
                        fileList,
                        MediaStickerActivity.this);
                getRecyclerView().setAdapter(companion.getAdapter());
            } else {
                // An empty result hides the list and the select bar and shows the no-data text; no
                // adapter is created in this case.
                companion.getNoDataView().setVisibility(View.VISIBLE);
                if (selectLayout != null) {
                    selectLayout.setVisibility(View.INVISIBLE);
                }
                getRecyclerView().setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The select-all state is static and would carry into the next instance, so it is reset
        // here together with its icon.
        isAllSelected = false;
        if (checkAllImage != null) {
            checkAllImage.setImageResource(R.drawable.junk_uncheck);
        }
    }

    // Walks the folder tree and collects sticker files, skipping .nomedia and private entries.
    public final ArrayList<String> collectStickerFiles(File dir) {
        // listFiles returns null for an unreadable folder or a non-directory, and in that case the
        // accumulated list is returned unchanged.
        File[] files = dir.listFiles();
        if (files != null) {
            int i = 0;
            int length = files.length;
            while (i < length) {
                if (files[i].isDirectory()) {
                    // The recursive result is ignored because it is the same filePaths list this
                    // call is filling.
                    collectStickerFiles(files[i]);
                } else {
                    // Both filters match anywhere in the full trimmed path and are case-sensitive,
                    // so everything under a folder named Private is skipped as well. For example
                    // .../WhatsApp Stickers/Private/a.webp is excluded, while .../WhatsApp
                    // Stickers/a.webp is kept if isImage accepts it.
                    if (!StringsKt.contains(
                            StringsKt.trim(files[i].getAbsolutePath()).toString(),
                            ".nomedia",
                            false)) {

                        String abs = files[i].getAbsolutePath();
                        String trimmed = StringsKt.trim(abs).toString();
                        if (!StringsKt.contains(trimmed, "Private", false)) {
                            if (files[i].exists()) {
                                String ext = files[i].getAbsolutePath();
                                if (AppUtils.companion.isImage(ext)) {
                                    filePaths.add(files[i].getAbsolutePath());
                                }
                            }
                        }
                    }
                }
                i++;
            }
        }
        // The activity calls this once from its single LoadStickersTask, so the result holds only
        // that scan; another call on the same instance would append duplicates to filePaths.
        return filePaths;
    }

    public final RecyclerView getRecyclerView() {
        return recyclerView;
    }
}
