/*
 * Runnable whose id picks the action: id 0 shows a short toast on the main activity asking the
 * user to allow all permissions, and any other id hides the view stored as target by setting it
 * GONE (8). As a Runnable it does nothing until the caller runs or posts it.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.calbedor.directchatforwa.activity.MainActivity;

import app.checks.NullChecks;

public final class NoticeRunnable implements Runnable {
    public final int id;
    public final Object target;

    public NoticeRunnable(Object target, int id) {
        this.id = id;
        this.target = target;
    }


    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.target;
                int i2 = MainActivity.INITIAL_ZERO;
                NullChecks.checkNotNullParameter(mainActivity, "this$0");
                Toast.makeText(mainActivity, " Permissions >> Allow whole Permission's !", 0).show();
                return;
            default:
                View image = (View) this.target;
                NullChecks.checkNotNullParameter(image, "$image");
                image.setVisibility(8);
                return;
        }
    }
}
