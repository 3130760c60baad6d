/*
 * Lists voice-note files found in a messaging app's media folder and lets the user select and
 * delete them. onCreate reads the intent extras and starts LoadFilesTask, which scans either a
 * document tree (SDK above 29) or a plain directory and publishes the result in the static
 * voiceFiles before building a VoiceAdapter over it. Selection lives in the static
 * VoiceAdapter.selectedReceivedVoices, and onSelectionChanged swaps the top bar for the selection
 * bar and recomputes the size and count totals from it. DeleteFilesTask deletes that selection as
 * document URIs or file paths, then removes matched entries from voiceFiles and redraws through
 * VoiceListHelper.refreshVoiceList, which needs the adapter that only a non-empty load creates.
 */
package com.calbedor.directchatforwa.waMediaCleaner.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ContentResolver;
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

import androidx.documentfile.provider.DocumentFile;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calbedor.directchatforwa.R;

import ads.NativeAdHelper;

import app.listeners.ActionClickListener3;
import app.listeners.ActionClickListener5;
import app.listeners.MainMediaClickListener;
import app.listeners.MultiClickListener2;
import app.listeners.TextHelper;

import app.util.AppUtils;


import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import app.checks.NullChecks;

import app.media.selection.VoiceAdapter;

import callbacks.SelectionListener;

import kotlin.text.StringsKt;

/**
 * Passed into VoiceAdapter as its SelectionListener in LoadFilesTask.onPostExecute. Most view
 * references and list state are static fields, so they hold whatever the instance that ran
 * onCreate last assigned, and they stay set after that instance finishes.
 */
public final class MediaVoiceFileActivity extends AppCompatActivity implements SelectionListener {
    @SuppressLint("StaticFieldLeak")
    public static TextView deleteButton;
    /**
     * Container for the select-all controls; it is made VISIBLE only when a load finds files and
     * INVISIBLE otherwise.
     */
    public static RelativeLayout selectLayout;

    /**
     * Select-all flag; it is reset to false when the selection empties, when the list is redrawn,
     * after a deletion and on back, each time together with the junk_uncheck icon when the icon
     * exists.
     */
    public static boolean allSelected;
    @SuppressLint("StaticFieldLeak")
    public static ImageView checkAllIcon;
    /**
     * Created only in LoadFilesTask.onPostExecute when files were found;
     * VoiceListHelper.getAdapter throws while it is still null.
     */
    public static VoiceAdapter adapter;
    /**
     * Shared helper that redraws the list from the static fields; DeleteFilesTask calls it after
     * each matched entry.
     */
    public static final VoiceListHelper listHelper = new VoiceListHelper(null);
    /**
     * Scan result published by LoadFilesTask; removeVoiceFile edits it in place and
     * refreshVoiceList assigns it to the adapter's items.
     */
    public static ArrayList<String> voiceFiles;
    public static TextView noDataText;
    /**
     * Directory scanned on SDK 29 and below, taken from the "path" extra.
     */
    public String path;
    /**
     * Taken from the "isFrom" extra; exactly "com.whatsapp" selects the regular folder chain and
     * any other value the business one.
     */
    public String fromSource;
    /**
     * Tree URI from the "uri" extra, used as the scan root above SDK 29.
     */
    public String uriString;
    public TextView totalSizeText;
    public TextView totalCountText;
    public RecyclerView mediaRecyclerView;

    /**
     * Loader for the scan, created in LoadFilesTask.onPreExecute and dismissed in its
     * onPostExecute.
     */
    public Dialog loadingDialog;
    /**
     * Loader created by DeleteFilesTask.onPreExecute; it is dismissed only when the last selected
     * entry is matched after deletion.
     */
    public Dialog deleteDialog;
    public RelativeLayout topLayout;
    public RelativeLayout selectItemLayout;
    public ImageView closeButton;
    public TextView headingText;
    /**
     * Accumulator for collectFiles; nothing clears it, so a second scan on the same instance
     * appends to the earlier results.
     */
    public ArrayList<String> scannedFiles = new ArrayList<>();

