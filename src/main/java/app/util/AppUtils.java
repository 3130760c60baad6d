/*
 * Gathers static helpers: click throttling through one shared timestamp, copying a content URI
 * into the cache directory, summing file or URI sizes, listing document-tree children as URI
 * strings, pop-in and pop-out view animations, a share intent and a loading dialog that is already
 * shown. The logic lives in the nested Companion class, and the top-level statics and the
 * Companion, companion and INSTANCE fields all lead to one Companion object. Many Companion
 * methods are plain aliases of others. FileSizeTask sums URI sizes off the main thread and then
 * writes the formatted total and a selection text into text views.
 */
package app.util;

import app.text.StringSearchKt;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.format.Formatter;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import v3.FileUtils;
import app.listeners.NoticeRunnable;
import app.listeners.TextHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.calbedor.directchatforwa.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.ArrayList;

import androidx.documentfile.provider.DocumentFile;

import kotlin.text.StringsKt;

public final class AppUtils {

    /**
     * Measured with SystemClock.elapsedRealtime, so it keeps counting through sleep and ignores
     * wall-clock changes; isThrottled and all its aliases read and write it, so one accepted call
     * starts the wait for every caller.
     */
    public static long lastActionTime = 0;
    public static Dialog progressDialog = null;
    /**
     * Companion, companion and INSTANCE are one object, so any of them reaches the same helpers.
     */
    public static final Companion Companion = new Companion();
    public static final Companion companion = Companion;
    public static final Companion INSTANCE = Companion;
    /** A shared slot for a loader dialog that one screen shows and another step dismisses. */
    public static Dialog loaderDialog = null;

    // Static forwards to Companion, for Kotlin callers (a nested class named Companion is no Kotlin
    // companion object, so AppUtils.name(...) must exist as a static).

    public static boolean isAppInstalled(Context context, String packageName) {
        return Companion.isAppInstalled(context, packageName);
    }

    public static long sumFileSizes(Context context, ArrayList<String> paths) {
        return Companion.sumFileSizes(context, paths);
    }

    public static void showWithAnimation(View view) {
        Companion.showWithAnimation(view);
    }

    public static void hideWithAnimation(View view) {
        Companion.hideWithAnimation(view);
    }

    public static Dialog createLoaderDialog(Context context) {
        return Companion.createLoaderDialog(context);
    }

    /**
     * Both showLoadingDialog and showProgressDialog build and show a new loader dialog on each
     * call; the caller keeps the returned Dialog to dismiss it.
     */
    public static Dialog showLoadingDialog(Context context) {
        return Companion.createLoaderDialog(context);
    }

    public static Dialog showProgressDialog(Context context) {
        return Companion.createLoaderDialog(context);
    }

    public static final class Companion {

        public final boolean isAppInstalled(Context context, String packageName) {
            // True only when the package manager can give a launch intent for the package, so an
            // installed package with no launcher activity reports false.
            return Boolean.valueOf(context.getPackageManager().getLaunchIntentForPackage(packageName) != null);
        }

        public final boolean isThrottled(long duration) {
            // Example with duration 1000: an accepted call at 5000 ms stores 5000; a call at 5600
            // gives 600 < 1000 and returns true without touching the stamp; a call at 6100 gives
            // 1100, stores 6100 and returns false. Rejected calls never move the window.
            if (SystemClock.elapsedRealtime() - lastActionTime < duration) {
                return true;
            } else {
                lastActionTime = SystemClock.elapsedRealtime();
                return false;
            }
        }

        public final File getAppFolder(Context baseContext) {
            // The folder takes the app_name string as its name inside the app-specific external
            // files directory; mkdir creates only this last level.
            File folder = new File(baseContext.getExternalFilesDir("") + "/" + baseContext.getString(R.string.app_name));
            if (!folder.exists()) {
                folder.mkdir();
            }
            return folder;
        }

