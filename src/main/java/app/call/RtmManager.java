/*
 * Owns the process-wide Agora RTM client and fans incoming text messages out to registered
 * business handlers. getInstance builds one manager from the application context, and its
 * constructor creates the client with this object as listener, so connection and message events
 * come back here. Text messages are Base64-decoded into a protobuf Record, and each handler
 * receives the record's route and UTF-8 data. Connection state changes drive a one-second counter
 * of time spent reconnecting, and the join and logout callbacks write the joined flag.
 */
package app.call;

import android.content.Context;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PathUtils;
import com.google.protobuf.InvalidProtocolBufferException;

import app.proto.Record;

import com.obnotro.jojorlite.R;

import kotlin.jvm.internal.Intrinsics;

import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmFileMessage;
import io.agora.rtm.RtmImageMessage;
import io.agora.rtm.RtmMediaOperationProgress;
import io.agora.rtm.RtmMessage;
import io.agora.rtm.RtmMessageType;
import io.agora.rtm.RtmStatusCode;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class RtmManager implements RtmClientListener {
    /**
     * Set true when a join succeeds; set false on join failure or on logout success by the
     * callbacks.
     */
    public boolean joined;

    public RtmClient client;

    /**
     * Seconds since the current reconnect began, as counted by the interval timer; set back to 0
     * once the state is disconnected, aborted or connected.
     */
    public int elapsedSeconds;

    /**
     * The running reconnect counter. It is disposed before a new one starts, or when the state
     * becomes disconnected, aborted or connected.
     */
    public Disposable timerDisposable;

    public final Context context;

    public final String tag;
    /**
     * Handlers in registration order. A handler added twice is called twice per message, and one
     * remove takes out only its first entry.
     */
    public final List<RtmBusinessHandler> listeners;

    @Override public void onConnectionStateChanged(int state, int reason) {
        // Disconnected, aborted and connected all stop any reconnect count and zero it.
        // Reconnecting restarts the count from 0, and other states change nothing.
        switch (state) {
            case RtmStatusCode.ConnectionState.CONNECTION_STATE_DISCONNECTED:
            case RtmStatusCode.ConnectionState.CONNECTION_STATE_ABORTED:
            case RtmStatusCode.ConnectionState.CONNECTION_STATE_CONNECTED:
                Disposable disposable2 = this.timerDisposable;
                if (disposable2 != null) {
                    disposable2.dispose();
                }

                this.elapsedSeconds = 0;
                break;
            case RtmStatusCode.ConnectionState.CONNECTION_STATE_RECONNECTING:
                Disposable disposable1 = this.timerDisposable;
                if (disposable1 != null) {
                    disposable1.dispose();
                }

                // interval(0, 1, SECONDS) emits 0 at once and then 1, 2 and so on each second, so
                // after about three seconds of reconnecting elapsedSeconds reads 3.
                this.timerDisposable =
                        Observable.interval(0, 1, TimeUnit.SECONDS).subscribe(new Consumer<Long>() {
                            @Override public void accept(Long aLong) {
                                LogUtils.d(new Object[]{aLong});
                                elapsedSeconds = aLong.intValue();
                            }
                        });
                break;
            default:
        }
    }

    @Override public void onTokenExpired() {

    }

    @Override public void onPeersOnlineStatusChanged(Map<String, Integer> map) {
        if (map != null) {
            for (Map.Entry element : map.entrySet()) {
                String peerId = (String) element.getKey();
                int onlineState = ((Number) element.getValue()).intValue();
            }
            return;
        } else {
            Intrinsics.throwJavaNpe("map");
            throw null;
        }
    }

    @Override public void onFileMessageReceivedFromPeer(RtmFileMessage rtmFileMessage,
                                                        String peerId) {
        if (rtmFileMessage != null) {
            if (peerId != null) {

            } else {
                Intrinsics.throwJavaNpe("peerId");
                throw null;
            }
        } else {
            Intrinsics.throwJavaNpe("rtmFileMessage");
            throw null;
        }
    }

    @Override public void onImageMessageReceivedFromPeer(RtmImageMessage rtmImageMessage,
                                                         String peerId) {
        if (rtmImageMessage != null) {
            if (peerId != null) {

            } else {
                Intrinsics.throwJavaNpe("peerId");
                throw null;
            }
        } else {
            Intrinsics.throwJavaNpe("rtmImageMessage");
            throw null;
        }
    }

    @Override
    public void onMediaDownloadingProgress(RtmMediaOperationProgress rtmMediaOperationProgress,
                                           long l) {
        if (rtmMediaOperationProgress != null) {

        } else {
            Intrinsics.throwJavaNpe("rtmMediaOperationProgress");
            throw null;
        }
    }

    @Override public void onMediaUploadingProgress(RtmMediaOperationProgress rtmMediaOperationProgress,
                                                   long l) {
        if (rtmMediaOperationProgress != null) {

        } else {
            Intrinsics.throwJavaNpe("rtmMediaOperationProgress");
            throw null;
        }
    }

    //消息处理
    @Override public void onMessageReceived(RtmMessage rtmMessage, String peerId) {
        try {
            if (rtmMessage != null) {
                if (peerId != null) {
                    if (rtmMessage.getMessageType() == RtmMessageType.TEXT) {
                        // The text is Base64 of a serialized Record. Malformed Base64 or protobuf
                        // ends in the first catch below.
                        Record pushMessage = Record.parseFrom(
                                EncodeUtils.base64Decode(rtmMessage.getText()));

                        // Every handler gets the same route and data in registration order. A
                        // handler that throws stops the rest; its exception is rethrown unchanged,
                        // unless it is an IllegalArgumentException, which the first catch logs.
                        for (RtmBusinessHandler listener : listeners) {
                            listener.onMessage(pushMessage.route,
                                    pushMessage.data.toStringUtf8());
                        }

                        return;
                    }

                    return;
                } else {
                    Intrinsics.throwJavaNpe("peerId");
                    throw null;
                }
            } else {
                Intrinsics.throwJavaNpe("rtmMessage");
                throw null;
            }
        } catch (InvalidProtocolBufferException | IllegalArgumentException e) {
            // A text that is not an encoded record is dropped.
            LogUtils.w("not a record from " + peerId, e);
        } catch (Throwable thrown) {
            // Null-argument exceptions and any other failure leave through sneakyThrow as they
            // are, without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    public final void addBusinessHandler(RtmBusinessHandler businessHandler) {
        if (businessHandler != null) {
            listeners.add(businessHandler);
        } else {
            Intrinsics.throwJavaNpe("businessHandler");
            throw null;
        }
    }

    /**
     * Receiver for decoded records, given the record's route number and its data as a UTF-8
     * string.
     */
    public interface  RtmBusinessHandler {

        void onMessage(int route, String data);
    }

    /**
     * If client creation or log setup throws, the trace is printed and client stays null.
     */
    public RtmManager(@NonNull Context context) {
        this.context = context;
        String name = RtmManager.class.getSimpleName();
        this.tag = name;

        this.listeners = new ArrayList<>();

        if (this.client == null) {
            try {
                String appId = context.getString(R.string.agora_app_id);
                RtmClient client = RtmClient.createInstance(context, appId, this);
                String logFile = PathUtils.getInternalAppCachePath();
                client.setLogFile(logFile);
                client.setLogFilter(15);
                this.client = client;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static RtmManager instance;

    /**
     * Returns the single manager. It is built from the application context on the first call, and
     * later calls use the given context only for the null check.
     */
    @NonNull
    public static final RtmManager getInstance(@NonNull Context context) {
        if (context == null) {
            Intrinsics.throwJavaNpe("context");
            throw null;
        }

        if (instance == null) {
            synchronized (RtmManager.class) {
                if (instance == null) {

                    Context applicationContext = context.getApplicationContext();
                    Intrinsics.checkExpressionValueIsNotNull(applicationContext,
                            "context.applicationContext");
                    instance = new RtmManager(applicationContext);
                }
            }
        }

        return instance;
    }

    /**
     * Removes the first entry equal to the handler; removing one that was never added changes
     * nothing.
     */
    public final void removeBusinessHandler(RtmBusinessHandler businessHandler) {
        if (businessHandler != null) {
            listeners.remove(businessHandler);
        } else {
            Intrinsics.throwJavaNpe("businessHandler");
            throw null;
        }
    }

    // 不经包装地重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // Erasure leaves no runtime check on the cast to E, so the original throwable is thrown as
        // is; the RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (E) thrown;
    }
}
