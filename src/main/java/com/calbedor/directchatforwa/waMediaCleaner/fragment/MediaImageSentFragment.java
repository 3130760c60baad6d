/*
 * Lists the sent images from MediaImageActivity.sentFiles and mirrors the received-image fragment,
 * but it works with ImageCleanerAdapter.selectedSent and with its own static adapter and label.
 * onCreateView inflates the same layout as the received tab and loads only when visible, and
 * setUserVisibleHint covers later switches while resumed. loadMedia wraps sentFiles in a new
 * ImageCleanerAdapter that reports back to onSelectionChanged. That method toggles the delete
 * button, check icon and bars, then writes the selection's total size and count into the
 * activity's shared views. The static refreshList depends on an earlier non-empty loadMedia,
 * because it reuses the adapter kept in the static field.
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

import app.media.clear.ImageSentClearClickListener;

import app.listeners.TextHelper;

import callbacks.SelectionListener;

public final class MediaImageSentFragment extends Fragment implements SelectionListener {
    /**
     * Shared by the static refreshList and getAdapter. Each non-empty loadMedia overwrites it, and
     * an empty load keeps whatever was there.
     */
    public static ImageCleanerAdapter adapter;
    /**
     * Static so that refreshList can reveal it; it holds the label from the latest onCreateView.
     */
    public static TextView tvNoData;
    public View mView;
    /**
     * Bound in onCreateView and read through getRvMediaImages.
     */
    public RecyclerView rvMediaImages;

    // Rebinds the adapter to the current list and resets the select-all state
    public static final void refreshList() {
        ArrayList<String> list = MediaImageActivity.sentFiles;
        if (list != null) {
            NullChecks.c(list);
            if ((list.size()) > 0) {
                // Non-empty: swap the data and clear select-all. The label and list visibility set
                // by loadMedia stay untouched.
                getAdapter().setMediaList(MediaImageActivity.sentFiles);
                MediaImageActivity.allChecked = false;
                ImageView checkImage = MediaImageActivity.checkAllImage;
                if (checkImage != null) {
                    checkImage.setImageResource(R.drawable.junk_uncheck);
                    return;
                }
                return;
            }
        }
        // Null or empty sentFiles: the adapter still takes that reference, the label shows and the
        // select bar goes INVISIBLE. getAdapter throws if no adapter was ever built.
        getAdapter().setMediaList(MediaImageActivity.sentFiles);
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
        // Inflates the same layout resource as the received-image tab, which supplies both
        // rvMediaImages and tvNoData.
        View inflate = inflater.inflate(R.layout.fragment_media_image_receive, container, false);
        NullChecks.e(inflate, "inflater.inflate(R.layou…eceive, container, false)");
        mView = inflate;
        View findViewById = getMView().findViewById(R.id.rvMediaImages);
        NullChecks.e(findViewById, "mView.findViewById(R.id.rvMediaImages)");
        rvMediaImages = (RecyclerView) findViewById;
        View findViewById2 = getMView().findViewById(R.id.tvNoData);
        NullChecks.e(findViewById2, "mView.findViewById(R.id.tvNoData)");
        tvNoData = (TextView) findViewById2;

        // Runs only after both views are bound, because loadMedia reads them. An off-screen page
        // loads later through setUserVisibleHint.
        if (getUserVisibleHint()) loadMedia();
        return getMView();
    }

    @Override
    public void onSelectionChanged(String file, ArrayList<String> arrayListHide) {
        NullChecks.f(file, "file");
        NullChecks.f(arrayListHide, "arrayListHide");
        // Set false unless the delete button exists and is in the state the branch changes, so the
        // animation fires only on a real transition. Example: the last selected item is removed
        // while the button is VISIBLE, so hideWithAnimation runs once; the next empty report finds
        // it already hidden and skips it.
        boolean matches = true;
        // Empty selection: hide the delete button, clear select-all and the check icon, then show
        // the top bar instead of the select bar.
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
            ImageView imageView = MediaImageActivity.checkAllImage;
            if (imageView != null) {
                imageView.setImageResource(R.drawable.junk_uncheck);
            }
            RelativeLayout relativeLayout = MediaImageActivity.selectItemLayout;
            if (relativeLayout != null) {
                relativeLayout.setVisibility(View.GONE);
            }
            RelativeLayout relativeLayout2 = MediaImageActivity.topBar;
            if (relativeLayout2 != null) {
                relativeLayout2.setVisibility(View.VISIBLE);
            }
        } else {
            // Non-empty selection: animate the delete button in only if it is GONE, and swap to
            // the select bar.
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
        // API 30 and later sum sizes with sumUriSizes, older versions with sumFileSizes. Both sum
        // selectedSent, and the byte count is formatted by Formatter.formatFileSize.
        if (Build.VERSION.SDK_INT > 29) {
            ImageCleanerAdapter adapterCompanion = ImageCleanerAdapter.Companion;
            long sumUriSizes = AppUtils.companion.sumUriSizes(getContext(), ImageCleanerAdapter.selectedSent);
            TextView textView5 = MediaImageActivity.totalSizeView;
            if (textView5 != null) {
                textView5.setText(Formatter.formatFileSize(getContext(), sumUriSizes));
            }
            TextView textView6 = MediaImageActivity.totalCountView;
            if (textView6 != null) {
                StringBuilder sb = new StringBuilder();
                // Passes selectedSent, a fresh builder and the " selected" suffix so that
                // setCountText fills totalCountView.
                TextHelper.setCountText(ImageCleanerAdapter.selectedSent, sb, " selected", textView6);
            }
        } else {
            TextView textView7 = MediaImageActivity.totalSizeView;
            if (textView7 != null) {
                ImageCleanerAdapter adapterCompanion = ImageCleanerAdapter.Companion;
                textView7.setText(Formatter.formatFileSize(getContext(), AppUtils.companion.sumFileSizes(requireContext(), ImageCleanerAdapter.selectedSent)));
            }
            TextView textView8 = MediaImageActivity.totalCountView;
            if (textView8 != null) {
                StringBuilder sb2 = new StringBuilder();
                ImageCleanerAdapter adapterCompanion2 = ImageCleanerAdapter.Companion;
                TextHelper.setCountText(ImageCleanerAdapter.selectedSent, sb2, " selected", textView8);
            }
        }
    }

    public final void loadMedia() {
        ImageView imageView = MediaImageActivity.closeImage;
        if (imageView != null) {
            // Claims the activity's shared close button for the sent tab, replacing any listener a
            // sibling fragment set.
            imageView.setOnClickListener(ImageSentClearClickListener.INSTANCE);
        }
        ArrayList<String> arrayList = MediaImageActivity.sentFiles;
        if (arrayList != null) {
            // Null and empty lists both take the no-data path below.
            if (arrayList.size() > 0) {
                getTvNoData().setVisibility(View.GONE);
                RelativeLayout selectLayout = MediaImageActivity.selectLayout;
                if (selectLayout != null) {
                    selectLayout.setVisibility(View.VISIBLE);
                }
                getRvMediaImages().setVisibility(View.VISIBLE);
                Object adapterCompanion = ImageCleanerAdapter.Companion;
                Context context = requireContext();
                ArrayList<String> files = MediaImageActivity.sentFiles;
                NullChecks.c(files);
                // Rebuilt on each load so it wraps the current sentFiles. It passes 2 where the
                // received fragment passes 1, and the static field now points refreshList at this
                // adapter.
                adapter = new ImageCleanerAdapter(context, files, this, 2);
                getRvMediaImages().setAdapter(getAdapter());
                return;
            }
        }
        // No files: the label shows, the list is removed with GONE and the select bar keeps its
        // space with INVISIBLE.
        getTvNoData().setVisibility(View.VISIBLE);
        getRvMediaImages().setVisibility(View.GONE);
        RelativeLayout emptySelectLayout = MediaImageActivity.selectLayout;
        if (emptySelectLayout != null) {
            emptySelectLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Returns the stored adapter. Otherwise NullChecks.p gets the field name, and if it returns,
     * throw null raises a NullPointerException.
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
     * Same guard as getAdapter, for the label from onCreateView.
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
     * Reloads only on a change to visible while isResumed() holds, so the adapter is rebuilt from the
     * current sentFiles.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            loadMedia();
        }
    }

    /**
     * Usable only once onCreateView has set mView.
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
     * Same guard for the list view bound in onCreateView.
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
