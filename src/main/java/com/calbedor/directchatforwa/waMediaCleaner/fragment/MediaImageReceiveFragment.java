/*
 * Lists the received images from MediaImageActivity.receivedFiles in a RecyclerView and keeps the
 * activity's shared selection controls in step with what the user picks. onCreateView binds the
 * views and calls loadMedia if the page is already visible. setUserVisibleHint calls loadMedia
 * again on later visible-while-resumed switches. loadMedia builds a fresh ImageCleanerAdapter with
 * this fragment as its SelectionListener, and each selection change comes back through
 * onSelectionChanged, which swaps the bars, shows or hides the delete button and recomputes the
 * size and count of ImageCleanerAdapter.selectedReceive. The static refreshList reuses the adapter
 * and label kept in static fields, so a non-empty loadMedia must have run first.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calbedor.directchatforwa.R;
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaImageActivity;

import java.util.ArrayList;

import app.checks.NullChecks;

import app.util.AppUtils;

import app.media.selection.ImageCleanerAdapter;

import app.media.clear.ImageReceiveClearClickListener;

import app.listeners.TextHelper;

import callbacks.SelectionListener;

public final class MediaImageReceiveFragment extends Fragment implements SelectionListener {
    /**
     * Static so that refreshList and getAdapter reach it without an instance. Each non-empty
     * loadMedia on any instance replaces it, and an empty load leaves the previous adapter in
     * place.
     */
    public static ImageCleanerAdapter adapter;
    /**
     * Static for the same reason as adapter: refreshList shows it when the list empties. It holds
     * the label from the most recent onCreateView.
     */
    public static TextView tvNoData;
    /**
     * Root view set in onCreateView; getMView throws while it is still null.
     */
    public View mView;
    public RecyclerView rvMediaImages;

    // Rebinds the adapter to the current list and resets the select-all state
    public static final void refreshList() {
        ArrayList<String> list = MediaImageActivity.receivedFiles;
        if (list != null) {
            NullChecks.c(list);
            if ((list.size()) > 0) {
                // A non-empty list only swaps the adapter's data and clears select-all. The list
                // and label keep the visibility loadMedia gave them.
                getAdapter().setMediaList(MediaImageActivity.receivedFiles);
                MediaImageActivity.allChecked = false;
                ImageView checkImage = MediaImageActivity.checkAllImage;
                if (checkImage != null) {
                    checkImage.setImageResource(R.drawable.junk_uncheck);
                    return;
                }
                return;
            }
        }
        // Reached when receivedFiles is null or empty. The adapter still gets the same reference,
        // then the label shows and the select bar turns INVISIBLE so its space is kept. getAdapter
        // throws here as well if no adapter was ever built.
        getAdapter().setMediaList(MediaImageActivity.receivedFiles);
        getTvNoData().setVisibility(View.VISIBLE);
        RelativeLayout selectLayout = MediaImageActivity.selectLayout;
        if (selectLayout != null)  {
            selectLayout.setVisibility(View.INVISIBLE);
        }
        MediaImageActivity.allChecked = false;
        ImageView uncheckImage = MediaImageActivity.checkAllImage;
        if (uncheckImage == null) {
            return;
        }
        uncheckImage.setImageResource(R.drawable.junk_uncheck);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NullChecks.f(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View inflate = inflater.inflate(R.layout.fragment_media_image_receive, container, false);
        NullChecks.e(inflate, "inflater.inflate(R.layou…eceive, container, false)");
        mView = inflate;
        View findViewById = getMView().findViewById(R.id.rvMediaImages);
        NullChecks.e(findViewById, "mView.findViewById(R.id.rvMediaImages)");
        rvMediaImages = (RecyclerView) findViewById;
        View findViewById2 = getMView().findViewById(R.id.tvNoData);
        NullChecks.e(findViewById2, "mView.findViewById(R.id.tvNoData)");
        tvNoData = (TextView) findViewById2;
        // Must come after both lookups, since loadMedia uses rvMediaImages and tvNoData. A page
        // created off-screen skips this and loads through setUserVisibleHint once it is visible
        // and resumed.
        if (getUserVisibleHint()) loadMedia();
        return getMView();

    }

    @Override
    public void onSelectionChanged(String file, ArrayList<String> arrayListHide) {
        NullChecks.f(file, "file");
        NullChecks.f(arrayListHide, "arrayListHide");
        // Stays true only when the delete button exists and is in the state the branch is about to
        // change, so each animation runs once per transition. Example: the selection goes from 0
        // to 1 with the button GONE, so showWithAnimation runs; at 2 the button is already
        // VISIBLE, the flag turns false and nothing replays.
        boolean matches = true;
        // An empty selection means nothing is picked any more. Hide the delete button, clear
        // select-all, put the top bar back in place of the select bar and reset the check icon.
        if (arrayListHide.size() == 0) {
            TextView textView = MediaImageActivity.deleteButton;
            if (textView == null || textView.getVisibility() != View.VISIBLE) {
                matches = false;
            }
            if (matches) {
                AppUtils.Companion companion = AppUtils.companion;
                TextView textView2 = MediaImageActivity.deleteButton;
                NullChecks.c(textView2);
                companion.hideWithAnimation(textView2);
            }
            MediaImageActivity.allChecked = false;
            RelativeLayout relativeLayout = MediaImageActivity.selectItemLayout;
            if (relativeLayout != null) {
                relativeLayout.setVisibility(View.GONE);
            }
            RelativeLayout relativeLayout2 = MediaImageActivity.topBar;
            if (relativeLayout2 != null) {
                relativeLayout2.setVisibility(View.VISIBLE);
            }
            ImageView imageView = MediaImageActivity.checkAllImage;
            if (imageView != null) {
                imageView.setImageResource(R.drawable.junk_uncheck);
            }
        } else {
            // At least one item is picked. Show the delete button if it is GONE and replace the
            // top bar with the select bar.
            TextView textView3 = MediaImageActivity.deleteButton;
            if (textView3 == null || textView3.getVisibility() != View.GONE) {
                matches = false;
            }
            if (matches) {
                AppUtils.Companion companion2 = AppUtils.companion;
                TextView textView4 = MediaImageActivity.deleteButton;
                NullChecks.c(textView4);
                companion2.showWithAnimation(textView4);
            }
            RelativeLayout relativeLayout3 = MediaImageActivity.selectItemLayout;
            if (relativeLayout3 != null) {
                relativeLayout3.setVisibility(View.VISIBLE);
            }
            RelativeLayout relativeLayout4 = MediaImageActivity.topBar;
            if (relativeLayout4 != null) {
                relativeLayout4.setVisibility(View.GONE);
            }
        }
        // Above API 29 the total comes from sumUriSizes, otherwise from sumFileSizes, both over
        // selectedReceive. Formatter.formatFileSize turns the byte sum into a short localized size
        // string.
        if (Build.VERSION.SDK_INT>29) {
            ImageCleanerAdapter adapterCompanion = ImageCleanerAdapter.Companion;
            long sumUriSizes = AppUtils.companion.sumUriSizes(getContext(), ImageCleanerAdapter.selectedReceive);
            TextView textView5 = MediaImageActivity.totalSizeView;
            if (textView5 != null) {
                textView5.setText(Formatter.formatFileSize(getContext(), sumUriSizes));
            }
            TextView textView6 = MediaImageActivity.totalCountView;
            if (textView6 != null) {
                StringBuilder sb = new StringBuilder();
                // setCountText gets the selection list, an empty builder and the " selected"
                // suffix, and it fills totalCountView.
                TextHelper.setCountText(ImageCleanerAdapter.selectedReceive, sb, " selected", textView6);
            }
        } else {
            TextView textView7 = MediaImageActivity.totalSizeView;
            if (textView7 != null) {
                ImageCleanerAdapter adapterCompanion = ImageCleanerAdapter.Companion;
                textView7.setText(Formatter.formatFileSize(getContext(), AppUtils.companion.sumFileSizes(requireContext(), ImageCleanerAdapter.selectedReceive)));
            }
            TextView textView8 = MediaImageActivity.totalCountView;
            if (textView8 != null) {
                StringBuilder sb2 = new StringBuilder();
                ImageCleanerAdapter adapterCompanion2 = ImageCleanerAdapter.Companion;
                TextHelper.setCountText(ImageCleanerAdapter.selectedReceive, sb2, " selected", textView8);
            }
        }
    }

    public final void loadMedia() {
        ImageView imageView = MediaImageActivity.closeImage;
        if (imageView != null) {
            // Points the activity's shared close button at this tab's clear listener, so the
            // fragment that loaded last decides what that button clears.
            imageView.setOnClickListener(ImageReceiveClearClickListener.INSTANCE);
        }
        ArrayList<String> arrayList = MediaImageActivity.receivedFiles;
        if (arrayList != null) {
            // A null list and an empty list both fall through to the no-data state below.
            if (arrayList.size() > 0) {
                getTvNoData().setVisibility(View.GONE);
                getRvMediaImages().setVisibility(View.VISIBLE);
                RelativeLayout selectLayout = MediaImageActivity.selectLayout;
                if (selectLayout != null) {
                    selectLayout.setVisibility(View.VISIBLE);
                }
                Object adapterCompanion = ImageCleanerAdapter.Companion;
                Context context = requireContext();
                ArrayList<String> files = MediaImageActivity.receivedFiles;
                NullChecks.c(files);
                // A new adapter is built on every load, so it always wraps the current
                // receivedFiles. The last argument is 1 here and 2 in the sent-image fragment.
                // Storing it in the static field makes it the adapter that refreshList updates.
                adapter = new ImageCleanerAdapter(context, files, this, 1);
                getRvMediaImages().setAdapter(getAdapter());
                return;
            }
        }
        // No files: show the label, keep the select bar's space with INVISIBLE and remove the list
        // with GONE.
        getTvNoData().setVisibility(View.VISIBLE);
        RelativeLayout emptySelectLayout = MediaImageActivity.selectLayout;
        if (emptySelectLayout != null) {
            emptySelectLayout.setVisibility(View.INVISIBLE);
        }
        getRvMediaImages().setVisibility(View.GONE);
    }

    /**
     * Returns the adapter from the last non-empty loadMedia. If there is none, NullChecks.p
     * receives the field name, and if it returns, throw null raises a NullPointerException.
     */
    public static final ImageCleanerAdapter getAdapter() {
        ImageCleanerAdapter current = adapter;
        if (current != null) {
            return current;
        }
        NullChecks.p("adapter");
        throw null;
    }

    /**
     * Same pattern as getAdapter, for the label bound in onCreateView.
     */
    public static final TextView getTvNoData() {
        TextView textView = tvNoData;
        if (textView != null) {
            return textView;
        }
        NullChecks.p("tvNoData");
        throw null;
    }

    /**
     * Reloads only on a change to visible while isResumed() holds, rebuilding the adapter from the
     * activity's current receivedFiles.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            loadMedia();
        }
    }

    /**
     * Valid only from onCreateView onward. Before that it ends in the same throw as getAdapter.
     */
    public final View getMView() {
        View view = mView;
        if (view != null) {
            return view;
        }
        NullChecks.p("mView");
        throw null;
    }
    /**
     * Bound in onCreateView. loadMedia depends on it to show, hide and attach the list.
     */
    public final RecyclerView getRvMediaImages() {
        RecyclerView recyclerView = rvMediaImages;
        if (recyclerView != null) {
            return recyclerView;
        }
        NullChecks.p("rvMediaImages");
        throw null;
    }
}
