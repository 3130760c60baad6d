/*
 * Ends selection mode for the sent audio list when clicked. It swaps MediaAudioActivity's static
 * selection bar back to the top bar, clears isSelectMode and resets the check-all icon. It then
 * empties the static sent-selection set, hides a visible delete button, and rebinds the sent
 * fragment's adapter. No state is held per click, so the shared INSTANCE can be reused.
 */
package app.media.clear;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calbedor.directchatforwa.R;
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaAudioActivity;
import com.calbedor.directchatforwa.waMediaCleaner.fragment.MediaAudioSentFragment;

import app.media.selection.MediaAudioAdapter;
import app.util.AppUtils;

public final class AudioSentClearClickListener implements View.OnClickListener {
    public static final AudioSentClearClickListener INSTANCE = new AudioSentClearClickListener();

    @Override
    public final void onClick(View it) {
        MediaAudioAdapter adapter = MediaAudioSentFragment.adapter;
        RelativeLayout selectItemLayout = MediaAudioActivity.selectItemLayout;
        if (selectItemLayout != null) {
            // 4 is View.INVISIBLE and 0 below is View.VISIBLE, so the top bar takes the selection
            // bar's place while both keep their space.
            selectItemLayout.setVisibility(4);
        }
        RelativeLayout topBarLayout = MediaAudioActivity.topBarLayout;
        if (topBarLayout != null) {
            topBarLayout.setVisibility(0);
        }
        MediaAudioActivity.isSelectMode = false;
        ImageView checkAllView = MediaAudioActivity.checkAllView;
        if (checkAllView != null) {
            checkAllView.setImageResource(R.drawable.junk_uncheck);
        }
        MediaAudioAdapter companion = MediaAudioAdapter.NONE;
        // Only the sent set is emptied here, and before the rebind, so sent rows redraw unchecked
        // while the received selection is kept.
        MediaAudioAdapter.selectedSent.clear();
        TextView textView = MediaAudioActivity.deleteButton;
        boolean z = true;

        // With the button at visibility 0 (VISIBLE), z stays true and the button is animated out;
        // with null, 4 or 8 nothing is called.
        if (textView == null || textView.getVisibility() != 0) {
            z = false;
        }

        if (z) {
            AppUtils.Companion companion1 = AppUtils.companion;

            companion1.hideWithAnimation(textView);

        }
        // redraw the list without the cleared checkmarks
        MediaAudioSentFragment.getAdapter().notifyDataSetChanged();
    }
}
