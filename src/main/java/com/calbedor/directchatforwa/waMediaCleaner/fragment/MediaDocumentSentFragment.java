/*
 * Shows the sent-documents tab of MediaDocumentActivity. It displays a RecyclerView over the
 * activity's static sentFileList, or an empty-state text when that list is null or empty. The
 * fragment keeps no list of its own: it reads and writes the activity's static views and flags,
 * such as selectLayout, checkAllImage, deleteButton, totalSizeText and allChecked. onCreateView
 * only finds the views; the adapter is built in setUserVisibleHint, with this fragment as its
 * SelectionListener. The adapter then calls onSelectionChanged to switch toolbars and refresh the
 * selected size and count, while refreshSelection pushes a changed list into the adapter
 * statically.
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
import app.media.clear.DocumentSentClearClickListener;
import callbacks.SelectionListener;
import app.media.selection.DocumentCleanerAdapter;
import app.util.AppUtils;

import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaDocumentActivity;

import java.util.ArrayList;

public final class MediaDocumentSentFragment extends Fragment implements SelectionListener {

    /**
     * Static so the static refreshSelection can reach it. Each visible pass that finds items
     * replaces it with a new adapter, so it holds the instance built last and stays null until the
     * first such pass.
     */
    public static DocumentCleanerAdapter adapter;
    /**
     * Static for the same reason as adapter. It is reassigned by every onCreateView, so it points
     * at the view of the most recently created instance.
     */
    public static TextView tvNoData;
    public View mView;
    public RecyclerView rvMediaImages;
    /**
     * Re-syncs the list after the selection set changes. It needs onCreateView and a visible setUserVisibleHint
     * pass to have run first, because it dereferences the static adapter and empty view. Both
     * branches clear allChecked and reset the check-all icon to unchecked.
     */
    public static final void refreshSelection() {
        // The non-empty branch updates only the adapter and the check-all state. It leaves
        // tvNoData, selectLayout and the list visibility as they were, so an empty view shown
        // earlier stays shown.
        if (MediaDocumentActivity.sentFileList != null && MediaDocumentActivity.sentFileList.size() > 0) {
            getAdapter().setMediaList(MediaDocumentActivity.sentFileList);
            MediaDocumentActivity.allChecked = false;
            ImageView imageView = MediaDocumentActivity.checkAllImage;
            if (imageView != null) {
                imageView.setImageResource(com.calbedor.directchatforwa.R.drawable.junk_uncheck);
            }
        } else {
            // A null or empty list is still handed to the adapter before the empty view is shown.
            getAdapter().setMediaList(MediaDocumentActivity.sentFileList);
            getNoDataView().setVisibility(View.VISIBLE);
            if (MediaDocumentActivity.selectLayout != null) {
                MediaDocumentActivity.selectLayout.setVisibility(View.INVISIBLE);
            }
            MediaDocumentActivity.allChecked = false;
            ImageView imageView2 = MediaDocumentActivity.checkAllImage;
            if (imageView2 != null) {
                imageView2.setImageResource(com.calbedor.directchatforwa.R.drawable.junk_uncheck);
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates fragment_video into mView. The two lookups below go through getRootView, so
        // they must come after this assignment.
        View inflate = inflater.inflate(com.calbedor.directchatforwa.R.layout.fragment_video, container, false);
        mView = inflate;
        View findViewById = getRootView().findViewById(com.calbedor.directchatforwa.R.id.rvMediaImages);
        rvMediaImages = (RecyclerView) findViewById;
        View findViewById2 = getRootView().findViewById(com.calbedor.directchatforwa.R.id.tvNoData);
        tvNoData = (TextView) findViewById2;
        return getRootView();
    }

    @Override
    public void onSelectionChanged(
        String file,
        ArrayList<String> arrayListHide
    ) {
        // z ends true only when deleteButton is non-null and in the state this branch changes. The
        // short-circuit && keeps a null button from being read.
        boolean z = true;

        // An empty list means nothing is selected. The item bar gives way to the top bar, the
        // delete button animates out if it is VISIBLE, and allChecked is cleared.
        if (arrayListHide.size() == 0) {
            if (MediaDocumentActivity.selectItemLayout != null) {
                MediaDocumentActivity.selectItemLayout.setVisibility(View.INVISIBLE);
            }
            if (MediaDocumentActivity.topBar != null) {
                MediaDocumentActivity.topBar.setVisibility(View.VISIBLE);
            }
            if (MediaDocumentActivity.deleteButton == null) {
                z = false;
            }
            if (z && MediaDocumentActivity.deleteButton.getVisibility() == View.VISIBLE) {
                z = true;
            } else {
                z = false;
            }

            if (z){
                AppUtils.Companion companion = AppUtils.companion;
                TextView textView = MediaDocumentActivity.deleteButton;
                companion.hideWithAnimation(textView);
            }

            MediaDocumentActivity.allChecked =  false;
            ImageView imageView = MediaDocumentActivity.checkAllImage;
            if (imageView != null) {
                imageView.setImageResource(com.calbedor.directchatforwa.R.drawable.junk_uncheck);
            }
        } else {
            if (MediaDocumentActivity.selectItemLayout != null) {
                MediaDocumentActivity.selectItemLayout.setVisibility(View.VISIBLE);
            }
            if (MediaDocumentActivity.topBar != null) {
                MediaDocumentActivity.topBar.setVisibility(View.INVISIBLE);
            }
            if (MediaDocumentActivity.deleteButton == null) {
                z = false;
            }
            // Only a GONE button is animated in; an INVISIBLE or already VISIBLE button is left as
            // it is.
            if (z && MediaDocumentActivity.deleteButton.getVisibility() == View.GONE) {
                z = true;
            } else {
                z = false;
            }
            if (z){
                AppUtils.Companion companion2 = AppUtils.companion;
                TextView textView2 = MediaDocumentActivity.deleteButton;
                companion2.showWithAnimation(textView2);
            }
        }
        TextView textView3;
        // Above API 29 the total comes from sumUriSizes with getContext(); otherwise it comes from
        // sumFileSizes with requireContext(). formatFileSize uses units of 1000 on API 26 and later, so
        // 2500000 bytes shows as 2.50 MB.
        if (Build.VERSION.SDK_INT > 29) {
            // The size and the count both come from the static
            // DocumentCleanerAdapter.selectedSent, not from the arrayListHide argument.
            long sumUriSizes = AppUtils.companion.sumUriSizes(getContext(), DocumentCleanerAdapter.selectedSent);
            if (MediaDocumentActivity.totalSizeText != null) {
                MediaDocumentActivity.totalSizeText.setText(Formatter.formatFileSize(getContext(), sumUriSizes));
            }
            textView3 = MediaDocumentActivity.totalCountText;
            // A null totalCountText returns early and skips only the count, because the size text
            // has already been set.
            if (textView3 == null) {
                return;
            }
        } else {
            if (MediaDocumentActivity.totalSizeText != null) {
                MediaDocumentActivity.totalSizeText.setText(Formatter.formatFileSize(requireContext(), AppUtils.companion.sumFileSizes(requireContext(), DocumentCleanerAdapter.selectedSent)));
            }
            textView3 = MediaDocumentActivity.totalCountText;
            if (textView3 == null) {
                return;
            }
        }
        TextHelper.setCountText(DocumentCleanerAdapter.selectedSent, new StringBuilder(), " selected", textView3);
    }

    /**
     * Acts only when the tab becomes visible and isResumed() holds. It rebinds the activity's shared
     * closeImage to this tab's listener, because the other tabs point the same static view at
     * their own listeners.
     */
    @Override
    public void setUserVisibleHint( boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            ImageView imageView = MediaDocumentActivity.closeImage;
            if (imageView != null) {
                imageView.setOnClickListener(DocumentSentClearClickListener.INSTANCE);
            }
            // Null and empty lists take the same path: the empty view is shown, and the select bar
            // and list are hidden. The return skips building an adapter, so the static adapter
            // keeps its earlier instance.
            if (MediaDocumentActivity.sentFileList == null || MediaDocumentActivity.sentFileList.size() <= 0) {
                getNoDataView().setVisibility(View.VISIBLE);
                if (MediaDocumentActivity.selectLayout != null) {
                    MediaDocumentActivity.selectLayout.setVisibility(View.INVISIBLE);
                }
                getRecyclerView().setVisibility(View.GONE);
                return;
            }
            getNoDataView().setVisibility(View.GONE);
            if (MediaDocumentActivity.selectLayout != null) {
                MediaDocumentActivity.selectLayout.setVisibility(View.VISIBLE);
            }
            getRecyclerView().setVisibility(View.VISIBLE);
            // isResumed() above means the fragment is attached, so requireContext does not throw
            // here.
            Context context = requireContext();
            ArrayList<String> list = MediaDocumentActivity.sentFileList;
            // A fresh adapter is made on every visible pass that finds items, with 2 as the last
            // argument.
            adapter = new DocumentCleanerAdapter(context, list, this, 2);
            getRecyclerView().setAdapter(getAdapter());
        }
    }

    /**
     * Returns the static adapter, which is null until setUserVisibleHint has built one.
     */
    public static final DocumentCleanerAdapter getAdapter() {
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
