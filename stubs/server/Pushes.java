// Stand-in for the app's server (the real one can't be had): its push channel. The real server sends
// Agora RTM peer messages; here each uid logged in to the RTM stand-in has a queue that the stand-in
// long-polls. A push is the text RtmManager decodes: Base64 of an app.proto.Record with the route in
// field 3 (route) and the UTF-8 JSON in field 4 (data); field 2 holds the send time.
package server;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

final class Pushes {
    /** The peer id pushes come from. */
    static final String SENDER = "0";

    private static final class Session {
        final String token;
        final LinkedBlockingQueue<String> queue = new LinkedBlockingQueue<>();

        Session(String token) {
            this.token = token;
        }
    }

    /** Queued to wake a poller whose session has ended. */
    private static final String ENDED = new String("ended");

    private final Map<String, Session> sessions = new ConcurrentHashMap<>();

    void login(String uid, String token) {
        Session old = sessions.put(uid, new Session(token));
        if (old != null) {
            old.queue.add(ENDED);
        }
    }

    void logout(String uid, String token) {
        Session session = sessions.get(uid);
        if (session != null && session.token.equals(token) && sessions.remove(uid, session)) {
            session.queue.add(ENDED);
        }
    }

    /** Queues a push for uid; dropped, as RTM drops peer messages, when uid is not logged in. */
    void push(String uid, int route, String json) {
        Session session = sessions.get(uid);
        if (session != null) {
            session.queue.add(encode(route, json));
        }
    }

    /** Waits up to waitMs for pushes; null when uid is not logged in with this token. */
    List<String> poll(String uid, String token, long waitMs) throws InterruptedException {
        Session session = sessions.get(uid);
        if (session == null || !session.token.equals(token)) {
            return null;
        }
        List<String> out = new ArrayList<>();
        String first = session.queue.poll(waitMs, TimeUnit.MILLISECONDS);
        if (first == ENDED) {
            return null;
        }
        if (first != null) {
            out.add(first);
            session.queue.drainTo(out);
            out.removeIf(m -> m == ENDED);
        }
        return out;
    }

    static String encode(int route, String json) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            CodedOutputStream out = CodedOutputStream.newInstance(bytes);
            out.writeInt64(2, System.currentTimeMillis() / 1000);
            out.writeInt32(3, route);
            out.writeBytes(4, ByteString.copyFromUtf8(json));
            out.flush();
            return Base64.getEncoder().encodeToString(bytes.toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
