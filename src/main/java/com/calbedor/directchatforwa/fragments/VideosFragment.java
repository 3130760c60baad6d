/*
 * Lists the status videos of the app chosen in StatusSaverHomeActivity, or shows a no-data view
 * when there are none, and saves a chosen video into a shared folder. Loading runs from
 * onCreateView while visible, from setUserVisibleHint once resumed, and from onResume, and each
 * load builds a new adapter. Taps go through an interstitial before opening. Downloads copy the
 * file with file channels into the folder for the selected app. The video lists, folders and app
 * choice are static fields of StatusSaverHomeActivity, read again on each call.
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

import com.calbedor.directchatforwa.R;
import com.calbedor.directchatforwa.activity.StatusSaverHomeActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

import adapters.ImageGridAdapter;

import app.util.InterstitialManager;

import callbacks.ImageCopyCallback;

import listeners.FileActionListener;

import listeners.ImageSelectListener;

public final class VideosFragment extends Fragment implements ImageSelectListener, FileActionListener {

    public View rootView;
    public RecyclerView recyclerView;
    public ImageGridAdapter adapter;
    public TextView noDataView;

    public static final int DEFAULT_MODE = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_videos, container, false);
        recyclerView = rootView.findViewById(R.id.rvStatus);
        noDataView = rootView.findViewById(R.id.noData);
        // Loads only while visible to the user. Otherwise the list is filled later by
        // setUserVisibleHint or onResume.
        if (getUserVisibleHint()) {
            loadFiles();
        }
        return rootView;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getActivity();
    }

    @Override
    public void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        // Requiring the resumed state means onCreateView has already set the views that loadFiles
        // uses.
        if (z && isResumed()) {
            loadFiles();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadFiles();
    }

    public final void loadFiles() {

            // A value of 0 picks the first app's list; any other value picks the business list.
            if (StatusSaverHomeActivity.selectedApp == 0) {
                showFiles(StatusSaverHomeActivity.waVideos);
            } else {
                showFiles(StatusSaverHomeActivity.waBusinessVideos);
            }

    }

    public final void showFiles(ArrayList<File> listFile) {
        // A null list and an empty list both hide the grid and show the no-data view.
        if (listFile != null && !listFile.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
            // The fragment serves as both the select listener and the file action listener.
            adapter = new ImageGridAdapter(requireContext(), listFile, this, this);
            recyclerView.setAdapter(adapter);
        } else {
            recyclerView.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(int position, File file) {

        // Opening runs only inside the callback handed to the interstitial manager, which opens
        // the status preview like a tapped image.
        InterstitialManager.getInstance().showInterstitial(requireActivity(), new ImageCopyCallback(this, position, file));
    }

    @Override
    public void onDownloadClick(int position, File fileName) {

        File copiedFile;
        // Same 0-versus-other rule as loadFiles, so the copy goes to the folder of the app being
        // shown.
        if (StatusSaverHomeActivity.selectedApp == 0) {
            copiedFile = StatusSaverHomeActivity.sharedWaFolder;
        } else {
            copiedFile = StatusSaverHomeActivity.sharedWaBusinessFolder;
        }

        copyFile(fileName, copiedFile);
    }

    public final void copyFile(File paths, File file) {
        String name = paths.getAbsolutePath();
        String str1 = paths.getAbsolutePath();
        // The name is the text after the last '/', so "/a/b/clip.mp4" gives "clip.mp4". With no
        // slash, -1 + 1 keeps the whole path.
        int slashIndex = str1.lastIndexOf("/");

        String str = name.substring(slashIndex + 1);

        File file1 = new File(file, str);
        // A file with the same name is never overwritten, and the copy is skipped.
        if (!file1.exists()) {

            try {
                file1.createNewFile();
                try (FileChannel inChannel = (new FileInputStream(paths)).getChannel();
                     FileChannel outChannel = (new FileOutputStream(file1)).getChannel()) {

                    // Copies from position 0 for the source's full size into the new file.
                    outChannel.transferFrom(inChannel, 0L, inChannel.size());
                }
            } catch (IOException e) {
                e.printStackTrace();
                // Removes the partly written file so that the exists check does not skip a later
                // retry.
                file1.delete();
                Toast.makeText(getContext(), "Download failed", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // Shown whether the file was copied or already existed.
        Toast.makeText(getContext(), "Download Successfully...", Toast.LENGTH_SHORT).show();
    }

}
