/*
 * Abstract read-only description of an option whose concrete subclasses supply every value through
 * getters. OptionsCallback hands a resulting instance back to a caller, and Marker and Payload are
 * empty base types meant for subclassing.
 */
package app.options;

import config.Format;
import config.Source;

public abstract class Options {
    public abstract String getUrl();

    public abstract String getLabel();

    public abstract String getDescription();

    public abstract Format getFormat();

    public abstract Source getSource();

    public abstract Payload getOptions();

    public abstract Object getTag();

    public interface OptionsCallback {
        void onResult(Options options);
    }

    public abstract static class Marker {
    }

    public abstract static class Payload {
    }
}
