// Stand-in for the app's server (the real one can't be had): its state, kept in memory and seeded
// from seed.json (users, gifts, products, the splash picture and the official account).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class Store {
    static final int RINGING = 0, TALKING = 1, REJECTED = 2, MISSED = 3, ENDED = 4;

    static final class User {
        String uid, rid, name, head, country = "", region = "", desc = "", birthday = "", loginKey, token;
        int gender = 1, age, coins, coinPrice, hiddenOnline, visitor;
        boolean online;
        final Set<String> follows = new LinkedHashSet<>();
        final List<Map<String, Object>> photos = new ArrayList<>();
        Map<String, Object> video;
    }

    static final class Message {
        long seq, time;
        String id, from, to, context;
        int type, gid;
        boolean read;
    }

    static final class Call {
        String id, caller, callee, anchor, payer, channel;
        int price, state, charged;
        long created, accepted, ended;
        final Map<String, String> rtcTokens = new HashMap<>();
    }

    static final class Bill {
        String uid, other, desc;
        int value;
        long time;
    }

    static final class GiftSent {
        String from, to;
        int gid, coins;
        long time;
    }

    static final class Rating {
        String from, to, desc;
        int stars;
        long time;
    }

    final Map<String, User> users = new LinkedHashMap<>();
    /** Every token issued and not logged out, to its uid; a user's current one is User.token. */
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> rtmTokens = new HashMap<>();
    final List<Message> messages = new ArrayList<>();
    /** uid -> peer -> last message seq that uid deleted from the conversation. */
    final Map<String, Map<String, Long>> cleared = new HashMap<>();
    final Map<String, Call> calls = new LinkedHashMap<>();
    final List<Bill> bills = new ArrayList<>();
    final List<GiftSent> gifts = new ArrayList<>();
    final List<Rating> ratings = new ArrayList<>();
    final List<String[]> reports = new ArrayList<>();
    final Set<String> purchaseTokens = new HashSet<>();
    final JsonObject seed;
    final User official;
    long clockOffset;
    private int nextId = 10001;
    private long nextSeq = 1;

    Store(Path seedFile) throws Exception {
        try (Reader reader = Files.newBufferedReader(seedFile, StandardCharsets.UTF_8)) {
            seed = new JsonParser().parse(reader).getAsJsonObject();
        }
        JsonObject sys = seed.getAsJsonObject("system");
        official = new User();
        official.uid = sys.get("uid").getAsString();
        official.rid = official.uid;
        official.name = sys.get("name").getAsString();
        official.head = sys.get("head").getAsString();
        official.gender = 0;
        official.online = true;
        users.put(official.uid, official);
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = newUser("seed:" + o.get("name").getAsString(), o.get("name").getAsString());
            u.gender = o.get("gender").getAsInt();
            u.age = o.get("age").getAsInt();
            u.country = o.get("country").getAsString();
            u.region = o.get("region").getAsString();
            u.desc = o.get("desc").getAsString();
            u.online = o.get("online").getAsBoolean();
            u.head = o.has("head") ? o.get("head").getAsString() : "img/" + u.name.toLowerCase() + ".png";
            u.coinPrice = o.has("coin_price") ? o.get("coin_price").getAsInt() : 0;
            u.coins = o.has("coins") ? o.get("coins").getAsInt() : 0;
        }
    }

    User newUser(String loginKey, String name) {
        User u = new User();
        u.uid = String.valueOf(nextId++);
        u.rid = u.uid;
        u.loginKey = loginKey;
        u.name = name;
        u.head = "img/u" + u.rid + ".png";
        users.put(u.uid, u);
        return u;
    }

    User byLoginKey(String key) {
        for (User u : users.values()) {
            if (key.equals(u.loginKey)) {
                return u;
            }
        }
        return null;
    }

    long now() {
        return System.currentTimeMillis() / 1000 + clockOffset;
    }

    static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    JsonArray array(String name) {
        return seed.getAsJsonArray(name);
    }

    int number(String name) {
        return seed.get(name).getAsInt();
    }

    JsonObject gift(int gid) {
        for (JsonElement e : array("gifts")) {
            if (e.getAsJsonObject().get("gid").getAsInt() == gid) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    Message addMessage(String from, String to, String id, String context, int type, int gid) {
        Message m = new Message();
        m.seq = nextSeq++;
        m.time = now();
        m.id = id == null || id.isEmpty() ? "m" + m.seq : id;
        m.from = from;
        m.to = to;
        m.context = context;
        m.type = type;
        m.gid = gid;
        messages.add(m);
        return m;
    }

    /** Messages between me and peer that me has not deleted, newest first. */
    List<Message> conversation(String me, String peer) {
        long after = cleared.getOrDefault(me, Map.of()).getOrDefault(peer, 0L);
        List<Message> out = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            Message m = messages.get(i);
            if (m.seq > after && (m.from.equals(me) && m.to.equals(peer) || m.from.equals(peer) && m.to.equals(me))) {
                out.add(m);
            }
        }
        return out;
    }

    int unread(String me, String peer) {
        int n = 0;
        for (Message m : conversation(me, peer)) {
            if (m.to.equals(me) && !m.read) {
                n++;
            }
        }
        return n;
    }

    void addBill(String uid, String other, String desc, int value) {
        Bill b = new Bill();
        b.uid = uid;
        b.other = other;
        b.desc = desc;
        b.value = value;
        b.time = now();
        bills.add(b);
    }

    /** The call uid is ringing in or talking in, if any. */
    Call activeCall(String uid) {
        for (Call c : calls.values()) {
            if ((c.state == RINGING || c.state == TALKING) && (c.caller.equals(uid) || c.callee.equals(uid))) {
                return c;
            }
        }
        return null;
    }

    /** Profile status: 0 online, 1 in a video call, 2 offline (or hiding). */
    int presence(User u) {
        Call c = activeCall(u.uid);
        if (c != null && c.state == TALKING) {
            return 1;
        }
        return u.online && u.hiddenOnline == 0 ? 0 : 2;
    }

    /** Conversation-list status: 0 nothing shown, 1 online, 2 in a video call. */
    int listStatus(User u) {
        int p = presence(u);
        return p == 1 ? 2 : p == 0 ? 1 : 0;
    }

    /**
     * Charges the payer of a running call for every started minute, as far as the coins reach,
     * and credits the anchor with the same.
     */
    void settle(Call c) {
        if (c.state != TALKING || c.price == 0) {
            return;
        }
        User payer = users.get(c.payer);
        User anchor = users.get(c.anchor);
        int due = (int) ((now() - c.accepted) / 60 + 1) * c.price;
        int charge = Math.min(due - c.charged, payer.coins);
        if (charge > 0) {
            payer.coins -= charge;
            anchor.coins += charge;
            c.charged += charge;
        }
    }

    /** Settles uid's running call first, so the balance is current. */
    int coins(User u) {
        Call c = activeCall(u.uid);
        if (c != null) {
            settle(c);
        }
        return u.coins;
    }
}