    /**
     * Only whether arrayListHide is empty decides which bar shows, while both totals are
     * recomputed from VoiceAdapter.selectedReceivedVoices, so that static list must already
     * reflect the change when this runs. file is only null-checked.
     */
    @Override
    public void onSelectionChanged(String file, ArrayList<String> arrayListHide) {
        boolean visible;
        NullChecks.f(file, "file");
        NullChecks.f(arrayListHide, "arrayListHide");
        // Empty selection: the top bar becomes VISIBLE (0), the selection bar INVISIBLE (4) so it
        // keeps its space, and the delete button is animated out only when it is currently
        // VISIBLE, so an already hidden button is left alone.
        if (arrayListHide.size() == 0) {
            RelativeLayout selectItem = this.selectItemLayout;
            if (selectItem != null) {
                selectItem.setVisibility(4);
            }

            RelativeLayout top = this.topLayout;
            if (top != null) {
                top.setVisibility(0);
            }

            TextView delete = deleteButton;
            if (delete != null) {
                visible = delete.getVisibility() == 0;
            } else {
                visible = false;
            }

            if (visible) {
                AppUtils.Companion utils = AppUtils.companion;
                TextView button = deleteButton;
                NullChecks.c(button);
                utils.hideWithAnimation(button);
            }

            allSelected = false;
            ImageView check = checkAllIcon;
            if (check != null) {
                check.setImageResource(R.drawable.junk_uncheck);
            }
        } else {
            RelativeLayout selectItem = this.selectItemLayout;
            if (selectItem != null) {
                selectItem.setVisibility(0);
            }

            RelativeLayout top = this.topLayout;
            if (top != null) {
                top.setVisibility(4);
            }

            TextView delete = deleteButton;
            if (delete != null) {
                visible = delete.getVisibility() == 8;
            } else {
                visible = false;
            }

            if (visible) {
                AppUtils.Companion utils = AppUtils.companion;
                TextView button = deleteButton;
                NullChecks.c(button);
                utils.showWithAnimation(button);
            }
        }

        TextView textView;
        StringBuilder builder;
        // The size is summed with sumUriSizes above SDK 29 and with sumFileSizes otherwise,
        // matching the two scan methods LoadFilesTask uses; Formatter.formatFileSize turns the
        // byte total into a short readable string, and the count text gets the list and the "
        // selected" suffix.
        if (Build.VERSION.SDK_INT > 29) {
            AppUtils.Companion utils = AppUtils.companion;
            long totalSize = (long) utils.sumUriSizes(this, VoiceAdapter.selectedReceivedVoices);
            TextView sizeText = totalSizeText;
            if (sizeText != null) {
                sizeText.setText(Formatter.formatFileSize(this, totalSize));
            }

            textView = totalCountText;
            if (textView != null) {
                builder = new StringBuilder();
                TextHelper.setCountText(VoiceAdapter.selectedReceivedVoices, builder, " selected", textView);
            }

        } else {
            TextView sizeText = totalSizeText;
            if (sizeText != null) {
                AppUtils.Companion utils = AppUtils.companion;
                sizeText.setText(Formatter.formatFileSize(this, (long) utils.sumFileSizes(this, VoiceAdapter.selectedReceivedVoices)));
            }

            textView = totalCountText;
            if (textView != null) {
                builder = new StringBuilder();
                TextHelper.setCountText(VoiceAdapter.selectedReceivedVoices, builder, " selected", textView);
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_media_voice);
        // The extras are read before the scan starts because LoadFilesTask.doInBackground reads
        // path, fromSource and uriString; a missing extra leaves its field null.
        this.path = this.getIntent().getStringExtra("path");
        this.fromSource = this.getIntent().getStringExtra("isFrom");
        this.uriString = this.getIntent().getStringExtra("uri");
        // Clears any selection an earlier instance left in the static list, so totals and deletion
        // start from nothing.
        VoiceAdapter.selectedReceivedVoices.clear();
        // These assignments replace the static view fields with this instance's views.
        selectLayout = this.findViewById(R.id.rlSelect);
        this.totalCountText = this.findViewById(R.id.tvTotalCount);
        this.totalSizeText = this.findViewById(R.id.tvTotalSize);
        View recyclerView = this.findViewById(R.id.rvMediaImages);
        NullChecks.e(recyclerView, "findViewById(R.id.rvMediaImages)");
        this.mediaRecyclerView = (RecyclerView) recyclerView;
        checkAllIcon = this.findViewById(R.id.checkAll);
        deleteButton = this.findViewById(R.id.btnDelete);
        View noData = this.findViewById(R.id.tvNoData);
        NullChecks.e(noData, "findViewById(R.id.tvNoData)");
        noDataText = (TextView) noData;
        ImageView backButton = (ImageView) this.findViewById(R.id.img_bck);
        this.topLayout = (RelativeLayout) this.findViewById(R.id.topbar);
        this.selectItemLayout = (RelativeLayout) this.findViewById(R.id.showselectitem);
        this.closeButton = (ImageView) this.findViewById(R.id.img_close);
        this.headingText = (TextView) this.findViewById(R.id.txtheading);
        ((ImageView) this.findViewById(R.id.img_bck)).setOnClickListener(new MainMediaClickListener(this, 2));
        // The scan is started only after the views are bound, because its onPostExecute uses
        // noDataText, selectLayout and the recycler view; that callback runs on the main thread
        // after onCreate returns, so the click listeners attached below are already in place.
        TextView heading = this.headingText;
        if (heading != null) {
            heading.setText("Voice Files");
        }

        (new MediaVoiceFileActivity.LoadFilesTask(this)).execute(new String[0]);
        ImageView imageView = this.closeButton;
        if (imageView != null) {
            imageView.setOnClickListener(new MultiClickListener2(this, 5));
        }

        TextView deleteButtonTextView = deleteButton;
        if (deleteButtonTextView != null) {
            deleteButtonTextView.setOnClickListener(new ActionClickListener5(this, 4));
        }

        ImageView checkAll = checkAllIcon;
        if (checkAll != null) {
            checkAll.setOnClickListener(new ActionClickListener3(this, 4));
        }
    }

    // Recursively collects files under dir, skipping ".nomedia" and "Private" entries
    public final ArrayList<String> collectFiles(File dir) {
        // listFiles returns null for an unreadable path or a non-directory, and then the list is
        // returned unchanged.
        File[] files = dir.listFiles();
        if (files != null) {
            int length = files.length;

            for (int i = 0; i < length; ++i) {
                if (files[i].isDirectory()) {
                    File subDir = files[i];
                    NullChecks.e(subDir, "files[i]");
                    // The recursive call's return value is ignored because it appends to the same
                    // scannedFiles list.
                    this.collectFiles(subDir);
                } else {
                    String absolutePath = files[i].getAbsolutePath();
                    NullChecks.e(absolutePath, "files[i].absolutePath");
                    // Both filters are case-sensitive substring tests on the trimmed full path, so
                    // folder names count too: "/a/Private/b.opus" is skipped, while
                    // "/a/private/b.opus" and "/a/Notes/b.opus" are kept.
                    if (!StringsKt.contains(StringsKt.trim(absolutePath).toString(), ".nomedia", false)) {
                        absolutePath = files[i].getAbsolutePath();
                        NullChecks.e(absolutePath, "files[i].absolutePath");
                        if (!StringsKt.contains(StringsKt.trim(absolutePath).toString(), "Private", false) && files[i].exists()) {
                            this.scannedFiles.add(files[i].getAbsolutePath());
                        }
                    }
                }
            }
        }

        return this.scannedFiles;
    }

    public static final class VoiceListHelper {
        /**
         * Points the adapter at the current voiceFiles and notifies it; when that list is empty it
         * also shows the no-data text and hides the select-all container. Both branches reset the
         * select-all state, and the call throws through getAdapter if no adapter was ever created.
         */
        public final void refreshVoiceList() {
            ArrayList<String> files = voiceFiles;
            ImageView checkAll;
            if (files != null && files.size() > 0) {
                VoiceAdapter voiceAdapter = this.getAdapter();
                files = voiceFiles;
                NullChecks.c(files);
                voiceAdapter.items = files;
                voiceAdapter.notifyDataSetChanged();
                allSelected = false;
                checkAll = checkAllIcon;
                if (checkAll == null) {
                    return;
                }
            } else {
                VoiceAdapter voiceAdapter = this.getAdapter();
                files = voiceFiles;
                NullChecks.c(files);
                voiceAdapter.items = files;
                voiceAdapter.notifyDataSetChanged();
                this.getNoDataText().setVisibility(0);
                RelativeLayout layout = selectLayout;
                if (layout != null) {
                    layout.setVisibility(4);
                }

                allSelected = false;
                checkAll = checkAllIcon;
                if (checkAll == null) {
                    return;
                }
            }

            checkAll.setImageResource(R.drawable.junk_uncheck);
        }

        /**
         * Returns the static adapter; if it is null, NullChecks.p gets the property name and the
         * throw null that follows raises a NullPointerException, so this never returns null.
         */
        public final VoiceAdapter getAdapter() {
            VoiceAdapter voiceAdapter = adapter;
            if (voiceAdapter == null) {
                NullChecks.p("adapter");
                throw null;
            } else {
                return voiceAdapter;
            }
        }

        /**
         * Same pattern for the no-data text: it returns the view or throws.
         */
        public final TextView getNoDataText() {
            TextView textView = noDataText;
            if (textView == null) {
                NullChecks.p("tvNoData");
                throw null;
            } else {
                return textView;
            }
        }

        /**
         * The marker argument is ignored; listHelper passes null.
         */
        public VoiceListHelper(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }

    /**
     * Removes the first entry of voiceFiles equal to path and reports whether one was found; later
     * duplicates remain. For [a, b, c] and b it removes index 1, leaving [a, c], and returns true.
     * activity is only null-checked. The size is read once, and the loop stops right after a
     * removal, so the shrunken list is never indexed past its end.
     */
    public static final boolean removeVoiceFile(MediaVoiceFileActivity activity, String path) {
        Objects.requireNonNull(activity);
        ArrayList<String> files = voiceFiles;
        NullChecks.c(files);
        int index = 0;
        int size = files.size();

        boolean removed;
        while (true) {
            if (index >= size) {
                removed = false;
                break;
            }

            String current = voiceFiles.get(index);
            if (NullChecks.areEqual(current, path)) {
                files = voiceFiles;
                NullChecks.c(files);
                files.remove(index);
                removed = true;
                break;
            }

            ++index;
        }

        return removed;
    }

    // "Above10": selected entries are document URIs; "Below10": selected entries are file paths
    public final class DeleteFilesTask extends AsyncTask<Void, Void, Void> {
        /**
         * Either "Above10" or "Below10"; any other value deletes nothing and skips all the
         * post-processing.
         */
        public String action;
        /**
         * Entries whose deletion failed; onPostExecute counts them as matched without removing
         * them from voiceFiles, so they stay listed.
         */
        public ArrayList<String> failedPaths = new ArrayList<>();

        /**
         * Runs off the main thread and reads the static selection list directly. Each entry is
         * parsed as a URI and deleted with DocumentsContract.deleteDocument; a false result or any
         * exception records the entry in failedPaths, and the loop moves on to the next one.
         */
        @Override
        public Void doInBackground(Void... params) {
            NullChecks.f(params, "p0");
            int index;
            int size;
            if (this.action.equals("Above10")) {
                size = VoiceAdapter.selectedReceivedVoices.size();
                index = 0;

                while (true) {
                    if (index >= size) {
                        return null;
                    }

                    try {
                        ContentResolver contentResolver = MediaVoiceFileActivity.this.getContentResolver();
                        Uri uri = Uri.parse(VoiceAdapter.selectedReceivedVoices.get(index));
                        if (!DocumentsContract.deleteDocument(contentResolver, uri)) {
                            this.failedPaths.add(VoiceAdapter.selectedReceivedVoices.get(index));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        this.failedPaths.add(VoiceAdapter.selectedReceivedVoices.get(index));
                    }

                    ++index;
                }
            } else {
                if (this.action.equals("Below10")) {
                    size = VoiceAdapter.selectedReceivedVoices.size();
                    index = 0;

                    while (true) {
                        if (index >= size) {
                            break;
                        }

                        String filePath = VoiceAdapter.selectedReceivedVoices.get(index);
                        // Paths that no longer exist are skipped. Paths that fail to delete are
                        // kept in the list.
                        if ((new File(filePath)).exists()) {
                            filePath = VoiceAdapter.selectedReceivedVoices.get(index);
                            // File.delete returns false instead of throwing when it cannot delete,
                            // and that path goes to failedPaths.
                            if (!(new File(filePath)).delete()) {
                                this.failedPaths.add(filePath);
                            }
                        }

                        ++index;
                    }
                }

                return null;
            }
        }

        /**
         * A failed entry counts as matched without touching voiceFiles, because the || stops
         * before removeVoiceFile; any other entry is matched only if removeVoiceFile finds and
         * removes it. Each match hides a visible delete button and redraws the list, so several
         * matches redraw several times. The loop bound is read first, so clearing the selection at
         * the last index still ends the loop normally.
         */
        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            int size;
            MediaVoiceFileActivity activity;
            if (this.action.equals("Above10")) {
                size = VoiceAdapter.selectedReceivedVoices.size();

                for (int i = 0; i < size; ++i) {
                    activity = MediaVoiceFileActivity.this;
                    String selected = VoiceAdapter.selectedReceivedVoices.get(i);
                    NullChecks.e(selected, "MediaVoiceAdapter.arrayDeleteVoiceReceive[i]");
                    // An entry only triggers the cleanup below when it failed to delete or is
                    // still found in voiceFiles. The dialog is dismissed and the selection cleared
                    // only when the last selected entry is matched, so if that entry is already
                    // gone, both stay as they are.
                    if (this.failedPaths.contains(selected) || MediaVoiceFileActivity.removeVoiceFile(activity, selected)) {
                        // With selection [u1, u2] where u1 failed and u2 was deleted, u1 stays in
                        // voiceFiles, u2 is removed, and at i = 1 the loader closes and the
                        // selection empties.
                        if (i == VoiceAdapter.selectedReceivedVoices.size() - 1) {
                            Dialog dialog = MediaVoiceFileActivity.this.deleteDialog;
                            if (dialog != null && dialog.isShowing()) {
                                dialog = MediaVoiceFileActivity.this.deleteDialog;
                                NullChecks.c(dialog);
                                dialog.dismiss();
                            }

                            VoiceAdapter.selectedReceivedVoices.clear();
                            ImageView checkAll = MediaVoiceFileActivity.checkAllIcon;
                            if (checkAll != null) {
                                checkAll.setImageResource(R.drawable.junk_uncheck);
                            }

                            MediaVoiceFileActivity.allSelected = false;
                        }

                        TextView delete = deleteButton;
                        boolean visible;
                        if (delete != null) {
                            visible = delete.getVisibility() == 0;
                        } else {
                            visible = false;
                        }

                        if (visible) {
                            AppUtils.Companion utils = AppUtils.companion;
                            TextView button = deleteButton;
                            NullChecks.c(button);
                            utils.hideWithAnimation(button);
                        }

                        MediaVoiceFileActivity.listHelper.refreshVoiceList();
                    }
                }
            } else if (this.action.equals("Below10")) {
                // Same handling for paths; a path that doInBackground skipped because it no longer
                // existed is not in failedPaths, so it is removed from voiceFiles like a deleted
                // one.
                size = VoiceAdapter.selectedReceivedVoices.size();

                for (int i = 0; i < size; ++i) {
                    activity = MediaVoiceFileActivity.this;
                    String selected = VoiceAdapter.selectedReceivedVoices.get(i);
                    NullChecks.e(selected, "MediaVoiceAdapter.arrayDeleteVoiceReceive[i]");
                    if (this.failedPaths.contains(selected) || MediaVoiceFileActivity.removeVoiceFile(activity, selected)) {
                        if (i == VoiceAdapter.selectedReceivedVoices.size() - 1) {
                            Dialog dialog = MediaVoiceFileActivity.this.deleteDialog;
                            if (dialog != null && dialog.isShowing()) {
                                dialog = MediaVoiceFileActivity.this.deleteDialog;
                                NullChecks.c(dialog);
                                dialog.dismiss();
                            }

                            VoiceAdapter.selectedReceivedVoices.clear();
                            ImageView checkAll = MediaVoiceFileActivity.checkAllIcon;
                            if (checkAll != null) {
                                checkAll.setImageResource(R.drawable.junk_uncheck);
                            }

                            MediaVoiceFileActivity.allSelected = false;
                        }

                        TextView delete = deleteButton;
                        boolean visible;
                        if (delete != null) {
                            visible = delete.getVisibility() == 0;
                        } else {
                            visible = false;
                        }

                        if (visible) {
                            AppUtils.Companion utils = AppUtils.companion;
                            TextView button = deleteButton;
                            NullChecks.c(button);
                            utils.hideWithAnimation(button);
                        }

                        MediaVoiceFileActivity.listHelper.refreshVoiceList();
                    }
                }
            }

        }

        /**
         * The loader is stored in the activity's deleteDialog so onPostExecute can dismiss it.
         */
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            MediaVoiceFileActivity.this.deleteDialog = AppUtils.companion.createLoaderDialog(MediaVoiceFileActivity.this);
        }

        public DeleteFilesTask(String action) {
            super();
            this.action = action;
        }
    }

    /**
     * Same throwing pattern as VoiceListHelper.getAdapter, applied to the recycler view.
     */
    public final RecyclerView getMediaRecyclerView() {
        RecyclerView recyclerView = this.mediaRecyclerView;
        if (recyclerView == null) {
            NullChecks.p("rvMediaImages");
            throw null;
        }

        return recyclerView;
    }

    public final class LoadFilesTask extends AsyncTask<String, Void, ArrayList<String>> {
        /**
         * Used to create the loader and to resolve the document tree; onCreate passes the activity
         * itself.
         */
        public Context context;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            MediaVoiceFileActivity.this.loadingDialog = AppUtils.companion.createLoaderDialog(this.context);
        }

        /**
         * Above SDK 29 it walks the uriString tree through the package folder, the app-named
         * folder and Media to the voice notes folder, then AppUtils.collectFilesRecursive fills
         * files from it; any exception returns an empty list, as does a missing voice notes
         * folder. On SDK 29 and below it scans path with collectFiles and returns the activity's
         * scannedFiles list itself.
         */
        @Override
        public ArrayList<String> doInBackground(String... params) {
            NullChecks.f(params, "p0");
            ArrayList<String> files = new ArrayList<>();
            ArrayList<String> result;
            if (Build.VERSION.SDK_INT > 29) {
                try {
                    String treeUri;
                    DocumentFile rootDocument;
                    String folderName;
                    DocumentFile folder;
                    AppUtils.Companion utils;
                    String source = MediaVoiceFileActivity.this.fromSource;
                    NullChecks.c(source);
                    // "com.whatsapp" follows com.whatsapp/WhatsApp/Media/WhatsApp Voice Notes; any
                    // other value, including one that differs only in case, follows
                    // com.whatsapp.w4b/WhatsApp Business/Media/WhatsApp Business Voice Notes.
                    if (source.equals("com.whatsapp")) {
                        files.clear();
                        rootDocument = DocumentFile.fromSingleUri(this.context, Uri.parse(MediaVoiceFileActivity.this.uriString));
                        folder = DocumentFile.fromTreeUri(this.context, rootDocument.getUri()).findFile("com.whatsapp");
                        // A missing level above Media leaves folder null, and that null goes to
                        // NullChecks.c before the next findFile; only a missing voice notes folder
                        // returns the empty list directly.
                        if (folder != null) {
                            folder = folder.findFile("WhatsApp");
                            if (folder != null) {
                                folder = folder.findFile("Media");
                            } else {
                                folder = null;
                            }
                        } else {
                            folder = null;
                        }

                        NullChecks.c(folder);
                        folder = folder.findFile("WhatsApp Voice Notes");
                        if (folder == null) {
                            return files;
                        }

                        utils = AppUtils.companion;
                        treeUri = MediaVoiceFileActivity.this.uriString;
                        folderName = "WhatsApp Voice Notes";
                    } else {
                        files.clear();
                        rootDocument = DocumentFile.fromSingleUri(this.context, Uri.parse(MediaVoiceFileActivity.this.uriString));
                        folder = DocumentFile.fromTreeUri(this.context, rootDocument.getUri()).findFile("com.whatsapp.w4b");
                        if (folder != null) {
                            folder = folder.findFile("WhatsApp Business");
                            if (folder != null) {
                                folder = folder.findFile("Media");
                            } else {
                                folder = null;
                            }
                        } else {
                            folder = null;
                        }

                        NullChecks.c(folder);
                        folder = folder.findFile("WhatsApp Business Voice Notes");
                        if (folder == null) {
                            return files;
                        }

                        utils = AppUtils.companion;
                        treeUri = MediaVoiceFileActivity.this.uriString;
                        folderName = "WhatsApp Business Voice Notes";
                    }

                    utils.collectFilesRecursive(treeUri, folderName, folder, files, this.context);
                } catch (Exception e) {
                    result = new ArrayList<>();
                    return result;
                }

                result = files;
            } else {
                MediaVoiceFileActivity activity = MediaVoiceFileActivity.this;
                String dirPath = MediaVoiceFileActivity.this.path;
                NullChecks.c(dirPath);
                result = activity.collectFiles(new File(dirPath));
            }

            return result;
        }

        /**
         * On the main thread it publishes the result as voiceFiles, loads the banner ad only when
         * at least one file was found, closes the loader, then either builds a VoiceAdapter over
         * voiceFiles or shows the no-data text. Errors from the ad and the dismiss are swallowed,
         * so they cannot stop the list from showing.
         */
        @Override
        public void onPostExecute(final ArrayList<String> result) {
            super.onPostExecute(result);
            MediaVoiceFileActivity.voiceFiles = result;
            if (result != null) {
                try {
                    if (result.size() >= 1) {
                        MediaVoiceFileActivity activity = MediaVoiceFileActivity.this;
                        NativeAdHelper.loadBannerAd(activity, (FrameLayout) activity.findViewById(R.id.framSmall), (RelativeLayout) MediaVoiceFileActivity.this.findViewById(R.id.rlBanner), 1);
                    }
                } catch (Exception ignored) {
                }
            }

            try {
                Dialog dialog = MediaVoiceFileActivity.this.loadingDialog;
                if (dialog != null && dialog.isShowing()) {
                    dialog = MediaVoiceFileActivity.this.loadingDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            } catch (Exception ignored) {
            }

            MediaVoiceFileActivity activity = MediaVoiceFileActivity.this;
            Objects.requireNonNull(activity);
            ArrayList<String> files = voiceFiles;
            if (files != null && files.size() > 0) {
                listHelper.getNoDataText().setVisibility(8);
                RelativeLayout layout = selectLayout;
                if (layout != null) {
                    layout.setVisibility(0);
                }

                activity.getMediaRecyclerView().setVisibility(0);
                ArrayList<String> adapterFiles = voiceFiles;
                NullChecks.c(adapterFiles);
                // The adapter is created only here, so an empty scan leaves it null and a later
                // refreshVoiceList would throw in getAdapter.
                adapter = new VoiceAdapter(activity, adapterFiles, activity);
                activity.getMediaRecyclerView().setAdapter(listHelper.getAdapter());
            } else {
                listHelper.getNoDataText().setVisibility(0);
                RelativeLayout layout = selectLayout;
                if (layout != null) {
                    layout.setVisibility(4);
                }

                // GONE (8) takes the recycler view out of the layout, while the select container
                // is only INVISIBLE (4).
                activity.getMediaRecyclerView().setVisibility(8);
            }
        }

        public LoadFilesTask(Context context) {
            super();
            this.context = context;
        }
    }

    /**
     * Resets the static select-all state after back is handled, because those fields outlive this
     * instance; the selection list itself is cleared by the next onCreate.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        allSelected = false;
        ImageView checkAll = checkAllIcon;
        if (checkAll != null) {
            checkAll.setImageResource(R.drawable.junk_uncheck);
        }

    }

}
