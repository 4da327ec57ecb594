// Stand-in for SVGAPlayer's SVGAParser (not served): reads an .svga file's bytes into an entity and
// reports back; the animation format is not decoded, since no renderer is rebuilt.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class SVGAParser {
    public static final Companion Companion = new Companion();

    private static final SVGAParser shareParser = new SVGAParser(null);

    private Context mContext;

    public SVGAParser(Context context) {
        init(context);
    }

    public static SVGAParser shareParser() {
        return shareParser;
    }

    public void init(Context context) {
        mContext = context == null ? null : context.getApplicationContext();
    }

    /**
     * Reads the whole stream; an unreadable or empty file goes to onError. The callback runs on the
     * main thread.
     */
    public void decodeFromInputStream(InputStream inputStream, String cacheKey, ParseCompletion callback,
                                      boolean closeInputStream) {
        SVGAVideoEntity entity = null;
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            if (out.size() > 0) {
                entity = new SVGAVideoEntity(cacheKey, out.toByteArray());
            }
        } catch (IOException e) {
            entity = null;
        } finally {
            if (closeInputStream) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
        final SVGAVideoEntity result = entity;
        Runnable answer = new Runnable() {
            @Override
            public void run() {
                if (result != null) {
                    callback.onComplete(result);
                } else {
                    callback.onError();
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            answer.run();
        } else {
            new Handler(Looper.getMainLooper()).post(answer);
        }
    }

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public static final class Companion {
        public SVGAParser shareParser() {
            return shareParser;
        }
    }
}
