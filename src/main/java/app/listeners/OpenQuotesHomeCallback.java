package app.listeners;

import app.util.InterstitialManager;

import com.calbedor.directchatforwa.activity.MainActivity;
import com.calbedor.directchatforwa.activity.QuotesHomeActivity;

final public class OpenQuotesHomeCallback implements InterstitialManager.AdCloseListener {

    public final MainActivity activity;

    public OpenQuotesHomeCallback(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onAdClosed(String str) {
        MainActivity activity = this.activity;
        int i = MainActivity.INITIAL_ZERO;
        // The string given to onAdClosed is ignored. Only the stored activity and the
        // QuotesHomeActivity class are used.
        androidx.fragment.app.s0_2.b(activity, "this$0", activity, QuotesHomeActivity.class);
    }
}
