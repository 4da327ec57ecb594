package com.obnotro.jojorlite;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.reflect.Field;
import java.net.BindException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import com.blankj.utilcode.util.SPUtils;
import com.luck.picture.lib.tools.DoubleUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.call.CallRingPlayer;
import app.call.RtmManager;
import app.prefs.SPUtil;
import app.store.AppPreferences;
import com.obnotro.jojorlite.billing.BillingClientLifecycle;
import com.obnotro.jojorlite.entity.UserInfo;
import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpEncryptJsonParam;
import server.AppServer;

/**
 * Base of the app's tests: a fresh server stand-in on the port of the server_url setting, and no
 * session left from an earlier test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * A new server for each test, started before it and stopped after it.
     */
    protected AppServer server;

    @Before
    public void startServer() throws Exception {
        server = new AppServer();
        // Waits while another build's test holds the port.
        for (long end = System.currentTimeMillis() + 600000; ; Thread.sleep(200)) {
            try {
                server.start(AppServer.PORT);
                break;
            } catch (BindException e) {
                if (System.currentTimeMillis() > end) {
                    throw e;
                }
            }
        }
        AppPreferences prefs = AppPreferences.instance;
        // commit writes at once, so nothing from the last test is still pending when this one
        // starts.
        prefs.edit().clear().commit();
        // Each store's cachedValue is reset along with the file, so none of them serves an earlier
        // test's value.
        prefs.userInfoStore.cachedValue = null;
        prefs.giftDataStore.cachedValue = null;
        prefs.giftMd5Store.cachedValue = null;
        prefs.purchasesStore.cachedValue = null;
        SPUtil.getInstance(App.getContext()).preferences.edit().clear().commit();
        // clear(true) commits at once, like the other files.
        SPUtils.getInstance("permission").clear(true);
        // Singletons that would keep an earlier test's activity or purchases.
        RtmManager.instance = null;
        CallRingPlayer.instance = null;
        BillingClientLifecycle.instance = null;
        // The picker ignores an open within 800 ms of the last, timed on the clock each test resets.
        Field lastOpen = DoubleUtils.class.getDeclaredField("lastClickTime");
        lastOpen.setAccessible(true);
        // The field is static, hence null as the object.
        lastOpen.setLong(null, 0);
    }

    @After
    public void stopServer() {
        // Frees the port for the next test, or for another build waiting in startServer.
        server.stop();
    }

    /** Signs in as a new visitor, as the login screen does, and stores the session. */
    protected static UserInfo signIn() {
        // Login type 7 with p4 as the device is the visitor sign-in. blockingFirst waits for the
        // answer and rethrows its error.
        UserInfo user = RxHttp.postEncryptJson("/user/login_register").add("login_type", 7)
                .add("p4", "test-device").asResponse(UserInfo.class).blockingFirst();
        AppPreferences prefs = AppPreferences.instance;
        // Stored so that later calls through RxHttp carry this token.
        prefs.setUserInfo(user);
        prefs.setToken(user.getToken());
        prefs.setUid(user.getUid());
        return user;
    }

    /** Buys 100 coins for the signed-in user with a purchase of this token, as the store's would. */
    protected static void recharged(String token) {
        call("/pay/google/verify", "productId", "coins_100", "purchaseToken", token);
    }

    /** Moves the main looper's clock on, running what falls due. */
    protected static void idle(long ms) {
        // Moves the paused looper's clock, so delayed posts run without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Calls the API as the signed-in user (the token comes from the stored session). */
    protected static void call(String path, Object... params) {
        RxHttpEncryptJsonParam request = RxHttp.postEncryptJson(path);
        // Params alternate between name and value. An odd count throws on the last name, and a
        // name that isn't a String throws ClassCastException.
        for (int i = 0; i < params.length; i += 2) {
            request.add((String) params[i], params[i + 1]);
        }
        // The body is read and dropped. A failed call surfaces as an exception from blockingFirst.
        request.asString().blockingFirst();
    }

    /** The text of the latest toast, or null. */
    protected static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Expects the view Toast.makeText builds, whose text sits in android.R.id.message.
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** Runs the main looper until the condition holds, while requests finish on other threads. */
    protected static void waitFor(BooleanSupplier condition) {
        // The limit is 10 s of wall time, not looper time.
        long end = System.currentTimeMillis() + 10000;
        // A condition that is already true returns at once, without idling the looper.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            // Runs what request threads posted to the main looper since the last check.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the layout's refresh or load-more has ended, moving the clock on while it animates back. */
    protected static void settled(RefreshLayout layout) {
        waitFor(() -> {
            // Each check moves the clock 100 ms, so the animation back to RefreshState.None can
            // end.
            idle(100);
            return layout.getState() == RefreshState.None;
        });
    }
}
