/*
 * Shows the sent-GIF tab of MediaGifActivity. It displays a RecyclerView over the activity's
 * static sentGifList, or the empty-state text when that list is null or empty. onCreateView only
 * inflates and finds views; the list is built in setUserVisibleHint when the tab is visible and
 * resumed, and onResume replays that call when the hint is set. The GifCleanerAdapter calls
 * onSelectionChanged, which toggles the activity's toolbars and delete button and shows the size
 * and count of GifCleanerAdapter.selectedSent. The activity's static views and its selectionMode
 * flag are the same ones the receive tab writes.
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
import app.media.clear.GifSentClearClickListener;
import callbacks.SelectionListener;
import app.media.selection.GifCleanerAdapter;
import app.util.AppUtils;

import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaGifActivity;

import java.util.ArrayList;

public final class MediaGifSentFragment extends Fragment implements SelectionListener {

    /**
     * Static so refreshSelection can reach it. It is replaced on each visible pass that finds
     * items and is null before the first one.
     */
    public static GifCleanerAdapter adapter;
    /**
     * Static and reassigned by every onCreateView, so it refers to the latest instance's view.
     */
    public static TextView tvNoData;
    public View mView;
    public RecyclerView rvMediaImages;
    /**
     * Re-syncs after the selection set changes. It relies on the static adapter and empty view set
     * by onCreateView and a visible setUserVisibleHint pass. Both branches clear selectionMode and reset the
     * check-all icon.
     */
    public static final void refreshSelection() {
        // The non-empty branch touches only the adapter and the check-all state. The empty view
        // and select bar keep the visibility they were last given.
        if (MediaGifActivity.sentGifList != null && MediaGifActivity.sentGifList.size() > 0) {
            getAdapter().setMediaList(MediaGifActivity.sentGifList);
            MediaGifActivity.selectionMode = false;
            ImageView imageView = MediaGifActivity.checkAllImage;
            if (imageView != null) {
                imageView.setImageResource(com.calbedor.directchatforwa.R.drawable.junk_uncheck);
            }
        } else {
            // A null or empty list still goes to the adapter first, and only then is the empty
            // state shown.
            getAdapter().setMediaList(MediaGifActivity.sentGifList);
            getNoDataView().setVisibility(View.VISIBLE);
            if (MediaGifActivity.selectLayout != null) {
                MediaGifActivity.selectLayout.setVisibility(View.INVISIBLE);
            }
            MediaGifActivity.selectionMode = false;
            ImageView imageView2 = MediaGifActivity.checkAllImage;
            if (imageView2 != null) {
                imageView2.setImageResource(com.calbedor.directchatforwa.R.drawable.junk_uncheck);
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the same fragment_media_image_receive layout as the receive tab, so both find
        // rvMediaImages and tvNoData by the same ids.
        View inflate = inflater.inflate(com.calbedor.directchatforwa.R.layout.fragment_media_image_receive, container, false);
        this.mView = inflate;
        View findViewById = getRootView().findViewById(com.calbedor.directchatforwa.R.id.rvMediaImages);
        this.rvMediaImages = (RecyclerView) findViewById;
        View findViewById2 = getRootView().findViewById(com.calbedor.directchatforwa.R.id.tvNoData);
        tvNoData = (TextView) findViewById2;
        return getRootView();
    }

    @Override
    public void onSelectionChanged(
        String file,
        ArrayList<String> arrayListHide
    ) {
        // z ends true only if deleteButton is non-null and in the state this branch changes. The
        // && stops a null button from being read.
        boolean z = true;

        // An empty list ends selection mode: the item bar hides, the top bar shows, the delete
        // button animates out if it is VISIBLE, and check-all is reset.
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
            // Only GONE leads to showWithAnimation; an INVISIBLE button is left alone.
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
        // API 30 and up uses sumUriSizes with getContext(). Lower levels use sumFileSizes with requireContext().
        if (Build.VERSION.SDK_INT > 29) {
            // The totals come from the static GifCleanerAdapter.selectedSent, not from the
            // arrayListHide argument.
            long sumUriSizes = AppUtils.companion.sumUriSizes(getContext(), GifCleanerAdapter.selectedSent);
            if (MediaGifActivity.totalSizeText != null) {
                MediaGifActivity.totalSizeText.setText(Formatter.formatFileSize(getContext(), sumUriSizes));
            }
            textView3 = MediaGifActivity.totalCountText;
            // Returning when totalCountText is null skips only the count, because the size text is
            // already set.
            if (textView3 == null) {
                return;
            }
        } else {
            if (MediaGifActivity.totalSizeText != null) {
                MediaGifActivity.totalSizeText.setText(Formatter.formatFileSize(requireContext(), AppUtils.companion.sumFileSizes(requireContext(), GifCleanerAdapter.selectedSent)));
            }
            textView3 = MediaGifActivity.totalCountText;
            if (textView3 == null) {
                return;
            }
        }
        TextHelper.setCountText(GifCleanerAdapter.selectedSent, new StringBuilder(), " selected", textView3);
    }

    /**
     * Acts only when the tab becomes visible and isResumed() holds. It rebinds the shared closeImage to
     * this tab's listener, since the receive tab binds the same static view.
     */
    @Override
    public void setUserVisibleHint( boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            ImageView imageView = MediaGifActivity.closeImage;
            if (imageView != null) {
                imageView.setOnClickListener(GifSentClearClickListener.INSTANCE);
            }
            // A null or empty list shows the empty view and hides the select bar and list. The
            // return keeps any earlier static adapter in place.
            if (MediaGifActivity.sentGifList == null || MediaGifActivity.sentGifList.size() <= 0) {
                getNoDataView().setVisibility(View.VISIBLE);
                if (MediaGifActivity.selectLayout != null) {
                    MediaGifActivity.selectLayout.setVisibility(View.INVISIBLE);
                }
                getRecyclerView().setVisibility(View.GONE);
                return;
            }
            getNoDataView().setVisibility(View.GONE);
            getRecyclerView().setVisibility(View.VISIBLE);
            if (MediaGifActivity.selectLayout != null) {
                MediaGifActivity.selectLayout.setVisibility(View.VISIBLE);
            }
            Context context = requireContext();
            ArrayList<String> list = MediaGifActivity.sentGifList;
            // A new adapter is made on each visible pass that finds items, with 2 as the last
            // argument, while the receive tab passes 1.
            adapter = new GifCleanerAdapter(context, list, this, 2);
            getRecyclerView().setAdapter(getAdapter());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calls the override above, which runs super.setUserVisibleHint again and still needs
        // isResumed() before it builds anything.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
    }

    /**
     * Returns null until a visible pass has found items.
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
