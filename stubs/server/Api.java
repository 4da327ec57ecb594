// Stand-in for the app's server (the real one can't be had): the endpoints. Each takes the request's
// JSON params, works on the Store and answers the envelope {code, msg, log, data} with data shaped as
// the app's entity for that call; state changes are pushed to the other side through Pushes.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import server.Store.Call;
import server.Store.Message;
import server.Store.User;

/**
 * Serves the app's JSON endpoints against an in-memory Store. handle takes a path, its params and
 * the address the client used. route answers the public paths (splash, login, logout), then
 * resolves the token to a user and dispatches. Each handler reads or changes Store records and
 * returns a Reply, which handle wraps in the {code, msg, log, data} envelope. Changes the other
 * side must see go out through Pushes as a numeric event code with a JSON body. handle, act and
 * makeAnchor are synchronized on this object, so calls through them never overlap; act and
 * makeAnchor let tests drive a user without a token.
 */
final class Api {
    /**
     * Rows per page in page(), and also the cap on ranking's list.
     */
    static final int PAGE_SIZE = 20;
    /** The Hot tab's region pages by the opt they send; 1, or no opt, lists every region. */
    static final List<String> REGIONS = List.of("", "All", "English", "Arabic", "Asia", "Europe");

    /**
     * Outcome of one handler before handle wraps it; code 0 means success, and fail() always
     * leaves data null.
     */
    static final class Reply {
        final int code;
        final String msg;
        final Object data;

