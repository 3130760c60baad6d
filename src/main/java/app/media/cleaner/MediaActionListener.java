/*
 * Handles clicks for three screens picked by type. Values 0 and 1 move a MediaDocumentActivity or
 * a MediaVideoActivity from its first tab to its second. Any other value opens a delete
 * confirmation on a SelectionBussinessActivity. The tab switch repaints both tab buttons, labels
 * and icons and then calls resetSelection, so a selection from the old tab does not carry over.
 * The dialog branch inflates dialog_delete, wires both buttons and only then shows the dialog.
 */
package app.media.cleaner;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.calbedor.directchatforwa.R;
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaDocumentActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaVideoActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.SelectionBussinessActivity;

import app.listeners.DialogClickListener3;
import app.checks.NullChecks;

public final class MediaActionListener implements View.OnClickListener {
    /**
     * Cast in onClick to the class type calls for; a mismatch throws ClassCastException at click
     * time, not at construction.
     */
    public final Object activity;

    public final int type;

    public MediaActionListener(AppCompatActivity activity,int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override public final void onClick(View view) {
        switch (type){
            case 0:
                MediaDocumentActivity activity = (MediaDocumentActivity) this.activity;
                NullChecks.checkNotNullParameter(activity, "this$0");
                // Switch to Sent tab
                ViewPager documentPager = activity.viewPager;
                // Acts only when the pager exists and sits on page 0. On page 1, or with no pager,
                // the click does nothing, so a second tap changes nothing.
                if (((documentPager != null) && (documentPager.getCurrentItem() == 0))) {
                    ViewPager pagerToSwitch = activity.viewPager;
                    if (pagerToSwitch != null) {
                        // setCurrentItem notifies any registered page listener of the new page, so
                        // a listener doing its own repaint runs as well.
                        pagerToSwitch.setCurrentItem(1);
                    }

                    RelativeLayout sentButton = activity.sentButton;
                    if (sentButton != null) {
                        // The selected tab gets ic_media_item_bg with white text and icon, and the
                        // other gets ic_media_unselect_bg with #1ECB78.
                        sentButton.setBackgroundResource(R.drawable.ic_media_item_bg);
                    }

                    RelativeLayout receiveButton = activity.receiveButton;
                    if (receiveButton != null) {
                        receiveButton.setBackgroundResource(R.drawable.ic_media_unselect_bg);
                    }

                    TextView receiveLabel = activity.receiveLabel;
                    if (receiveLabel != null) {
                        receiveLabel.setTextColor(Color.parseColor("#1ECB78"));
                    }

                    TextView sentLabel = activity.sentLabel;
                    if (sentLabel != null) {
                        sentLabel.setTextColor(Color.parseColor("#FFFFFFFF"));
                    }

                    ImageView receiveIcon = activity.receiveIcon;
                    if (receiveIcon != null) {
                        receiveIcon.setColorFilter(Color.parseColor("#1ECB78"));
                    }

                    ImageView sentIcon = activity.sentIcon;
                    if (sentIcon != null) {
                        sentIcon.setColorFilter(Color.parseColor("#FFFFFFFF"));
                    }

                    // Reset runs after the repaint and still inside the page 0 check, so it is
                    // skipped when no switch happened.
                    activity.resetSelection();
                }
                return;
            case 1:
                MediaVideoActivity activity1 = (MediaVideoActivity) this.activity;
                NullChecks.checkNotNullParameter(activity1, "this$0");
                ViewPager viewPager = activity1.viewPager;
                if (viewPager != null && viewPager.getCurrentItem() == 0) {
                    // Move from Receive tab to Sent tab if needed
                    if (activity1.viewPager != null) {
                        activity1.viewPager.setCurrentItem(1);
                    }
                    if (activity1.sentButton != null) {
                        activity1.sentButton.setBackgroundResource(R.drawable.ic_media_item_bg);
                    }
                    if (activity1.receiveButton != null) {
                        activity1.receiveButton.setBackgroundResource(R.drawable.ic_media_unselect_bg);
                    }

                    // As in the document branch, the sent text and icon turn white and the
                    // receive ones #1ECB78.
                    if (activity1.receiveTabText != null) {
                        activity1.receiveTabText.setTextColor(Color.parseColor("#1ECB78"));
                    }
                    if (activity1.sentTabText != null) {
                        activity1.sentTabText.setTextColor(Color.parseColor("#FFFFFFFF"));
                    }
                    if (activity1.receiveTabIcon != null) {
                        activity1.receiveTabIcon.setColorFilter(Color.parseColor("#1ECB78"));
                    }
                    if (activity1.sentTabIcon != null) {
                        activity1.sentTabIcon.setColorFilter(Color.parseColor("#FFFFFFFF"));
                    }
                    activity1.resetSelection();
                }
                return;
            default:
                // Any type other than 0 and 1 expects a SelectionBussinessActivity here.
                SelectionBussinessActivity activity2 = (SelectionBussinessActivity) this.activity;

                NullChecks.checkNotNullParameter(activity2, "this$0");
                final Dialog dialog = new Dialog(activity2);
                dialog.setContentView(R.layout.dialog_delete);
                // With setCancelable(false), back presses and touches outside do not close the
                // dialog, leaving its two buttons as the ways out.
                dialog.setCancelable(false);

                Window window = dialog.getWindow();
                NullChecks.checkNotNull(window);
                // A ColorDrawable of 0 is fully transparent, so only the layout's own background
                // shows around the content.
                window.setBackgroundDrawable(new ColorDrawable(0));

                TextView textTitle = (TextView) dialog.findViewById(R.id.textTitle);
                TextView txt = (TextView) dialog.findViewById(R.id.txt);
                TextView yesButton = (TextView) dialog.findViewById(R.id.yes);
                TextView noButton = (TextView) dialog.findViewById(R.id.no);
                textTitle.setText("Delete");
                txt.setText("Are you sure you want to Delete..!!");
                // Both button lookups are checked before their listeners are set; the yes listener
                // receives the activity and this same dialog.
                NullChecks.checkNotNull(noButton);
                noButton.setOnClickListener(new DialogClickListener3(dialog, 4));
                NullChecks.checkNotNull(yesButton);
                yesButton.setOnClickListener(new ListTaskClickListener2(activity2, dialog));

                // show is the last step, so both listeners are in place before the user can tap.
                dialog.show();
                return ;
        }
    }
}
