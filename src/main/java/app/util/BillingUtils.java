package app.util;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/**
 * Small shared helpers that the app's classes call: lazy holders, coroutine jobs, dates and lists.
 */
public final class BillingUtils {

    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        // Kotlin's default lazy is synchronized, so the initializer runs only once even with
        // several threads.
        return LazyKt.lazy(initializer);
    }

    /** A new job with an optional parent; the last two arguments are unused defaults. */
    public static Job createJob(Job parent, int mask, Object marker) {
        return JobKt.Job(parent);
    }

    public static void cancelJob(Job job, Object cause, int mask, Object marker) {
        job.cancel(null);
    }

    /** Formats a server time in seconds with the given pattern. */
    public static String formatDate(long seconds, String pattern) {
        // Seconds become milliseconds, e.g. 1000 gives 1000000. The default locale and time zone
        // are used.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(seconds * 1000L));
    }

    /** Whether the app's top activity is the one of that simple class name. */
    public static boolean isActivityTop(Activity activity, String simpleName) {
        Activity top = ActivityUtils.getTopActivity();
        // False when there is no top activity.
        return top != null && top.getClass().getSimpleName().equals(simpleName);
    }

    public static void cancelContext(CoroutineContext context, Object cause, int mask, Object marker) {
        JobKt.cancel(context, null);
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... items) {
        // Fixed size and backed by the array. Add or remove throws, and set writes through.
        return Arrays.asList(items);
    }

    public static <K, V> Map<K, V> emptyMap() {
        // Immutable and shared, so put throws.
        return Collections.emptyMap();
    }
}
