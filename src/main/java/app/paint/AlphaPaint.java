package app.paint;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import com.airbnb.lottie.utils.MiscUtils;

/**
 * A {@link Paint} whose {@link #setAlpha(int)} clamps the value to 0..255. Below API 30 the
 * clamped alpha is written into the alpha channel of the current color.
 */
public class AlphaPaint extends Paint {
    public AlphaPaint() {
        super();
    }

    public AlphaPaint(int flags) {
        super(flags);
    }

    public AlphaPaint(PorterDuff.Mode mode) {
        setXfermode(new PorterDuffXfermode(mode));
    }

    public AlphaPaint(int flags,PorterDuff.Mode mode) {
        super(flags);
        setXfermode(new PorterDuffXfermode(mode));
    }

    @Override
    public void setAlpha(int alpha) {
        // Clamping keeps the shifted value inside the alpha byte; 300 becomes 255 and -5 becomes
        // 0.
        int clampedAlpha = MiscUtils.clamp(alpha, 0, 255);
        int a;

        if(Build.VERSION.SDK_INT<Build.VERSION_CODES.R){
            // Shifting left then unsigned right by 8 clears the alpha byte and keeps RGB, e.g.
            // 0x80FF0000 becomes 0x00FF0000; alpha 255 then gives 0xFFFF0000.
            a = (getColor() << 8) >>> 8;
            a |= clampedAlpha << 24;
            setColor(a);
        }
        else {
            super.setAlpha(clampedAlpha);
        }
    }

    @Override
    public void setTextLocales(LocaleList locales) {
        // Intentionally ignored.
    }
}
