/*
 * Dispatches clicks by kind to one of three activity actions. Kind 0 shows the play button of a
 * DownloadMediaActivity and schedules a runnable to hide it. Kind 1 shows an interstitial before
 * moving on from MainActivity. Every other kind performs a back press on QuotesHomeActivity.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.util.InterstitialManager;
import kotlin.jvm.internal.Intrinsics;

import com.calbedor.directchatforwa.activity.DownloadMediaActivity;
import com.calbedor.directchatforwa.activity.MainActivity;
import com.calbedor.directchatforwa.activity.QuotesHomeActivity;

public final class NavClickListener implements View.OnClickListener {
    public final int kind;

    public final Object target;

    public NavClickListener(AppCompatActivity activity, int kind){
        this.kind=kind;
        this.target=activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind){
            case 0:
                DownloadMediaActivity downloadMediaActivity = (DownloadMediaActivity)this.target;
                int i = DownloadMediaActivity.initialValue;
                Intrinsics.checkNotNullParameter(downloadMediaActivity, "this$0");
                ImageView imageView = downloadMediaActivity.playBtn;
                Intrinsics.checkNotNull(imageView);
                imageView.setVisibility(View.VISIBLE);
                // Handler needs the calling thread's looper; click callbacks arrive on the main
                // thread, which has one, whereas on a thread with no looper checkNotNull would
                // throw.
                Looper looper = Looper.myLooper();
                Intrinsics.checkNotNull(looper);
                // Each click posts its own HideImageRunnable 3000 ms later, and earlier posts are
                // not removed, so after repeated taps the button can be hidden sooner than 3
                // seconds after the last tap.
                new Handler(looper).postDelayed(new HideImageRunnable(downloadMediaActivity, 0), 3000L);
                break;
            case 1:
                MainActivity mainActivity = (MainActivity)this.target;
                int initialZero = MainActivity.INITIAL_ZERO;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // A ShakeDocumentNavigator built with kind 0 is passed as the callback for when
                // the interstitial ends.
                InterstitialManager.getInstance().showInterstitial(mainActivity, new ShakeDocumentNavigator(mainActivity, 0));
                break;
            default:
                QuotesHomeActivity quotesHomeActivity = (QuotesHomeActivity)this.target;
                int emptyCode = QuotesHomeActivity.EMPTY_CODE;
                Intrinsics.checkNotNullParameter(quotesHomeActivity, "this$0");
                quotesHomeActivity.onBackPressed();
                break;
        }
    }
}
