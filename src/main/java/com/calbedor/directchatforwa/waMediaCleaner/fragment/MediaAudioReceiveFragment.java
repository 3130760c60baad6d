/*
 * Shows the received audio of MediaAudioActivity in a RecyclerView and keeps that activity's
 * shared bars, delete button and selection totals in step with what is picked. onCreateView
 * inflates the page. setupContent runs there only if the page is already visible, and otherwise
 * later from setUserVisibleHint once the page is visible and resumed. setupContent builds a
 * MediaAudioAdapter over receiveAudioList and hands it this fragment as its listener.
 * onSelectionChanged then recomputes size and count from MediaAudioAdapter.selectedReceived.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.media.clear.AudioReceiveClearClickListener;
import callbacks.SelectionListener;
import app.listeners.TextHelper;
import app.media.selection.MediaAudioAdapter;
import app.util.AppUtils;

import com.calbedor.directchatforwa.R;
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaAudioActivity;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

/**
 * Lists received audio from MediaAudioActivity.receiveAudioList and drives that activity's shared
 * top bar, selection bar, delete button and totals. The adapter and tvNoData are static, so they
 * point at the most recently built view of this class until that view is destroyed.
 */
public final class MediaAudioReceiveFragment extends Fragment implements SelectionListener {
    /**
     * Root of the inflated page, kept so onDestroyView can test whether the static tvNoData still
     * belongs to this view, then cleared there.
     */
    public View mView;

    /**
     * Recycler of this instance's view; setupContent dereferences it, so setup may only run
     * between onCreateView and onDestroyView.
     */
    public RecyclerView rvMediaImages;
    /**
     * Shared by every instance: each setupContent on a non-empty list overwrites it, so it belongs
     * to the page set up last.
     */
    public static MediaAudioAdapter adapter;

    /**
     * The adapter of the view built last, read by the select-all and clear listeners; null until
     * setupContent found a non-empty list.
     */
    public static MediaAudioAdapter getAdapter() {
        return adapter;
    }
    /**
     * Empty-list label of the newest view, static so refreshSelection can reach it without a
     * fragment instance.
     */
    public static TextView tvNoData;

    /**
     * Rebinds the adapter after the received list changes and leaves select mode. adapter is
     * only assigned when setupContent found a non-empty list. adapter and tvNoData are cleared
     * when their view is destroyed, and missing ones are skipped.
     */
    public static final void refreshSelection() {
        // Both branches rebind the adapter and leave select mode with the select-all icon
        // unchecked. Only the empty branch also shows the empty label and hides the selection
        // layout, so a list emptied by a delete ends with the placeholder showing.
        if (MediaAudioActivity.receiveAudioList != null && MediaAudioActivity.receiveAudioList.size() > 0) {
            if (adapter != null)
                adapter.setMediaList(MediaAudioActivity.receiveAudioList);
            MediaAudioActivity.isSelectMode = false;
            if (MediaAudioActivity.checkAllView != null)
                MediaAudioActivity.checkAllView.setImageResource(R.drawable.junk_uncheck);
        } else {
            if (adapter != null)
                adapter.setMediaList(MediaAudioActivity.receiveAudioList);
            if (tvNoData != null)
                tvNoData.setVisibility(View.VISIBLE);
            if (MediaAudioActivity.selectLayout != null)
                MediaAudioActivity.selectLayout.setVisibility(View.INVISIBLE);
            MediaAudioActivity.isSelectMode = false;
            if (MediaAudioActivity.checkAllView != null)
                MediaAudioActivity.checkAllView.setImageResource(R.drawable.junk_uncheck);
        }
    }

    @SuppressLint("SetTextI18n")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The layout named fragment_video must provide both rvMediaImages and tvNoData, which
        // every later step dereferences.
        mView = inflater.inflate(R.layout.fragment_video, container, false);
        rvMediaImages = mView.findViewById(R.id.rvMediaImages);
        tvNoData = mView.findViewById(R.id.tvNoData);
        // When getUserVisibleHint() is false, setup waits until setUserVisibleHint reports the page visible.
        if (getUserVisibleHint()) {
            setupContent();
        }

