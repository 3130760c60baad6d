/*
 * Holds a fixed set of option values copied once from a mutable Builder. Callers set the Builder's
 * public fields and pass the Builder to the constructor. Changes made to the Builder afterwards do
 * not reach an object that was already built.
 */
package app.options;

import config.DismissListener;

public final class OptionsValues {

    public final boolean enabled;

    public final int retryCount;

    public final boolean cacheable;

    public final int timeout;

    public final DismissListener policy;

    public final boolean verbose;

    public final boolean secure;

    public final int limit;

    public OptionsValues(Builder builder) {
        enabled = builder.enabled;
        retryCount = builder.retryCount;
        cacheable = builder.cacheable;
        timeout = builder.timeout;
        policy = builder.policy;
        verbose = builder.verbose;
        secure = builder.secure;
        limit = builder.limit;
    }

    /**
     * Builder class to create an {@link OptionsValues} instance.
     */
    public static final class Builder {
        /**
         * Unless they are assigned, the flags start false, retryCount and limit start at 0,
         * timeout starts at 1 and policy starts null.
         */
        public boolean enabled = false;

        public int retryCount = 0;

        public boolean cacheable = false;

        public int timeout = 1;

        public DismissListener policy;

        public boolean verbose = false;

        public boolean secure = false;

        public int limit = 0;
    }

}
