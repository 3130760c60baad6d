/*
 * Runs when an interstitial ad closes and opens the next screen; the action code fixed at
 * construction picks which one, and the result string is unused. Code 0 leaves onboarding for
 * StartActivity, and code 1 opens TextEmojiActivity from the tools screen. Any other code opens
 * MediaDocumentActivity with the documents folder path, the standard package name and waUri as
 * extras. The stored target is cast in each branch, so its type must match the code.
 */
package app.listeners;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import app.util.InterstitialManager;
import com.calbedor.directchatforwa.activity.HowToUseActivity1;
import com.calbedor.directchatforwa.activity.MoreToolsActivity;
import com.calbedor.directchatforwa.activity.StartActivity;
import com.calbedor.directchatforwa.activity.TextEmojiActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaDocumentActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.SelectionSimpleActivity;

import java.io.File;

public final class ToolOpenAltCallback implements InterstitialManager.AdCloseListener {

    /**
     * 0 and 1 have their own cases, and every other value takes the default.
     */
    public final int action;
    public final Object target;

    @Override // app.util.InterstitialManager.AdCloseListener
    public final void onAdClosed(String result) {
        switch (this.action) {
            case 0:
                HowToUseActivity1 howToUseActivity1 = (HowToUseActivity1) this.target;
                HowToUseActivity1 current = HowToUseActivity1.instance;
                howToUseActivity1.startActivity(new Intent(howToUseActivity1, StartActivity.class));
                // The next screen is started before finishOnboarding is called on the current
                // activity.
                howToUseActivity1.finishOnboarding();
                return;
            case 1:
                MoreToolsActivity moreToolsActivity = (MoreToolsActivity) this.target;
                int toolsInitial = MoreToolsActivity.INITIAL_ZERO;
                moreToolsActivity.startActivity(new Intent(moreToolsActivity, TextEmojiActivity.class));
                return;
            default:
                SelectionSimpleActivity selectionSimpleActivity = (SelectionSimpleActivity) this.target;
                Intent intent = new Intent(selectionSimpleActivity, MediaDocumentActivity.class);
                File documentsDir = selectionSimpleActivity.documentsDir;
                String path;
                // A null documentsDir becomes a null "path" extra instead of failing here.
                if (documentsDir != null) {
                    path = documentsDir.getAbsolutePath();
                } else {
                    path = null;
                }
                // "isFrom" carries the standard package name, and "uri" passes waUri as it is.
                selectionSimpleActivity.startActivity(intent.putExtra("path", path).putExtra("isFrom", "com.whatsapp").putExtra("uri", selectionSimpleActivity.waUri));
                return;
        }
    }

    public ToolOpenAltCallback(AppCompatActivity appCompatActivity, int i) {
        this.action = i;
        this.target = appCompatActivity;
    }
}
