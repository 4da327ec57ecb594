// Stand-in for the S3 TransferUtility (not served; S3 can't be had). An upload is a PUT of the file
// to the app's server stand-in at <server_url>files/<key>, where it is then served; state and
// progress reach the listener on the main thread (on the worker where there is no main looper).
package com.amazonaws.mobileconnectors.s3.transferutility;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

public class TransferUtility {
    private static final AtomicInteger IDS = new AtomicInteger();

    private final String serverUrl;
    private final Handler main;

    private TransferUtility(Context context) {
        serverUrl = context.getString(
                context.getResources().getIdentifier("server_url", "string", context.getPackageName()));
        Looper looper = Looper.getMainLooper();
        main = looper != null ? new Handler(looper) : null;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private Context context;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public TransferUtility build() {
            return new TransferUtility(context);
        }
    }

    public TransferObserver upload(String key, File file) {
        TransferObserver observer = new TransferObserver(IDS.incrementAndGet(), key, file.getAbsolutePath());
        new Thread(() -> put(observer, file), "s3-upload").start();
        return observer;
    }

    private void put(TransferObserver observer, File file) {
        deliver(() -> observer.changeState(TransferState.IN_PROGRESS, null));
        try {
            HttpURLConnection connection =
                    (HttpURLConnection) new URL(serverUrl + "files/" + observer.getKey()).openConnection();
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            long total = file.length();
            connection.setFixedLengthStreamingMode(total);
            try (InputStream in = new FileInputStream(file); OutputStream out = connection.getOutputStream()) {
                byte[] buffer = new byte[65536];
                long sent = 0;
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    sent += n;
                    long current = sent;
                    deliver(() -> observer.progress(current, total));
                }
            }
            int status = connection.getResponseCode();
            if (status != 200) {
                throw new IOException("upload of " + observer.getKey() + " failed: HTTP " + status);
            }
            deliver(() -> observer.changeState(TransferState.COMPLETED, null));
        } catch (IOException e) {
            deliver(() -> observer.changeState(TransferState.FAILED, e));
        }
    }

    private void deliver(Runnable callback) {
        if (main != null) {
            main.post(callback);
        } else {
            callback.run();
        }
    }
}
