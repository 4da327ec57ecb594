/*
 * Constructing an instance fetches FirebaseAnalytics for the app context and stores it in a static
 * field shared by all callers.
 */
package app.util;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obnotro.jojorlite.App;

public class AnalyticsHolder {

    public static volatile AnalyticsHolder instance;

    public static FirebaseAnalytics analytics;

    public AnalyticsHolder() {
        analytics = FirebaseAnalytics.getInstance(App.getContext());
    }
}
