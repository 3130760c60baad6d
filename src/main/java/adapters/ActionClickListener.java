/*
 * Handles one click in one of two ways chosen by the kind given at construction, casting owner and
 * payload to the types that branch expects. Kind 0 treats owner as a SimpleVideoAdapter and
 * payload as a VideoItem. It shows an interstitial whose close callback, ShareModelCallback, opens
 * the video preview. Every other kind treats owner as a SelectionBussinessActivity and payload as
 * a Dialog. That branch starts a background delete of the activity's voice files when there are
 * any, then dismisses the dialog.
 */
package adapters;

import android.app.Dialog;
import android.os.Build;
import android.view.View;

import app.util.InterstitialManager;
import com.calbedor.directchatforwa.waMediaCleaner.activity.SelectionBussinessActivity;
import models.VideoItem;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 is the video case and any other value is the voice-file
     * delete case. Owner and payload must match that branch, or the casts throw
     * ClassCastException.
     */
    public final int kind;
    public final Object owner;
    public final Object payload;

    public ActionClickListener(Object owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                SimpleVideoAdapter adapter = (SimpleVideoAdapter) this.owner;
                VideoItem models = (VideoItem) this.payload;
                InterstitialManager.getInstance().showInterstitial(adapter.context,
                        new ShareModelCallback(adapter, models));
                break;
            }
            default: {
                SelectionBussinessActivity selection = (SelectionBussinessActivity) this.owner;
                Dialog dialog = (Dialog) this.payload;
                boolean shown = SelectionBussinessActivity.adShown;
                // With an empty voiceFiles list no task is started, but the dialog is still
                // dismissed below.
                if (selection.voiceFiles.size() > 0) {
                    // API 30 and up run DeleteDocumentsTask and lower levels run DeleteFilesTask.
                    // Both get the same arguments apart from the tag string.
                    if (Build.VERSION.SDK_INT >= 30) {
                        selection.new DeleteDocumentsTask(selection,
                                "above10",
                                selection.voiceFiles,
                                selection.sizeVoiceText,
                                selection.voiceCountText,
                                selection.totalSizeText,
                                selection.fileCountText,
                                selection.voiceCount,
                                selection.voiceSize)
                                .execute(new Void[0]);

                    } else {
                        selection.new DeleteFilesTask(selection,
                                "below10",
                                selection.voiceFiles,
                                selection.sizeVoiceText,
                                selection.voiceCountText,
                                selection.totalSizeText,
                                selection.fileCountText,
                                selection.voiceCount,
                                selection.voiceSize)
                                .execute(new Void[0]);
                    }
                }
                dialog.dismiss();
                break;
            }
        }
    }
}
