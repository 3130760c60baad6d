/*
 * Ad-close callback that opens QuotesListActivity for the title fixed when the callback is built;
 * the string passed to onAdClosed is not used.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;

import app.util.InterstitialManager;
import kotlin.jvm.internal.Intrinsics;

import com.calbedor.directchatforwa.activity.QuotesHomeActivity;
import com.calbedor.directchatforwa.activity.QuotesListActivity;

final public class QuotesListCallback implements InterstitialManager.AdCloseListener {

    public final QuotesHomeActivity activity;
    public final String title;

    public QuotesListCallback(QuotesHomeActivity activity, String title) {
        this.activity = activity;
        this.title = title;
    }


    @Override
    public final void onAdClosed(String str) {
        Activity activity = this.activity;
        String title = this.title;
        int i = QuotesHomeActivity.EMPTY_CODE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A null activity or title fails here with NullPointerException before anything starts;
        // otherwise the title reaches QuotesListActivity under the extra key "title".
        Intrinsics.checkNotNullParameter(title, "$title");
        activity.startActivity(new Intent(activity, QuotesListActivity.class).putExtra("title", title));
    }
}
