/*
 * Holds no state and needs no call order: each static method passes its arguments unchanged to one
 * method of kotlin.jvm.internal.Intrinsics and returns that method's result, if any. Several names
 * share a target, so a call by any of them acts the same. The check methods return normally for a
 * non-null value and throw from Intrinsics for null.
 */
package app.checks;

import kotlin.jvm.internal.Intrinsics;

/**
 * The null checks that Kotlin's compiler inserts, under the names the decompiled code calls them by; each hands on to
 * kotlin.jvm.internal.Intrinsics. Short names as the minified callers use them: c = checkNotNull,
 * e = checkNotNullExpressionValue, f = checkNotNullParameter, p = throwUninitializedPropertyAccessException.
 */
public final class NullChecks {
    /**
     * The private constructor keeps the class from being instantiated, so it is used only through
     * its static methods.
     */
    private NullChecks() {
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /**
     * Same check, but the message is passed on to Intrinsics for the exception thrown on null.
     */
    public static void checkNotNull(Object value, String message) {
        Intrinsics.checkNotNull(value, message);
    }

    public static void c(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /**
     * The name is handed on to Intrinsics, which puts it in the exception thrown when value is
     * null.
     */
    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkParameterNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void f(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void e(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /**
     * True when both are null, or when first is non-null and first.equals(second); a null first
     * with a non-null second gives false without calling equals.
     */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /**
     * Intrinsics throws here every time, so a call never returns normally.
     */
    public static void throwUninitializedPropertyAccessException(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    public static void p(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }
}