        Reply(int code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    private final Store store;
    private final Pushes pushes;
    private final Assets assets;
    private final Gson gson;
    /** The server's own address as the client reached it, for absolute URLs. */
    private String base;

    Api(Store store, Pushes pushes, Assets assets, Gson gson, String base) {
        this.base = base;
        this.store = store;
        this.pushes = pushes;
        this.assets = assets;
        this.gson = gson;
    }

    synchronized String handle(String path, JsonObject p, String base) {
        // Replaced on every request so url() builds absolute links on the address this client
        // used; the constructor's value only serves act and makeAnchor until the first request
        // arrives.
        this.base = base;
        Reply r;
        try {
            r = route(path, p);
        } catch (RuntimeException e) {
            e.printStackTrace();
            r = fail(1, "Server error: " + e);
        }
        // log is always empty. data is serialized inside the envelope, so a handler that returns a
        // JSON string (answer, inData, the RTM token) reaches the app as quoted JSON text.
        Map<String, Object> envelope = map("code", r.code, "msg", r.msg, "log", "", "data", r.data);
        return gson.toJson(envelope);
    }

    private Reply route(String path, JsonObject p) {
        // Ringing calls time out only here, at the start of each request, so a stale call is ended
        // only once some client sends a request.
        expireRinging();
        switch (path) {
            // These three paths need no token; every path after this switch requires one.
            case "/user/open/show/image":
                return ok(map("image", url(store.seed.get("splash").getAsString())));
            case "/user/login_register":
                return login(p);
            case "/user/logout":
                return logout(p);
            default:
        }
        // A missing token reads as an empty string through str(), and a token absent from
        // store.tokens gives code 40.
        String token = str(p, "token");
        String uid = store.tokens.get(token);
        if (uid == null) {
            return fail(40, "Please log in");
        }
        User me = store.users.get(uid);
        // login never removes a user's earlier tokens from store.tokens, so an old token still
        // maps to its uid but no longer equals me.token; this is how a replaced session gets 43
        // instead of 40.
        if (!token.equals(me.token)) {
            return fail(43, "Your account has signed in on another device");
        }
        switch (path) {
            case "/user/login_check_status":
                return ok("ok", null);
            case "/user/gen/rtm/token":
                // Drops every RTM token this user held before, so after this call the user holds
                // exactly one.
                store.rtmTokens.values().removeIf(me.uid::equals);
                String rtmToken = Store.newToken();
                store.rtmTokens.put(rtmToken, me.uid);
                // data here is a JSON string holding rtm_token, not an object.
                return ok(gson.toJson(map("rtm_token", rtmToken)));
            case "/user/my/profile":
                return ok(map("user_info", userInfo(me, me)));
            case "/user/other/profile":
                User other = store.users.get(str(p, "aid"));
                return other == null ? fail(1, "User not found") : ok(map("user_info", userInfo(other, me)));
            case "/user/my/update_my_info":
                return updateInfo(me, p);
            case "/user/show_or_hidden_online":
                // Any opt other than 1 shows the user online again.
                me.hiddenOnline = num(p, "opt") == 1 ? 1 : 0;
                return ok(me.hiddenOnline == 1 ? "You are hidden" : "You are shown online", null);
            case "/user/report":
                // Reports are only stored; no handler here reads them back.
                store.reports.add(new String[]{me.uid, str(p, "aid"), str(p, "reason")});
                return ok("Thanks, your report has been received", null);
            case "/gift/gift_list":
                return giftList();
            case "/gift/send_gift":
                return sendGift(me, p);
            case "/user/gift/list":
                return receivedGifts(str(p, "aid"));
            case "/pay/good/list":
                return ok(map("product", store.array("products"), "coins", store.coins(me)));
            case "/user/coins":
                // coins goes out as a string on this path but as a number on /pay/good/list;
                // paypal is fixed at 0.
                return ok(map("coins", String.valueOf(store.coins(me)), "paypal", 0));
            case "/pay/google/verify":
                return verify(me, p);
            case "/user/my/coin/history":
                return coinHistory(me, p);
            case "/phone/list":
                return phoneList(me, p);
            case "/user/follow/list":
                return followList(me, p);
            case "/user/fans/list":
                return fansData(fansOf(me), p, me);
            case "/user/follow/user":
            case "/user/follow/cancel":
                // One handler serves both paths: the path ending in "user" follows, the cancel
                // path unfollows.
                return follow(me, str(p, "aid"), path.endsWith("user"));
            case "/user/ranking/send":
            case "/user/ranking/rec":
                // The send path ranks senders by coins given, the rec path ranks receivers by
                // coins received.
                return ranking(path.endsWith("send"), num(p, "ttype"));
            case "/phone/apply":
                return apply(me, p);
            case "/phone/operate":
                // Only operate goes through inData, so its failures reach the app as code 0 with
                // the real code inside data.
                return inData(operate(me, p));
            case "/phone/close":
                return close(me, p);
            case "/phone/mute":
                return mute(me, p);
            case "/phone/join":
                return join(me, p);
            case "/phone/user/call/record/final":
            case "/phone/anchor/call/record/final":
                // The anchor's path asks callRecord for the settlement form of the record.
                return finalRecord(me, p, path.startsWith("/phone/anchor"));
            case "/user/call/history/list":
                return callHistory(me, p);
            case "/user/give/rating":
                return giveRating(me, p);
            case "/user/get/rating/list":
                return ratingList(me, p);
            case "/message/list":
                return conversations(me, p);
            case "/message/message/detail":
                return messageDetail(me, p);
            case "/message/send":
                return sendMessage(me, p);
            case "/message/delete/one/unread":
                return markRead(me, str(p, "aid"));
            case "/message/delete":
                return deleteConversation(me, str(p, "aid"));
            case "/user/get/photo/list/and/video":
                return ok(photoData(me));
            case "/user/my/upload_photo":
                return uploadPhoto(me, p);
            case "/user/my/delete_photo":
                return deletePhoto(me, num(p, "index"));
            case "/user/my/upload_video":
                return uploadVideo(me, p);
            case "/user/my/delete_video":
                // Clearing the field is enough; photoData then supplies the placeholder video.
                me.video = null;
                return ok("Video deleted", photoData(me));
            default:
                return fail(1, "Unknown request " + path);
        }
    }

    // ---- users and sessions ----

    private Reply login(JsonObject p) {
        // Types 1 and 2 read login_token and type 7 (guest) reads p4; any other type, or an empty
        // credential, fails with code 1.
        int type = num(p, "login_type");
        String credential = type == 7 ? str(p, "p4") : str(p, "login_token");
        if (credential.isEmpty() || type != 1 && type != 2 && type != 7) {
            return fail(1, "Login failed");
        }
        // Only type 1 is decoded as a JWT; for types 2 and 7 the raw credential forms the account
        // key, e.g. type 7 with p4 "abc" keys on "7:abc".
        JsonObject claims = type == 1 ? jwtClaims(credential) : null;
        // a Google ID token names its account in the "sub" claim (the signature is not checked)
        String key = type + ":" + (claims != null && claims.has("sub") ? claims.get("sub").getAsString() : credential);
        // A key seen before signs in to the same user. Otherwise a user is created with the seed's
        // new_user_coins and a welcome message from the official account.
        User u = store.byLoginKey(key);
        if (u == null) {
            u = store.newUser(key, "");
            // The name comes from the token's name claim when present, otherwise Guest or User
            // followed by the rid.
            u.name = claims != null && claims.has("name") ? claims.get("name").getAsString()
                    : (type == 7 ? "Guest" : "User") + u.rid;
            u.visitor = type == 7 ? 1 : 0;
            u.coins = store.number("new_user_coins");
            store.addMessage(store.official.uid, u.uid, null,
                    store.seed.getAsJsonObject("system").get("welcome").getAsString(), 1, 0);
        }
        // a new sign-in ends the session of any other device (code 43 there)
        u.token = Store.newToken();
        // The previous token is left in the map; route's token comparison turns it into code 43.
        store.tokens.put(u.token, u.uid);
        u.online = true;
        // Answers the full user_info, with token and coins, because the viewer is the user.
        return ok(userInfo(u, u));
    }

    /**
     * Decodes the second dot-separated segment as base64url JSON. A token with no dot, bad base64
     * or JSON that is not an object yields null, and the caller then keys the account on the raw
     * token.
     */
    private static JsonObject jwtClaims(String token) {
        String[] parts = token.split("\\.");
        try {
            return parts.length < 2 ? null : new JsonParser().parse(
                    new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Always answers success, even for an unknown token.
     */
    private Reply logout(JsonObject p) {
        String token = str(p, "token");
        String uid = store.tokens.remove(token);
        if (uid != null) {
            User u = store.users.get(uid);
            // Only the user's current token ends the session; logging out an older, replaced token
            // leaves the newer device signed in.
            if (token.equals(u.token)) {
                u.token = null;
                u.online = false;
            }
        }
        return ok("Logged out", null);
    }

    /**
     * viewer decides what is private: token and coins are filled only when u is the viewer, and
     * isFollow is read from the viewer's follows.
     */
    private Map<String, Object> userInfo(User u, User viewer) {
        List<Object> banner = new ArrayList<>();
        // banner takes each photo's stored path as is, without url(), whereas head goes through
        // url().
        for (Map<String, Object> photo : u.photos) {
            banner.add(photo.get("photo"));
        }
        return map("token", u == viewer ? u.token : "", "rid", u.rid, "uid", u.uid, "head", url(u.head),
                "name", u.name, "status", store.presence(u), "country", u.country, "gender", u.gender,
                "age", u.age, "coins", u == viewer ? store.coins(u) : 0, "desc", u.desc, "birthday", u.birthday,
                "hidden_online", u.hiddenOnline, "banner", banner, "coin_price", u.coinPrice,
                "video_info", u.video, "fans_nums", fansOf(u).size(), "follow_num", u.follows.size(),
                "isFollow", viewer.follows.contains(u.uid) ? 1 : 0, "is_visitor_login", u.visitor);
    }

    /**
     * Only keys present in p change a field; a key sent as JSON null sets that field to an empty
     * string through str().
     */
    private Reply updateInfo(User me, JsonObject p) {
        if (p.has("name")) {
            me.name = str(p, "name");
        }
        if (p.has("desc")) {
            me.desc = str(p, "desc");
        }
        if (p.has("head")) {
            me.head = str(p, "head");
        }
        if (p.has("country")) {
            me.country = str(p, "country");
        }
        if (p.has("birthday")) {
            me.birthday = str(p, "birthday");
            try {
                // Age is recomputed only when LocalDate.parse accepts the birthday (ISO
                // year-month-day); the birthday string is saved either way.
                me.age = Period.between(LocalDate.parse(me.birthday), LocalDate.now()).getYears();
            } catch (RuntimeException e) {
                // a birthday in another form leaves the age as it was
            }
        }
        return ok("Saved", map("user_info", userInfo(me, me)));
    }

    /**
     * Scans every user, because follows are stored only on the follower's side.
     */
    private List<User> fansOf(User u) {
        List<User> out = new ArrayList<>();
        for (User other : store.users.values()) {
            if (other.follows.contains(u.uid)) {
                out.add(other);
            }
        }
        return out;
    }

    private Map<String, Object> fansRow(User u, User viewer) {
        return map("age", u.age, "country", u.country, "desc", u.desc, "gender", u.gender, "head", url(u.head),
                "name", u.name, "is_follow", viewer.follows.contains(u.uid) ? 1 : 0, "status", store.presence(u),
                "uid", u.uid);
    }

    /**
     * count is the size of the whole list, not of the returned page.
     */
    private Reply fansData(List<User> users, JsonObject p, User me) {
        Map<String, Object> data = page(users, p, u -> fansRow(u, me));
        data.put("count", users.size());
        return ok(data);
    }

    private Reply phoneList(User me, JsonObject p) {
        // The gender param names the gender to leave out, and 0 means the caller's own; only users
        // whose gender differs from it are listed.
        int gender = num(p, "gender") == 0 ? me.gender : num(p, "gender");
        int opt = num(p, "opt");
        // opt 2 to 5 filter by that REGIONS entry, e.g. opt 3 keeps users whose region is
        // "Arabic"; 0, 1 and values out of range give null, which keeps every region.
        String region = opt > 1 && opt < REGIONS.size() ? REGIONS.get(opt) : null;
        List<User> list = new ArrayList<>();
        for (User u : store.users.values()) {
            // The caller and the official account are never listed. The sort below is stable, so
            // users with equal presence keep store.users' iteration order.
            if (u != me && u != store.official && u.gender != gender && (region == null || region.equals(u.region))) {
                list.add(u);
            }
        }
        // online first, then in a call, then offline
        list.sort(Comparator.comparingInt(store::presence));
        return fansData(list, p, me);
    }

    /**
     * Keeps the order of me.follows; opt 1 drops users with presence 2, the value apply reports as
     * offline.
     */
    private Reply followList(User me, JsonObject p) {
        List<User> list = new ArrayList<>();
        for (String uid : me.follows) {
            User u = store.users.get(uid);
            // opt 1: only those online now
            if (num(p, "opt") != 1 || store.presence(u) != 2) {
                list.add(u);
            }
        }
        return fansData(list, p, me);
    }

    /**
     * Rejects unknown ids and the user's own id; otherwise it always succeeds.
     */
    private Reply follow(User me, String aid, boolean follow) {
        if (!store.users.containsKey(aid) || aid.equals(me.uid)) {
            return fail(1, "User not found");
        }
        if (follow) {
            me.follows.add(aid);
            return ok("Followed", null);
        }
        me.follows.remove(aid);
        return ok("Unfollowed", null);
    }

    /**
     * ttype 2 looks back 7 days of 86400 units and any other value looks back 1 day. Gift coins
     * are summed per sender or receiver: gifts A to B 10, C to B 5 and A to D 3 give senders A 13,
     * C 5 and receivers B 15, D 3.
     */
    private Reply ranking(boolean senders, int ttype) {
        // ttype 1: the last day, 2: the last week
        long since = store.now() - (ttype == 2 ? 7 : 1) * 86400L;
        Map<String, Integer> totals = new LinkedHashMap<>();
        for (Store.GiftSent g : store.gifts) {
            if (g.time >= since) {
                totals.merge(senders ? g.from : g.to, g.coins, Integer::sum);
            }
        }
        List<Map.Entry<String, Integer>> entries = new ArrayList<>(totals.entrySet());
        // Sorted by total, highest first; the stable sort keeps ties in the order of each user's
        // first gift, as kept by the LinkedHashMap.
        entries.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
        List<Object> list = new ArrayList<>();
        // Only the top PAGE_SIZE are returned, with no further pages.
        for (Map.Entry<String, Integer> e : entries.subList(0, Math.min(PAGE_SIZE, entries.size()))) {
            User u = store.users.get(e.getKey());
            list.add(map("aid", u.uid, "head", url(u.head), "name", u.name, "total", String.valueOf(e.getValue())));
        }
        return ok(map("list", list));
    }

    // ---- gifts and coins ----

    private Reply giftList() {
        // Works on deep copies, so adding gicon and zip_info_one never alters the stored gift
        // JSON.
        List<Object> list = new ArrayList<>();
        for (JsonElement e : store.array("gifts")) {
            JsonObject gift = e.getAsJsonObject().deepCopy();
            int gid = gift.get("gid").getAsInt();
            gift.addProperty("gicon", url("img/gift_" + gid + ".png"));
            JsonObject zip = new JsonObject();
            // The md5 comes from Assets for the same gid the zip URL names, so the app can check
            // what it downloads.
            zip.addProperty("md5", assets.giftMd5(gid));
            zip.addProperty("url", url("gifts/" + gid + ".zip"));
            gift.add("zip_info_one", zip);
            list.add(gift);
        }
        return ok(map("list", list));
    }

    /**
     * Coins move from sender to recipient at once, with one bill on each side and a GiftSent
     * record that ranking and receivedGifts read.
     */
    private Reply sendGift(User me, JsonObject p) {
        User to = store.users.get(str(p, "aid"));
        JsonObject gift = store.gift(num(p, "gid"));
        // An unknown gid, or an unknown or own aid, fails before any coins move.
        if (to == null || to == me || gift == null) {
            return fail(1, "The gift can't be sent");
        }
        int gid = gift.get("gid").getAsInt();
        int price = gift.get("price").getAsInt();
        String name = gift.get("gname").getAsString();
        if (store.coins(me) < price) {
            return fail(50, "Not enough coins");
        }
        me.coins -= price;
        to.coins += price;
        store.addBill(me.uid, to.uid, "Gift " + name + " to " + to.name, -price);
        store.addBill(to.uid, me.uid, "Gift " + name + " from " + me.name, price);
        Store.GiftSent sent = new Store.GiftSent();
        sent.from = me.uid;
        sent.to = to.uid;
        sent.gid = gid;
        sent.coins = price;
        sent.time = store.now();
        store.gifts.add(sent);
        // opt 1: sent in a chat, where it shows as a gift message
        if (num(p, "opt") == 1) {
            // A gift message has type 2, the gift image URL as its text and the gid; the recipient
            // gets it as push 10017, built in the recipient's own view.
            Message m = store.addMessage(me.uid, to.uid, null, url("img/gift_" + gid + ".png"), 2, gid);
            pushes.push(to.uid, 10017, gson.toJson(messageDetail(m, to)));
        }
        // answer() puts a code, msg and log Response into data as a JSON string.
        return answer("Gift sent");
    }

    /**
     * Counts gifts per gid in the order each gid was first received; page is always empty, so this
     * is one unpaged list.
     */
    private Reply receivedGifts(String aid) {
        Map<Integer, Integer> counts = new LinkedHashMap<>();
        for (Store.GiftSent g : store.gifts) {
            if (g.to.equals(aid)) {
                counts.merge(g.gid, 1, Integer::sum);
            }
        }
        List<Object> list = new ArrayList<>();
        for (Map.Entry<Integer, Integer> e : counts.entrySet()) {
            list.add(map("gicon", url("img/gift_" + e.getKey() + ".png"), "gift_num", e.getValue()));
        }
        return ok(map("list", list, "page", ""));
    }

    /**
     * Compares productId with each product's pid; if several match, the last one wins.
     */
    private Reply verify(User me, JsonObject p) {
        JsonObject product = null;
        for (JsonElement e : store.array("products")) {
            if (e.getAsJsonObject().get("pid").getAsString().equals(str(p, "productId"))) {
                product = e.getAsJsonObject();
            }
        }
        String purchaseToken = str(p, "purchaseToken");
        if (product == null || purchaseToken.isEmpty()) {
            return fail(1, "Unknown purchase");
        }
        // The token is recorded only after the product is found, so each purchase token credits
        // coins once; a repeat gives code 81 without a second credit.
        if (!store.purchaseTokens.add(purchaseToken)) {
            return fail(81, "This purchase has already been verified");
        }
        int coins = product.get("coins").getAsInt();
        me.coins += coins;
        // For a recharge the bill's other side is the user themselves.
        store.addBill(me.uid, me.uid, "Recharge " + coins + " coins", coins);
        return ok("Recharge successful", null);
    }

    private Reply coinHistory(User me, JsonObject p) {
        List<Store.Bill> mine = new ArrayList<>();
        // Walks the bills backward so the newest comes first.
        for (int i = store.bills.size() - 1; i >= 0; i--) {
            if (store.bills.get(i).uid.equals(me.uid)) {
                mine.add(store.bills.get(i));
            }
        }
        Map<String, Object> data = page(mine, p, b -> {
            User other = store.users.get(b.other);
            return map("uid", other.uid, "name", other.name, "head", url(other.head), "water_desc", b.desc,
                    "water_change_value", b.value, "water_time", b.time);
        });
        data.put("coins", store.coins(me));
        return ok(data);
    }

    // ---- calls ----

    private Reply apply(User me, JsonObject p) {
        User to = store.users.get(str(p, "aid"));
        if (to == null || to == me || to == store.official) {
            return fail(1, "This user can't be called");
        }
        // An active call in TALKING blocks a new call; the caller's own ringing call is ended as
        // missed so a fresh call can start.
        Call mine = store.activeCall(me.uid);
        if (mine != null && mine.state == Store.TALKING) {
            return fail(1, "You are in a call");
        }
        if (mine != null) {
            endRinging(mine, me);
        }
        // Any call store.activeCall returns for the callee makes them busy.
        if (store.activeCall(to.uid) != null) {
            return fail(1, to.name + " is busy");
        }
        if (store.presence(to) == 2) {
            return fail(1, to.name + " is offline");
        }
        // The gender 2 side is the anchor, with the caller taken first when both are 2; the other
        // side pays anchor.coinPrice. With no anchor the price is 0, the callee is stored as
        // anchor and the caller pays.
        User anchor = me.gender == 2 ? me : to.gender == 2 ? to : null;
        User payer = anchor == me ? to : me;
        int price = anchor == null ? 0 : anchor.coinPrice;
        // Only a paying caller is checked here; a paying callee is checked when accepting in
        // operate.
        if (payer == me && store.coins(me) < price) {
            return fail(50, "Not enough coins");
        }
        Call c = new Call();
        // Ids follow the number of stored calls: with 3 calls stored, the new one gets id 4 and
        // channel call4.
        c.id = String.valueOf(store.calls.size() + 1);
        c.caller = me.uid;
        c.callee = to.uid;
        c.anchor = anchor == null ? to.uid : anchor.uid;
        c.payer = payer.uid;
        c.price = price;
        c.channel = "call" + c.id;
        c.created = store.now();
        // Each side gets its own RTC token, and markeCall hands it only to that side.
        c.rtcTokens.put(me.uid, Store.newToken());
        c.rtcTokens.put(to.uid, Store.newToken());
        store.calls.put(c.id, c);
        // The callee is rung with push 10005 in its own view, and the caller gets its own view as
        // the answer.
        pushes.push(to.uid, 10005, gson.toJson(markeCall(c, to)));
        return ok(markeCall(c, me));
    }

    /** The call as MarkeCall, seen by viewer: aid, head and name are the other side's. */
    private Map<String, Object> markeCall(Call c, User viewer) {
        // uid is always the caller whichever side views the call; agora_id is the viewer's rid.
        User other = store.users.get(viewer.uid.equals(c.caller) ? c.callee : c.caller);
        return map("agora_id", viewer.rid, "agora_token", c.rtcTokens.get(viewer.uid), "aid", other.uid,
                "head", url(other.head), "is_follow", viewer.follows.contains(other.uid) ? 1 : 0, "name", other.name,
                "phone_id", c.id, "price", c.price, "uid", c.caller, "gender", other.gender, "channel", c.channel);
    }

    /**
     * Gives null both for an unknown phone_id and for a call the user is not part of, so the two
     * cases answer the same code 35.
     */
    private Call participantCall(User me, JsonObject p) {
        Call c = store.calls.get(str(p, "phone_id"));
        return c != null && (c.caller.equals(me.uid) || c.callee.equals(me.uid)) ? c : null;
    }

    private Reply operate(User me, JsonObject p) {
        Call c = participantCall(me, p);
        // Only the callee may answer, and only while the call is ringing.
        if (c == null || !c.callee.equals(me.uid) || c.state != Store.RINGING) {
            return fail(35, "The call no longer exists");
        }
        int opt = num(p, "opt");
        // opt 1 accepts. The payer's coins are checked at this moment, and that payer is the
        // callee when the caller is the anchor.
        if (opt == 1) {
            User payer = store.users.get(c.payer);
            if (store.coins(payer) < c.price) {
                return fail(50, payer == me ? "Not enough coins" : "The caller doesn't have enough coins");
            }
            c.state = Store.TALKING;
            c.accepted = store.now();
            store.settle(c);
            // The caller learns that the call started through push 10007.
            pushes.push(c.caller, 10007, gson.toJson(markeCall(c, store.users.get(c.caller))));
            return answer("Call accepted");
        }
        if (opt == 2) {
            // opt 2 rejects and sends the caller push 10025; any other opt changes nothing.
            c.state = Store.REJECTED;
            c.ended = store.now();
            pushes.push(c.caller, 10025, gson.toJson(map("phone_id", c.id)));
            return answer("Call rejected");
        }
        return fail(1, "Unknown operation");
    }

    /**
     * Either side may close. A ringing call is cancelled and recorded as missed. A talking call is
     * settled, ended and billed once from payer to anchor, and no bills are written when nothing
     * was charged.
     */
    private Reply close(User me, JsonObject p) {
        Call c = participantCall(me, p);
        if (c == null) {
            return fail(35, "The call no longer exists");
        }
        if (c.state == Store.RINGING) {
            endRinging(c, me);
            return answer("Call cancelled");
        }
        if (c.state != Store.TALKING) {
            return fail(34, "The call has already ended");
        }
        // settle runs while the state is still TALKING and ended is unset; only after it is the
        // call marked ENDED.
        store.settle(c);
        c.state = Store.ENDED;
        c.ended = store.now();
        if (c.charged > 0) {
            store.addBill(c.payer, c.anchor, "Video call with " + store.users.get(c.anchor).name, -c.charged);
            store.addBill(c.anchor, c.payer, "Video call with " + store.users.get(c.payer).name, c.charged);
        }
        // The side that did not close gets push 10009.
        pushes.push(c.caller.equals(me.uid) ? c.callee : c.caller, 10009, gson.toJson(map("phone_id", c.id)));
        return answer("Call ended");
    }

    /** A ringing call nobody answered: missed, and the other side's ringing stops. */
    private void endRinging(Call c, User by) {
        // Push 10009 goes to the side other than by; expireRinging passes the caller, so its
        // pushes reach the callee.
        c.state = Store.MISSED;
        c.ended = store.now();
        pushes.push(c.caller.equals(by.uid) ? c.callee : c.caller, 10009, gson.toJson(map("phone_id", c.id)));
    }

    /**
     * A call ringing for more than 70 store.now() units is ended as missed: created at 1000, it
     * survives a request at 1070 and expires at 1071.
     */
    private void expireRinging() {
        for (Call c : store.calls.values()) {
            if (c.state == Store.RINGING && store.now() - c.created > 70) {
                endRinging(c, store.users.get(c.caller));
            }
        }
    }

    /**
     * Keeps no mute state: it checks that the call is on, then answers opt 1 as off and anything
     * else as on.
     */
    private Reply mute(User me, JsonObject p) {
        Call c = participantCall(me, p);
        if (c == null) {
            return fail(35, "The call no longer exists");
        }
        if (c.state != Store.TALKING) {
            return fail(34, "The call has already ended");
        }
        return ok(num(p, "opt") == 1 ? "Microphone off" : "Microphone on", null);
    }

    /** The call screen joining the call: answered 0 while the call is on. */
    private Reply join(User me, JsonObject p) {
        Call c = participantCall(me, p);
        if (c == null) {
            return fail(35, "The call no longer exists");
        }
        return c.state == Store.TALKING ? answer("Joined") : fail(34, "The call has already ended");
    }

    /**
     * Gives 0 if the call was never accepted, and counts an ongoing call up to now; accepted at
     * 100 and ended at 190 gives 90.
     */
    private long talkSeconds(Call c) {
        return c.accepted == 0 ? 0 : (c.ended != 0 ? c.ended : store.now()) - c.accepted;
    }

    /** call_status: 0 missed, 1 talked, 2 rejected. */
    private static int callStatus(Call c) {
        // Every state other than TALKING, ENDED and REJECTED, such as RINGING or MISSED, gives 0.
        return c.state == Store.TALKING || c.state == Store.ENDED ? 1 : c.state == Store.REJECTED ? 2 : 0;
    }

    /**
     * The call as the app's Call, seen by viewer. The anchor's settlement reads rid as the call id,
     * talk_time in seconds and user_status as how the call went (0 not answered, 1 rejected,
     * 2 answered); elsewhere rid is the other side's id, talk_time is in minutes and user_status
     * is the other side's status now.
     */
    private Map<String, Object> callRecord(Call c, User viewer, boolean settlement) {
        User other = store.users.get(viewer.uid.equals(c.caller) ? c.callee : c.caller);
        long seconds = talkSeconds(c);
        int status = callStatus(c);
        // With 90 talked seconds, talk_time is 90 in settlement and (90 + 59) / 60 = 2 elsewhere;
        // call_status 1 becomes user_status 2 in settlement.
        return map("aid", other.uid, "head", url(other.head), "name", other.name, "c_time", c.created,
                "call_status", status, "income", String.valueOf(c.charged),
                "rid", settlement ? c.id : other.rid,
                "talk_time", settlement ? seconds : (seconds + 59) / 60,
                "user_status", settlement ? (status == 1 ? 2 : status == 2 ? 1 : 0) : store.presence(other),
                "isFollow", viewer.follows.contains(other.uid) ? 1 : 0);
    }

    /**
     * Settles first so that income shows the charge so far; it works in any call state, for either
     * side.
     */
    private Reply finalRecord(User me, JsonObject p, boolean settlement) {
        Call c = participantCall(me, p);
        if (c == null) {
            return fail(35, "The call no longer exists");
        }
        store.settle(c);
        return ok(callRecord(c, me, settlement));
    }

    /**
     * Inserting at index 0 reverses store.calls' iteration order, so the last call iterated comes
     * first.
     */
    private Reply callHistory(User me, JsonObject p) {
        List<Call> mine = new ArrayList<>();
        for (Call c : store.calls.values()) {
            if (c.caller.equals(me.uid) || c.callee.equals(me.uid)) {
                mine.add(0, c);
            }
        }
        return ok(page(mine, p, c -> callRecord(c, me, false)));
    }

    /**
     * Each request adds one more rating, and stars is stored as sent.
     */
    private Reply giveRating(User me, JsonObject p) {
        if (!store.users.containsKey(str(p, "aid")) || str(p, "aid").equals(me.uid)) {
            return fail(1, "User not found");
        }
        Store.Rating r = new Store.Rating();
        r.from = me.uid;
        r.to = str(p, "aid");
        r.stars = num(p, "stars");
        r.desc = str(p, "desc");
        r.time = store.now();
        store.ratings.add(r);
        return ok("Thanks for your rating", null);
    }

    /**
     * Newest first by the same reversal; stars go out as a float.
     */
    private Reply ratingList(User me, JsonObject p) {
        List<Store.Rating> mine = new ArrayList<>();
        for (Store.Rating r : store.ratings) {
            if (r.to.equals(me.uid)) {
                mine.add(0, r);
            }
        }
        return ok(page(mine, p, r -> {
            User from = store.users.get(r.from);
            return map("desc", r.desc, "name", from.name, "head", url(from.head), "stars", (float) r.stars);
        }));
    }

    // ---- messages ----

    /** A message as MessagDetail for viewer: status is the other side's, unread counts viewer's. */
    private Map<String, Object> messageDetail(Message m, User viewer) {
        // type is always 0; unread is filled only when the viewer is the recipient, and is 0
        // otherwise.
        User from = store.users.get(m.from);
        User to = store.users.get(m.to);
        User peer = viewer == from ? to : from;
        return map("message_type", m.type, "type", 0, "context", m.context, "message_id", m.id, "c_time", m.time,
                "from_uid", from.uid, "to_uid", to.uid, "from_name", from.name, "to_name", to.name,
                "from_head", url(from.head), "gid", m.gid, "status", store.listStatus(peer), "to_head", url(to.head),
                "unread", viewer == to ? store.unread(to.uid, from.uid) : 0);
    }

    /**
     * Rejects unknown ids, the user's own id, the official account and empty text.
     */
    private Reply sendMessage(User me, JsonObject p) {
        User to = store.users.get(str(p, "aid"));
        if (to == null || to == me || to == store.official) {
            return fail(1, "The message can't be sent");
        }
        String text = str(p, "context");
        if (text.isEmpty()) {
            return fail(1, "The message is empty");
        }
        // a user pays for each message to an anchor
        int price = me.gender == 1 && to.gender == 2 ? store.number("message_price") : 0;
        // With a price of 0 this check fails only if store.coins gives a negative balance.
        if (store.coins(me) < price) {
            return fail(50, "Not enough coins");
        }
        // Only the sender's coins drop and only the sender gets a bill; the recipient is neither
        // credited nor billed.
        if (price > 0) {
            me.coins -= price;
            store.addBill(me.uid, to.uid, "Message to " + to.name, -price);
        }
        // A missing send_type, or 0, means type 1.
        int type = num(p, "send_type") == 0 ? 1 : num(p, "send_type");
        // message_id is the client's own id, passed through to addMessage.
        Message m = store.addMessage(me.uid, to.uid, str(p, "message_id"), text, type, num(p, "gid"));
        // The recipient's copy is built in its own view, so it carries that recipient's unread
        // count.
        pushes.push(to.uid, 10017, gson.toJson(messageDetail(m, to)));
        return ok("Sent", messageDetail(m, me));
    }

    /**
     * Pages the conversation between the two users as store.conversation orders it, and adds a
     * header with both heads and the peer's name and country.
     */
    private Reply messageDetail(User me, JsonObject p) {
        User peer = store.users.get(str(p, "aid"));
        if (peer == null) {
            return fail(1, "User not found");
        }
        Map<String, Object> data = page(store.conversation(me.uid, peer.uid), p, m -> messageDetail(m, me));
        data.put("user_info", map("from_uid", me.uid, "from_head", url(me.head), "to_uid", peer.uid,
                "to_head", url(peer.head), "country", peer.country, "to_user_name", peer.name));
        return ok(data);
    }

    /**
     * Marks every message from aid to the user as read, and answers ok even when none matched.
     */
    private Reply markRead(User me, String aid) {
        for (Message m : store.messages) {
            if (m.to.equals(me.uid) && m.from.equals(aid)) {
                m.read = true;
            }
        }
        return ok("ok", null);
    }

    /** Conversations, latest first; the official account's stays first. */
    private Reply conversations(User me, JsonObject p) {
        // Seeded with the official uid so the LinkedHashSet keeps it first however old its
        // messages are; other peers enter at their newest message, since the loop runs from the
        // end.
        Set<String> peers = new LinkedHashSet<>();
        peers.add(store.official.uid);
        for (int i = store.messages.size() - 1; i >= 0; i--) {
            Message m = store.messages.get(i);
            String peer = m.from.equals(me.uid) ? m.to : m.to.equals(me.uid) ? m.from : null;
            // A peer whose conversation store.conversation returns as empty, as after
            // deleteConversation, is left out; the official account stays in regardless.
            if (peer != null && !store.conversation(me.uid, peer).isEmpty()) {
                peers.add(peer);
            }
        }
        return ok(page(new ArrayList<>(peers), p, uid -> {
            User peer = store.users.get(uid);
            List<Message> conv = store.conversation(me.uid, uid);
            // conv.get(0) is taken as the latest message; an empty official conversation gets a
            // zero time and empty text.
            Message last = conv.isEmpty() ? null : conv.get(0);
            return map("unread", store.unread(me.uid, uid), "c_time", last == null ? 0 : last.time,
                    "msg", last == null ? "" : last.context, "message_type", last == null ? 1 : last.type,
                    "aid", uid, "name", peer.name, "head", url(peer.head), "message_id", last == null ? "" : last.id,
                    "status", peer == store.official ? 0 : store.listStatus(peer));
        }));
    }

    /**
     * Removes nothing from store.messages: it stores the newest message's seq in cleared under the
     * user and the peer, and records nothing for an empty conversation.
     */
    private Reply deleteConversation(User me, String aid) {
        List<Message> conv = store.conversation(me.uid, aid);
        if (!conv.isEmpty()) {
            store.cleared.computeIfAbsent(me.uid, k -> new LinkedHashMap<>()).put(aid, conv.get(0).seq);
        }
        return ok("Deleted", null);
    }

    // ---- photos and video ----

    private Map<String, Object> photoData(User me) {
        // A user without a video gets a placeholder with empty strings and status 0 rather than
        // null.
        Object video = me.video != null ? me.video : map("c_time", 0, "preview", "", "video", "", "status", 0);
        return map("photo_list", me.photos, "video_info", video);
    }

    /**
     * Photos are appended with status 2 and c_time cut to int; the path is stored as sent.
     */
    private Reply uploadPhoto(User me, JsonObject p) {
        if (str(p, "photo").isEmpty()) {
            return fail(1, "No photo");
        }
        me.photos.add(map("c_time", (int) store.now(), "photo", str(p, "photo"), "status", 2));
        return ok(photoData(me));
    }

    /**
     * index is a position in me.photos; removing one shifts later photos down by one, so indexes
     * read earlier can point at a different photo.
     */
    private Reply deletePhoto(User me, int index) {
        if (index < 0 || index >= me.photos.size()) {
            return fail(1, "Photo not found");
        }
        me.photos.remove(index);
        return ok("Photo deleted", photoData(me));
    }

    /**
     * Replaces any earlier video with status 2.
     */
    private Reply uploadVideo(User me, JsonObject p) {
        if (str(p, "video").isEmpty()) {
            return fail(1, "No video");
        }
        me.video = map("c_time", (int) store.now(), "preview", str(p, "preview"), "video", str(p, "video"),
                "status", 2);
        return ok(me.video);
    }

    // ---- the stand-in's own controls, for tests ----

    synchronized Reply act(String uid, String path, JsonObject p) {
        // Test hook: acts as uid with no token check, and here operate's failures are not wrapped
        // by inData.
        User me = store.users.get(uid);
        switch (path) {
            case "/phone/apply":
                return apply(me, p);
            case "/phone/operate":
                return operate(me, p);
            case "/phone/close":
                return close(me, p);
            case "/message/send":
                return sendMessage(me, p);
            case "/gift/send_gift":
                return sendGift(me, p);
            default:
                throw new IllegalArgumentException(path);
        }
    }

    /**
     * Sets gender 2 and the seed's anchor_price and sends push 10027, so from then on apply treats
     * this user as the side that is paid.
     */
    synchronized void makeAnchor(String uid) {
        User u = store.users.get(uid);
        u.gender = 2;
        u.coinPrice = store.number("anchor_price");
        pushes.push(uid, 10027, gson.toJson(map("uid", uid)));
    }

    // ---- helpers ----

    private <T> Map<String, Object> page(List<T> items, JsonObject p, Function<T, Object> row) {
        // Pages count from 1, and 0, negative or missing reads as 1. With 45 items, page 2 holds
        // items 20 to 39 with page "3", page 3 holds 40 to 44 with an empty page, and a page past
        // the end gives an empty list.
        int page = Math.max(1, num(p, "page"));
        int from = (page - 1) * PAGE_SIZE;
        List<Object> list = new ArrayList<>();
        for (int i = from; i < Math.min(items.size(), from + PAGE_SIZE); i++) {
            list.add(row.apply(items.get(i)));
        }
        // an empty page string tells the app there is no next page
        return map("list", list, "page", items.size() > from + PAGE_SIZE ? String.valueOf(page + 1) : "");
    }

    /**
     * Relative paths get base in front, e.g. img/gift_3.png becomes base followed by
     * img/gift_3.png; null, empty and anything starting with http, https included, pass unchanged.
     */
    private String url(String value) {
        return value == null || value.isEmpty() || value.startsWith("http") ? value : base + value;
    }

    private static Reply ok(Object data) {
        return new Reply(0, "ok", data);
    }

    private static Reply ok(String msg, Object data) {
        return new Reply(0, msg, data);
    }

    private static Reply fail(int code, String msg) {
        return new Reply(code, msg, null);
    }

    /**
     * For calls the app reads with asResponse(String) and then parses as Response: data is that
     * Response as a JSON string.
     */
    private Reply answer(String msg) {
        return new Reply(0, msg, gson.toJson(map("code", 0, "msg", msg, "log", "")));
    }

    /** CallActivity reads every answer to /phone/operate from data, its codes 50 and 35 too. */
    private Reply inData(Reply r) {
        // E.g. fail(50, "Not enough coins") becomes outer code 0 with data as the string
        // {"code":50,...}; successes pass through unchanged.
        return r.code == 0 ? r : new Reply(0, r.msg, gson.toJson(map("code", r.code, "msg", r.msg, "log", "")));
    }

    /**
     * Takes alternating keys and values; keys must be Strings and the count even, or the cast or
     * index fails. LinkedHashMap keeps JSON fields in the order listed, and a repeated key keeps
     * its first position with the last value.
     */
    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    /**
     * Missing or JSON null gives an empty string; primitives give their text, so 5 gives "5";
     * objects and arrays give their JSON text.
     */
    static String str(JsonObject p, String key) {
        JsonElement e = p.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /**
     * Missing, null, object or array give 0, true gives 1 and false 0. Numeric text is parsed as a
     * double and cast, so "3.7" gives 3, "-2.5" gives -2 and values beyond int clamp to its
     * bounds; other text gives 0.
     */
    static int num(JsonObject p, String key) {
        JsonElement e = p.get(key);
        if (e == null || !e.isJsonPrimitive()) {
            return 0;
        }
        JsonPrimitive v = e.getAsJsonPrimitive();
        if (v.isBoolean()) {
            return v.getAsBoolean() ? 1 : 0;
        }
        try {
            return (int) Double.parseDouble(v.getAsString());
        } catch (NumberFormatException ex) {
            return 0;
        }
    }
}
