/*
 * Routes a click to one of seven actions, chosen by the kind code fixed at construction, and casts
 * the stored target to the type that action expects. Kinds 0 to 5 toggle video play/pause, show an
 * interstitial before opening EmptyActivity, open this app's store page, finish the GIF screen,
 * open a voice-file delete dialog, and dismiss a dialog. Every other value builds a delete dialog
 * for SelectionSimpleActivity. The kind and the target type must match, because a mismatch fails
 * with ClassCastException at the cast. The dialog branches hand their yes and no buttons to other
 * listeners, which finish the flow.
 */
package app.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import app.checks.NullChecks;
import app.media.cleaner.DismissDialogListener;
import app.media.cleaner.WallpaperDeleteClickListener;
import app.media.cleaner.VoiceFileClickListener;
import app.util.AppUtils;
import app.util.InterstitialManager;

import com.calbedor.directchatforwa.R;
import com.calbedor.directchatforwa.activity.DownloadMediaActivity;
import com.calbedor.directchatforwa.activity.MainActivity;
import com.calbedor.directchatforwa.activity.SettingActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaGifActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaVoiceFileActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.SelectionBussinessActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.SelectionSimpleActivity;

public final class ActionClickListener5 implements View.OnClickListener {
    public final int kind;
    /**
     * Held as Object because its real type depends on kind: an activity for most branches, and the
     * Dialog itself for kind 5.
     */
    public final Object target;

