/*
 * Lists the sent audio from MediaAudioActivity.sentAudioList and drives that activity's shared top
 * bar, selection bar, delete button and totals. onCreateView inflates the page and runs
 * setupContent at once only if the page is visible; otherwise setUserVisibleHint runs it once the
 * page is visible and resumed. setupContent builds a MediaAudioAdapter over the sent list with
 * this fragment as listener. onSelectionChanged recomputes the totals from
 * MediaAudioAdapter.selectedSent. adapter and tvNoData are static, so refreshSelection can rebind
 * the latest view without an instance.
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

import app.media.clear.AudioSentClearClickListener;
import callbacks.SelectionListener;
import app.listeners.TextHelper;
import app.media.selection.MediaAudioAdapter;
import app.util.AppUtils;

import com.calbedor.directchatforwa.R;
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaAudioActivity;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public final class MediaAudioSentFragment extends Fragment implements SelectionListener {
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
     * Overwritten by every setupContent on a non-empty sent list, so it belongs to the page set up
     * last.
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
     * Empty-list label of the newest view, static so refreshSelection can show it.
     */
    public static TextView tvNoData;

    /**
     * Rebinds to the current sent list and leaves select mode with select-all unchecked; an empty
     * list also shows tvNoData and hides the selection layout. Both branches dereference adapter
     * and the else branch dereferences tvNoData, so setupContent must already have built an
     * adapter from a non-empty list.
     */
    public static final void refreshSelection() {
        if (MediaAudioActivity.sentAudioList != null && MediaAudioActivity.sentAudioList.size() > 0) {
            adapter.setMediaList(MediaAudioActivity.sentAudioList);
            MediaAudioActivity.isSelectMode = false;
            if (MediaAudioActivity.checkAllView != null)
                MediaAudioActivity.checkAllView.setImageResource(R.drawable.junk_uncheck);
        } else {
            adapter.setMediaList(MediaAudioActivity.sentAudioList);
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

        // fragment_video must contain rvMediaImages and tvNoData, which setupContent uses without
        // null checks.
        mView = inflater.inflate(R.layout.fragment_video, container, false);
        rvMediaImages = mView.findViewById(R.id.rvMediaImages);
        tvNoData = mView.findViewById(R.id.tvNoData);
        // When getUserVisibleHint() is false, setup is left to setUserVisibleHint once the page becomes visible.
        if (getUserVisibleHint()) {
            setupContent();
        }
        return mView;
    }

    @SuppressLint({"SetTextI18n", "StringFormatInvalid", "StringFormatMatches"})
    @Override
    public void onSelectionChanged(@NotNull String file, @NotNull ArrayList<String> arrayListHide) {
        // The branch depends only on whether the passed list is empty; size and count below are
        // read from MediaAudioAdapter.selectedSent.
        if (arrayListHide.size() == 0) {
            if (MediaAudioActivity.deleteButton != null) {
                // Hiding only a VISIBLE button and showing only a GONE one keeps repeated
                // callbacks from re-running the animation.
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
        // Above API 29, sumUriSizes totals the selection; older releases go through sumFileSizes
        // with requireContext, which throws if the fragment is detached.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            long totalSize = AppUtils.companion.sumUriSizes(getContext(), MediaAudioAdapter.selectedSent);
            if (MediaAudioActivity.totalSizeText != null)
                MediaAudioActivity.totalSizeText.setText(Formatter.formatFileSize(getContext(), totalSize));
            if (MediaAudioActivity.totalCountText != null)
                TextHelper.setCountText(MediaAudioAdapter.selectedSent, new StringBuilder(), " selected", MediaAudioActivity.totalCountText);
        } else {
            if (MediaAudioActivity.totalSizeText != null)
                MediaAudioActivity.totalSizeText.setText(Formatter.formatFileSize(getContext(), AppUtils.companion.sumFileSizes(requireContext(), MediaAudioAdapter.selectedSent)));
            if (MediaAudioActivity.totalCountText != null)
                TextHelper.setCountText(MediaAudioAdapter.selectedSent, new StringBuilder(), " selected", MediaAudioActivity.totalCountText);
        }
    }

    public final void setupContent() {
        // Points the activity's shared close button at the sent-list clear action, replacing
        // whatever another tab set.
        if (MediaAudioActivity.closeImage != null)
            MediaAudioActivity.closeImage.setOnClickListener(AudioSentClearClickListener.INSTANCE);

        if (MediaAudioActivity.sentAudioList != null && MediaAudioActivity.sentAudioList.size() > 0) {
            tvNoData.setVisibility(View.GONE);
            if (MediaAudioActivity.selectLayout != null)
                MediaAudioActivity.selectLayout.setVisibility(View.VISIBLE);
            rvMediaImages.setVisibility(View.VISIBLE);
            // 2 marks the sent list
            adapter = new MediaAudioAdapter(requireContext(), MediaAudioActivity.sentAudioList, this, 2);
            // A fresh adapter is built on every setup, so becoming visible again rebinds the list
            // from scratch.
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
        // This is ignored until the fragment is resumed, when the view fields exist; a page that
        // is visible before then is set up from onCreateView instead.
        if (isVisibleToUser && isResumed()) {
            setupContent();
        }
    }
}
