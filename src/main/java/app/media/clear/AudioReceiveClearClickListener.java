/*
 * Ends selection mode for the received audio list when clicked. It clears the static isSelectMode
 * flag, swaps the selection bar back to the top bar and resets the check-all icon. It then empties
 * the static received-selection set, hides the delete button if it is showing, and rebinds the
 * list. Every piece of state it touches is static, so the single INSTANCE serves any click.
 */
package app.media.clear;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calbedor.directchatforwa.R;
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaAudioActivity;
import com.calbedor.directchatforwa.waMediaCleaner.fragment.MediaAudioReceiveFragment;

import app.media.selection.MediaAudioAdapter;
import app.util.AppUtils;

public final class AudioReceiveClearClickListener implements View.OnClickListener {
    public static final AudioReceiveClearClickListener INSTANCE = new AudioReceiveClearClickListener();

    @Override
    public final void onClick(View it) {
        MediaAudioAdapter adapter = MediaAudioReceiveFragment.adapter;
        MediaAudioActivity.isSelectMode = false;
        RelativeLayout selectItemLayout = MediaAudioActivity.selectItemLayout;
        if (selectItemLayout != null) {
            // 4 is View.INVISIBLE, so the bar disappears but keeps its layout space; the null
            // check covers a static field that was never set.
            selectItemLayout.setVisibility(4);
        }
        RelativeLayout topBarLayout = MediaAudioActivity.topBarLayout;
        if (topBarLayout != null) {
            topBarLayout.setVisibility(0);
        }
        ImageView checkAllView = MediaAudioActivity.checkAllView;
        if (checkAllView != null) {
            checkAllView.setImageResource(R.drawable.junk_uncheck);
        }
        MediaAudioAdapter companion = MediaAudioAdapter.NONE;
        // The clear comes before the rebind at the end, so the rows redraw from an empty
        // selection.
        MediaAudioAdapter.selectedReceived.clear();
        TextView textView = MediaAudioActivity.deleteButton;
        boolean z = true;

        // The button is animated out only when it exists and is VISIBLE (0). INVISIBLE (4), GONE
        // (8) or null leaves z false, and no call is made.
        if (textView == null || textView.getVisibility() != 0) {
            z = false;
        }

        if (z) {
            AppUtils.Companion companion1 = AppUtils.companion;

            companion1.hideWithAnimation(textView);
        }
        // redraw the list without the cleared checkmarks
        MediaAudioReceiveFragment.getAdapter().notifyDataSetChanged();
    }
}
