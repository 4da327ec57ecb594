/*
 * Holds the lazy Gson that GsonPreferenceDelegate uses to convert stored JSON.
 */
package app.store;

import app.util.BillingUtils;

import kotlin.Lazy;

public final class GsonProvider {

    public static final Lazy gsonLazy;

    static {
        gsonLazy = BillingUtils.lazy(GsonFactory.INSTANCE);
    }

}
