/*
 * A Function0 whose invoke builds a default Gson each time it runs; GsonProvider wraps the shared
 * INSTANCE in a lazy holder.
 */
package app.store;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GsonFactory extends Lambda implements Function0 {

    public static final GsonFactory INSTANCE;

    @Override
    public final Gson invoke() {
        return new Gson();
    }

    public GsonFactory() {
        super(0);
    }

    static {
        INSTANCE = new GsonFactory();
    }

}
