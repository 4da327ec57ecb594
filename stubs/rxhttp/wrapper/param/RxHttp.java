// Stand-in for RxHttp's generated RxHttp class (RxHttp and its annotation processor are not
// served): the entry points the app calls, written by hand for the app's @Param
// (EncryptJsonParam -> postEncryptJson) and @Parser (ResponseParser -> asResponse). Requests run
// asynchronously on OkHttp's own threads (Call.enqueue), so an Observable may be subscribed on any
// thread; callers pick the thread they observe on.
package rxhttp.wrapper.param;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.network.param.EncryptJsonParam;
import app.network.parser.ResponseParser;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Scheduler;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import rxhttp.wrapper.callback.Function;
import rxhttp.wrapper.entity.Progress;
import rxhttp.wrapper.exception.HttpStatusCodeException;
import rxhttp.wrapper.parse.AbstractParser;

public abstract class RxHttp<P extends Param<P>, R extends RxHttp<P, R>> {
    private static OkHttpClient client;
    private static String defaultDomain;
    private static Function<String, String> resultDecoder;
    private static Function<Param<?>, Param<?>> onParamAssembly;

    protected final P param;
    private boolean decoderEnabled = true;
    private boolean assemblyEnabled = true;

    protected RxHttp(P param) {
        this.param = param;
    }

    /** debug (request logging in the library) is not reproduced. */
    public static void init(OkHttpClient okHttpClient, boolean debug) {
        client = okHttpClient;
    }

    /** The base address that relative request urls are joined to (the app's @DefaultDomain). */
    public static void setDefaultDomain(String domain) {
        defaultDomain = domain;
    }

    /** Runs on every reply body before it is parsed, unless setDecoderEnabled(false). */
    public static void setResultDecoder(Function<String, String> decoder) {
        resultDecoder = decoder;
    }

    /** Runs on every request's Param before it is sent, unless setAssemblyEnabled(false). */
    public static void setOnParamAssembly(Function<Param<?>, Param<?>> onAssembly) {
        onParamAssembly = onAssembly;
    }

    /**
     * RxHttp's get and postEncryptJson also take format arguments for the url; these take the url
     * alone.
     */
    public static RxHttpNoBodyParam get(String url) {
        return new RxHttpNoBodyParam(new NoBodyParam(url, Method.GET));
    }

    public static RxHttpEncryptJsonParam postEncryptJson(String url) {
        return new RxHttpEncryptJsonParam(new EncryptJsonParam(url));
    }

    @SuppressWarnings("unchecked")
    public R setDecoderEnabled(boolean enabled) {
        decoderEnabled = enabled;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R setAssemblyEnabled(boolean enabled) {
        assemblyEnabled = enabled;
        return (R) this;
    }

    /** The reply body, decoded. */
    public Observable<String> asString() {
        return asParser(new AbstractParser<String>(String.class) {
            @Override
            public String onParse(Response response) throws IOException {
                return convert(response, String.class);
            }
        });
    }

    public <T> Observable<T> asResponse(Class<T> type) {
        return asParser(new ResponseParser<T>(type));
    }

    /**
     * Saves the reply body to destPath and emits destPath once it is complete. Progress and the path
     * are delivered on the given scheduler (or on OkHttp's thread when it is null).
     */
    public Observable<String> asDownload(String destPath, Consumer<Progress> progressConsumer, Scheduler scheduler) {
        Observable<Object> download = this.<Object>execute((response, emitter) -> {
            ResponseBody body = response.body();
            long total = body.contentLength();
            File file = new File(destPath);
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int last = -1;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    if (percent != last) {
                        last = percent;
                        emitter.onNext(new Progress(percent, done, total));
                    }
                }
            }
            emitter.onNext(destPath);
        });
        if (scheduler != null) {
            download = download.observeOn(scheduler);
        }
        return download.doOnNext(item -> {
            if (item instanceof Progress) {
                progressConsumer.accept((Progress) item);
            }
        }).ofType(String.class);
    }

    private <T> Observable<T> asParser(AbstractParser<T> parser) {
        return execute((response, emitter) -> emitter.onNext(parser.onParse(response)));
    }

    /** Sends the request on subscribe; a status outside 2xx fails with HttpStatusCodeException. */
    private <T> Observable<T> execute(BiConsumer<Response, ObservableEmitter<T>> onReply) {
        return Observable.create(emitter -> {
            Call call = client.newCall(buildRequest());
            emitter.setCancellable(call::cancel);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    emitter.tryOnError(e);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try (Response reply = response) {
                        if (!reply.isSuccessful()) {
                            throw new HttpStatusCodeException(reply);
                        }
                        onReply.accept(reply, emitter);
                        emitter.onComplete();
                    } catch (Throwable e) {
                        emitter.tryOnError(e);
                    }
                }
            });
        });
    }

    private Request buildRequest() throws Exception {
        Param<?> p = param;
        if (assemblyEnabled && onParamAssembly != null) {
            p = onParamAssembly.apply(p);
        }
        String url = p.getUrl();
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = defaultDomain.endsWith("/") && url.startsWith("/")
                    ? defaultDomain + url.substring(1) : defaultDomain + url;
        }
        Request.Builder builder = new Request.Builder().url(url).method(p.getMethod().name(), p.getRequestBody());
        if (decoderEnabled && resultDecoder != null) {
            builder.tag(Function.class, resultDecoder);
        }
        return builder.build();
    }
}
