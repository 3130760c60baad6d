/*
 * Shows status photos in a grid, taking waPhotos when StatusSaverHomeActivity.selectedApp is 0 and
 * waBusinessPhotos otherwise. When that list is null or empty, the grid is hidden and the no-data
 * view is shown. The grid refreshes on view creation while visible, on every resume, and when made
 * visible while resumed. The grid adapter reports back through both listener interfaces. A
 * download click copies the file into the shared folder for the same app choice, and an item click
 * goes through an interstitial first.
 */
package com.calbedor.directchatforwa.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calbedor.directchatforwa.activity.StatusSaverHomeActivity;

import adapters.MediaGridAdapter;

import app.util.InterstitialManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

import callbacks.ImageCopyCallback;

import listeners.FileActionListener;
import listeners.ImageSelectListener;

import app.checks.NullChecks;

public final class ImagesFragment extends Fragment implements ImageSelectListener, FileActionListener {
    public View rootView;
    public RecyclerView recyclerView;
    public MediaGridAdapter imageAdapter;
    public TextView noDataView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NullChecks.checkNotNullParameter(inflater, "inflater");
        // The fragment's own field R hides the resource class, so it is written out in full.
        rootView = inflater.inflate(com.calbedor.directchatforwa.R.layout.fragment_images, container, false);
        recyclerView = rootView.findViewById(com.calbedor.directchatforwa.R.id.rvStatus);
        noDataView = rootView.findViewById(com.calbedor.directchatforwa.R.id.noData);
        // Lists only while visible at creation; onResume and setUserVisibleHint handle the later
        // refreshes.
        if (getUserVisibleHint()) {
            refreshImages();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshImages();
    }

    public final void refreshImages() {
        StatusSaverHomeActivity home;
        ArrayList<File> images;
        // Any value other than 0 selects the business list. The static list is handed to
        // showImages with no copy made here.
        if (StatusSaverHomeActivity.selectedApp == 0) {
            home = StatusSaverHomeActivity.NO_ACTIVITY;
            images = StatusSaverHomeActivity.waPhotos;
        } else {
            home = StatusSaverHomeActivity.NO_ACTIVITY;
            images = StatusSaverHomeActivity.waBusinessPhotos;
        }
        showImages(images);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity();
    }

    /**
     * The destination folder follows selectedApp at click time; selectedPosition is not used.
     */
    @Override
    public void onDownloadClick(int selectedPosition, File imageUri) {
        StatusSaverHomeActivity home;
        if (StatusSaverHomeActivity.selectedApp == 0) {
            home = StatusSaverHomeActivity.NO_ACTIVITY;
            File destPath = StatusSaverHomeActivity.sharedWaFolder;
            NullChecks.checkNotNull(destPath);
            this.copyFile(imageUri, destPath);
        } else {
            home = StatusSaverHomeActivity.NO_ACTIVITY;
            File destPath = StatusSaverHomeActivity.sharedWaBusinessFolder;
            NullChecks.checkNotNull(destPath);
            this.copyFile(imageUri, destPath);
        }
    }

    @Override
    public void onItemClick(int position, File imageUri) {
        // Opening goes through the interstitial first; ImageCopyCallback receives both the
        // position and the file and opens the status preview.
        InterstitialManager.getInstance().showInterstitial(requireActivity(), new ImageCopyCallback(this, position, imageUri));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && this.isResumed()) {
            refreshImages();
        }
    }

    /**
     * Copies one file into destPath and reports the result with a toast. The source path is read
     * twice, once to cut the name from and once to find the last "/".
     */
    public final void copyFile(File fromFile, File destPath) {
        String decodePath = fromFile.getAbsolutePath();
        NullChecks.checkNotNullExpressionValue(decodePath, "fromFile.absolutePath");
        String sourcePath = fromFile.getAbsolutePath();
        NullChecks.checkNotNullExpressionValue(sourcePath, "fromFile.absolutePath");
        // The destination name is the text after the last "/". The copy is placed directly inside
        // destPath under that name.
        decodePath = decodePath.substring(sourcePath.lastIndexOf("/") + 1);
        NullChecks.checkNotNullExpressionValue(decodePath, "this as java.lang.String).substring(startIndex)");
        // For example, /x/Statuses/abc.jpg with destPath D becomes D/abc.jpg.
        File file = new File(destPath, decodePath);
        // If a file with that name already exists, nothing is copied and no toast is shown, so
        // repeating the download of the same file is silent.
        if (!file.exists()) {
            try {
                // The boolean result is ignored. A missing destPath folder makes this throw
                // IOException, which takes the failure path below.
                file.createNewFile();
                // Both channels are closed when the block ends, including when the transfer
                // throws, before the toast is shown.
                try (FileChannel src = (new FileInputStream(fromFile)).getChannel();
                     FileChannel dst = (new FileOutputStream(file)).getChannel()) {
                    NullChecks.checkNotNullExpressionValue(src, "FileInputStream(fromFile).channel");
                    NullChecks.checkNotNullExpressionValue(dst, "FileOutputStream(file).channel");
                    // Copies src.size() bytes into the new file, starting at offset 0, in a single
                    // call.
                    dst.transferFrom(src, 0L, src.size());
                }
                Toast.makeText(this.getContext(), "Download Successfully...", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                e.printStackTrace();
                // Removes the partly written file so a later attempt is not skipped by the
                // exists() check above.
                file.delete();
                Toast.makeText(this.getContext(), "Download failed", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * A null or empty list shows the no-data view. Otherwise a new MediaGridAdapter is built on
     * each call, with this fragment passed as both the select listener and the file-action
     * listener.
     */
    public final void showImages(ArrayList<File> images) {
        if (images != null && !images.isEmpty()) {
            ViewGroup listView = this.recyclerView;
            NullChecks.checkNotNull(listView);
            listView.setVisibility(View.VISIBLE);
            TextView emptyView = this.noDataView;
            NullChecks.checkNotNull(emptyView);
            emptyView.setVisibility(View.GONE);
            this.imageAdapter = new MediaGridAdapter(this.requireContext(), images, this, this);
            RecyclerView list = this.recyclerView;
            NullChecks.checkNotNull(list);
            list.setAdapter(this.imageAdapter);
        } else {
            ViewGroup listView = this.recyclerView;
            NullChecks.checkNotNull(listView);
            listView.setVisibility(View.GONE);
            TextView emptyView = this.noDataView;
            NullChecks.checkNotNull(emptyView);
            emptyView.setVisibility(View.VISIBLE);
        }

    }

    public static final int DEFAULT_SORT = 0;
}
