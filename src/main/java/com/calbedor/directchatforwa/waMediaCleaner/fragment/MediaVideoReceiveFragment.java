/*
 * Lists the received videos from MediaVideoActivity.receivedVideoList and keeps that activity's
 * selection controls in step with VideoAdapter.selectedReceivedVideos. onCreateView binds the list
 * and label and loads if the page is visible; setUserVisibleHint reloads on later
 * visible-while-resumed switches. loadMedia builds a new VideoAdapter whose selection changes
 * reach onSelectionChanged. That method swaps showSelectLayout and topBarLayout with INVISIBLE,
 * animates the delete button, and writes the selection's total size and count. The static
 * refreshList reuses the static adapter and label, so it needs an earlier non-empty loadMedia.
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
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaVideoActivity;

import java.util.ArrayList;

import app.checks.NullChecks;

import app.util.AppUtils;

import app.media.selection.VideoAdapter;

import app.media.clear.VideoReceiveClearClickListener;

import app.listeners.TextHelper;

import callbacks.SelectionListener;

public final class MediaVideoReceiveFragment extends Fragment implements SelectionListener {
    /**
     * Static so that refreshList can reach it. Each non-empty loadMedia replaces it, while an
     * empty load leaves the old adapter in place.
     */
    public static VideoAdapter adapter;
    /**
     * Static so that refreshList can show it. It holds the label bound by the latest onCreateView.
     */
    public static TextView tvNoData;
    public View mView;
    /**
     * Holds the video list despite its name; it is bound in onCreateView.
     */
    public RecyclerView rvMediaImages;

    // Rebinds the adapter to the current list and resets the select-all state
    public static final void refreshList() {
        ArrayList<String> list = MediaVideoActivity.receivedVideoList;
        if (list != null) {
            NullChecks.c(list);
            if ((list.size()) > 0) {
                // Non-empty: hand the adapter the list through setItems and clear select-all.
                // Visibility stays as loadMedia left it.
                getAdapter().setItems(MediaVideoActivity.receivedVideoList);
                MediaVideoActivity.allChecked = false;
                ImageView checkImage = MediaVideoActivity.checkAllImage;
                if (checkImage != null) {
                    checkImage.setImageResource(R.drawable.junk_uncheck);
                    return;
                }
                return;
            }
        }
        // Null or empty list: setItems still receives the reference, the label shows and the
        // select bar goes INVISIBLE. getAdapter throws if no adapter exists yet.
        getAdapter().setItems(MediaVideoActivity.receivedVideoList);
        getTvNoData().setVisibility(View.VISIBLE);
        RelativeLayout selectLayout = MediaVideoActivity.selectLayout;
        if (selectLayout != null)  {
            selectLayout.setVisibility(View.INVISIBLE);
        }
        MediaVideoActivity.allChecked = false;
        ImageView uncheckImage = MediaVideoActivity.checkAllImage;
        if (uncheckImage == null) {
            return;
        }
        uncheckImage.setImageResource(R.drawable.junk_uncheck);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NullChecks.f(inflater, "inflater");
        // Uses the video layout. It must contain the rvMediaImages and tvNoData ids looked up
        // below.
        View inflate = inflater.inflate(R.layout.fragment_video, container, false);
        NullChecks.e(inflate, "inflater.inflate(R.layou…_video, container, false)");
        mView = inflate;
        View findViewById = getMView().findViewById(R.id.rvMediaImages);
        NullChecks.e(findViewById, "mView.findViewById(R.id.rvMediaImages)");
        rvMediaImages = (RecyclerView) findViewById;
        View findViewById2 = getMView().findViewById(R.id.tvNoData);
        NullChecks.e(findViewById2, "mView.findViewById(R.id.tvNoData)");
        tvNoData = (TextView) findViewById2;
        // Comes after both lookups because loadMedia needs them. A page built off-screen loads
        // later through setUserVisibleHint.
        if (getUserVisibleHint()) loadMedia();
        return getMView();

    }

    @Override
    public void onSelectionChanged(String file, ArrayList<String> arrayListHide) {
        NullChecks.f(file, "file");
        NullChecks.f(arrayListHide, "arrayListHide");
        // Stays true only if the delete button exists and is in the state this branch changes, so
        // each show or hide animation plays once. Example: the first pick arrives with the button
        // GONE, so it animates in; a second pick finds it VISIBLE, and the flag drops to false.
        boolean matches = true;
        // Empty selection: hide the select bar with INVISIBLE, show the top bar, animate the
        // delete button out, and reset select-all and the check icon.
        if (arrayListHide.size() == 0) {
            RelativeLayout relativeLayout = MediaVideoActivity.showSelectLayout;
            if (relativeLayout != null) {
                relativeLayout.setVisibility(View.INVISIBLE);
            }
            RelativeLayout relativeLayout2 = MediaVideoActivity.topBarLayout;
            if (relativeLayout2 != null) {
                relativeLayout2.setVisibility(View.VISIBLE);
            }
            TextView textView = MediaVideoActivity.deleteButton;
            if (textView == null || textView.getVisibility() != View.VISIBLE) {
                matches = false;
            }
            if (matches) {
                AppUtils.Companion companion = AppUtils.companion;
                TextView textView2 = MediaVideoActivity.deleteButton;
                NullChecks.c(textView2);
                companion.hideWithAnimation(textView2);
            }
            MediaVideoActivity.allChecked = false;
            ImageView imageView = MediaVideoActivity.checkAllImage;
            if (imageView != null) {
                imageView.setImageResource(R.drawable.junk_uncheck);
            }
        } else {
            // Some videos are picked: show the select bar, hide the top bar with INVISIBLE, and
            // animate the delete button in if it is GONE.
            RelativeLayout relativeLayout3 = MediaVideoActivity.showSelectLayout;
            if (relativeLayout3 != null) {
                relativeLayout3.setVisibility(View.VISIBLE);
            }
            RelativeLayout relativeLayout4 = MediaVideoActivity.topBarLayout;
            if (relativeLayout4 != null) {
                relativeLayout4.setVisibility(View.INVISIBLE);
            }
            TextView textView3 = MediaVideoActivity.deleteButton;
            if (textView3 == null || textView3.getVisibility() != View.GONE) {
                matches = false;
            }
            if (matches) {
                AppUtils.Companion companion2 = AppUtils.companion;
                TextView textView4 = MediaVideoActivity.deleteButton;
                NullChecks.c(textView4);
                companion2.showWithAnimation(textView4);
            }
        }
        // Above API 29 the total comes from sumUriSizes, otherwise from sumFileSizes over
        // selectedReceivedVideos. Formatter.formatFileSize then renders the byte sum as text.
        if (Build.VERSION.SDK_INT > 29) {
            VideoAdapter adapterCompanion = VideoAdapter.instance;
            long sumUriSizes = AppUtils.companion.sumUriSizes(getContext(), VideoAdapter.selectedReceivedVideos);
            TextView textView5 = MediaVideoActivity.totalSizeText;
            if (textView5 != null) {
                textView5.setText(Formatter.formatFileSize(getContext(), sumUriSizes));
            }
            TextView textView6 = MediaVideoActivity.totalCountText;
            if (textView6 != null) {
                StringBuilder sb = new StringBuilder();
                // setCountText gets the selection list, an empty builder and the " selected"
                // suffix, and it fills totalCountText.
                TextHelper.setCountText(VideoAdapter.selectedReceivedVideos, sb, " selected", textView6);
            }
        } else {
            TextView textView7 = MediaVideoActivity.totalSizeText;
            if (textView7 != null) {
                VideoAdapter adapterCompanion = VideoAdapter.instance;
                textView7.setText(Formatter.formatFileSize(getContext(), AppUtils.companion.sumFileSizes(requireContext(), VideoAdapter.selectedReceivedVideos)));
            }
            TextView textView8 = MediaVideoActivity.totalCountText;
            if (textView8 != null) {
                StringBuilder sb2 = new StringBuilder();
                VideoAdapter adapterCompanion2 = VideoAdapter.instance;
                TextHelper.setCountText(VideoAdapter.selectedReceivedVideos, sb2, " selected", textView8);
            }
        }
    }



    public final void loadMedia() {
        ImageView imageView = MediaVideoActivity.closeImage;
        if (imageView != null) {
            // Binds the activity's shared close button to the received-video clear listener; the
            // last tab to load owns it.
            imageView.setOnClickListener(VideoReceiveClearClickListener.INSTANCE);
        }
        ArrayList<String> arrayList = MediaVideoActivity.receivedVideoList;
        if (arrayList != null) {
            // Null and empty lists both end in the no-data state below.
            if (arrayList.size() > 0) {
                getTvNoData().setVisibility(View.GONE);
                RelativeLayout selectLayout = MediaVideoActivity.selectLayout;
                if (selectLayout != null) {
                    selectLayout.setVisibility(View.VISIBLE);
                }
                getRvMediaImages().setVisibility(View.VISIBLE);
                Object adapterCompanion = VideoAdapter.instance;
                Context context = requireContext();
                ArrayList<String> videos = MediaVideoActivity.receivedVideoList;
                NullChecks.c(videos);
                // A fresh adapter on each load wraps the current receivedVideoList. Storing it in
                // the static field also makes it the one refreshList updates.
                adapter = new VideoAdapter(context, videos, this, 1);
                getRvMediaImages().setAdapter(getAdapter());
                return;
            }
        }
        // No videos: show the label, keep the select bar's space with INVISIBLE and remove the
        // list with GONE.
        getTvNoData().setVisibility(View.VISIBLE);
        RelativeLayout emptySelectLayout = MediaVideoActivity.selectLayout;
        if (emptySelectLayout != null) {
            emptySelectLayout.setVisibility(View.INVISIBLE);
        }
        getRvMediaImages().setVisibility(View.GONE);
    }

    /**
     * Returns the stored adapter. Otherwise NullChecks.p receives the field name, and throw null
     * raises a NullPointerException if that call returns.
     */
    public static final VideoAdapter getAdapter() {
        VideoAdapter current = adapter;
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
     * Reloads only on a change to visible while isResumed() holds, rebuilding from the current
     * receivedVideoList.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            loadMedia();
        }
    }

    /**
     * Valid only after onCreateView has set mView.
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
     * Same guard for the list bound in onCreateView, which loadMedia shows, hides and attaches.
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
