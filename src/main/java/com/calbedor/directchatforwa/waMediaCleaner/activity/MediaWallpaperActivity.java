/*
 * Lists the image files in a chat-wallpaper media folder, shows them in a grid through
 * WallpaperAdapter, and deletes the ones the user selects. onCreate reads the intent extras (path,
 * isFrom, uri), binds the views and starts LoadWallpapersTask. Above API 29 that task walks a
 * document tree from uri; otherwise it scans the path recursively. The task's result goes into the
 * static wallpaperPaths, which the adapter, removeWallpaper and Companion.refreshAdapter all
 * share. Selections arrive through onSelectionChanged, and DeleteWallpapersTask deletes
 * WallpaperAdapter.selectedWallpapers before pruning wallpaperPaths and refreshing, which needs
 * the adapter from a successful load.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calbedor.directchatforwa.R;

import ads.NativeAdHelper;

import app.media.selection.WallpaperAdapter;

import app.listeners.ActionClickListener4;
import app.listeners.ActionClickListener7;
import app.listeners.DialogClickListener3;
import app.listeners.TextHelper;

import app.media.cleaner.WallpaperClearListener;


import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import callbacks.SelectionListener;

import app.util.AppUtils;
import app.checks.NullChecks;

import kotlin.text.StringsKt;

import androidx.documentfile.provider.DocumentFile;

public final class MediaWallpaperActivity extends AppCompatActivity implements SelectionListener {

    /**
     * Singleton for the static helpers that read the static views and adapter; its constructor
     * takes a marker that is always passed as null here.
     */
    public static final Companion companion = new Companion(null);

    /**
     * Stays null until LoadWallpapersTask.onPostExecute assigns it. It shrinks through
     * removeWallpaper and is reassigned as the adapter's items on each refresh.
     */
    public static ArrayList<String> wallpaperPaths;
    /**
     * Accumulator for collectWallpapers. It is never cleared, so a second scan on the same
     * instance appends to the earlier results.
     */
    public ArrayList<String> wallpaperFiles = new ArrayList<>();

    /**
     * Static so that Companion and the delete task can reach it without an instance; the lint
     * warning is suppressed for that reason.
     */
    @SuppressLint("StaticFieldLeak")
    public static TextView deleteButton;
    @SuppressLint("StaticFieldLeak")
    public static ImageView checkAllImage;
    public String path;
    public ImageView closeButton;
    public static TextView noDataView;
    /**
     * Reset to false on back press, after a delete, on every refresh and when the selection
     * empties; each reset also sets checkAllImage to junk_uncheck.
     */
    public static boolean isAllSelected;
    public ImageView backButton;
    public static RelativeLayout selectLayout;
    public static RelativeLayout selectItemLayout;
    public RecyclerView recyclerView;
    public Dialog loadingDialog;
    public Dialog deleteDialog;
    /**
     * Raw string from the "uri" extra, parsed as a document URI only on the API-above-29 path.
     */
    public String uri;
    /**
     * Taken from the "isFrom" extra. Only an exact match with "com.whatsapp.w4b" switches the
     * folder names searched during loading.
     */
    public String sourcePackage;
    public static RelativeLayout topBarLayout;
    public TextView totalCountText;
    public TextView headingText;
    public TextView totalSizeText;
    /**
     * Assigned only when a load finds at least one file; Companion.getAdapter throws while it is
     * still null.
     */
    public static WallpaperAdapter adapter;

    // Removes the first entry equal to the given path from the loaded list; returns whether one was removed.
    public static final boolean removeWallpaper(MediaWallpaperActivity activity, String wallpaperPath) {
        Objects.requireNonNull(activity);
        // Compares with NullChecks.areEqual and removes only the first match, then breaks, so the
        // cached size is never read past the shrunk list. For example, ["a","b","a"] minus "a"
        // becomes ["b","a"] and returns true.
        ArrayList<String> list = wallpaperPaths;
        Intrinsics.checkNotNull(list);
        int size = list.size();
        boolean removed = false;
        int i = 0;
        while (i < size) {
            if (!NullChecks.areEqual(wallpaperPaths.get(i), wallpaperPath)) {
                i++;
                continue;
            }
            ArrayList<String> list1 = wallpaperPaths;
            Intrinsics.checkNotNull(list1);
            list1.remove(i);
            removed = true;
            break;
        }
        return removed;
    }

    /**
     * Depth-first walk that adds every accepted file to the shared wallpaperFiles. The recursive
     * call's return value is ignored because it is the same list.
     */
    public final ArrayList<String> collectWallpapers(File file) {
        // listFiles returns null for an unreadable path or a non-directory, and then nothing is
        // added.
        File[] files = file.listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    File file2 = files[i];
                    Intrinsics.checkNotNullExpressionValue(file2, "files[i]");
                    collectWallpapers(file2);
                } else {
                    String absolutePath = files[i].getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(absolutePath, "files[i].absolutePath");
                    // Checks the trimmed path case-sensitively, so "/w/.nomedia" is skipped but
                    // "/w/.NOMEDIA" is not.
                    if (!StringsKt.contains(StringsKt.trim(absolutePath).toString(), ".nomedia", false)) {
                        String absolutePath2 = files[i].getAbsolutePath();
                        Intrinsics.checkNotNullExpressionValue(absolutePath2, "files[i].absolutePath");
                        // Any path containing "Private" anywhere, including in a parent folder
                        // name, is excluded. A survivor must still exist and pass
                        // AppUtils.isImage.
                        if (!StringsKt.contains(StringsKt.trim(absolutePath2).toString(), "Private", false) && files[i].exists() && AppUtils.companion.isImage(files[i].getAbsolutePath())) {
                            wallpaperFiles.add(files[i].getAbsolutePath());
                        }
                    }
                }
            }
        }
        return wallpaperFiles;
    }

    /**
     * Throws if called before onCreate has assigned the RecyclerView.
     */
    public final RecyclerView getRvMediaImages() {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            return recyclerView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("rvMediaImages");
        throw null;
    }

    /**
     * Resets the static select-all state, because static fields outlive this instance and would
     * otherwise carry into the next one.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        isAllSelected = false;
        ImageView imageView = checkAllImage;
        if (imageView == null) {
            return;
        }
        imageView.setImageResource(R.drawable.junk_uncheck);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_media_sticker);
        // Clears the static selection so entries left by an earlier instance are neither counted
        // nor deleted here.
        WallpaperAdapter.selectedWallpapers.clear();
        path = getIntent().getStringExtra("path");
        sourcePackage = getIntent().getStringExtra("isFrom");
        uri = getIntent().getStringExtra("uri");
        totalCountText = (TextView) findViewById(R.id.tvTotalCount);
        totalSizeText = (TextView) findViewById(R.id.tvTotalSize);
        selectLayout = (RelativeLayout) findViewById(R.id.rlSelect);
        View findViewById = findViewById(R.id.rvMediaImages);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.rvMediaImages)");
        recyclerView = (RecyclerView) findViewById;
        checkAllImage = (ImageView) findViewById(R.id.checkAll);
        deleteButton = (TextView) findViewById(R.id.btnDelete);
        View findViewById2 = findViewById(R.id.tvNoData);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.tvNoData)");
        noDataView = (TextView) findViewById2;
        backButton = (ImageView) findViewById(R.id.img_bck);
        topBarLayout = (RelativeLayout) findViewById(R.id.topbar);
        selectItemLayout = (RelativeLayout) findViewById(R.id.showselectitem);
        closeButton = (ImageView) findViewById(R.id.img_close);
        headingText = (TextView) findViewById(R.id.txtheading);
        // onPostExecute runs on the main thread, which is busy until onCreate returns, so every
        // view below is bound before the results are applied.
        new LoadWallpapersTask(this).execute(new String[0]);
        TextView textView = deleteButton;
        if (textView != null) {
            textView.setOnClickListener(new DialogClickListener3(this, 3));
        }
        ImageView imageView = backButton;
        if (imageView != null) {
            imageView.setOnClickListener(new ActionClickListener7(this, 3));
        }
        ImageView imageView2 = closeButton;
        if (imageView2 != null) {
            imageView2.setOnClickListener(WallpaperClearListener.instance);
        }
        ImageView imageView3 = checkAllImage;
        if (imageView3 != null) {
            imageView3.setOnClickListener(new ActionClickListener4(this, 3));
        }
        TextView textView2 = headingText;
        if (textView2 != null) {
            textView2.setText("Chat Wallpapers");
        }
    }

    /**
     * Deletes the current selection off the main thread. Its action is "Above10" for document URIs
     * or "Below10" for file paths; any other value deletes nothing and prunes nothing.
     */
    public final class DeleteWallpapersTask extends AsyncTask<Void, Void, Void> {
        public final String action;
        /**
         * Filled in doInBackground and read only in onPostExecute, which AsyncTask runs after the
         * background work completes.
         */
        private final ArrayList<String> failedWallpapers = new ArrayList<>();

        public DeleteWallpapersTask(String action) {
            super();
            this.action = action;
        }

        @Override
        public Void doInBackground(Void... voidArr) {
            Intrinsics.checkNotNullParameter(voidArr, "p0");
            // "Above10" entries are document URIs, "Below10" entries are file paths
            if (action.equals("Above10")) {
                // Reads the static selection from the background thread.
                int size = WallpaperAdapter.selectedWallpapers.size();
                for (int i = 0; i < size; i++) {
                    try {
                        ContentResolver contentResolver = MediaWallpaperActivity.this.getContentResolver();
                        // Any failure is logged, and the loop goes on with the rest.
                        if (!DocumentsContract.deleteDocument(contentResolver, Uri.parse(WallpaperAdapter.selectedWallpapers.get(i)))) {
                            failedWallpapers.add(WallpaperAdapter.selectedWallpapers.get(i));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        failedWallpapers.add(WallpaperAdapter.selectedWallpapers.get(i));
                    }
                }
            } else if (action.equals("Below10")) {
                int size = WallpaperAdapter.selectedWallpapers.size();
                for (int i = 0; i < size; i++) {
                    String selectedPath = WallpaperAdapter.selectedWallpapers.get(i);
                    // Paths that no longer exist are skipped without error. A failed delete()
                    // keeps the path on the list.
                    if (new File(selectedPath).exists()) {
                        String selectedPath2 = WallpaperAdapter.selectedWallpapers.get(i);
                        if (!new File(selectedPath2).delete()) {
                            failedWallpapers.add(selectedPath2);
                        }
                    }
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void voidR) {
            super.onPostExecute(voidR);
            if (action.equals("Above10")) {
                // Worked example with selection [a,b,c] where b failed. At i=0, a is removed, so
                // the delete button is hidden and the list is refreshed. At i=1, b failed and 1 is
                // not 2, so b stays shown. At i=2, c is removed and 2 equals size-1, so the dialog
                // is dismissed and the selection cleared.
                int size = WallpaperAdapter.selectedWallpapers.size();
                for (int i = 0; i < size; i++) {
                    String selected = WallpaperAdapter.selectedWallpapers.get(i);
                    Intrinsics.checkNotNullExpressionValue(selected, "MediaWallpaperAdapter.ar\u2026DeleteWallpaperReceive[i]");
                    // An entry leaves the display whenever it matches the loaded list, unless its
                    // deletion above failed.
                    if (failedWallpapers.contains(selected) ? i == size - 1 : MediaWallpaperActivity.removeWallpaper(MediaWallpaperActivity.this, selected)) {
                        // The cleanup runs only when the last selected entry itself is removed or failed. It
                        // happens at the last index because clearing the selection any earlier
                        // would make get(i) throw for the remaining cached indices. For example,
                        // with 3 selected, the clear comes at i == 2 and the loop then ends.
                        if (i == WallpaperAdapter.selectedWallpapers.size() - 1) {
                            // The loader from onPreExecute is dismissed only on this final step.
                            Dialog dialog = deleteDialog;
                            if (dialog != null && dialog.isShowing()) {
                                Dialog dialog2 = deleteDialog;
                                Intrinsics.checkNotNull(dialog2);
                                dialog2.dismiss();
                            }
                            WallpaperAdapter.selectedWallpapers.clear();
                            ImageView imageView = checkAllImage;
                            if (imageView != null) {
                                imageView.setImageResource(R.drawable.junk_uncheck);
                            }
                            isAllSelected = false;
                        }
                        TextView textView = deleteButton;
                        // Hides the button only while it is VISIBLE (0), so the hide animation is
                        // not replayed for each removed entry.
                        if (textView != null && textView.getVisibility() == 0) {
                            TextView deleteView = deleteButton;
                            Intrinsics.checkNotNull(deleteView);
                            AppUtils.companion.hideWithAnimation(deleteView);
                        }
                        // Runs once per entry that passes the check, rebinding the whole list each
                        // time. When the list ends up empty, it switches to the no-data view.
                        companion.refreshAdapter();
                    }
                }
            } else if (action.equals("Below10")) {
                // Same rules as the document branch. Paths that were already missing were skipped
                // during deletion and never recorded as failed, so they are still removed from the
                // display here.
                int size = WallpaperAdapter.selectedWallpapers.size();
                for (int i = 0; i < size; i++) {
                    String selected = WallpaperAdapter.selectedWallpapers.get(i);
                    Intrinsics.checkNotNullExpressionValue(selected, "MediaWallpaperAdapter.ar\u2026DeleteWallpaperReceive[i]");
                    if (failedWallpapers.contains(selected) ? i == size - 1 : MediaWallpaperActivity.removeWallpaper(MediaWallpaperActivity.this, selected)) {
                        if (i == WallpaperAdapter.selectedWallpapers.size() - 1) {
                            Dialog dialog = deleteDialog;
                            if (dialog != null && dialog.isShowing()) {
                                Dialog dialog2 = deleteDialog;
                                Intrinsics.checkNotNull(dialog2);
                                dialog2.dismiss();
                            }
                            WallpaperAdapter.selectedWallpapers.clear();
                            ImageView imageView = checkAllImage;
                            if (imageView != null) {
                                imageView.setImageResource(R.drawable.junk_uncheck);
                            }
                            isAllSelected = false;
                        }
                        TextView textView = deleteButton;
                        if (textView != null && textView.getVisibility() == 0) {
                            TextView deleteView = deleteButton;
                            Intrinsics.checkNotNull(deleteView);
                            AppUtils.companion.hideWithAnimation(deleteView);
                        }
                        companion.refreshAdapter();
                    }
                }
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Created before the background work starts so the delete loop in onPostExecute can
            // dismiss it.
            deleteDialog = AppUtils.companion.createLoaderDialog(MediaWallpaperActivity.this);
        }
    }

    @Override
    public void onSelectionChanged(String str, ArrayList<String> arrayList) {
        Intrinsics.checkNotNullParameter(str, "file");
        Intrinsics.checkNotNullParameter(arrayList, "arrayListHide");
        // Empty selection: the selection bar becomes INVISIBLE, the top bar returns, the delete
        // button is hidden if shown, and select-all is reset.
        if (arrayList.size() == 0) {
            RelativeLayout relativeLayout = selectItemLayout;
            if (relativeLayout != null) {
                relativeLayout.setVisibility(4);
            }
            RelativeLayout relativeLayout2 = topBarLayout;
            if (relativeLayout2 != null) {
                relativeLayout2.setVisibility(0);
            }
            TextView textView = deleteButton;
            if (textView != null && textView.getVisibility() == 0) {
                TextView deleteView = deleteButton;
                Intrinsics.checkNotNull(deleteView);
                AppUtils.companion.hideWithAnimation(deleteView);
            }
            isAllSelected = false;
            ImageView imageView = checkAllImage;
            if (imageView != null) {
                imageView.setImageResource(R.drawable.junk_uncheck);
            }
        } else {
            // Non-empty selection: the two bars swap, and the delete button animates in only from
            // GONE (8), not from INVISIBLE.
            RelativeLayout relativeLayout3 = selectItemLayout;
            if (relativeLayout3 != null) {
                relativeLayout3.setVisibility(0);
            }
            RelativeLayout relativeLayout4 = topBarLayout;
            if (relativeLayout4 != null) {
                relativeLayout4.setVisibility(4);
            }
            TextView textView = deleteButton;
            if (textView != null && textView.getVisibility() == 8) {
                TextView deleteView = deleteButton;
                Intrinsics.checkNotNull(deleteView);
                AppUtils.companion.showWithAnimation(deleteView);
            }
        }
        // Above API 29 the selection holds document URI strings, so sizes come from
        // sumUriSizes. Otherwise it holds file paths and uses sumFileSizes. This matches the
        // branch used when loading.
        if (Build.VERSION.SDK_INT > 29) {
            AppUtils.Companion appUtils = AppUtils.companion;
            long calculateTotalItemsSize = appUtils.sumUriSizes(this, WallpaperAdapter.selectedWallpapers);
            TextView textView = totalSizeText;
            if (textView != null) {
                textView.setText(Formatter.formatFileSize(this, calculateTotalItemsSize));
            }
            TextView textView2 = totalCountText;
            if (textView2 != null) {
                // Both count branches pass the whole selection list and the " selected" suffix;
                // the size and count are recomputed in full on every change.
                TextHelper.setCountText(WallpaperAdapter.selectedWallpapers, new StringBuilder(), " selected", textView2);
                return;
            }
            return;
        }
        TextView textView3 = totalSizeText;
        if (textView3 != null) {
            AppUtils.Companion appUtils2 = AppUtils.companion;
            textView3.setText(Formatter.formatFileSize(this, appUtils2.sumFileSizes(this, WallpaperAdapter.selectedWallpapers)));
        }
        TextView textView4 = totalCountText;
        if (textView4 != null) {
            StringBuilder sb = new StringBuilder();
            TextHelper.setCountText(WallpaperAdapter.selectedWallpapers, sb, " selected", textView4);
        }
    }

    /**
     * Builds the wallpaper list in the background and, on the main thread, either shows the grid
     * or the no-data view.
     */
    public final class LoadWallpapersTask extends AsyncTask<String, String, ArrayList<String>> {
        public final Context context;

        public LoadWallpapersTask(Context context) {
            super();
            this.context = context;
        }

        @Override
        public ArrayList<String> doInBackground(String... strArr) {
            Intrinsics.checkNotNullParameter(strArr, "p0");
            ArrayList<String> arrayList = new ArrayList<>();
            // The branch must match the one in onSelectionChanged, because it decides whether
            // entries are URI strings or file paths.
            if (Build.VERSION.SDK_INT > 29) {
                try {
                    arrayList.clear();
                    // Wraps the uri string as a single document, then reopens its URI as a tree so
                    // findFile can descend into children.
                    DocumentFile treeDocument = DocumentFile.fromSingleUri(context, Uri.parse(uri));
                    // Chooses the package folder by sourcePackage. The next lookup picks the
                    // matching app folder name, and both lookups must succeed before "Media" is
                    // searched.
                    DocumentFile packageDir = DocumentFile.fromTreeUri(context, treeDocument.getUri()).findFile("com.whatsapp.w4b".equals(sourcePackage) ? "com.whatsapp.w4b" : "com.whatsapp");
                    DocumentFile mediaDir;
                    if (packageDir != null) {
                        DocumentFile whatsappDir = packageDir.findFile("com.whatsapp.w4b".equals(sourcePackage) ? "WhatsApp Business" : "WhatsApp");
                        if (whatsappDir != null) {
                            mediaDir = whatsappDir.findFile("Media");
                        } else {
                            mediaDir = null;
                        }
                    } else {
                        mediaDir = null;
                    }
                    // A missing folder anywhere along the chain makes this throw, and the catch
                    // below turns that into an empty list.
                    Intrinsics.checkNotNull(mediaDir);
                    DocumentFile wallpaperDir = mediaDir.findFile("WallPaper");
                    if (wallpaperDir != null) {
                        // If there is no "WallPaper" folder, the list stays empty and the no-data
                        // view is shown.
                        arrayList = AppUtils.companion.listMediaFiles(wallpaperDir);
                    }
                } catch (Exception unused) {
                    // Any failure, such as a bad uri string or a revoked permission, is reported
                    // as an empty result, not an error.
                    arrayList = new ArrayList<>();
                }
            } else {
                MediaWallpaperActivity mediaWallpaperActivity = MediaWallpaperActivity.this;
                String str = path;
                Intrinsics.checkNotNull(str);
                // Below API 29 the extra "path" is the root of the recursive file scan.
                arrayList = mediaWallpaperActivity.collectWallpapers(new File(str));
            }
            return arrayList;
        }

        @Override
        public void onPostExecute(ArrayList<String> arrayList) {
            super.onPostExecute(arrayList);
            // Published before any view update, because the adapter and the later delete pruning
            // read this static field.
            MediaWallpaperActivity.wallpaperPaths = arrayList;
            try {
                // The banner is requested only when at least one wallpaper exists. Its exceptions
                // are swallowed so the list still appears.
                if (wallpaperPaths != null && wallpaperPaths.size() >= 1) {
                    NativeAdHelper.loadBannerAd(MediaWallpaperActivity.this, (FrameLayout) MediaWallpaperActivity.this.findViewById(R.id.framSmall), (RelativeLayout) MediaWallpaperActivity.this.findViewById(R.id.rlBanner), 1);
                }
            } catch (Exception e) {
            }
            try {
                // Failures while dismissing the loader are also swallowed, so they cannot stop the
                // result from being shown.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    Dialog dialog = loadingDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            } catch (Exception e) {
            }
            MediaWallpaperActivity mediaWallpaperActivity = MediaWallpaperActivity.this;
            Objects.requireNonNull(mediaWallpaperActivity);
            // A non-empty result creates the adapter, with the activity as both its context and
            // its SelectionListener, and makes the grid visible.
            if (MediaWallpaperActivity.wallpaperPaths != null && MediaWallpaperActivity.wallpaperPaths.size() > 0) {
                MediaWallpaperActivity.companion.getTvNoData().setVisibility(8);
                RelativeLayout relativeLayout = MediaWallpaperActivity.selectLayout;
                if (relativeLayout != null) {
                    relativeLayout.setVisibility(0);
                }
                mediaWallpaperActivity.getRvMediaImages().setVisibility(0);
                ArrayList<String> paths = MediaWallpaperActivity.wallpaperPaths;
                Intrinsics.checkNotNull(paths);
                adapter = new WallpaperAdapter(mediaWallpaperActivity, paths, mediaWallpaperActivity);
                mediaWallpaperActivity.getRvMediaImages().setAdapter(MediaWallpaperActivity.companion.getAdapter());
                return;
            }
            // An empty or null result shows the no-data text, hides the selection bar and removes
            // the grid with GONE.
            MediaWallpaperActivity.companion.getTvNoData().setVisibility(0);
            RelativeLayout relativeLayout2 = MediaWallpaperActivity.selectLayout;
            if (relativeLayout2 != null) {
                relativeLayout2.setVisibility(4);
            }
            mediaWallpaperActivity.getRvMediaImages().setVisibility(8);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The loader is created from the task's context before scanning begins and is
            // dismissed in onPostExecute.
            loadingDialog = AppUtils.companion.createLoaderDialog(context);
        }
    }

    /**
     * Static helpers that act on the shared list, adapter and views without needing an activity
     * instance.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Points the adapter at the current wallpaperPaths and redraws it. It relies on an adapter
         * from a non-empty load, because getAdapter throws otherwise.
         */
        public final void refreshAdapter() {
            if (wallpaperPaths != null && wallpaperPaths.size() > 0) {
                WallpaperAdapter adapter2 = getAdapter();
                ArrayList<String> paths = wallpaperPaths;
                Intrinsics.checkNotNull(paths);
                adapter2.items = paths;
                adapter2.notifyDataSetChanged();
                MediaWallpaperActivity.isAllSelected = false;
                ImageView imageView = MediaWallpaperActivity.checkAllImage;
                if (imageView == null) {
                    return;
                }
                imageView.setImageResource(R.drawable.junk_uncheck);
                return;
            }

            // Empty list: the adapter is rebound to the empty list, the no-data text is shown and
            // the selection bar is hidden.
            WallpaperAdapter adapter2 = getAdapter();
            ArrayList<String> paths = wallpaperPaths;
            Intrinsics.checkNotNull(paths);
            adapter2.items = paths;
            adapter2.notifyDataSetChanged();
            getTvNoData().setVisibility(0);
            RelativeLayout relativeLayout = MediaWallpaperActivity.selectLayout;
            if (relativeLayout != null) {
                relativeLayout.setVisibility(4);
            }
            MediaWallpaperActivity.isAllSelected = false;
            ImageView imageView2 = MediaWallpaperActivity.checkAllImage;
            if (imageView2 == null) {
                return;
            }
            imageView2.setImageResource(R.drawable.junk_uncheck);
        }

        /**
         * Throws a Kotlin uninitialized-property exception when no adapter has been created yet,
         * for instance after an empty load.
         */
        public final WallpaperAdapter getAdapter() {
            WallpaperAdapter wallpaperAdapter = MediaWallpaperActivity.adapter;
            if (wallpaperAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            return wallpaperAdapter;
        }

        /**
         * Throws the same way if onCreate has not yet bound the no-data view.
         */
        public final TextView getTvNoData() {
            TextView textView = MediaWallpaperActivity.noDataView;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvNoData");
                throw null;
            }
            return textView;
        }
    }

}