        public final String copyUriToCache(Context con, Uri uri) {
            try {
                // Of the queried columns only DISPLAY_NAME is read, and it names the cache file.
                String[] projection = {
                        MediaStore.Video.Media._ID,
                        MediaStore.Video.Media.TITLE,
                        MediaStore.Video.Media.SIZE,
                        MediaStore.Video.Media.DATE_ADDED,
                        MediaStore.Video.Media.DISPLAY_NAME
                };
                Cursor cursor = con.getContentResolver().query(uri, projection, null, null, null);
                if (cursor != null) {
                    try {
                        // On an empty cursor the getString below throws, and the outer catch turns
                        // that into a null result.
                        cursor.moveToFirst();
                        // getName keeps only the last path segment, so a display name such as
                        // "a/b.mp4" becomes "b.mp4".
                        String fileName = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME))).getName();
                        File cacheDir = con.getCacheDir();
                        File tempFile = new File(cacheDir, fileName);
                        // Rejects any name that resolves outside the cache directory, such as
                        // "..", which points at its parent; the trailing separator stops a sibling
                        // folder whose name merely starts with the cache path from passing.
                        if (!tempFile.getCanonicalPath().startsWith(cacheDir.getCanonicalPath() + File.separator)) {
                            return null;
                        }

                        // An existing cache file with the same name is overwritten; both streams
                        // close even when the copy throws, and any failure returns null.
                        try (InputStream inputStream = con.getContentResolver().openInputStream(uri);
                             FileOutputStream outputStream = new FileOutputStream(tempFile)) {

                            // The buffer follows available(), capped at 1 MB: 4096 bytes available
                            // gives a 4096-byte buffer, 5 MB gives 1 MB. Below API 24 the size
                            // stays 0, as it does when available() reports 0, and both cases fall
                            // to 1 MB below.
                            int available = inputStream.available();
                            int bufferSize = 0;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                bufferSize = Math.min(available, 1024 * 1024); // Limit to 1MB
                            }
                            if (bufferSize <= 0) {
                                // A zero-length buffer would never make progress in the read loop
                                bufferSize = 1024 * 1024;
                            }
                            byte[] buffer = new byte[bufferSize];

                            int bytesRead;
                            // read returns -1 only at end of stream, so a short read just writes
                            // the bytes it got and loops again.
                            while ((bytesRead = inputStream.read(buffer)) != -1) {
                                outputStream.write(buffer, 0, bytesRead);
                            }
                            return tempFile.getAbsolutePath();
                        }
                    } finally {
                        cursor.close();
                    }
                }
            } catch (Exception e) {
            }
            return null;
        }

        public final long sumFileSizes(Context context, ArrayList<String> arrayList) {
            // File.length gives 0 for a path that does not exist, so such entries add nothing; an
            // empty list gives 0.
            long total = 0;
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                total += new File(arrayList.get(i)).length();
            }
            return total;
        }

        public final long sumUriSizes(Context context, ArrayList<String> arrayList) {
            long total = 0;
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                // Each entry is parsed as a URI string and converted through FileUtils.fromUri
                // before its length is added.
                total += FileUtils.fromUri(context, Uri.parse(arrayList.get(i))).length();
            }
            return total;
        }

        public final boolean isImage(String fileName) {
            // The guess comes from the name's extension only; an unknown or missing extension
            // yields null and so false, and isVideo applies the same rule with the video prefix.
            String contentType = URLConnection.guessContentTypeFromName(fileName);
            return contentType != null && contentType.startsWith("image");
        }

        public final boolean isVideo(String fileName) {
            String contentType = URLConnection.guessContentTypeFromName(fileName);
            return contentType != null && contentType.startsWith("video");
        }

        /**
         * Lists direct children only. It skips entries matching ".nomedia", "Private" or "Sent",
         * and sub-folders.
         */
        public final ArrayList<String> listMediaFiles(DocumentFile documentFile) {
            File f;
            DocumentFile[] listFiles = documentFile.listFiles();
            ArrayList<String> arrayList = new ArrayList<>();
            int length = listFiles.length;
            for (int i = 0; i < length; i++) {
                // Kept entries are stored as URI strings rather than file system paths, in the
                // order listFiles returns them.
                if (!StringSearchKt.uriContains(listFiles[i], "fileListed[i].uri.toString()", ".nomedia", false, 2) && !StringSearchKt.uriContains(listFiles[i], "fileListed[i].uri.toString()", "Private", false, 2) && !StringSearchKt.uriContains(listFiles[i], "fileListed[i].uri.toString()", "Sent", false, 2)) {
                    f = new File(listFiles[i].getUri().toString());
                    if (!listFiles[i].isDirectory()) {
                        arrayList.add(listFiles[i].getUri().toString());
                    }

                }
            }
            return arrayList;
        }

        public final ArrayList<String> listFilteredFiles(DocumentFile documentFile) {
            File f;
            DocumentFile[] listFiles = documentFile.listFiles();
            ArrayList<String> arrayList = new ArrayList<>();
            int length = listFiles.length;
            for (int i = 0; i < length; i++) {
                // Same rule as listMediaFiles without the "Sent" test, so entries matching "Sent"
                // are kept here.
                if (!StringSearchKt.uriContains(listFiles[i], "fileListed[i].uri.toString()", ".nomedia", false, 2) && !StringSearchKt.uriContains(listFiles[i], "fileListed[i].uri.toString()", "Private", false, 2)) {
                    f = new File(listFiles[i].getUri().toString());
                    if (!listFiles[i].isDirectory()) {
                        arrayList.add(listFiles[i].getUri().toString());
                    }
                }
            }
            return arrayList;
        }

        /**
         * Appends into arrayList and returns that same list, descending into each sub-folder.
         */
        public final ArrayList<String> collectFilesRecursive(
                String treeUri, String folderName,
                DocumentFile documentFile,
                ArrayList<String> arrayList,
                Context context
        ) {
            DocumentFile[] listFiles = documentFile.listFiles();
            int length = listFiles.length;
            for (int i = 0; i < length; i++) {
                // Only ".nomedia" and "Private" are tested, so "Sent" entries stay, and an
                // excluded folder is not descended into.
                if (!StringSearchKt.uriContains(listFiles[i], "fileListed[i].uri.toString()", ".nomedia", false, 2) && !StringSearchKt.uriContains(listFiles[i], "fileListed[i].uri.toString()", "Private", false, 2)) {
                    // The single-URI wrapper serves only the isDirectory test; recursion continues
                    // with the entry from listFiles, and every level appends into the same list.
                    DocumentFile child = DocumentFile.fromSingleUri(context, listFiles[i].getUri());
                    if (child.isDirectory()) {
                        // treeUri and folderName pass down unchanged, and the recursion goes as
                        // deep as the folders are nested.
                        collectFilesRecursive(treeUri, folderName, listFiles[i], arrayList, context);
                    } else {
                        arrayList.add(listFiles[i].getUri().toString());
                    }
                }
            }
            return arrayList;
        }

        /**
         * Shows the specified view with a scale/fade effect.
         *
         * @param animationView The view to display.
         */
        public final void showWithAnimation(View animationView) {
            // Initialize the animation with starting state
            animationView.setVisibility(View.VISIBLE);
            // Visibility is set first so the view is drawn during the fade, and the start values
            // are forced rather than read, so calling this on a view that is already visible
            // restarts the pop-in from nothing.
            animationView.setAlpha(0f); // Set initial alpha to 0 (invisible)
            animationView.setScaleX(0f); // Set scale to 0
            animationView.setScaleY(0f); // Set scale to 0

            // Animate the view to become fully opaque and scale up
            animationView.animate()
                    .alpha(1f) // Fade to full opacity
                    .scaleX(1f) // Scale X to 1
                    .scaleY(1f) // Scale Y to 1
                    .setDuration(200) // Set the duration of the animation
                    .start(); // Start the animation
        }

        /**
         * Hides the specified view with a scale/fade effect.
         *
         * @param animationView The view to hide.
         */
        public final void hideWithAnimation(View animationView) {
            // Initialize the animation with starting state
            animationView.setAlpha(1f); // Set initial alpha to 1 (opaque)
            animationView.setScaleX(1f); // Set scale to 1
            animationView.setScaleY(1f); // Set scale to 1
            // Animate the view to become transparent and scale down
            animationView.animate()
                    .alpha(0f) // Fade out
                    .scaleX(0f) // Scale X to 0
                    .scaleY(0f) // Scale Y to 0
                    .setDuration(200) // Set the duration of the animation
                    .start(); // Start the animation
            // Posted after the same 200 ms as the animation, so the NoticeRunnable runs once the
            // scale-down has had time to end; new Handler() binds to the calling thread's looper,
            // so this needs a thread with a looper, such as the main thread.
            new Handler().postDelayed(new NoticeRunnable(animationView, 1), 200);
        }

        public final void shareApp(Activity activity) {
            try {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Gb Version");
                // trimIndent strips the common indentation and the blank first and last lines,
                // leaving the recommendation text followed by a store link built from this app's
                // package name.
                sendIntent.putExtra(Intent.EXTRA_TEXT, StringsKt.trimIndent("\n                    \nLet me recommend you this gb version\n\nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName() + "\n                    \n                    \n                    "));
                // The chooser lets the user pick the target app; any failure here is printed and
                // otherwise ignored.
                activity.startActivity(Intent.createChooser(sendIntent, "choose one"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public final Dialog createLoaderDialog(Context context) {
            Dialog dialog = new Dialog(context);
            dialog.setContentView(R.layout.download_loader_dialog);
            Window window = dialog.getWindow();
            // ColorDrawable(0) is fully transparent, so only the layout's own content shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
            // Back and outside touches do not close it, so the caller must dismiss the returned
            // dialog.
            dialog.setCancelable(false);

            LottieAnimationView animationView = dialog.findViewById(R.id.animationView);
            // The animation is loaded by name from the app's assets and repeats until the dialog
            // goes away.
            animationView.setAnimation("loading.json");
            animationView.loop(true);
            animationView.playAnimation();

            dialog.show();
            return dialog;
        }

        /** Shares the app (same as shareApp). */
        public final void handleClick(Activity activity) {
            shareApp(activity);
        }

        /** True when called again within duration ms of the last accepted call (same as isThrottled). */
        public final boolean isDebounced(long duration) {
            return isThrottled(duration);
        }

        /**
         * isRecentClick and isDoubleClick are further aliases of isThrottled and share its single
         * timestamp with isDebounced.
         */
        public final boolean isRecentClick(long duration) {
            return isThrottled(duration);
        }

        public final boolean isDoubleClick(long duration) {
            return isThrottled(duration);
        }

        /**
         * showView and hideView just run the animated versions.
         */
        public final void showView(View view) {
            showWithAnimation(view);
        }

        public final void hideView(View view) {
            hideWithAnimation(view);
        }

        /** The loader dialog, already shown (same as createLoaderDialog). */
        public final Dialog showLoadingDialog(Context context) {
            return createLoaderDialog(context);
        }

        public final Dialog showProgressDialog(Context context) {
            return createLoaderDialog(context);
        }

        /** Total size of the selected content URIs (same as sumUriSizes). */
        public final long getTotalSize(Context context, ArrayList<String> uris) {
            return sumUriSizes(context, uris);
        }

        /** The media files of a folder (same as listMediaFiles). */
        public final ArrayList<String> getFilePaths(DocumentFile documentFile) {
            return listMediaFiles(documentFile);
        }

        /** An image or a video, judged by the file name's extension. */
        public final boolean isValidFile(String fileName) {
            return isImage(fileName) || isVideo(fileName);
        }

        /**
         * Sums a URI list's sizes on a background thread, then writes the results on the main
         * thread; it holds the context and both views until it completes.
         */
        public static final class FileSizeTask extends AsyncTask<Long, Void, Long> {
            public Context context;
            public ArrayList<String> files;
            public TextView sizeView;
            public TextView selectedView;

            @Override
            public Long doInBackground(Long[] param) {
                // The Long parameters are not read; the list comes from the constructor.
                long size = 0;
                for (int i = 0; i < files.size(); i++) {
                    size += FileUtils.fromUri(context, Uri.parse(files.get(i))).length();
                }
                return size;
            }

            @Override
            public void onPostExecute(Long aLong) {
                super.onPostExecute(aLong);
                if (sizeView != null) {
                    // formatFileSize turns the byte count into a short readable string with a
                    // unit.
                    sizeView.setText(Formatter.formatFileSize(context, aLong));
                }
                // Each view is optional, and a null one is simply skipped.
                if (selectedView != null) {
                    StringBuilder builder = new StringBuilder();
                    // The selection text is left to TextHelper.setCountText, which gets the list,
                    // an empty builder, the " selected" suffix and the view.
                    TextHelper.setCountText(files, builder, " selected", selectedView);
                }
            }

            @Override
            public void onPreExecute() {
                super.onPreExecute();
            }

            public FileSizeTask(Context context, ArrayList<String> arrayList, TextView sizeTextView, TextView selectedTextView) {
                this.context = context;
                this.files = arrayList;
                this.sizeView = sizeTextView;
                this.selectedView = selectedTextView;
            }
        }

    }

    static {
        new ArrayList();
    }
}
