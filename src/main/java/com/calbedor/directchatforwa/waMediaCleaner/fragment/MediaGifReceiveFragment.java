/*
 * Shows the received-GIF tab of MediaGifActivity. It displays a RecyclerView over the activity's
 * static receivedGifList, or an empty-state text when that list is null or empty. setupList does
 * the building: it binds the shared closeImage, sets the visibility of the empty view, select bar
 * and list, and makes a GifCleanerAdapter with this fragment as its SelectionListener.
 * onCreateView, onResume and setUserVisibleHint each call setupList, each gated on the tab being
 * visible. The adapter reports changes to onSelectionChanged, which toggles toolbars and shows the
 * size and count of GifCleanerAdapter.selectedReceive; refreshSelection pushes a changed list back
 * in statically.
 */
package com.calbedor.directchatforwa.waMediaCleaner.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.TextHelper;
import app.media.clear.GifReceiveClearClickListener;
import callbacks.SelectionListener;
import app.media.selection.GifCleanerAdapter;
import app.util.AppUtils;

import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaGifActivity;

import java.util.ArrayList;

public final class MediaGifReceiveFragment extends Fragment implements SelectionListener {
    /**
     * Static so refreshSelection can use it. It is replaced by every setupList call that finds
     * items and is null before the first one.
     */
    public static GifCleanerAdapter adapter;
    public static TextView tvNoData;
    public View mView;
    public RecyclerView rvMediaImages;
    /**
     * Reads adapter and tvNoData without checks, so it must not run before setupList has built an
     * adapter. Every path clears selectionMode and resets the check-all icon.
     */
    public static final void refreshSelection() {
        // With items it returns after updating the adapter and check-all state, leaving the empty
        // view and select bar untouched.
        if(MediaGifActivity.receivedGifList != null && MediaGifActivity.receivedGifList.size() > 0){
            getAdapter().setMediaList(MediaGifActivity.receivedGifList);
            MediaGifActivity.selectionMode = false;
            if (MediaGifActivity.checkAllImage != null){
                MediaGifActivity.checkAllImage.setImageResource(com.calbedor.directchatforwa.R.drawable.junk_uncheck);
            }
            return;
        }
        // A null or empty list still goes to the adapter before the empty state is shown.
        getAdapter().setMediaList(MediaGifActivity.receivedGifList);
        getNoDataView().setVisibility(View.VISIBLE);
        if(MediaGifActivity.selectLayout != null){
            MediaGifActivity.selectLayout.setVisibility(View.INVISIBLE);
        }
        MediaGifActivity.selectionMode = false;
        if(MediaGifActivity.checkAllImage != null){
            MediaGifActivity.checkAllImage.setImageResource(com.calbedor.directchatforwa.R.drawable.junk_uncheck);
        }
    }
    @Override
    public View onCreateView(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState
    ) {
        View view = inflater.inflate(com.calbedor.directchatforwa.R.layout.fragment_media_image_receive, container,
            false);
        this.mView = view;
        View findViewById = getRootView().findViewById(com.calbedor.directchatforwa.R.id.rvMediaImages);
        this.rvMediaImages = (RecyclerView) findViewById;
        View findViewById2 = getRootView().findViewById(com.calbedor.directchatforwa.R.id.tvNoData);
        tvNoData = (TextView) findViewById2;
        // When getUserVisibleHint() is set, the list is built here instead of waiting for a visible setUserVisibleHint call.
        if(getUserVisibleHint()){
            // onResume calls setupList under the same condition, so a tab that is visible at
            // creation builds an adapter here and again on resume, and the second replaces the
            // first.
            setupList();
        }
        return getRootView();
    }
    @Override
    public void onResume() {
        // Let the base fragment resume, then reload the list if this tab is visible
        super.onResume();
        if (getUserVisibleHint()) {
            setupList();
        }
    }

