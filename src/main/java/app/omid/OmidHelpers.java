/*
 * Independent static helpers that share no state: numeric range handling (clamping and a checked
 * narrowing cast), null-aware equality, stretching an AnimatorSet to its longest member,
 * converting offset seconds to a Date, appending a value to an Appendable, and running a
 * suspending block in place. runSuspending relies on sneakyThrow to rethrow a stored throwable
 * without declaring it.
 */
package app.omid;

import a8.d1;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.util.Log;

import com.calbedor.directchatforwa.R;

import g8.q_2;

import java.io.IOException;
import java.util.Date;
import java.util.List;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import m5.ov1;

import s7.l_2;
import s7.p_2;

public class OmidHelpers {
    public static final int[] ATTRIBUTES = {
            R.attr.buttonSize,
            R.attr.colorScheme,
            R.attr.scopeUris
    };

    public static void logError(String message, Exception e) {
        Log.e("OMIDLIB", message, e);
    }
    /**
     * Assumes min <= max. For example, clampInt(15, 0, 10) returns 10 and clampInt(-3, 0, 10)
     * returns 0.
     */
    public static int clampInt(int value, int min, int max) {
        if (value < min) {
            return min;
        } else {
            return value > max ? max : value;
        }
    }

    public static float clampFloat(float value, float min, float max) {
        if (value < min) {
            return min;
        } else {
            return value > max ? max : value;
        }
    }

    /**
     * The same reference, including both being null, gives true; a null first with a non-null
     * second gives false; otherwise first.equals(second) decides.
     */
    public static boolean equalsNullSafe(Object first, Object second) {
        if (first != second) {
            if (first == null) {
                return false;
            }

            if (!first.equals(second)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Takes the largest startDelay plus duration. For example, 100 ms delay with 300 ms duration
     * and 0 ms delay with 250 ms duration give 400 ms. A filler of that length is then inserted at
     * index 0, so the list must be mutable and is changed in place; an empty list gets a 0 ms
     * filler.
     */
    public static void playTogetherWithDuration(AnimatorSet set, List<Animator> animators) {
        int size = animators.size();
        long longest = 0L;

        for(int i = 0; i < size; ++i) {
            Animator animator = animators.get(i);
            long startDelay = animator.getStartDelay();
            longest = Math.max(longest, startDelay + animator.getDuration());
        }

        // Empty animator that keeps the set running as long as its longest member.
        ValueAnimator filler = ValueAnimator.ofInt(new int[]{0, 0});
        filler.setDuration(longest);
        animators.add(0, filler);
        set.playTogether(animators);
    }

    public static int toIntExact(long value) {
        // A narrowing cast that drops bits changes the value: 2147483648L becomes -2147483648, the
        // comparison fails, and an IllegalArgumentException is thrown.
        int result = (int)value;
        if (result != value) {
            throw new IllegalArgumentException(ov1.j("Out of range: %s", Long.valueOf(value)));
        } else {
            return result;
        }
    }

    // Seconds from 1904-01-01 to 1970-01-01.
    private static final long DATE_EPOCH_OFFSET_S = -2082844800L;

    public static Date toDate(long seconds) {
        // Adds the offset and then scales to milliseconds, so an input of 2082844800 gives
        // Date(0).
        Date date = new Date((seconds + DATE_EPOCH_OFFSET_S) * 1000L);
        return date;
    }

    /**
     * Saturates instead of wrapping, so 3000000000L returns Integer.MAX_VALUE.
     */
    public static int clampToInt(long value) {
        if (value > 2147483647L) {
            return Integer.MAX_VALUE;
        } else {
            return value < -2147483648L ? Integer.MIN_VALUE : (int)value;
        }
    }

    /**
     * With a transform, its result must be a CharSequence or the cast throws. Without one, null
     * and CharSequence values are appended as they are, a Character as a single char, and anything
     * else through String.valueOf.
     */
    public static void appendTo(Appendable appendable, Object element, l_2 transform) throws IOException {
        CharSequence sequence;
        if (transform != null) {
            element = transform.invoke(element);
            sequence = (CharSequence)element;
        } else if (element == null ? false : !(element instanceof CharSequence)) {
            if (element instanceof Character) {
                appendable.append(((Character)element).charValue());
                return;
            }

            sequence = String.valueOf(element);
        } else {
            sequence = (CharSequence)element;
        }

        appendable.append((CharSequence)sequence);
    }

    // Runs the block in place and resolves the coroutine's resulting state.
    public static final Object runSuspending(q_2 coroutine, Object receiver, p_2 block) {
        Object result;
        try {
            result = block.invoke(receiver, coroutine);
        } catch (Throwable e) {
            // A throwable from the block is wrapped in an a8.q_2 and treated as the result instead
            // of propagating.
            result = new a8.q_2(e, false, 2);
        }
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the block did not suspend, its result goes to coroutine.K. A d1.p state returns the
        // suspended marker, an a8.q_2 state has its stored throwable rethrown, and any other state
        // is returned through d1.h.
        if (result != suspended) {
            Object state = coroutine.K(result);
            if (state != d1.p) {
                if (state instanceof a8.q_2) {
                    Throwable cause = ((a8.q_2)state).a;
                    throw sneakyThrow(cause);
                } else {
                    Object unboxed = d1.h(state);
                    return unboxed;
                }
            } else {
                return suspended;
            }
        } else {
            return suspended;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