        return mView;
    }

    @SuppressLint({"SetTextI18n", "StringFormatInvalid", "StringFormatMatches"})
    @Override
    public void onSelectionChanged(@NotNull String file, @NotNull ArrayList<String> arrayListHide) {
        // Only the emptiness of the passed list picks the branch; the totals below come from the
        // adapter's static selectedReceived set. For example, picking the first item hides the top
        // bar, shows the selection bar and animates the delete button in; clearing the last one
        // reverses all three.
        if (arrayListHide.size() == 0) {
            if (MediaAudioActivity.deleteButton != null) {
                // Hiding only when VISIBLE and showing only when GONE keeps repeated callbacks
                // from restarting the animation; an INVISIBLE button is left alone in both
                // branches.
                if (MediaAudioActivity.deleteButton.getVisibility() == View.VISIBLE) {
                    AppUtils.companion.hideWithAnimation(MediaAudioActivity.deleteButton);
                }
            }
            MediaAudioActivity.isSelectMode = false;
            if (MediaAudioActivity.topBarLayout != null)
                MediaAudioActivity.topBarLayout.setVisibility(View.VISIBLE);
            if (MediaAudioActivity.selectItemLayout != null)
                MediaAudioActivity.selectItemLayout.setVisibility(View.INVISIBLE);

            if (MediaAudioActivity.checkAllView != null) {
                MediaAudioActivity.checkAllView.setImageResource(R.drawable.junk_uncheck);
            }
        } else {

            if (MediaAudioActivity.topBarLayout != null)
                MediaAudioActivity.topBarLayout.setVisibility(View.INVISIBLE);

            if (MediaAudioActivity.selectItemLayout != null)
                MediaAudioActivity.selectItemLayout.setVisibility(View.VISIBLE);

            if (MediaAudioActivity.deleteButton != null) {
                if (MediaAudioActivity.deleteButton.getVisibility() == View.GONE) {
                    AppUtils.companion.showWithAnimation(MediaAudioActivity.deleteButton);
                }
            }


        }
        // SDK_INT above Q means API 30 or newer, where sumUriSizes totals the selection; older
        // releases use sumFileSizes. Either way Formatter.formatFileSize turns the byte total into
        // a readable size, and the count text gets the " selected" suffix.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            long totalSize = AppUtils.companion.sumUriSizes(getContext(), MediaAudioAdapter.selectedReceived);
            if (MediaAudioActivity.totalSizeText != null)
                MediaAudioActivity.totalSizeText.setText(Formatter.formatFileSize(getContext(), totalSize));
            if (MediaAudioActivity.totalCountText != null)
                TextHelper.setCountText(MediaAudioAdapter.selectedReceived, new StringBuilder(), " selected", MediaAudioActivity.totalCountText);
        } else {
            if (MediaAudioActivity.totalSizeText != null)
                MediaAudioActivity.totalSizeText.setText(Formatter.formatFileSize(getContext(), AppUtils.companion.sumFileSizes(requireContext(), MediaAudioAdapter.selectedReceived)));
            if (MediaAudioActivity.totalCountText != null)
                TextHelper.setCountText(MediaAudioAdapter.selectedReceived, new StringBuilder(), " selected", MediaAudioActivity.totalCountText);
        }
    }

    public final void setupContent() {

        // The activity's single close button is re-pointed on every setup, so it acts on whichever
        // tab ran setupContent last.
        if (MediaAudioActivity.closeImage != null)
            MediaAudioActivity.closeImage.setOnClickListener(AudioReceiveClearClickListener.INSTANCE);

        if (MediaAudioActivity.receiveAudioList != null && MediaAudioActivity.receiveAudioList.size() > 0) {
            tvNoData.setVisibility(View.GONE);
            if (MediaAudioActivity.selectLayout != null)
                MediaAudioActivity.selectLayout.setVisibility(View.VISIBLE);
            rvMediaImages.setVisibility(View.VISIBLE);
            // 1 marks the received list
            adapter = new MediaAudioAdapter(requireContext(), MediaAudioActivity.receiveAudioList, this, 1);
            // A new adapter replaces the static one each time the page is set up, including each
            // time it becomes visible again.
            rvMediaImages.setAdapter(adapter);
        } else {
            tvNoData.setVisibility(View.VISIBLE);
            if (MediaAudioActivity.selectLayout != null)
                MediaAudioActivity.selectLayout.setVisibility(View.INVISIBLE);
            rvMediaImages.setVisibility(View.GONE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isResumed keeps this from running before onCreateView has set rvMediaImages and
        // tvNoData; that earlier visible case is handled in onCreateView itself.
        if (isVisibleToUser && isResumed()) {
            setupContent();
        }
    }

    @Override
    public void onDestroyView() {
        // This test must come before setAdapter(null) below, because afterwards the recycler no
        // longer holds the adapter and the match would fail. The static is cleared only while it
        // is still this view's adapter, so one built by a newer instance survives.
        if (rvMediaImages != null && adapter != null && rvMediaImages.getAdapter() == adapter) {
            adapter = null;
        }
        // The same ownership test applies to the label: a tvNoData already replaced by a newer
        // view is kept.
        if (mView != null && tvNoData != null && tvNoData == mView.findViewById(R.id.tvNoData)) {
            tvNoData = null;
        }
        if (rvMediaImages != null) {
            rvMediaImages.setAdapter(null);
        }
        rvMediaImages = null;
        mView = null;
        super.onDestroyView();
    }
}
