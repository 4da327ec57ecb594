// Stand-in for Agora RTM (not served; the RTM service can't be had). Logging in checks the token
// with the app's server stand-in (the server_url setting) and then long-polls it for the peer
// messages it queues for this uid, handing each to the listener as a text message; logout stops.
// Callbacks come on the main thread, or on the worker thread where there is no main looper.
package io.agora.rtm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class RtmClient {
    private final String serverUrl;
    private final RtmClientListener listener;
    private final Handler main;
    private volatile String userId;
    private volatile String token;
    private volatile Thread poller;
    private volatile HttpURLConnection polling;

    private RtmClient(String serverUrl, RtmClientListener listener) {
        this.serverUrl = serverUrl;
        this.listener = listener;
        Looper looper = Looper.getMainLooper();
        this.main = looper != null ? new Handler(looper) : null;
    }

    /**
     * This stub ignores appId, unlike Agora RTM, which identifies the project by it; the server
     * address comes from the app's server_url string resource instead.
     */
    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) {
        String serverUrl = context.getString(
                context.getResources().getIdentifier("server_url", "string", context.getPackageName()));
        return new RtmClient(serverUrl, listener);
    }

    /**
     * The path is ignored and 0 is always returned in this stub, unlike Agora RTM, which writes
     * its SDK log to that file.
     */
    public int setLogFile(String path) {
        return 0;
    }

    /**
     * The filter is ignored and 0 is always returned in this stub, unlike Agora RTM, which uses it
     * to choose the log levels it outputs.
     */
    public int setLogFilter(int filter) {
        return 0;
    }

    public void login(String token, String userId, ResultCallback<Void> callback) {
        new Thread(() -> {
            int status;
            try {
                status = request("login", userId, token, 10000).getResponseCode();
            } catch (IOException e) {
                status = -1;
            }
            if (status == 200) {
                this.userId = userId;
                this.token = token;
                Thread thread = new Thread(() -> poll(userId, token), "rtm-poll");
                poller = thread;
                thread.start();
                deliver(() -> {
                    listener.onConnectionStateChanged(RtmStatusCode.ConnectionState.CONNECTION_STATE_CONNECTED, RtmStatusCode.ConnectionChangeReason.CONNECTION_CHANGE_REASON_LOGIN_SUCCESS);
                    callback.onSuccess(null);
                });
            } else {
                String why = status == -1 ? "server not reachable" : "login refused (" + status + ")";
                int code = status;
                deliver(() -> callback.onFailure(new ErrorInfo(code, why)));
            }
        }, "rtm-login").start();
    }

    public void logout(ResultCallback<Void> callback) {
        String userId = this.userId;
        String token = this.token;
        poller = null;
        this.userId = null;
        HttpURLConnection connection = polling;
        if (connection != null) {
            connection.disconnect();
        }
        if (userId == null) {
            if (callback != null) {
                deliver(() -> callback.onFailure(new ErrorInfo(-1, "not logged in")));
            }
            return;
        }
        new Thread(() -> {
            try {
                request("logout", userId, token, 10000).getResponseCode();
            } catch (IOException e) {
                // the server forgets the session anyway once the poll stops
            }
            deliver(() -> {
                listener.onConnectionStateChanged(RtmStatusCode.ConnectionState.CONNECTION_STATE_DISCONNECTED, RtmStatusCode.ConnectionChangeReason.CONNECTION_CHANGE_REASON_LOGOUT);
                if (callback != null) {
                    callback.onSuccess(null);
                }
            });
        }, "rtm-logout").start();
    }

    private void poll(String userId, String token) {
        boolean failing = false;
        while (poller == Thread.currentThread()) {
            try {
                HttpURLConnection connection = request("poll", userId, token, 40000);
                polling = connection;
                int status = connection.getResponseCode();
                if (status == 403) {
                    // the uid logged in elsewhere, or the session is gone
                    if (poller == Thread.currentThread()) {
                        poller = null;
                        deliver(() -> listener.onConnectionStateChanged(RtmStatusCode.ConnectionState.CONNECTION_STATE_ABORTED, RtmStatusCode.ConnectionChangeReason.CONNECTION_CHANGE_REASON_REMOTE_LOGIN));
                    }
                    return;
                }
                if (failing) {
                    failing = false;
                    deliver(() -> listener.onConnectionStateChanged(RtmStatusCode.ConnectionState.CONNECTION_STATE_CONNECTED, RtmStatusCode.ConnectionChangeReason.CONNECTION_CHANGE_REASON_LOGIN_SUCCESS));
                }
                try (BufferedReader in = new BufferedReader(
                        new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
                    for (String line; (line = in.readLine()) != null; ) {
                        int space = line.indexOf(' ');
                        if (space > 0 && poller == Thread.currentThread()) {
                            String peerId = line.substring(0, space);
                            RtmMessage message = new RtmMessage(line.substring(space + 1));
                            deliver(() -> listener.onMessageReceived(message, peerId));
                        }
                    }
                }
            } catch (IOException | RuntimeException e) {
                // logout disconnects a waiting poll, which may surface as either
                if (poller != Thread.currentThread()) {
                    return;
                }
                if (e instanceof RuntimeException) {
                    throw (RuntimeException) e;
                }
                if (!failing) {
                    failing = true;
                    deliver(() -> listener.onConnectionStateChanged(RtmStatusCode.ConnectionState.CONNECTION_STATE_RECONNECTING, RtmStatusCode.ConnectionChangeReason.CONNECTION_CHANGE_REASON_INTERRUPTED));
                }
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException ie) {
                    return;
                }
            }
        }
    }

    private HttpURLConnection request(String action, String userId, String token, int timeoutMs)
            throws IOException {
        URL url = new URL(serverUrl + "rtm/" + action + "?uid=" + URLEncoder.encode(userId, "UTF-8")
                + "&token=" + URLEncoder.encode(token == null ? "" : token, "UTF-8"));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(timeoutMs);
        return connection;
    }

    private void deliver(Runnable callback) {
        if (main != null) {
            main.post(callback);
        } else {
            callback.run();
        }
    }
}
