/*
 * Lists received documents from MediaDocumentActivity.receiveFileList and keeps that activity's
 * shared top bar, selection bar, delete button and totals in step with the selection. setupContent
 * runs from onCreateView if the page is already visible, or from setUserVisibleHint once it is
 * visible and resumed. It builds a DocumentCleanerAdapter with this fragment as listener.
 * onSelectionChanged toggles the bars and recomputes totals from
 * DocumentCleanerAdapter.selectedReceive, and the static refreshSelection rebinds the static
 * adapter after the list changes. Select-all state lives in MediaDocumentActivity.allChecked and
 * its checkAllImage.
 */
package com.calbedor.directchatforwa.waMediaCleaner.fragment;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.media.clear.DocumentReceiveClearClickListener;
import callbacks.SelectionListener;
import app.listeners.TextHelper;
import app.media.selection.DocumentCleanerAdapter;
import app.util.AppUtils;

import com.calbedor.directchatforwa.R;
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaDocumentActivity;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public final class MediaDocumentReceiveFragment extends Fragment implements SelectionListener {
    /**
     * Root of the inflated page, assigned on each onCreateView.
     */
    public View mView;

    /**
     * Recycler of this instance's view; setupContent dereferences it, so setup must follow
     * onCreateView.
     */
    public RecyclerView rvMediaImages;
    /**
     * Shared by every instance and overwritten by each setupContent on a non-empty list.
     */
    public static DocumentCleanerAdapter adapter;

    /**
     * The adapter of the view built last, read by the select-all and clear listeners; null until
     * setupContent found a non-empty list.
     */
    public static DocumentCleanerAdapter getAdapter() {
        return adapter;
    }
    /**
     * Empty-list label of the newest view, static so refreshSelection can show it without an
     * instance.
     */
    public static TextView tvNoData;

    /**
     * The fragment framework needs a public no-argument constructor to recreate the fragment.
     */
    public MediaDocumentReceiveFragment() {
    }

    /**
     * Rebinds to the current received list and resets allChecked with an unchecked icon; an empty
     * list also shows tvNoData and hides the selection layout. adapter is dereferenced in both
     * branches, so setupContent must first have built it from a non-empty list.
     */
    public static final void refreshSelection() {
        if (MediaDocumentActivity.receiveFileList != null && MediaDocumentActivity.receiveFileList.size() > 0) {
            adapter.setMediaList(MediaDocumentActivity.receiveFileList);
            MediaDocumentActivity.allChecked = false;
            if (MediaDocumentActivity.checkAllImage != null)
                MediaDocumentActivity.checkAllImage.setImageResource(R.drawable.junk_uncheck);
        } else {
            adapter.setMediaList(MediaDocumentActivity.receiveFileList);
            tvNoData.setVisibility(View.VISIBLE);
            if (MediaDocumentActivity.selectLayout != null)
                MediaDocumentActivity.selectLayout.setVisibility(View.INVISIBLE);
            MediaDocumentActivity.allChecked = false;
            if (MediaDocumentActivity.checkAllImage != null)
                MediaDocumentActivity.checkAllImage.setImageResource(R.drawable.junk_uncheck);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // fragment_video must contain rvMediaImages and tvNoData, which setupContent uses
        // unchecked.
        mView = inflater.inflate(R.layout.fragment_video, container, false);
        rvMediaImages = mView.findViewById(R.id.rvMediaImages);
        tvNoData = mView.findViewById(R.id.tvNoData);
        // When getUserVisibleHint() is false, setup is deferred to setUserVisibleHint once the page is visible.
        if (getUserVisibleHint()) {
            setupContent();
        }

        return mView;
    }

    @SuppressLint({"SetTextI18n", "StringFormatInvalid", "StringFormatMatches"})
    @Override
    public void onSelectionChanged(@NotNull String file, @NotNull ArrayList<String> arrayListHide) {
        // Only the emptiness of the passed list picks the branch. For example, selecting one
        // document swaps the top bar for the selection bar and animates the delete button in;
        // deselecting the last one swaps them back and clears allChecked.
        if (arrayListHide.size() == 0) {

            if (MediaDocumentActivity.selectItemLayout != null)
                MediaDocumentActivity.selectItemLayout.setVisibility(View.INVISIBLE);
            if (MediaDocumentActivity.topBar != null)
                MediaDocumentActivity.topBar.setVisibility(View.VISIBLE);

            if (MediaDocumentActivity.deleteButton != null) {
                // Hiding only a VISIBLE button and showing only a GONE one keeps repeated
                // callbacks from restarting the animation.
                if (MediaDocumentActivity.deleteButton.getVisibility() == View.VISIBLE) {
                    AppUtils.companion.hideWithAnimation(MediaDocumentActivity.deleteButton);
                }
            }
            MediaDocumentActivity.allChecked = false;
            if (MediaDocumentActivity.checkAllImage != null) {
                MediaDocumentActivity.checkAllImage.setImageResource(R.drawable.junk_uncheck);
            }
        } else {
            if (MediaDocumentActivity.selectItemLayout != null)
                MediaDocumentActivity.selectItemLayout.setVisibility(View.VISIBLE);
            if (MediaDocumentActivity.topBar != null)
                MediaDocumentActivity.topBar.setVisibility(View.INVISIBLE);

            if (MediaDocumentActivity.deleteButton != null) {
                if (MediaDocumentActivity.deleteButton.getVisibility() == View.GONE) {
                    AppUtils.companion.showWithAnimation(MediaDocumentActivity.deleteButton);
                }
            }
        }
        // SDK_INT above Q means API 30 or newer, where sumUriSizes totals
        // DocumentCleanerAdapter.selectedReceive; older releases use sumFileSizes.
        // Formatter.formatFileSize renders the byte total, and the count gets the " selected"
        // suffix.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            long totalSize = AppUtils.companion.sumUriSizes(getContext(), DocumentCleanerAdapter.selectedReceive);
            if (MediaDocumentActivity.totalSizeText != null)
                MediaDocumentActivity.totalSizeText.setText(Formatter.formatFileSize(getContext(), totalSize));
            if (MediaDocumentActivity.totalCountText != null)
                TextHelper.setCountText(DocumentCleanerAdapter.selectedReceive, new StringBuilder(), " selected", MediaDocumentActivity.totalCountText);
        } else {
            // Here both the formatter and the summing use requireContext, which throws if the
            // fragment is detached.
            if (MediaDocumentActivity.totalSizeText != null)
                MediaDocumentActivity.totalSizeText.setText(Formatter.formatFileSize(requireContext(), AppUtils.companion.sumFileSizes(requireContext(), DocumentCleanerAdapter.selectedReceive)));
            if (MediaDocumentActivity.totalCountText != null)
                TextHelper.setCountText(DocumentCleanerAdapter.selectedReceive, new StringBuilder(), " selected", MediaDocumentActivity.totalCountText);
        }
    }

    public final void setupContent() {

        // Re-points the activity's shared close button at the received-document clear action on
        // every setup.
        if (MediaDocumentActivity.closeImage != null)
            MediaDocumentActivity.closeImage.setOnClickListener(DocumentReceiveClearClickListener.INSTANCE);

        if (MediaDocumentActivity.receiveFileList != null && MediaDocumentActivity.receiveFileList.size() > 0) {
            tvNoData.setVisibility(View.GONE);
            if (MediaDocumentActivity.selectLayout != null)
                MediaDocumentActivity.selectLayout.setVisibility(View.VISIBLE);
            rvMediaImages.setVisibility(View.VISIBLE);
            // 1 marks the received list
            adapter = new DocumentCleanerAdapter(requireContext(), MediaDocumentActivity.receiveFileList, this, 1);
            // A new adapter replaces the static one each time the page is set up or made visible
            // again.
            rvMediaImages.setAdapter(adapter);
        } else {
            tvNoData.setVisibility(View.VISIBLE);
            if (MediaDocumentActivity.selectLayout != null)
                MediaDocumentActivity.selectLayout.setVisibility(View.INVISIBLE);
            rvMediaImages.setVisibility(View.GONE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isResumed keeps setup from running before onCreateView has set the view fields; the
        // earlier visible case is handled in onCreateView.
        if (isVisibleToUser && isResumed()) {
            setupContent();
        }
    }
}
