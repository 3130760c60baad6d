/*
 * Shows the sent videos held in MediaVideoActivity.sentVideoList as a list in this fragment, or a
 * no-data label when there are none, and keeps the activity's shared header, delete button and
 * size/count totals in step with the current selection. onCreateView inflates the layout and
 * stores the views; setupList then builds the adapter and chooses between the list and the empty
 * state. It runs only once the fragment is visible and its views exist. The adapter and the
 * no-data label are static so the static updateEmptyState can refresh them later.
 * onSelectionChanged is the adapter's callback and recomputes the header state and totals on each
 * selection change.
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

import app.listeners.TextHelper;
import app.listeners.VideoResetClickListener;

import app.media.selection.VideoAdapter;

import app.util.AppUtils;

import app.checks.NullChecks;

import callbacks.SelectionListener;

public final class MediaVideoSentFragment extends Fragment implements SelectionListener {
   /**
    * Static, so updateEmptyState can reach them without an instance; onCreateView resets tvNoData,
    * while adapter is replaced only by setupList's non-empty branch.
    */
   public static VideoAdapter adapter;
   public static TextView tvNoData;
   public View mView;
   public RecyclerView rvMediaImages;

   /**
    * Hands an unset field to NullChecks.throwUninitializedPropertyAccessException, so calling this
    * before onCreateView fails rather than returning a view; the other getters follow the same
    * pattern.
    */
   public final View getMView() {
      View view = this.mView;
      if (view != null) {
         return view;
      } else {
         NullChecks.throwUninitializedPropertyAccessException("mView");
         return null;
      }
   }

   /**
    * Stays unset until setupList has once seen a non-empty list, so updateEmptyState depends on
    * that having happened first.
    */
   public static final VideoAdapter getAdapter() {
      VideoAdapter current = adapter;
      if (current != null) {
         return current;
      } else {
         NullChecks.throwUninitializedPropertyAccessException("adapter");
         return null;
      }
   }

   public final RecyclerView getRvMediaImages() {
      RecyclerView recyclerView = this.rvMediaImages;
      if (recyclerView != null) {
         return recyclerView;
      } else {
         NullChecks.throwUninitializedPropertyAccessException("rvMediaImages");
         return null;
      }
   }

   public static final TextView getTvNoData() {
      TextView textView = tvNoData;
      if (textView != null) {
         return textView;
      } else {
         NullChecks.throwUninitializedPropertyAccessException("tvNoData");
         return null;
      }
   }

   public final void setupList() {
      // Re-attached on every setup, since the activity's close image is shared by whichever video
      // fragment was set up last.
      View view = MediaVideoActivity.closeImage;
      if (view != null) {
         view.setOnClickListener(VideoResetClickListener.VIDEO_CLICK);
      }

      ArrayList<String> videos = MediaVideoActivity.sentVideoList;
      // A null list takes the same path as an empty one and shows the no-data label.
      if (videos != null && videos.size() > 0) {
         getTvNoData().setVisibility(8);
         view = MediaVideoActivity.selectLayout;
         if (view != null) {
            view.setVisibility(0);
         }

         getRvMediaImages().setVisibility(0);
         VideoAdapter companion = VideoAdapter.instance;
         Context context = this.requireContext();
         videos = MediaVideoActivity.sentVideoList;
         // Re-reads the static list and asserts it is non-null before the adapter takes it.
         NullChecks.checkNotNull(videos);
         // A fresh adapter replaces the static one each time the list is set up, so earlier
         // adapters stop receiving updateEmptyState calls.
         VideoAdapter newAdapter = new VideoAdapter(context, videos, this, 2);
         adapter = newAdapter;
         getRvMediaImages().setAdapter(getAdapter());
      } else {
         // 0 is VISIBLE, 4 INVISIBLE and 8 GONE: the select bar keeps its space while the list is
         // removed from layout.
         getTvNoData().setVisibility(0);
         view = MediaVideoActivity.selectLayout;
         if (view != null) {
            view.setVisibility(4);
         }

         getRvMediaImages().setVisibility(8);
      }

   }

   /**
    * Refreshes the shared adapter with the current static list; only for a non-empty list does it
    * skip showing the no-data label and hiding the select bar. Either way it clears the check-all
    * state.
    */
   public static final void updateEmptyState() {
      ArrayList<String> videos = MediaVideoActivity.sentVideoList;
      boolean hasVideos = false;
      if (videos != null) {
         NullChecks.checkNotNull(videos);
         if (videos.size() > 0) {
            hasVideos = true;
         }

         if (hasVideos) {
            getAdapter().setItems(MediaVideoActivity.sentVideoList);
            MediaVideoActivity.allChecked = false;
            ImageView checkAll = MediaVideoActivity.checkAllImage;
            if (checkAll != null) {
               checkAll.setImageResource(R.drawable.junk_uncheck);
            }

            return;
         }
      }

      // Reached for a null or empty list, which is passed to setItems as is; the list view's
      // visibility is left unchanged.
      getAdapter().setItems(MediaVideoActivity.sentVideoList);
      getTvNoData().setVisibility(0);
      RelativeLayout selectLayout = MediaVideoActivity.selectLayout;
      if (selectLayout != null) {
         selectLayout.setVisibility(4);
      }

      MediaVideoActivity.allChecked = false;
      ImageView checkAllView = MediaVideoActivity.checkAllImage;
      if (checkAllView != null) {
         checkAllView.setImageResource(R.drawable.junk_uncheck);
      }

   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      NullChecks.checkNotNullParameter(inflater, "inflater");
      View view = inflater.inflate(R.layout.fragment_video, container, false);
      NullChecks.checkNotNullExpressionValue(view, "inflater.inflate(R.layou…_video, container, false)");
      this.mView = view;
      View found = this.getMView().findViewById(R.id.rvMediaImages);
      NullChecks.checkNotNullExpressionValue(found, "mView.findViewById(R.id.rvMediaImages)");
      this.rvMediaImages = (RecyclerView)found;
      found = this.getMView().findViewById(R.id.tvNoData);
      NullChecks.checkNotNullExpressionValue(found, "mView.findViewById(R.id.tvNoData)");
      tvNoData = (TextView)found;
      // Builds the list right away only if the fragment is already the visible page; otherwise
      // setUserVisibleHint builds it once the page becomes visible.
      boolean shouldLoad = this.getUserVisibleHint();
      if (shouldLoad) {
         this.setupList();
      }

      return this.getMView();
   }

   @Override
   public void setUserVisibleHint(boolean visible) {
      super.setUserVisibleHint(visible);
      // The isResumed check keeps setupList from running before onCreateView has stored the views,
      // which would make the getters fail.
      if (visible && this.isResumed()) {
         this.setupList();
      }

   }

   @Override
   public void onSelectionChanged(String file, ArrayList<String> arrayListHide) {
      NullChecks.checkNotNullParameter(file, "file");
      NullChecks.checkNotNullParameter(arrayListHide, "arrayListHide");
      // The size of the passed list decides the header mode; the totals below come from
      // VideoAdapter.selectedSentVideos instead.
      int count = arrayListHide.size();
      boolean showDelete = false;
      // With nothing selected, the delete button animates out only if it is currently VISIBLE, and
      // the top bar takes the select layout's place.
      if (count == 0) {
         TextView deleteView = MediaVideoActivity.deleteButton;
         if ((deleteView != null && deleteView.getVisibility() == 0) == true) {
            AppUtils.Companion utils = AppUtils.companion;
            TextView button = MediaVideoActivity.deleteButton;
            NullChecks.checkNotNull(button);
            utils.hideWithAnimation(button);
         }

         MediaVideoActivity.allChecked = false;
         ImageView checkAll = MediaVideoActivity.checkAllImage;
         if (checkAll != null) {
            checkAll.setImageResource(R.drawable.junk_uncheck);
         }

         RelativeLayout layout = MediaVideoActivity.showSelectLayout;
         if (layout != null) {
            layout.setVisibility(8);
         }

         layout = MediaVideoActivity.topBarLayout;
         if (layout != null) {
            layout.setVisibility(0);
         }
      } else {
         TextView deleteView = MediaVideoActivity.deleteButton;
         // Animates the button in only from GONE, so each further selection does not replay the
         // animation.
         if ((deleteView != null && deleteView.getVisibility() == 8) == true) {
            showDelete = true;
         }

         if (showDelete) {
            AppUtils.Companion utils = AppUtils.companion;
            TextView button = MediaVideoActivity.deleteButton;
            NullChecks.checkNotNull(button);
            utils.showWithAnimation(button);
         }

         RelativeLayout layout = MediaVideoActivity.showSelectLayout;
         if (layout != null) {
            layout.setVisibility(0);
         }

         layout = MediaVideoActivity.topBarLayout;
         if (layout != null) {
            layout.setVisibility(8);
         }
      }

      long totalSize;
      TextView textView;
      // Above API 29 the selection is sized through its content URIs, below through file paths.
      // Either sum goes through formatFileSize, so e.g. 1,500,000 bytes reads as about 1.5 MB.
      if (Build.VERSION.SDK_INT > 29) {
         AppUtils.Companion utils = AppUtils.companion;
         Context context = this.getContext();
         VideoAdapter companion = VideoAdapter.instance;
         totalSize = utils.sumUriSizes(context, VideoAdapter.selectedSentVideos);
         textView = MediaVideoActivity.totalSizeText;
         if (textView != null) {
            textView.setText(Formatter.formatFileSize(this.getContext(), totalSize));
         }

         textView = MediaVideoActivity.totalCountText;
         if (textView == null) {
            return;
         }

         StringBuilder builder = new StringBuilder();
         // The count label text is built from the selected list with the " selected" suffix.
         TextHelper.setCountText(VideoAdapter.selectedSentVideos, builder, " selected", textView);
      } else {
         textView = MediaVideoActivity.totalSizeText;
         if (textView != null) {
            Context context = this.getContext();
            AppUtils.Companion utils = AppUtils.companion;
            // requireContext fails when the fragment is detached, whereas getContext would return
            // null.
            Context requiredContext = this.requireContext();
            VideoAdapter companion = VideoAdapter.instance;
            textView.setText(Formatter.formatFileSize(context, utils.sumFileSizes(requiredContext, VideoAdapter.selectedSentVideos)));
         }

         textView = MediaVideoActivity.totalCountText;
         if (textView != null) {
            StringBuilder builder = new StringBuilder();
            VideoAdapter companion = VideoAdapter.instance;
            TextHelper.setCountText(VideoAdapter.selectedSentVideos, builder, " selected", textView);
         }
      }

   }
}
