package app.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import java.util.Locale;

/**
 * Screen scaling for layouts drawn on a 1080 x 1920 design grid: a screen's size is read once with
 * one of the init calls, then views are sized in design pixels and scaled to the real screen.
 */
public final class ActivityUtils {
    /** The design grid the sizes are given in. */
    public static final int DESIGN_WIDTH = 1080;
    public static final int DESIGN_HEIGHT = 1920;

    public static int screenWidth = DESIGN_WIDTH;
    public static int screenHeight = DESIGN_HEIGHT;

    private ActivityUtils() {}

    /** Reads the screen size of the given activity or context. */
    public static void initScreen(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        if (metrics.widthPixels > 0) {
            screenWidth = metrics.widthPixels;
        }
        if (metrics.heightPixels > 0) {
            screenHeight = metrics.heightPixels;
        }
    }

    public static void init(Context context) {
        initScreen(context);
    }

    public static void initScreenSize(Context context) {
        initScreen(context);
    }

    public static void setupActivity(Context context) {
        initScreen(context);
    }

    public static void setupScreen(Context context) {
        initScreen(context);
    }

    public static void setupWindow(Context context) {
        initScreen(context);
    }

    /**
     * Sizes the view to width x height design pixels. With keepShape the height scales like the
     * width (the view keeps its drawn proportions); otherwise it scales with the screen height.
     */
    public static void setSize(View view, int width, int height, boolean keepShape) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = layoutParams(view);
        params.width = scaleWidth(width);
        params.height = keepShape ? scaleWidth(height) : scaleHeight(height);
        view.setLayoutParams(params);
    }

    public static void setViewSize(View view, int width, int height, boolean keepShape) {
        setSize(view, width, height, keepShape);
    }

    public static void resizeView(View view, int width, int height, boolean keepShape) {
        setSize(view, width, height, keepShape);
    }

    /** Sets only the height, scaled like the width; the width stays as laid out. */
    public static void setViewHeight(Context context, View view, int height) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = layoutParams(view);
        params.height = scaleWidth(height);
        view.setLayoutParams(params);
    }

    /** A duration in milliseconds as mm:ss, or h:mm:ss from an hour on. */
    public static String formatDuration(long millis) {
        long totalSeconds = Math.max(0, millis) / 1000;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    private static int scaleWidth(int designPixels) {
        return designPixels * screenWidth / DESIGN_WIDTH;
    }

    private static int scaleHeight(int designPixels) {
        return designPixels * screenHeight / DESIGN_HEIGHT;
    }

    private static ViewGroup.LayoutParams layoutParams(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return params;
    }
}