    /**
     * The target comes first and the kind second. The kind is stored unchecked, so an unknown
     * value falls through to the default branch.
     */
    public ActionClickListener5(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        // Every case ends in return, so exactly one action runs per click.
        switch (i) {
            case 0:
                DownloadMediaActivity downloadMediaActivity = (DownloadMediaActivity) this.target;
                int i3 = DownloadMediaActivity.initialValue;
                NullChecks.checkNotNullParameter(downloadMediaActivity, "this$0");
                // Play/pause toggle. When not playing, startPlayback does the starting. Otherwise
                // the icon goes back to play, the flag clears and the video pauses; playBtn and
                // videoView must be non-null here or checkNotNull throws.
                if (!downloadMediaActivity.playing) {
                    downloadMediaActivity.startPlayback();
                    return;
                }
                ImageView imageView = downloadMediaActivity.playBtn;
                NullChecks.checkNotNull(imageView);
                imageView.setImageResource(R.drawable.ic_play);
                downloadMediaActivity.playing = false;
                VideoView videoView = downloadMediaActivity.videoView;
                NullChecks.checkNotNull(videoView);
                videoView.pause();
                return;
            case 1:
                MainActivity mainActivity = (MainActivity) this.target;
                int i4 = MainActivity.INITIAL_ZERO;
                NullChecks.checkNotNullParameter(mainActivity, "this$0");
                // The EmptyActivity launch is deferred to OpenEmptyActivityCallback, whose
                // onAdClosed starts it. The same MainActivity is both the ad host and the
                // callback's launcher.
                InterstitialManager instance = InterstitialManager.getInstance();
                instance.showInterstitial(mainActivity, new OpenEmptyActivityCallback(mainActivity));
                return;
            case 2:
                SettingActivity settingActivity = (SettingActivity) this.target;
                int i5 = SettingActivity.NO_FLAG;
                NullChecks.checkNotNullParameter(settingActivity, "this$0");
                AppUtils.Companion companion = AppUtils.companion;
                // The store page opens only when isThrottled(1500L) returns false; a throttled
                // click does nothing.
                if (!companion.isThrottled(1500L)) {
                    try {
                        StringBuilder sb = new StringBuilder();
                        // The store details address with this app's package name appended is sent
                        // through a generic VIEW intent, so any app that handles it can respond.
                        sb.append("https://play.google.com/store/apps/details?id=");
                        sb.append(settingActivity.getPackageName());
                        String sb2 = sb.toString();
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse(sb2));
                        settingActivity.startActivity(intent);
                        return;
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(settingActivity, "Unable to find app", 0).show();
                        return;
                    } catch (Exception e2) {
                        return;
                    }
                } else {
                    return;
                }
            case 3:
                MediaGifActivity mediaGifActivity = (MediaGifActivity) this.target;
                RelativeLayout relativeLayout = MediaGifActivity.selectLayout;
                NullChecks.checkNotNullParameter(mediaGifActivity, "this$0");
                // Finishing the GIF screen returns to whatever activity lies beneath it on the
                // back stack.
                mediaGifActivity.finish();
                return;
            case 4: {
                MediaVoiceFileActivity mediaVoiceFileActivity = (MediaVoiceFileActivity) this.target;
                MediaVoiceFileActivity.VoiceListHelper companion2 = MediaVoiceFileActivity.listHelper;
                NullChecks.checkNotNullParameter(mediaVoiceFileActivity, "this$0");
                // Builds the shared delete-confirmation layout. Because setCancelable(false) stops
                // back presses and outside taps from closing it, the yes and no listeners are the
                // only exits.
                Dialog dialog = new Dialog(mediaVoiceFileActivity);
                dialog.setContentView(R.layout.dialog_delete);
                dialog.setCancelable(false);
                Window window = dialog.getWindow();
                NullChecks.checkNotNull(window);
                // A ColorDrawable of 0 is fully transparent, so the layout's own background shows
                // instead of the window's default one.
                window.setBackgroundDrawable(new ColorDrawable(0));
                TextView titleText = (TextView) dialog.findViewById(R.id.textTitle);
                TextView messageText = (TextView) dialog.findViewById(R.id.txt);
                TextView yesButton = (TextView) dialog.findViewById(R.id.yes);
                TextView noButton = (TextView) dialog.findViewById(R.id.no);
                titleText.setText("Delete");
                messageText.setText("Are you sure you want to Delete..!!");
                NullChecks.checkNotNull(noButton);
                noButton.setOnClickListener(new DismissDialogListener(dialog, 0));
                NullChecks.checkNotNull(yesButton);
                // Yes hands both the activity and this dialog to VoiceFileClickListener with kind
                // 0, while no needs only the dialog.
                yesButton.setOnClickListener(new VoiceFileClickListener(mediaVoiceFileActivity, dialog, 0));
                dialog.show();
                return;
            }
            case 5:
                // In this branch the target is the Dialog itself rather than an activity.
                Dialog targetDialog = (Dialog) this.target;
                NullChecks.checkNotNullParameter(targetDialog, "$dialog");
                targetDialog.dismiss();
                return;
            default:
                // Any kind outside 0 to 5, including negatives, lands here. It uses the same
                // dialog as kind 4, but no goes to SelectionClickListener with kind 3 and yes goes
                // to WallpaperDeleteClickListener.
                SelectionSimpleActivity selectionSimpleActivity = (SelectionSimpleActivity) this.target;
                NullChecks.checkNotNullParameter(selectionSimpleActivity, "this$0");
                Dialog dialog = new Dialog(selectionSimpleActivity);
                dialog.setContentView(R.layout.dialog_delete);
                dialog.setCancelable(false);
                Window window = dialog.getWindow();
                NullChecks.checkNotNull(window);
                window.setBackgroundDrawable(new ColorDrawable(0));
                TextView titleText = (TextView) dialog.findViewById(R.id.textTitle);
                TextView messageText = (TextView) dialog.findViewById(R.id.txt);
                TextView yesButton = (TextView) dialog.findViewById(R.id.yes);
                TextView noButton = (TextView) dialog.findViewById(R.id.no);
                titleText.setText("Delete");
                messageText.setText("Are you sure you want to Delete..!!");
                NullChecks.checkNotNull(noButton);
                noButton.setOnClickListener(new SelectionClickListener(dialog, 3));
                NullChecks.checkNotNull(yesButton);
                yesButton.setOnClickListener(new WallpaperDeleteClickListener(selectionSimpleActivity, dialog));
                dialog.show();
                return;
        }
    }
}
