/*
 * Lists media files from a folder chosen by StatusSaverHomeActivity.selectedApp and shows them in
 * a RecyclerView through FileGridAdapter. When the folder holds no matching files, the list is
 * hidden and the no-data view is shown instead. The list is rebuilt on every resume, on view
 * creation while visible, and when the fragment becomes visible while resumed. Tapping an item
 * shows an interstitial and hands a DownloadCallback the tapped file.
 */
package com.calbedor.directchatforwa.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calbedor.directchatforwa.activity.StatusSaverHomeActivity;

import adapters.FileGridAdapter;

import app.util.InterstitialManager;

import java.io.File;

import callbacks.DownloadCallback;
import adapters.MediaFileFilter;

import listeners.FileActionListener;

import app.checks.NullChecks;

public final class DownloadsFragment extends Fragment implements FileActionListener {
    public View rootView;
    /**
     * Result of the last listFiles call. It is null when the folder is missing or cannot be
     * listed, and empty when no file passes MediaFileFilter.
     */
    public File[] files;
    public RecyclerView recyclerView;
    public FileGridAdapter fileAdapter;
    public TextView noDataView;
    /**
     * Captured in onCreate from getActivity, so it is null before onCreate runs.
     */
    public Activity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NullChecks.checkNotNullParameter(inflater, "inflater");
        // The fragment's own field R hides the resource class, so it is written out in full.
        rootView = inflater.inflate(com.calbedor.directchatforwa.R.layout.fragment_downloads, container, false);
        recyclerView = rootView.findViewById(com.calbedor.directchatforwa.R.id.rvStatus);
        noDataView = rootView.findViewById(com.calbedor.directchatforwa.R.id.noData);
        // Files are listed here only while visible; onResume and setUserVisibleHint also refresh
        // the list.
        if (getUserVisibleHint()) {
            showStatuses();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        showStatuses();
    }

    /**
     * A selectedApp of 0 picks sharedWaFolder; any other value, not only 1, picks
     * sharedWaBusinessFolder. The chosen static folder is passed to NullChecks.checkNotNull, so it
     * is expected to be set before this runs.
     */
    public final void showStatuses() {
        String str;
        String destinationPath;
        StatusSaverHomeActivity home;
        if (StatusSaverHomeActivity.selectedApp == 0) {
            home = StatusSaverHomeActivity.NO_ACTIVITY;
            File folder = StatusSaverHomeActivity.sharedWaFolder;
            NullChecks.checkNotNull(folder);
            destinationPath = folder.getAbsolutePath();
            // str only labels the null check on destinationPath below and holds no path.
            str = "StatusSaverHomeActivity.…lderWaPath!!.absolutePath";
        } else {
            home = StatusSaverHomeActivity.NO_ACTIVITY;
            File folder = StatusSaverHomeActivity.sharedWaBusinessFolder;
            NullChecks.checkNotNull(folder);
            destinationPath = folder.getAbsolutePath();
            str = "StatusSaverHomeActivity.…derWaBPath!!.absolutePath";
        }
        NullChecks.checkNotNullExpressionValue(destinationPath, str);
        displayFiles(destinationPath);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = this.getActivity();
    }

    @Override
    public void onItemClick(int selectedPosition, File file) {
        InterstitialManager.getInstance().showInterstitial(requireActivity(), new DownloadCallback(this, file));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refreshes on becoming visible, and only once the fragment is resumed.
        if (isVisibleToUser && this.isResumed()) {
            showStatuses();
        }
    }

    /**
     * Takes a folder path, not a status. A missing or unreadable folder (null) and an empty result
     * both show the no-data view. Otherwise a new FileGridAdapter replaces the old one on each
     * call, so each refresh rebuilds the whole list.
     */
    public final void displayFiles(String status) {
        File destFolder = new File(status);
        // listFiles makes no promise about order, so items appear in whatever order the file
        // system returns them.
        this.files = destFolder.listFiles(MediaFileFilter.instance);
        if (this.files != null && this.files.length != 0) {
            ViewGroup listView = this.recyclerView;
            NullChecks.checkNotNull(listView);
            listView.setVisibility(View.VISIBLE);
            TextView emptyView = this.noDataView;
            NullChecks.checkNotNull(emptyView);
            emptyView.setVisibility(View.GONE);
            Context context = this.requireContext();
            File[] statusFiles = this.files;
            NullChecks.checkNotNull(statusFiles);
            this.fileAdapter = new FileGridAdapter(context, statusFiles, this);
            RecyclerView list = this.recyclerView;
            NullChecks.checkNotNull(list);
            list.setAdapter(this.fileAdapter);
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