    @Override
    public void onSelectionChanged(
        String file,
        ArrayList<String> arrayListHide
    ) {
        boolean z = true;

        // No selection is left: the item bar hides, the top bar returns, the delete button
        // animates out if it is VISIBLE, and selectionMode is cleared.
        if (arrayListHide.size() == 0) {
            if (MediaGifActivity.selectItemBar != null) {
                MediaGifActivity.selectItemBar.setVisibility(View.INVISIBLE);
            }
            if (MediaGifActivity.topBar != null) {
                MediaGifActivity.topBar.setVisibility(View.VISIBLE);
            }
            if (MediaGifActivity.deleteButton == null) {
                z = false;
            }
            // && short-circuits on the null check just above, so a null deleteButton is never
            // read.
            if (z && MediaGifActivity.deleteButton.getVisibility() == View.VISIBLE) {
                z = true;
            } else {
                z = false;
            }

            if (z){
                AppUtils.Companion companion = AppUtils.companion;
                TextView textView = MediaGifActivity.deleteButton;
                companion.hideWithAnimation(textView);
            }
            MediaGifActivity.selectionMode = false;
            ImageView imageView = MediaGifActivity.checkAllImage;
            if (imageView != null) {
                imageView.setImageResource(com.calbedor.directchatforwa.R.drawable.junk_uncheck);
            }
        } else {
            if (MediaGifActivity.selectItemBar != null) {
                MediaGifActivity.selectItemBar.setVisibility(View.VISIBLE);
            }
            if (MediaGifActivity.topBar != null) {
                MediaGifActivity.topBar.setVisibility(View.INVISIBLE);
            }
            if (MediaGifActivity.deleteButton == null) {
                z = false;
            }
            // Only a GONE button is animated in; an INVISIBLE or already VISIBLE button stays as
            // it is.
            if (z && MediaGifActivity.deleteButton.getVisibility() == View.GONE) {
                z = true;
            } else {
                z = false;
            }
            if (z){
                AppUtils.Companion companion2 = AppUtils.companion;
                TextView textView2 = MediaGifActivity.deleteButton;
                companion2.showWithAnimation(textView2);
            }
        }
        TextView textView3;
        // API 30 and up sums selectedReceive with sumUriSizes and getContext(). Earlier versions use
        // sumFileSizes and requireContext().
        if (Build.VERSION.SDK_INT > 29) {
            // The size and count use the static GifCleanerAdapter.selectedReceive rather than
            // arrayListHide.
            long sumUriSizes = AppUtils.companion.sumUriSizes(getContext(), GifCleanerAdapter.selectedReceive);
            if (MediaGifActivity.totalSizeText != null) {
                MediaGifActivity.totalSizeText.setText(Formatter.formatFileSize(getContext(), sumUriSizes));
            }
            textView3 = MediaGifActivity.totalCountText;
            // Returning here skips only the count when totalCountText is null; the size text is
            // already set.
            if (textView3 == null) {
                return;
            }
        } else {
            if (MediaGifActivity.totalSizeText != null) {
                MediaGifActivity.totalSizeText.setText(Formatter.formatFileSize(requireContext(), AppUtils.companion.sumFileSizes(requireContext(), GifCleanerAdapter.selectedReceive)));
            }
            textView3 = MediaGifActivity.totalCountText;
            if (textView3 == null) {
                return;
            }
        }
        TextHelper.setCountText(GifCleanerAdapter.selectedReceive, new StringBuilder(), " selected", textView3);
    }

    public final void setupList() {
        // closeImage is rebound even when the list is empty, so once this tab runs setupList the
        // activity's clear button uses the receive listener.
        if (MediaGifActivity.closeImage != null) {
            MediaGifActivity.closeImage.setOnClickListener(GifReceiveClearClickListener.INSTANCE);
        }

        // An adapter is built only when there are items. A null or empty list shows tvNoData,
        // hides the select bar and list, and keeps any older static adapter.
        if(MediaGifActivity.receivedGifList != null && MediaGifActivity.receivedGifList.size() > 0){
            getNoDataView().setVisibility(View.GONE);
            if(MediaGifActivity.selectLayout != null){
                MediaGifActivity.selectLayout.setVisibility(View.VISIBLE);
            }
            getRecyclerView().setVisibility(View.VISIBLE);
            // All three callers run once the view exists, when the fragment is attached, so
            // requireContext does not throw.
            Context context = requireContext();
            ArrayList<String> list = MediaGifActivity.receivedGifList;
            // The last argument is 1 here, while the sent tab passes 2.
            adapter = new GifCleanerAdapter(context, list, this, 1);
            getRecyclerView().setAdapter(getAdapter());
        } else {
            getNoDataView().setVisibility(View.VISIBLE);
            if(MediaGifActivity.selectLayout != null){
                MediaGifActivity.selectLayout.setVisibility(View.INVISIBLE);
            }
            getRecyclerView().setVisibility(View.GONE);
        }


    }

    /**
     * setupList runs only when the tab becomes visible and isResumed() holds.
     */
    @Override
    public void setUserVisibleHint( boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (isResumed()) {
                setupList();
            }
        }
    }

    /**
     * Returns null until setupList has taken the path with items.
     */
    public static final GifCleanerAdapter getAdapter() {
        return adapter;
    }

    public static final TextView getNoDataView() {
        return tvNoData;
    }

    public final View getRootView() {
        return mView;
    }

    public final RecyclerView getRecyclerView() {
        return rvMediaImages;
    }
}
