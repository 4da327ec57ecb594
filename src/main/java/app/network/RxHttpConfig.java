/*
 * Sets up the HTTP stack once from the Application and hands it to RxHttp. The OkHttp client gets
 * raised dispatcher limits, 20-second connect, read and write timeouts, RxHttp's TLS socket
 * factory with its trust manager, the platform hostname check and IPv4-first DNS. Every response
 * is passed through DecryptDecoder. Every request gets device, language, session, package and
 * version parameters appended as it is assembled.
 */
package app.network;

import android.app.Application;

import app.prefs.SPUtil;
import app.store.AppPreferences;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.obnotro.jojorlite.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import rxhttp.wrapper.callback.Function;
import rxhttp.wrapper.param.Method;
import rxhttp.wrapper.param.Param;
import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.ssl.SSLSocketFactoryImpl;
import rxhttp.wrapper.ssl.X509TrustManagerImpl;

public final class RxHttpConfig {
    public static final void init(Application context) {
        if (context != null) {
            X509TrustManagerImpl trustManager = new X509TrustManagerImpl();
            SSLSocketFactoryImpl sslSocketFactory = new SSLSocketFactoryImpl(trustManager);
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // Dispatcher设置最大请求并发数
            Dispatcher dispatcher = new OkHttpClient().dispatcher();
            // 请求总数128
            dispatcher.setMaxRequests(128);
            // 同一主机请求数10
            dispatcher.setMaxRequestsPerHost(10);

            // The dispatcher taken from a separate OkHttpClient, with its limits raised to 128
            // requests in total and 10 per host, becomes this client's dispatcher.
            OkHttpClient client = builder
                    .dispatcher(dispatcher)
                    .connectTimeout(20L, TimeUnit.SECONDS)
                    .readTimeout(20L, TimeUnit.SECONDS)
                    .writeTimeout(20L, TimeUnit.SECONDS)
                    .sslSocketFactory(sslSocketFactory, trustManager)
                    .hostnameVerifier(
                            // 校验主机名
                            DefaultHostnameVerifier.INSTANCE)
                    .dns(
                            // 默认优先使用IPv4
                            new Ipv4FirstDns())
                    .build();

            // RxHttp初始化，OkClient为okhttp的请求客户端，可自行配置
            RxHttp.init(client, true);
            // The server's base address is a setting (string resource server_url).
            RxHttp.setDefaultDomain(context.getString(R.string.server_url));

            // Each response body is read as JSON and its return_data decrypted before parsing.
            RxHttp.setResultDecoder(DecryptDecoder.INSTANCE);

            // Runs for each request as its Param is assembled, and returns the same Param with six
            // fields added.
            RxHttp.setOnParamAssembly(new Function<Param<?>, Param<?>>() {

                @Override
                public Param<?> apply(Param<?> p) {

                    Method method = p.getMethod();

                    if (method.isGet()) { //Get请求
                    } else if (method.isPost()) { //Post请求
                    }

                    // Each value below is fetched at assembly time, not captured once at init.
                    SPUtil spUtil = SPUtil.getInstance(context);

                    return p
                            .add("android_id", DeviceUtils.getAndroidID())
                            .add("lang", spUtil.getLang())
                            .add("token", AppPreferences.Companion.getInstance().getToken())
                            .add("uid", AppPreferences.Companion.getInstance().getUid())
                            .add("package_name",  context.getPackageName())
                            .add("versioncode", AppUtils.getAppVersionCode());
                }
            });
        } else {
            Intrinsics.throwJavaNpe("context");
            throw null;
        }
    }
}
