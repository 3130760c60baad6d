package texttools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import org.robolectric.shadows.ShadowLooper;

import app.util.AppUtils;
import app.util.InterstitialManager;

import com.calbedor.directchatforwa.activity.MainActivity;

/** What the text-tool tests need from the host: installed apps, a clock past the throttles, rows. */
final class TextToolsHost {
    static final String WHATSAPP = "com.whatsapp";
    static final String BUSINESS = "com.whatsapp.w4b";

    private TextToolsHost() {
    }

    /** Moves the clock on and opens the app's click throttles and the interstitial's interval. */
    static void passThrottles() {
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        AppUtils.lastActionTime = 0;
        InterstitialManager.getInstance().lastShownTime = 0;
    }

    /**
     * Opens the home screen and taps the given buttons, each on the screen the previous tap opened,
     * as a user would; returns the screen the last tap opened.
     */
    static <T extends Activity> T fromHome(Class<T> screen, int... buttons) throws Exception {
        Activity current = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int id : buttons) {
            click(current.findViewById(id));
            Intent next = nextStarted(current);
            if (next == null) {
                throw new AssertionError("nothing opened from " + current.getClass().getSimpleName());
            }
            Class<? extends Activity> opened = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            current = Robolectric.buildActivity(opened, next).setup().get();
        }
        return screen.cast(current);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        ShadowLooper.idleMainLooper();
    }

    static void click(View view) {
        passThrottles();
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Lays the list out and returns its row at {@code position}. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder.itemView;
    }

    static String clipboardText() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** The text a share sends: the chooser's inner intent, or the intent itself. */
    static Intent shared(Intent started) {
        if (Intent.ACTION_CHOOSER.equals(started.getAction())) {
            return started.getParcelableExtra(Intent.EXTRA_INTENT);
        }
        return started;
    }

    static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

}
