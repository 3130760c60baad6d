/*
 * Handles two click actions, picked by kind, each pairing an activity with an extra object. Kind 0
 * shares the trimmed text of a TextView from RepeterActivity as plain text, with a throttle
 * against quick repeat taps. Every other kind confirms an audio delete in MediaAudioActivity: it
 * picks a DeleteFilesTask tag from the visible tab and the API level, restores the top bar and
 * closes the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

import com.calbedor.directchatforwa.activity.RepeterActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaAudioActivity;

import java.util.Objects;

public final class ShareClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    /**
     * Cast per kind: a TextView for kind 0 and a Dialog otherwise.
     */
    final public Object extra;
    public ShareClickListener(AppCompatActivity appCompatActivity,Object textViewOrDialog,int kind){
        this.kind=kind;
        this.target=appCompatActivity;
        this.extra=textViewOrDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind){
            case 0:
                RepeterActivity repeterActivity = (RepeterActivity)this.target;
                TextView textView = (TextView)this.extra;
                int i = RepeterActivity.EMPTY_CODE;
                Objects.requireNonNull(repeterActivity);
                // While isThrottled(1500L) returns true the click is dropped without any toast, so
                // quick repeat taps do not each start a share.
                if (!AppUtils.companion.isThrottled(1500L)) {
                    String trim = textView.getText().toString().trim();
                    // Trimming first means text made only of spaces counts as empty and gets the
                    // prompt instead of being shared.
                    if (trim.length() > 0) {
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("text/plain");
                        intent.putExtra("android.intent.extra.TEXT", trim);
                        // Started directly with no chooser, so the system decides which app
                        // handles the plain-text send.
                        repeterActivity.startActivity(intent);
                        break;
                    } else {
                        Toast.makeText(repeterActivity, "please generate text...", 0).show();
                        break;
                    }
                }
                break;
            default:
                MediaAudioActivity mediaAudioActivity = (MediaAudioActivity)this.target;
                Dialog dialog = (Dialog)this.extra;
                boolean onReceivedTab = false;
                ImageView imageView = MediaAudioActivity.checkAllView;
                Intrinsics.checkNotNullParameter(mediaAudioActivity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                ViewPager viewPager = mediaAudioActivity.viewPager;
                // A null pager does not count as page 0, so it takes the sent branches.
                if (viewPager != null && viewPager.getCurrentItem() == 0) {
                    onReceivedTab = true;
                }
                if (onReceivedTab) {
                    // Task tag = API part plus tab part: API 30 and above gives "Above10" and
                    // lower gives "Below10", followed by "Receive" for page 0 or "Sent" otherwise;
                    // for example page 0 on API 29 runs "Below10Receive". In all four cases the
                    // selection bar becomes INVISIBLE (4) and the top bar VISIBLE (0).
                    if (Build.VERSION.SDK_INT >= 30) {
                        mediaAudioActivity.new DeleteFilesTask("Above10Receive").execute(new Void[0]);
                        RelativeLayout relativeLayout2 = MediaAudioActivity.selectItemLayout;
                        if (relativeLayout2 != null) {
                            relativeLayout2.setVisibility(4);
                        }
                        RelativeLayout relativeLayout3 = MediaAudioActivity.topBarLayout;
                        if (relativeLayout3 != null) {
                            relativeLayout3.setVisibility(0);
                        }
                    } else {
                        mediaAudioActivity.new DeleteFilesTask("Below10Receive").execute(new Void[0]);
                        RelativeLayout relativeLayout4 = MediaAudioActivity.selectItemLayout;
                        if (relativeLayout4 != null) {
                            relativeLayout4.setVisibility(4);
                        }
                        RelativeLayout relativeLayout5 = MediaAudioActivity.topBarLayout;
                        if (relativeLayout5 != null) {
                            relativeLayout5.setVisibility(0);
                        }
                    }
                } else if (Build.VERSION.SDK_INT >= 30) {
                    mediaAudioActivity.new DeleteFilesTask("Above10Sent").execute(new Void[0]);
                    RelativeLayout relativeLayout6 = MediaAudioActivity.selectItemLayout;
                    if (relativeLayout6 != null) {
                        relativeLayout6.setVisibility(4);
                    }
                    RelativeLayout relativeLayout7 = MediaAudioActivity.topBarLayout;
                    if (relativeLayout7 != null) {
                        relativeLayout7.setVisibility(0);
                    }
                } else {
                    mediaAudioActivity.new DeleteFilesTask("Below10Sent").execute(new Void[0]);
                    RelativeLayout relativeLayout8 = MediaAudioActivity.selectItemLayout;
                    if (relativeLayout8 != null) {
                        relativeLayout8.setVisibility(4);
                    }
                    RelativeLayout relativeLayout9 = MediaAudioActivity.topBarLayout;
                    if (relativeLayout9 != null) {
                        relativeLayout9.setVisibility(0);
                    }
                }
                // Dismissed in every branch once the delete task's execute call has returned.
                dialog.dismiss();
                break;
        }
    }
}
