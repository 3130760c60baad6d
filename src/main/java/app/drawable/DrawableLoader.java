package app.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import compat.AppCompatResources;
import contexts.ContextDrawables;
import resources.ResourceDrawables;
import theming.ContextThemeWrapper;

public final class DrawableLoader {
    /**
     * Cleared after a NoClassDefFoundError so later calls skip the themed path; volatile so other
     * threads see the change.
     */
    public static volatile boolean useFrameworkDrawables = true;

    /**
     * Loads a drawable through the themed path first and falls back to the
     * resources of {@code costyleRes} when that path is disabled or fails.
     *
     * @param context the caller's context, compared by package name
     * @param costyleRes the context whose resources hold the drawable
     * @param id   the ID of the drawable to load
     * @param theme the theme to use, or {@code null} for the context's theme
     * @return the loaded drawable
     * @throws IllegalStateException if the themed path fails for the caller's own package
     */
    public static Drawable loadDrawable(final Context context,
                                        Context costyleRes, int id, Resources.Theme theme) {
        // Order matters: themed path first, then the context lookup or the resources lookup
        // depending on the failure.
        try {
            // When the flag is false, control goes straight to the resources lookup below.
            if (useFrameworkDrawables) {
                return loadThemedDrawable(costyleRes, id, theme);
            }
        } catch (NoClassDefFoundError e) {
            // Skip the themed path from now on.
            useFrameworkDrawables = false;
        } catch (IllegalStateException e) {
            // Rethrown for the caller's own package; other packages use the
            // context's drawable lookup instead.
            if (context.getPackageName()
                    .equals(costyleRes.getPackageName())) {
                throw e;
            }

            Object lock = ContextDrawables.lock;
            return ContextDrawables.ResourceHelper.getDrawable(costyleRes, id);
        } catch (Resources.NotFoundException e) {
            // Fall through to the resources lookup below.
        }

        // A null theme falls back to the theme of costyleRes.
        if (theme == null) {
            theme = costyleRes.getTheme();
        }

        Resources resources = costyleRes.getResources();
        ThreadLocal<TypedValue> typedValue = ResourceDrawables.typedValue;
        return ResourceDrawables.ThemedLoader.getDrawable(resources, id, theme);
    }

    /**
     * Loads a drawable through a context wrapped with the given theme, or
     * through the context itself when the theme is {@code null}.
     *
     * @param costyleRes the context whose resources hold the drawable
     * @param id   the ID of the drawable to load
     * @param theme the theme to apply, or {@code null}
     * @return the loaded drawable
     */
    public static Drawable loadThemedDrawable(Context costyleRes, int id,
                                              Resources.Theme theme) {
        // The wrapper takes the theme's configuration so the drawable resolves against that
        // theme's resources; a null theme uses costyleRes unchanged.
        if (theme != null) {
            ContextThemeWrapper wrapper = new ContextThemeWrapper(costyleRes, theme);
            wrapper.applyOverrideConfiguration(theme.getResources().getConfiguration());
            costyleRes = wrapper;
        }

        return AppCompatResources.getDrawable(costyleRes, id);
    }

}
