/*
 * Routes clicks by action code. Code 0 checks that the chosen split length fits the video before
 * showing an interstitial that continues with AudioNavigator. Any other code opens the "Fitness"
 * category on QuotesHomeActivity.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.checks.NullChecks;
import app.util.InterstitialManager;

import com.calbedor.directchatforwa.activity.DurationActivity;
import com.calbedor.directchatforwa.activity.QuotesHomeActivity;

public final class DurationClickListener implements  View.OnClickListener{
    private final int action;
    private final Object target;

    public DurationClickListener(AppCompatActivity activity, int action) {
        this.action = action;
        this.target = activity;
    }

    public final void onClick(View it) {

        switch (action){
            case 0:
                final DurationActivity activity = (DurationActivity)target;
                int initialValue = DurationActivity.initialValue;
                NullChecks.checkParameterNotNull(activity, "this$0");
                // The duration in milliseconds is integer-divided to whole seconds: for 25,400 ms
                // that gives 25, so a split of 30 shows the toast; for 30,999 ms it gives 30, so a
                // split of 30 proceeds.
                if (activity.splitSeconds > activity.getVideoView().getDuration() / 1000) {
                    // A duration argument of 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(activity, (CharSequence)("Selected video is smaller than " + activity.splitSeconds + " sec."), 0).show();
                } else {
                    // Navigation waits for the interstitial, which is handed AudioNavigator with
                    // code 0.
                    InterstitialManager.getInstance().showInterstitial(activity, new AudioNavigator(activity, 0));
                }
                break;



            default:
                // Any code other than 0 casts the target to QuotesHomeActivity, so the activity
                // passed must match.
                QuotesHomeActivity quotesActivity = (QuotesHomeActivity)target;
                int emptyCode =  QuotesHomeActivity.EMPTY_CODE;
                NullChecks.checkParameterNotNull(quotesActivity, "this$0");


                quotesActivity.openCategory("Fitness");
        }

    }
}
