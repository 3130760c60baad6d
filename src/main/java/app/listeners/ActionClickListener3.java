/*
 * Routes clicks from several screens through one View.OnClickListener. The action number fixed at
 * construction chooses both the branch and the activity type that target is cast to. The branches
 * do the following: open the status-saver flow behind a permission check and an interstitial, go
 * back from a preview, or open the privacy policy URL in a browser. They can also show a
 * non-cancelable delete confirmation dialog, or toggle select-all over the voice file list. The
 * select-all branch changes static state in MediaVoiceFileActivity and VoiceAdapter, so its
 * effects reach every other user of those fields.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.format.Formatter;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.media.cleaner.DeleteConfirmClickListener;
import app.media.cleaner.DismissClickListener;
import app.media.cleaner.VoiceDeleteClickListener;
import app.media.selection.VoiceAdapter;
import kotlin.text.StringsKt;
import app.util.AppUtils;
import app.util.InterstitialManager;
import com.calbedor.directchatforwa.MyAppRepeater;
import com.calbedor.directchatforwa.R;
import com.calbedor.directchatforwa.activity.MainActivity;
import com.calbedor.directchatforwa.activity.PreviewActivity;
import com.calbedor.directchatforwa.activity.SettingActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaGifActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaVoiceFileActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.SelectionSimpleActivity;

import java.util.ArrayList;

public final class ActionClickListener3 implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: values 0 to 4 each have a case, and every other value goes to
     * the default delete-dialog case.
     */
    public final int action;
    /**
     * Held as Object and cast per action, so it must be the activity type the chosen branch
     * expects, or onClick throws ClassCastException.
     */
    public final Object target;

    public ActionClickListener3(AppCompatActivity appCompatActivity, int i) {
        this.action = i;
        this.target = appCompatActivity;
    }

    @Override
    public final void onClick(View view) {
         int i = this.action;
        MediaVoiceFileActivity.VoiceListHelper listHelper;
        switch (action) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.target;
                int i2 = MainActivity.INITIAL_ZERO;
                // pendingAction is set to 2 before the permission check, so it is recorded whether
                // or not the check passes; when the check fails the click ends without showing the
                // interstitial.
                mainActivity.pendingAction = 2;
                if (mainActivity.checkPermissions(mainActivity, mainActivity.permissionRequestCode)) {
                    // The navigation itself happens in the StatusSaverNavigator callback handed to
                    // the interstitial manager, not here.
                    InterstitialManager.getInstance().showInterstitial(mainActivity, new StatusSaverNavigator(mainActivity, 0));
                    return;
                }
                return;
            case 1:
                PreviewActivity previewActivity = (PreviewActivity) this.target;
                int i3 = PreviewActivity.ZERO;
                previewActivity.onBackPressed();
                return;
            case 2:
                Activity activity = (SettingActivity) this.target;
                int i4 = SettingActivity.NO_FLAG;
                // Open the privacy policy, preferring Chrome and falling back to any browser
                try {
                    // Three cases show the toast and stop before any intent is built: no app
                    // details, a null privacy URL, or a URL that is empty after trimming, such as
                    // "   ".
                    if (MyAppRepeater.appMyRepeter.getAppDetails() == null || MyAppRepeater.appMyRepeter.getAppDetails().getPrivacyUrl() == null || StringsKt.trim((CharSequence) MyAppRepeater.appMyRepeter.getAppDetails().getPrivacyUrl()).toString().length() == 0) {
                        Toast.makeText(activity, "Unable to open", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(MyAppRepeater.appMyRepeter.getAppDetails().getPrivacyUrl()));
                    // The flag is added before the package is set, so it stays on the intent for
                    // the retry below as well.
                    intent.addFlags(268435456);
                    intent.setPackage("com.android.chrome");
                    try {
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException unused) {
                        // Clearing the package lets any app that handles VIEW for this URI take
                        // the request; if none can, the ActivityNotFoundException from this retry
                        // is caught by the outer handler.
                        intent.setPackage((String) null);
                        activity.startActivity(intent);
                    }
                } catch (Exception unused2) {
                    // Any exception from building or starting the intent ends in the same toast as
                    // a missing URL.
                    Toast.makeText(activity, "Unable to open", Toast.LENGTH_SHORT).show();
                }
                return;
            case 3:
                MediaGifActivity mediaGifActivity = (MediaGifActivity) this.target;
                RelativeLayout relativeLayout = MediaGifActivity.selectLayout;
                Dialog dialog = new Dialog(mediaGifActivity);
                dialog.setContentView(R.layout.dialog_delete);
                // Not cancelable, so back presses and outside touches do not close it; only the
                // dialog's own buttons act on it.
                dialog.setCancelable(false);
                Window window = dialog.getWindow();
                // A zero color is fully transparent, so the window draws no visible background
                // behind the dialog layout.
                window.setBackgroundDrawable(new ColorDrawable(0));
                TextView textView = (TextView) dialog.findViewById(R.id.textTitle);
                TextView textView2 = (TextView) dialog.findViewById(R.id.txt);
                TextView textView3 = (TextView) dialog.findViewById(R.id.yes);
                TextView textView4 = (TextView) dialog.findViewById(R.id.no);
                textView.setText("Delete");
                textView2.setText("Are you sure you want to Delete..!!");
                // The no button gets DismissClickListener with the dialog; the yes button gets
                // DeleteConfirmClickListener with both the activity and the dialog.
                textView4.setOnClickListener(new DismissClickListener(dialog, 0));
                textView3.setOnClickListener(new DeleteConfirmClickListener(mediaGifActivity, dialog, 0));
                dialog.show();
                return;
            case 4:
                MediaVoiceFileActivity mediaVoiceFileActivity = (MediaVoiceFileActivity) this.target;
                MediaVoiceFileActivity.VoiceListHelper voiceListHelper = MediaVoiceFileActivity.listHelper;
                // Toggle between selecting all voice files and clearing the selection
                if (!MediaVoiceFileActivity.allSelected) {
                    listHelper = MediaVoiceFileActivity.listHelper;
                    // allSelected is static, so the toggle state is shared by all instances of the
                    // activity.
                    MediaVoiceFileActivity.allSelected = true;
                    RelativeLayout relativeLayout2 = mediaVoiceFileActivity.selectItemLayout;
                    if (relativeLayout2 != null) {
                        relativeLayout2.setVisibility(View.VISIBLE);
                    }
                    RelativeLayout relativeLayout3 = mediaVoiceFileActivity.topLayout;
                    if (relativeLayout3 != null) {
                        relativeLayout3.setVisibility(View.INVISIBLE);
                    }
                    ImageView imageView = MediaVoiceFileActivity.checkAllIcon;
                    if (imageView != null) {
                        imageView.setImageResource(R.drawable.junk_check);
                    }
                    VoiceAdapter voiceAdapter = VoiceAdapter.instance;
                    // Clearing before addAll keeps each path once: with three voice files and one
                    // already selected, the list ends with three entries, not four.
                    VoiceAdapter.selectedReceivedVoices.clear();
                    ArrayList<String> arrayList = VoiceAdapter.selectedReceivedVoices;
                    ArrayList<String> arrayList2 = MediaVoiceFileActivity.voiceFiles;
                    arrayList.addAll(arrayList2);
                    TextView textView5 = MediaVoiceFileActivity.deleteButton;
                    // Animated in only when currently GONE, so a repeated select-all does not
                    // replay the animation on a button already shown.
                    if (textView5 != null && textView5.getVisibility() == View.GONE) {
                        AppUtils.Companion companion2 = AppUtils.companion;
                        TextView textView6 = MediaVoiceFileActivity.deleteButton;
                        companion2.showWithAnimation(textView6);
                    }
                    // On API levels above 29 the total size and count are handed to FileSizeTask
                    // along with the selection and both text views; on older levels they are
                    // computed and written here directly.
                    if (Build.VERSION.SDK_INT > 29) {
                        new AppUtils.Companion.FileSizeTask(mediaVoiceFileActivity, VoiceAdapter.selectedReceivedVoices, mediaVoiceFileActivity.totalSizeText, mediaVoiceFileActivity.totalCountText).execute(new Long[0]);
                    } else {
                        TextView textView7 = mediaVoiceFileActivity.totalSizeText;
                        if (textView7 != null) {
                            textView7.setText(Formatter.formatFileSize(mediaVoiceFileActivity, AppUtils.companion.sumFileSizes(mediaVoiceFileActivity, VoiceAdapter.selectedReceivedVoices)));
                        }
                        TextView textView8 = mediaVoiceFileActivity.totalCountText;
                        if (textView8 != null) {
                            // The count text is the list size followed by " selected", for example
                            // "12 selected".
                            textView8.setText(VoiceAdapter.selectedReceivedVoices.size() + " selected");
                        }
                    }
                } else {
                    listHelper = MediaVoiceFileActivity.listHelper;
                    MediaVoiceFileActivity.allSelected = false;
                    RelativeLayout relativeLayout4 = mediaVoiceFileActivity.selectItemLayout;
                    if (relativeLayout4 != null) {
                        relativeLayout4.setVisibility(View.INVISIBLE);
                    }
                    RelativeLayout relativeLayout5 = mediaVoiceFileActivity.topLayout;
                    if (relativeLayout5 != null) {
                        relativeLayout5.setVisibility(View.VISIBLE);
                    }
                    ImageView imageView2 = MediaVoiceFileActivity.checkAllIcon;
                    if (imageView2 != null) {
                        imageView2.setImageResource(R.drawable.junk_uncheck);
                    }
                    VoiceAdapter voiceAdapter2 = VoiceAdapter.instance;
                    // Only the shared selection is cleared; voiceFiles is left intact, so the next
                    // select-all can refill the selection from it.
                    VoiceAdapter.selectedReceivedVoices.clear();
                    TextView textView9 = MediaVoiceFileActivity.deleteButton;
                    // 0 equals View.VISIBLE, so the button is hidden only when fully visible,
                    // mirroring the GONE check in the select branch.
                    if (textView9 != null && textView9.getVisibility() == 0) {
                        AppUtils.Companion companion4 = AppUtils.companion;
                        TextView textView10 = MediaVoiceFileActivity.deleteButton;
                        companion4.hideWithAnimation(textView10);
                    }
                    TextView textView11 = mediaVoiceFileActivity.totalCountText;
                    if (textView11 != null) {
                        textView11.setText(VoiceAdapter.selectedReceivedVoices.size() + " selected");
                    }
                    TextView textView12 = mediaVoiceFileActivity.totalSizeText;
                    if (textView12 != null) {
                        textView12.setText(Formatter.formatFileSize(mediaVoiceFileActivity, 0));
                    }
                }
                // Both branches assign listHelper, so the adapter is refreshed once here after the
                // selection changed and every row is rebound against it.
                listHelper.getAdapter().notifyDataSetChanged();
                return;
            default:
                // Every action other than 0 to 4, negative values included, lands here, so target
                // must then be a SelectionSimpleActivity.
                SelectionSimpleActivity selectionSimpleActivity = (SelectionSimpleActivity) this.target;
                Dialog dialog2 = new Dialog(selectionSimpleActivity);
                dialog2.setContentView(R.layout.dialog_delete);
                dialog2.setCancelable(false);
                Window window2 = dialog2.getWindow();
                window2.setBackgroundDrawable(new ColorDrawable(0));
                TextView textView13 = (TextView) dialog2.findViewById(R.id.textTitle);
                TextView textView14 = (TextView) dialog2.findViewById(R.id.txt);
                TextView textView15 = (TextView) dialog2.findViewById(R.id.yes);
                TextView textView16 = (TextView) dialog2.findViewById(R.id.no);
                textView13.setText("Delete");
                textView14.setText("Are you sure you want to Delete..!!");
                // Unlike action 3, the no button uses OptionClickListener2 with code 3, and the
                // yes button uses VoiceDeleteClickListener with the selection activity and the
                // dialog.
                textView16.setOnClickListener(new OptionClickListener2(dialog2, 3));
                textView15.setOnClickListener(new VoiceDeleteClickListener(selectionSimpleActivity, dialog2));
                dialog2.show();
                return;
        }
    }
}
