// Stand-in for the app's backend (not the real server): REST endpoints under /share/api/, computed from the in-memory Store.
// Translation is a stand-in too: no translation engine is available here, so translate/ returns the text marked with the target
// language ("[de] text") instead of a translated text.
package stub;

import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.stream.*;
import okhttp3.*;
import okhttp3.mockwebserver.*;
import okio.Buffer;
import static stub.Store.*;

/**
 * The unchecked casts in Req.json() and in the invitation-status handler turn Gson's untyped
 * results and the settings maps into typed maps; this annotation silences the compiler warnings
 * those casts raise.
 */
@SuppressWarnings("unchecked")
public class Api {
    /**
     * The in-memory data that the handlers read and change directly, so a change made by one
     * request is seen by the next.
     */
    final Store st;
    /**
     * Receives the event pushes that handlers send to users after they change calls, cases, chats
     * or products.
     */
    final Hub hub;
    Api(Store st, Hub hub) { this.st = st; this.hub = hub; }

    /**
     * Thrown by handlers and helpers to end a request with this status code, reason phrase and
     * body; the reason is also the exception message, and the body may be a map or, as in
     * lostpassword, a plain string.
     */
    static class Http extends RuntimeException {
        final int code; final String reason; final Object body;
        Http(int code, String reason, Object body) { super(reason); this.code = code; this.reason = reason; this.body = body; }
    }
    /**
     * These three factories give the usual error bodies of the form {"detail": text}; handlers
     * throw what they return, and the method references Api::notFound also serve as orElseThrow
     * suppliers.
     */
    static Http notFound() { return new Http(404, "Not Found", m("detail", "Not found.")); }
    static Http forbidden() { return new Http(403, "Forbidden", m("detail", "You do not have permission to perform this action.")); }
    static Http bad(String detail) { return new Http(400, "Bad Request", m("detail", detail)); }

    /**
     * One multipart part: filename is null for a plain form field, and text() decodes the bytes as
     * UTF-8 whatever Content-Type the part names.
     */
    record Part(String name, String filename, String type, byte[] data) { String text() { return new String(data, StandardCharsets.UTF_8); } }

    /** One request: method, decoded path segments after /share/api/, query, body, and the signed-in user if any. */
    class Req {
        /**
         * seg holds the decoded, non-empty path segments, slash records a trailing "/", and q
         * keeps only the first value of a repeated query parameter.
         */
        final String method, path, url, ctype; final List<String> seg; final boolean slash; final Map<String, String> q = new HashMap<>();
        /**
         * is() writes its captures into p from index 0 each time it is called, so read p right
         * after the call that matched; uid stays null until handle() accepts a token.
         */
        final byte[] body; final RecordedRequest raw; String[] p = new String[6]; Long uid;
        Req(RecordedRequest r, String path) {
            raw = r; method = r.getMethod(); this.path = path; url = r.getRequestUrl().toString();
            // Empty segments are dropped, so "users//self/" gives [users, self]; "+" becomes "%2B"
            // before decoding because URLDecoder turns "+" into a space, so "a+b" stays "a+b"
            // while "a%20b" becomes "a b".
            seg = Arrays.stream(path.split("/")).filter(s -> !s.isEmpty()).map(s -> java.net.URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8)).toList();
            slash = path.endsWith("/");
            HttpUrl u = r.getRequestUrl();
            // queryParameter gives the first value of a name, so "?x=1&x=2" stores x as "1".
            for (String n : u.queryParameterNames()) q.put(n, u.queryParameter(n));
            body = r.getBody().clone().readByteArray(); // a copy: the recorded request keeps its body for tests
            // A missing Content-Type becomes "", so the startsWith checks in json(), form() and
            // the step handlers need no null test.
            ctype = Optional.ofNullable(r.getHeader("Content-Type")).orElse("");
        }
        /** Matches "a/*\/b" style patterns (a trailing "**" takes the rest); captures go to p[]. */
        boolean is(String m, String pattern) {
            // The method must match exactly, so "get" never matches "GET".
            if (!method.equals(m)) return false;
            String[] ps = pattern.split("/");
            int ci = 0;
            for (int i = 0; i < ps.length; i++) {
                if (ps[i].equals("**")) { p[ci] = String.join("/", seg.subList(Math.min(i, seg.size()), seg.size())); return true; }
                // A pattern with more fixed parts than the path has segments fails here.
                if (i >= seg.size()) return false;
                if (ps[i].equals("*")) p[ci++] = seg.get(i);
                else if (!ps[i].equals(seg.get(i))) return false;
            }
            return ps.length == seg.size();
        }
        /**
         * A capture that L gives null for, such as "self" or "abc", ends the request with 404
         * rather than 400.
         */
        long id(int i) { Long v = L(p[i]); if (v == null) throw notFound(); return v; }
        Map<String, Object> json() {
            // An empty body gives a new mutable map, so handlers may call get on it without a null
            // check.
            if (body.length == 0) return new LinkedHashMap<>();
            // Url-encoded bodies are parsed as forms, so handlers that call json() accept either
            // encoding with the same field names.
            if (ctype.startsWith("application/x-www-form-urlencoded")) return new LinkedHashMap<>(form());
            // Malformed JSON makes Gson throw here; that exception is not turned into an Http
            // error by this method.
            Object o = GSON.fromJson(new String(body, StandardCharsets.UTF_8), Object.class);
            // A JSON array, string or number at the top level gives an empty map instead of
            // failing.
            return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>();
        }
        Map<String, String> form() {
            Map<String, String> r = new LinkedHashMap<>();
            // Multipart bodies give only their plain fields; file parts are left out because their
            // filename is not null.
            if (ctype.startsWith("multipart/")) { parts().forEach((k, v) -> { if (v.filename() == null) r.put(k, v.text()); }); return r; }
            // json() and form() call each other only on opposite content types (form() calls
            // json() only for non-url-encoded bodies, json() calls form() only for url-encoded
            // ones), so they never loop.
            if (!ctype.startsWith("application/x-www-form-urlencoded")) { json().forEach((k, v) -> r.put(k, S(v))); return r; }
            // Example: "a=1&b&c=x%20y" gives {a: "1", b: "", c: "x y"}; a later pair with the same
            // name replaces the value but keeps the key's first position.
            for (String kv : new String(body, StandardCharsets.UTF_8).split("&")) {
                if (kv.isEmpty()) continue;
                int i = kv.indexOf('=');
                r.put(dec(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : dec(kv.substring(i + 1)));
            }
            return r;
        }
        /**
         * Parses the body again on every call; a Content-Type without a boundary gives an empty
         * map, and any read error becomes 400 "Malformed multipart body.".
         */
        Map<String, Part> parts() {
            Map<String, Part> r = new LinkedHashMap<>();
            MediaType mt = MediaType.parse(ctype);
            if (mt == null || mt.parameter("boundary") == null) return r;
            try (MultipartReader mr = new MultipartReader(new Buffer().write(body), mt.parameter("boundary"))) {
                MultipartReader.Part part;
                while ((part = mr.nextPart()) != null) {
                    // A part without Content-Disposition gets "", so param() finds no name and the
                    // part is stored under the key null; a later part with the same name replaces
                    // an earlier one.
                    String cd = Optional.ofNullable(part.headers().get("Content-Disposition")).orElse("");
                    String name = param(cd, "name"), fn = param(cd, "filename");
                    r.put(name, new Part(name, fn, part.headers().get("Content-Type"), part.body().readByteArray()));
                }
            } catch (Exception e) { throw bad("Malformed multipart body."); }
            return r;
        }
        String search() { String s = q.get("search"); return s != null ? s : q.get("searchByName"); }
    }
    /**
     * Unlike path segments, form values decode "+" as a space, as form encoding requires.
     */
    static String dec(String s) { return java.net.URLDecoder.decode(s, StandardCharsets.UTF_8); }
    static String param(String cd, String key) {
        // The key must start the header or follow ";", so looking up "name" in "form-data;
        // name=\"file\"; filename=\"a.png\"" finds "file" and not the tail of "filename"; quotes
        // are optional and the value stops at the first quote or ";".
        java.util.regex.Matcher mm = java.util.regex.Pattern.compile("(?:^|;)\\s*" + key + "=\"?([^\";]*)\"?").matcher(cd);
        return mm.find() ? mm.group(1) : null;
    }
    /**
     * Takes the names in the given order, preferring a part that carries a filename; failing that,
     * a plain field of one of the names is used as the file data, and with neither the request
     * ends with 400.
     */
    Part filePart(Req r, String... names) {
        Map<String, Part> ps = r.parts();
        for (String n : names) if (ps.get(n) != null && ps.get(n).filename() != null) return ps.get(n);
        for (String n : names) if (ps.get(n) != null) return ps.get(n);
        throw bad("No file was submitted.");
    }
    static String textPart(Map<String, Part> ps, String... names) {
        // Only plain fields count; the first of the names that has one wins, otherwise null.
        for (String n : names) if (ps.get(n) != null && ps.get(n).filename() == null) return ps.get(n).text();
        return null;
    }

    /**
     * Every list endpoint goes through this so Store.page can read paging values from the query
     * and build links from the request URL.
     */
    Object page(Req r, List<?> all) { return Store.page(all, r.q, r.url); }
    List<Map<String, Object>> usersJ(Collection<Long> ids, String search) {
        // Repeated ids are dropped and ids that userJ maps to null are skipped; the search runs
        // over username, first and last name, e-mail and company joined with spaces, and the input
        // order is kept.
        return ids.stream().distinct().map(st::userJ).filter(Objects::nonNull)
                .filter(u -> has(S(u.get("username")) + " " + S(u.get("firstName")) + " " + S(u.get("lastName")) + " " + S(u.get("email")) + " " + S(u.get("company")), search)).toList();
    }
    List<Long> contactIds(long self) {
        // Active, non-guest users other than self; passing -1, as the participants route does,
        // drops nobody unless a user has id -1.
        return st.users.values().stream().filter(u -> !st.guest(u) && B(u.get("active")) && l0(u.get("id")) != self).map(u -> L(u.get("id"))).toList();
    }
    /**
     * Returns the stored user map itself, so callers that put into it change the stored user.
     */
    Map<String, Object> user(Req r) { return st.users.get(r.uid); }
    Map<String, Object> caseFor(Req r, long id) {
        Map<String, Object> c = st.cases.get(id);
        // A missing case gives 404 before visibility is checked, so an unknown id and a hidden one
        // answer differently.
        if (c == null) throw notFound();
        if (!st.canSeeCase(c, r.uid)) throw forbidden();
        return c;
    }
    Map<String, Object> productFor(Req r, long id) {
        Map<String, Object> p = st.products.get(id);
        if (p == null) throw notFound();
        if (!st.canSeeProduct(p, r.uid)) throw forbidden();
        return p;
    }
    Map<String, Object> callFor(Req r, long id) {
        Map<String, Object> c = st.calls.get(id);
        if (c == null) throw notFound();
        if (!st.inCall(c, r.uid)) throw forbidden();
        return c;
    }
    Map<String, Object> chatFor(Req r, long id) {
        Map<String, Object> g = st.chats.get(id);
        if (g == null) throw notFound();
        // Only users listed in the chat's participants reach its messages and settings.
        if (!ids(g.get("participants")).contains(r.uid)) throw forbidden();
        return g;
    }
    /**
     * Ends the request with 403 when the permission list lacks the named permission.
     */
    void need(List<Object> perms, String perm) { if (!perms.contains(perm)) throw forbidden(); }

    /**
     * One-segment paths that need no token; a longer path starting with one of these names still
     * needs one.
     */
    static final Set<String> PUBLIC = Set.of("versions", "staticsettings", "authtoken", "lostpassword", "termsofuse", "dataprotection", "legalnotice", "config", "safetywarning", "fileextensions", "whitelist");

    boolean isPublic(Req r) {
        // The bare /share/api/ root is public.
        if (r.seg.isEmpty()) return true;
        if (PUBLIC.contains(r.seg.get(0)) && r.seg.size() == 1) return true;
        // Allows exactly "calls/invitation/<token>/status" and any five-segment
        // "calls/invitation/<token>/guest/<x>", so a guest can check an invitation and sign in
        // before holding a token.
        return r.seg.size() == 4 && r.seg.get(0).equals("calls") && r.seg.get(1).equals("invitation") && r.seg.get(3).equals("status")
                || r.seg.size() == 5 && r.seg.get(0).equals("calls") && r.seg.get(1).equals("invitation") && r.seg.get(3).equals("guest");
    }

    /** Authenticates from "Authorization: Token …" and routes; returns the JSON value to send (or a MockResponse). */
    Object handle(Req r) {
        String auth = r.raw.getHeader("Authorization");
        // A header that does not start with "Token " is ignored, which leaves the request
        // anonymous.
        if (auth != null && auth.startsWith("Token ")) {
            Map<String, Object> t = st.tokens.get(auth.substring(6).trim());
            // An unknown token is tolerated on public routes, which then run as an anonymous
            // request.
            if (t == null) { if (!isPublic(r)) throw new Http(401, "Unauthorized", m("detail", "Invalid token.")); }
            else if (l0(t.get("expires")) < now()) { st.tokens.remove(auth.substring(6).trim()); throw new Http(401, "Token is expired.", m("detail", "Token is expired.")); }
            else {
                Map<String, Object> u = st.users.get(L(t.get("userId")));
                // A token whose user is gone or inactive is refused, though the token itself is
                // kept.
                if (u == null || !B(u.get("active"))) throw new Http(401, "User is inactive or deleted.", m("detail", "User is inactive or deleted."));
                r.uid = L(t.get("userId"));
            }
        }
        // At this point uid is set or the route is public, so the handlers below may use r.uid
        // except on public routes.
        if (r.uid == null && !isPublic(r)) throw new Http(401, "Unauthorized", m("detail", "Authentication credentials were not provided."));
        Object o = auth(r);
        if (o == null) o = users(r);
        if (o == null) o = calls(r);
        if (o == null) o = cases(r);
        if (o == null) o = products(r);
        if (o == null) o = chats(r);
        if (o == null) o = workflows(r);
        if (o == null) o = misc(r);
        // A path no group recognises answers 404.
        if (o == null) throw notFound();
        return o;
    }

    // ---------- sign-in, devices, self, invitations ----------
    String issueToken(long uid) {
        // 32 hex digits from a UUID without dashes plus up to 16 more from a random long.
        String t = UUID.randomUUID().toString().replace("-", "") + Long.toHexString(new Random().nextLong());
        // With the default of 720 hours the token lasts 720 × 3,600,000 = 2,592,000,000 ms, that
        // is 30 days.
        st.tokens.put(t, m("userId", uid, "expires", now() + l0(st.settings.getOrDefault("tokenHours", 720L)) * 3600000L));
        return t;
    }
    Object auth(Req r) {
        if (r.is("POST", "authtoken")) {
            Map<String, String> f = r.form();
            String name = f.get("username"), pw = f.get("password");
            // Usernames compare without regard to case and guests cannot sign in this way; the
            // first match wins if two users share a name.
            Map<String, Object> u = st.users.values().stream().filter(x -> !st.guest(x) && S(x.get("username")).equalsIgnoreCase(Objects.toString(name, ""))).findFirst().orElse(null);
            // The password field also accepts a QR token issued by users/self/qrtoken for the same
            // user and not yet expired.
            boolean ok = u != null && pw != null && (pw.equals(u.get("password")) || qrValid(L(u.get("id")), pw));
            // Credentials are checked before the active flag, so an inactive user with a wrong
            // password gets the generic credentials error.
            if (!ok) throw new Http(400, "Bad Request", m("non_field_errors", List.of("Unable to log in with provided credentials.")));
            if (!B(u.get("active"))) throw new Http(400, "User is inactive or deleted.", m("non_field_errors", List.of("User is inactive or deleted.")));
            return m("token", issueToken(L(u.get("id"))), "userId", u.get("id"));
        }
        // This route is not public, so handle() has already accepted a "Token " header, which is
        // why substring(6) cannot fail here.
        if (r.is("GET", "logout")) { st.tokens.remove(r.raw.getHeader("Authorization").substring(6).trim()); return true; }
        if (r.is("POST", "devices")) {
            Map<String, Object> b = r.json();
            String devId = S(b.get("deviceId")), fcm = S(b.get("fcmToken"));
            // Devices are matched by deviceId; a request without one never matches and always
            // creates a new device.
            Map<String, Object> d = st.devices.values().stream().filter(x -> devId != null && devId.equals(x.get("deviceId"))).findFirst().orElse(null);
            if (d == null) { long id = st.newId(); d = m("id", id); st.devices.put(id, d); }
            d.put("manufacturer", b.get("manufacturer")); d.put("fcmToken", fcm); d.put("deviceId", devId); d.put("userId", r.uid);
            // Without an FCM token the device gets a random registration id, so DELETE
            // devices/<key> can still name it.
            d.put("registrationId", fcm != null ? fcm : UUID.randomUUID().toString());
            return d;
        }
        if (r.is("DELETE", "devices/*")) {
            String key = r.p[0];
            // Removes only the caller's devices whose registrationId, fcmToken or id equals the
            // key, and answers true or false depending on whether anything was removed.
            return st.devices.values().removeIf(d -> Objects.equals(d.get("userId"), r.uid) && (key.equals(d.get("registrationId")) || key.equals(d.get("fcmToken")) || key.equals(S(d.get("id")))));
        }
        if (r.is("GET", "users/self")) return st.selfJ(r.uid);
        if (r.is("PATCH", "users/self") || r.is("PUT", "users/self")) {
            Map<String, Object> u = user(r);
            for (Map.Entry<String, Object> e : r.json().entrySet())
                if (Set.of("firstName", "lastName", "company", "email", "phone", "department").contains(e.getKey())) u.put(e.getKey(), e.getValue());
            // A guest editing their name or company is re-announced to the members of each call
            // where the guest is still waiting.
            if (st.guest(u)) for (Map<String, Object> c : st.calls.values())
                for (Object g : list(c.get("guestUsers"))) if (l0(map(g).get("userId")) == r.uid && "waiting".equals(map(g).get("state")))
                    hub.push(st.callMembers(c), "guestWaitingRoomGuestUpdate", m("userId", r.uid, "name", u.get("lastName"), "company", u.get("company"), "callId", c.get("id")));
            return st.selfJ(r.uid);
        }
        if (r.is("GET", "users/self/qrtoken")) {
            String t = UUID.randomUUID().toString();
            // With the default of 5 minutes the QR token expires 300,000 ms from now.
            long exp = now() + l0(st.settings.getOrDefault("qrMinutes", 5L)) * 60000L;
            st.qrTokens.put(t, m("userId", r.uid, "expires", exp));
            return m("userId", r.uid, "token", t, "expireTime", zdt(exp));
        }
        if (r.is("GET", "calls/invitation/*/status")) {
            Map<String, Object> c = st.callByToken(r.p[0]);
            if (c == null) throw notFound();
            // The status picks the texts: invitationTexts in the settings holds one map per status
            // with "top" and "bottom" entries.
            String status = invitationStatus(c);
            Map<String, String> texts = (Map<String, String>) (Map<?, ?>) map(map(st.settings.get("invitationTexts")).get(status));
            return m("name", c.get("name"), "scheduledStart", zdt(c.get("plannedStart")), "scheduledEnd", zdt(c.get("plannedEnd")), "status", status,
                    "topErrorMessage", texts.get("top"), "bottomErrorMessage", texts.get("bottom"), "titleMessage", c.get("name"),
                    "isUserLoggedIn", r.uid != null, "isUserAlreadyLoggedIn", r.uid != null, "invitationToken", r.p[0], "callInvitationLink", r.p[0]);
        }
        if (r.is("POST", "calls/invitation/*/guest/authtoken")) {
            Map<String, Object> c = st.callByToken(r.p[0]);
            if (c == null) throw notFound();
            // Guest sign-in must be switched on in the static settings, and the invitation status
            // must be "ok", otherwise 400 names the status.
            if (!B(map(st.settings.get("staticSettings")).get("guestEnabled"))) throw forbidden();
            String status = invitationStatus(c);
            if (!status.equals("ok")) throw new Http(400, "Bad Request", m("detail", status));
            Map<String, Object> b = r.json();
            // The guest's name may come as "name" or "token" and the company as "company" or
            // "user".
            String name = S(first(b, "name", "token")), company = S(first(b, "company", "user"));
            if (name == null || name.isBlank()) throw new Http(400, "Bad Request", m("name", List.of("This field may not be blank.")));
            long gid = st.newId();
            // Creates a guest user (username "guest-" plus its id, no permissions) who waits in
            // the call's guestUsers until a member admits or denies them.
            st.users.put(gid, m("id", gid, "username", "guest-" + gid, "lastName", name, "company", company, "userType", "guest", "active", true, "permissions", List.of()));
            list(c.get("guestUsers")).add(m("userId", gid, "state", "waiting"));
            hub.push(st.callMembers(c), "guestWaitingRoomGuestJoined", m("userId", gid, "name", name, "company", Objects.toString(company, ""), "callId", c.get("id")));
            // The answer nests the token object inside the user's own view so the app can sign the
            // guest in at once.
            return m("token", m("token", issueToken(gid), "userId", gid), "user", st.selfJ(gid));
        }
        if (r.is("GET", "calls/invitation/*")) {
            Map<String, Object> c = st.callByToken(r.p[0]);
            if (c == null) throw notFound();
            return st.callJ(c);
        }
        if (r.is("POST", "calls/invitation/*/users/join")) {
            Map<String, Object> c = st.callByToken(r.p[0]);
            if (c == null) throw notFound();
            if (c.get("realEnd") != null) throw new Http(400, "Bad Request", m("detail", "callFinished"));
            // A guest may join by invitation only once st.inCall accepts them, such as after being
            // admitted; other users join as "user".
            if (st.guest(user(r)) && !st.inCall(c, r.uid)) throw forbidden();
            addParticipant(c, r.uid, "user");
            return m("callId", c.get("id"));
        }
        return null;
    }
    boolean qrValid(long uid, String token) {
        Map<String, Object> q = st.qrTokens.get(token);
        // The token must belong to this user and must not have expired.
        return q != null && l0(q.get("userId")) == uid && l0(q.get("expires")) > now();
    }
    String invitationStatus(Map<String, Object> c) {
        Long ps = L(c.get("plannedStart")), pe = L(c.get("plannedEnd"));
        // Checked in this order: ended, or past its planned end without having started, gives
        // "callFinished" before any other status.
        if (c.get("realEnd") != null || pe != null && pe < now() && c.get("realStart") == null) return "callFinished";
        long before = l0(map(st.settings.get("staticSettings")).get("minutesBeforeWaitingRoomOpens")) * 60000L;
        // Example: planned start 10:00 with minutesBeforeWaitingRoomOpens 15 opens the room at
        // 9:45, so at 9:40 a call not yet started gives "waitingRoomNotOpen".
        if (ps != null && c.get("realStart") == null && ps - before > now()) return "waitingRoomNotOpen";
        // Waiting and admitted guests both count toward the limit; only denied ones free a place,
        // and with the default of 10 the eleventh guest gets "callFull".
        long waiting = list(c.get("guestUsers")).stream().filter(g -> !"denied".equals(map(g).get("state"))).count();
        if (waiting >= l0(st.settings.getOrDefault("maxGuests", 10L))) return "callFull";
        return "ok";
    }

    // ---------- users and teams ----------
    Object users(Req r) {
        if (r.is("GET", "users") || r.is("GET", "users/internal") || r.is("GET", "users/external")) {
            // users/internal and users/external take the type from the path, plain users from the
            // userType query; the type compares without regard to case.
            String type = r.seg.size() > 1 ? r.seg.get(1) : r.q.get("userType");
            List<Long> ids = contactIds(r.uid).stream().filter(u -> type == null || type.equalsIgnoreCase(S(st.users.get(u).get("userType")))).toList();
            List<Map<String, Object>> all = new ArrayList<>(usersJ(ids, r.search()));
            // Sorted by username after the search filter and before paging.
            all.sort(Comparator.comparing(u -> S(u.get("username"))));
            return page(r, all);
        }
        if (r.is("GET", "users/*")) { Map<String, Object> u = st.userJ(r.id(0)); if (u == null) throw notFound(); return u; }
        if (r.is("GET", "participants")) {
            Long ex = L(r.q.get("excludeContentTypeObjectId"));
            Map<String, Object> c = ex == null ? null : st.cases.get(ex);
            // Keeps only users with no role in the case named by excludeContentTypeObjectId,
            // judged from its participants alone, so team members are not excluded; an unknown id
            // excludes nobody.
            List<Long> ids = contactIds(-1).stream().filter(u -> c == null || st.role(Map.of("participants", list(c.get("participants"))), u) == null).toList();
            return page(r, usersJ(ids, r.search()));
        }
        if (r.is("GET", "teams")) return page(r, st.teams.values().stream().filter(t -> has(S(t.get("name")), r.search())).map(st::teamJ).toList());
        if (r.is("GET", "teams/*")) { Map<String, Object> t = st.teams.get(r.id(0)); if (t == null) throw notFound(); return st.teamJ(t); }
        // Answers with the members list from the team's view, paged.
        if (r.is("GET", "teams/*/members")) {
            Map<String, Object> t = st.teams.get(r.id(0));
            if (t == null) throw notFound();
            return page(r, list(st.teamJ(t).get("members")));
        }
        return null;
    }

    // ---------- calls ----------
    List<Object> parseParticipants(Object src) {
        List<Object> r = new ArrayList<>();
        // Each entry may be a bare user id or a map with userId or user.id; unknown users are
        // skipped without an error.
        for (Object o : list(src)) {
            Map<String, Object> e = o instanceof Map ? map(o) : m("userId", o);
            Long u = L(first(e, "userId"));
            if (u == null) u = L(map(e.get("user")).get("id"));
            if (u == null || !st.users.containsKey(u)) continue;
            String role = S(e.get("role"));
            // The role comes from "role", else the first of "groupsCase", else "user".
            if (role == null && !list(e.get("groupsCase")).isEmpty()) role = S(list(e.get("groupsCase")).get(0));
            r.add(m("userId", u, "role", role == null ? "user" : role, "expert", B(e.get("expert"))));
        }
        return r;
    }
    List<Object> parseGuests(Object src) {
        List<Object> r = new ArrayList<>();
        for (Object o : list(src)) {
            Map<String, Object> g = new LinkedHashMap<>(map(o));
            // Guests without an id, or with an id of 1 or less, get a fresh id, so the app can
            // send new guests with placeholder ids.
            if (l0(g.get("id")) <= 1) g.put("id", st.newId());
            r.add(g);
        }
        return r;
    }
    void addParticipant(Map<String, Object> c, long uid, String role) {
        // Does nothing when the user is already a participant; a guest who st.inCall accepts but
        // who is not yet in participants is still added.
        if (st.inCall(c, uid) && list(c.get("participants")).stream().anyMatch(p -> l0(map(p).get("userId")) == uid)) return;
        list(c.get("participants")).add(m("userId", uid, "role", role));
        long cid = L(c.get("id"));
        // Members learn of the change, and if the call has an active room the room and the added
        // user are told as well.
        hub.push(st.callMembers(c), "callUpdated", m("objectId", cid, "callId", cid));
        Hub.Room room = hub.rooms.get(cid);
        if (room != null) {
            Map<String, Object> u = st.users.get(uid);
            hub.pushRoom(room, uid, "userAddedToActiveCall", m("userId", uid, "userType", u.get("userType"), "callId", cid));
            hub.push(List.of(uid), "activeCallAdded", m("objectId", cid, "callId", cid, "username", u.get("username")));
        }
    }
    void applyCall(Map<String, Object> c, Map<String, Object> b) {
        // A name sent in the body must have 1 to 100 characters; an absent name leaves the old
        // one.
        if (b.containsKey("name")) { String n = S(b.get("name")); if (n == null || n.isBlank() || n.length() > 100) throw new Http(400, "Bad Request", m("name", List.of("Ensure this field has 1 to 100 characters."))); c.put("name", n); }
        for (String k : List.of("plannedStart", "plannedEnd")) if (b.containsKey(k)) c.put(k, time(b.get(k)));
        // Runs after the new times are stored, so a PATCH that sends only plannedEnd is checked
        // against the stored plannedStart.
        if (L(c.get("plannedStart")) != null && L(c.get("plannedEnd")) != null && l0(c.get("plannedEnd")) < l0(c.get("plannedStart"))) throw bad("The end must be after the start.");
        // Participants sent in the body replace the whole list.
        if (b.get("participants") != null) c.put("participants", parseParticipants(b.get("participants")));
        Object guests = first(b, "guestInvitee", "guests");
        if (guests != null) {
            List<Object> old = list(c.get("guests"));
            List<Object> now = new ArrayList<>(old); // the sent guests join the call's guests, one per e-mail
            // Guests merge by e-mail: one already present, or repeated in the same request, is not
            // added again, since the check runs against the growing list.
            for (Object g : parseGuests(guests)) if (now.stream().noneMatch(o -> Objects.equals(map(o).get("email"), map(g).get("email")))) now.add(g);
            c.put("guests", now);
            // The request's sendEmail wins over the stored one; only guests whose e-mail was not
            // in the old list get an invitation in the outbox.
            if (B(first(b, "sendEmail") != null ? b.get("sendEmail") : c.get("sendEmail")))
                for (Object g : now) if (old.stream().noneMatch(o -> Objects.equals(map(o).get("email"), map(g).get("email"))))
                    st.outbox.add(m("to", map(g).get("email"), "subject", "Invitation: " + c.get("name"), "link", st.callJ(c).get("invitationLink")));
        }
        // Stored after the e-mails are sent, so the flag of this request already decided them.
        if (b.containsKey("sendEmail")) c.put("sendEmail", B(b.get("sendEmail")));
        if (b.containsKey("caseId")) c.put("caseId", L(b.get("caseId")));
        long creator = l0(c.get("creator"));
        // A participants list that left out the creator gets the creator back at the front as
        // owner.
        if (list(c.get("participants")).stream().noneMatch(p -> l0(map(p).get("userId")) == creator))
            list(c.get("participants")).add(0, m("userId", creator, "role", "owner"));
    }
    List<Map<String, Object>> callsIn(Req r, String state, Long caseId) {
        List<Map<String, Object>> l = new ArrayList<>(st.calls.values().stream()
                .filter(c -> state.equals(st.callState(c)) && (caseId == null ? st.inCall(c, r.uid) : caseId.equals(L(c.get("caseId"))))).toList());
        Comparator<Map<String, Object>> by = Comparator.comparingLong(c -> Optional.ofNullable(L(c.get("plannedStart"))).orElse(l0(c.get("realStart"))));
        // Past calls come newest end first (realEnd, else plannedEnd); other states come by
        // plannedStart, else realStart, earliest first.
        l.sort(state.equals("past") ? Comparator.comparingLong((Map<String, Object> c) -> Optional.ofNullable(L(c.get("realEnd"))).orElse(l0(c.get("plannedEnd")))).reversed() : by);
        return l;
    }
    Object calls(Req r) {
        for (String s : List.of("active", "future", "upcoming", "past"))
            if (r.is("GET", "calls/" + s)) return page(r, callsIn(r, s, null).stream().map(st::callJ).toList());
        if (r.is("GET", "cases/*/calls/*")) {
            Map<String, Object> cs = caseFor(r, r.id(0));
            // Any state outside these four answers 404.
            if (!Set.of("active", "future", "upcoming", "past").contains(r.p[1])) throw notFound();
            return page(r, callsIn(r, r.p[1], L(cs.get("id"))).stream().map(st::callJ).toList());
        }
        if (r.is("POST", "calls")) {
            long id = st.newId();
            // New calls start with empty lists, a random invitation token and the name "Call";
            // applyCall then makes the creator owner.
            Map<String, Object> c = m("id", id, "creator", r.uid, "participants", new ArrayList<>(), "guests", new ArrayList<>(), "guestUsers", new ArrayList<>(),
                    "invitationToken", UUID.randomUUID().toString(), "name", "Call");
            Map<String, Object> b = r.json();
            applyCall(c, b);
            // A body carrying realStart creates a call that is already started.
            if (b.get("realStart") != null) c.put("realStart", time(b.get("realStart"))); // a call started now
            st.calls.put(id, c);
            hub.push(st.callMembers(c), "callAdded", m("objectId", id, "callId", id));
            if ("upcoming".equals(st.callState(c))) hub.push(st.callMembers(c), "newUpcomingCall", m("objectId", id, "callId", id));
            // The case is assigned after the call is stored, so assignCase's history and events
            // refer to a stored call.
            if (c.get("caseId") != null) assignCase(r, c, L(c.get("caseId")));
            return st.callJ(c);
        }
        // Requires no trailing slash; "calls/5/" finds no handler and answers 404.
        if (r.is("GET", "calls/*") && !r.slash) {
            Map<String, Object> c = st.calls.get(r.id(0));
            if (c == null) throw notFound();
            // Members of the call may read it, and so may users who can see the case it is
            // assigned to.
            if (!st.inCall(c, r.uid) && (c.get("caseId") == null || !st.canSeeCase(st.cases.get(L(c.get("caseId"))), r.uid))) throw forbidden();
            return st.callJ(c);
        }
        if (r.is("PATCH", "calls/*")) {
            Map<String, Object> c = callFor(r, r.id(0));
            // Members before and after the change are joined, so users removed by this PATCH still
            // get callUpdated.
            Set<Long> before = new HashSet<>(st.callMembers(c));
            Long oldCase = L(c.get("caseId"));
            applyCall(c, r.json());
            before.addAll(st.callMembers(c));
            hub.push(before, "callUpdated", m("objectId", c.get("id"), "callId", c.get("id")));
            // assignCase runs only when the case changed, so an unchanged caseId adds no history
            // entry.
            if (c.get("caseId") != null && !Objects.equals(oldCase, L(c.get("caseId")))) assignCase(r, c, L(c.get("caseId")));
            return st.callJ(c);
        }
        if (r.is("GET", "calls/*/guests")) {
            Map<String, Object> c = callFor(r, r.id(0));
            List<Object> l = new ArrayList<>();
            for (Object o : list(c.get("guestUsers"))) {
                Map<String, Object> g = map(o), u = st.users.get(L(g.get("userId")));
                // Only guests still waiting are listed; admitted and denied ones are left out.
                if (u == null || !"waiting".equals(g.get("state"))) continue;
                Map<String, Object> j = st.guestJ(u);
                j.put("name", u.get("lastName")); j.put("state", g.get("state"));
                l.add(j);
            }
            return page(r, l);
        }
        if (r.is("GET", "calls/*/guests/*")) {
            Map<String, Object> c = st.calls.get(r.id(0));
            if (c == null) throw notFound();
            long g = r.id(1);
            // The guest id must appear among the call's guestUsers, otherwise 404.
            if (list(c.get("guestUsers")).stream().noneMatch(x -> l0(map(x).get("userId")) == g)) throw notFound();
            return st.userJ(g);
        }
        if (r.is("POST", "calls/*/guests/*/admit") || r.is("POST", "calls/*/guests/*/deny")) {
            Map<String, Object> c = callFor(r, r.id(0));
            // Guests cannot admit or deny other guests.
            if (st.guest(user(r))) throw forbidden();
            long g = r.id(1);
            Map<String, Object> entry = list(c.get("guestUsers")).stream().map(Store::map).filter(x -> l0(x.get("userId")) == g).findFirst().orElseThrow(Api::notFound);
            // The fifth segment is "admit" or "deny", since the route matched one of the two
            // patterns.
            boolean admit = r.seg.get(4).equals("admit");
            entry.put("state", admit ? "admitted" : "denied");
            if (admit) addParticipant(c, g, "user");
            Map<String, Object> msg = m("callId", c.get("id"), "objectId", c.get("id"), "userId", g);
            hub.push(List.of(g), admit ? "guestWaitingRoomCallAdmitted" : "guestWaitingRoomCallDenied", msg);
            // The guest gets its own event and the other members a different one; the guest is
            // filtered out of the second push.
            hub.push(st.callMembers(c).stream().filter(u -> u != g).toList(), admit ? "guestAdmittedToCall" : "guestDeniedToCall", msg);
            return m("userId", g, "state", entry.get("state"));
        }
        if (r.is("POST", "calls/*/participants")) {
            Map<String, Object> c = callFor(r, r.id(0));
            // The body is one participant, wrapped in a list so parseParticipants can be reused;
            // an unknown user gives 400.
            List<Object> ps = parseParticipants(List.of(r.json()));
            if (ps.isEmpty()) throw bad("Unknown user.");
            Map<String, Object> p = map(ps.get(0));
            addParticipant(c, L(p.get("userId")), S(p.get("role")));
            return st.callJ(c);
        }
        if (r.is("GET", "calls/*/possibleparticipants")) {
            Map<String, Object> c = callFor(r, r.id(0));
            // Contacts who are not yet in the call, filtered by search.
            return page(r, usersJ(contactIds(r.uid).stream().filter(u -> !st.inCall(c, u)).toList(), r.search()));
        }
        if (r.is("GET", "calls/*/assigncase")) {
            callFor(r, r.id(0));
            Long ex = L(r.q.get("excludeContentTypeObjectId"));
            // Cases the caller can see, without the one named by excludeContentTypeObjectId.
            return page(r, visibleCases(r, r.search()).stream().filter(c -> !Objects.equals(L(c.get("id")), ex)).map(c -> st.caseJ(c, r.uid, false)).toList());
        }
        if (r.is("PUT", "calls/*/assigncase")) {
            Map<String, Object> c = callFor(r, r.id(0));
            Long caseId = L(r.json().get("caseId"));
            if (caseId == null) throw bad("caseId is required.");
            assignCase(r, c, caseId);
            return st.callJ(c);
        }
        return null;
    }
    void assignCase(Req r, Map<String, Object> call, long caseId) {
        // The caller must be able to see the case, or assigning fails with 404 or 403.
        Map<String, Object> cs = caseFor(r, caseId);
        call.put("caseId", caseId);
        // A history entry on the case, then events to the call's members and to the case's
        // audience.
        st.history(cs, "callAssigned", "Call \"" + call.get("name") + "\" assigned", r.uid);
        hub.push(st.callMembers(call), "callAssigned", m("objectId", call.get("id"), "callId", call.get("id"), "caseId", caseId));
        hub.push(st.caseAudience(cs), "historyAdded", m("caseId", caseId, "objectId", caseId));
    }

    // ---------- cases ----------
    List<Map<String, Object>> visibleCases(Req r, String search) {
        List<Map<String, Object>> l = new ArrayList<>(st.cases.values().stream().filter(c -> st.canSeeCase(c, r.uid))
                .filter(c -> has(S(c.get("name")) + " " + S(c.get("description")) + " " + S(c.get("extRefId")), search)).toList());
        l.sort(Comparator.comparingLong((Map<String, Object> c) -> l0(c.get("lastModified"))).reversed());
        return l;
    }
    void caseChanged(Map<String, Object> c, Set<Long> before, String type) {
        long id = L(c.get("id"));
        // The audience is taken after the change; users who were in it before but not now get
        // caseRemoved.
        Set<Long> after = st.caseAudience(c);
        hub.push(after, type, m("objectId", id, "caseId", id));
        hub.push(after, "historyAdded", m("caseId", id, "objectId", id));
        hub.push(before.stream().filter(u -> !after.contains(u)).toList(), "caseRemoved", m("objectId", id, "caseId", id));
    }
    void applyCase(Req r, Map<String, Object> c, Map<String, Object> b, boolean creating) {
        // Collects labels of what changed so an update writes a single "Changed ..." history
        // entry.
        List<String> changes = new ArrayList<>();
        Object name = first(b, "name", "title");
        // The name may come as "name" or "title"; creating requires a non-blank one.
        if (name != null && !name.equals(c.get("name"))) { c.put("name", name); changes.add("title"); }
        if (creating && (c.get("name") == null || S(c.get("name")).isBlank())) throw new Http(400, "Bad Request", m("name", List.of("This field may not be blank.")));
        if (b.containsKey("description") && !Objects.equals(b.get("description"), c.get("description"))) { c.put("description", b.get("description")); changes.add("description"); }
        Object type = first(b, "caseTypeId", "caseType");
        // Case types must exist, else 400.
        if (type != null) { if (!st.caseTypes.containsKey(L(type))) throw bad("Unknown case type."); c.put("caseTypeId", L(type)); }
        Object ref = first(b, "extRefId", "referenceNumber");
        if (ref != null) c.put("extRefId", ref);
        Object assignee = first(b, "assigneeId", "assigneeUser");
        if (assignee == null && b.get("assignee") instanceof Map) assignee = map(b.get("assignee")).get("id");
        // The assignee may come as assigneeId, assigneeUser or assignee.id; only a different
        // assignee is checked and recorded.
        if (assignee != null && !Objects.equals(L(assignee), L(c.get("assigneeId")))) {
            if (!st.users.containsKey(L(assignee))) throw bad("Unknown assignee.");
            c.put("assigneeId", L(assignee)); c.put("assigneeType", b.get("assigneeType") != null ? b.get("assigneeType") : st.wire("assigneeUser"));
            changes.add("assignee " + st.users.get(L(assignee)).get("username"));
        }
        if (b.get("status") != null && !b.get("status").equals(c.get("status"))) { c.put("status", b.get("status")); changes.add("status " + b.get("status")); }
        if (b.get("participants") != null) { c.put("participants", parseParticipants(b.get("participants"))); changes.add("participants"); }
        if (b.get("teamParticipants") != null) {
            List<Object> ts = new ArrayList<>();
            for (Object o : list(b.get("teamParticipants"))) {
                Map<String, Object> e = map(o);
                Long t = L(first(e, "teamId", "id"));
                if (t == null || !st.teams.containsKey(t)) continue;
                // A team's role comes from "role", else the first of "groupsCase", else "user";
                // unknown teams are skipped.
                String role = S(e.get("role")) != null ? S(e.get("role")) : list(e.get("groupsCase")).isEmpty() ? "user" : S(list(e.get("groupsCase")).get(0));
                ts.add(m("teamId", t, "role", role));
            }
            c.put("teams", ts); changes.add("teams");
        }
        // Products come as productIds or as a list of maps with ids; with neither key the products
        // stay as they are.
        List<Long> pids = b.get("productIds") != null ? ids(b.get("productIds")) : b.get("products") != null ? list(b.get("products")).stream().map(p -> L(map(p).get("id"))).toList() : null;
        if (pids != null) {
            for (Long pid : pids) {
                Map<String, Object> p = st.products.get(pid);
                // Every product must exist and allow add_case for the caller, or nothing about
                // products is stored and the whole request fails with 400.
                if (p == null || !st.productPerms(p, r.uid).contains("add_case"))
                    throw new Http(400, "The product " + (p == null ? pid : p.get("serialNum")) + " is not allowed for that team.", m("detail", "The product is not allowed for that team."));
            }
            c.put("productIds", new ArrayList<>(pids)); changes.add("products");
        }
        // New cases get no "Changed" entry; the create route writes "created" instead.
        if (!creating && !changes.isEmpty()) st.history(c, "caseUpdated", "Changed " + String.join(", ", changes), r.uid);
    }
    Object cases(Req r) {
        if (r.is("GET", "cases")) return page(r, visibleCases(r, r.search()).stream().map(c -> st.caseJ(c, r.uid, false)).toList());
        if (r.is("GET", "casetypes")) return page(r, new ArrayList<>(st.caseTypes.values()));
        if (r.is("GET", "cases/possibleproducts"))
            return page(r, st.products.values().stream().filter(p -> st.productPerms(p, r.uid).contains("add_case")).map(p -> st.productJ(p, r.uid, false)).toList());
        if (r.is("POST", "cases")) {
            if (st.guest(user(r))) throw forbidden();
            long id = st.newId();
            // New cases get the open status named by st.wire("caseOpen") and empty lists for
            // everything the other routes add to.
            Map<String, Object> c = m("id", id, "creator", r.uid, "createdOn", now(), "lastModified", now(), "status", st.wire("caseOpen"), "participants", new ArrayList<>(),
                    "teams", new ArrayList<>(), "productIds", new ArrayList<>(), "comments", new ArrayList<>(), "processes", new ArrayList<>(), "entries", new ArrayList<>(), "history", new ArrayList<>());
            applyCase(r, c, r.json(), true);
            // The creator becomes owner unless the body already gave them a role.
            if (st.role(c, r.uid) == null) list(c.get("participants")).add(0, m("userId", r.uid, "role", "owner"));
            st.cases.put(id, c);
            st.history(c, "created", "Case created", r.uid);
            hub.push(st.caseAudience(c), "caseAdded", m("objectId", id, "caseId", id));
            return st.caseJ(c, r.uid, true);
        }
        if (r.is("GET", "cases/*")) return st.caseJ(caseFor(r, r.id(0)), r.uid, true);
        if (r.is("PATCH", "cases/*") || r.is("PUT", "cases/*")) {
            Map<String, Object> c = caseFor(r, r.id(0));
            need(st.casePerms(c, r.uid), "change_details");
            // The audience is read before applyCase so caseChanged can tell who lost access.
            Set<Long> before = st.caseAudience(c);
            applyCase(r, c, r.json(), false);
            caseChanged(c, before, "caseUpdated");
            return st.caseJ(c, r.uid, true);
        }
        if (r.is("GET", "cases/*/comments")) {
            Map<String, Object> c = caseFor(r, r.id(0));
            return page(r, list(c.get("comments")).stream().map(x -> st.commentJ(map(x), L(c.get("id")))).toList());
        }
        if (r.is("POST", "cases/*/comments")) {
            Map<String, Object> c = caseFor(r, r.id(0));
            String text = S(r.json().get("comment"));
            // A blank comment answers 400 with a field error on "comment".
            if (text == null || text.isBlank()) throw new Http(400, "Bad Request", m("comment", List.of("This field may not be blank.")));
            long cid = L(c.get("id"));
            Map<String, Object> x = m("id", st.newId(), "comment", text, "senderId", r.uid, "date", now());
            list(c.get("comments")).add(x);
            st.history(c, "commentAdded", text, r.uid);
            Map<String, Object> u = user(r), j = st.commentJ(x, cid);
            // The event carries the sender's names and the comment itself, so clients can show it
            // without fetching it.
            hub.push(st.caseAudience(c), "caseCommentAdded", m("relatedObjectId", cid, "objectId", cid, "from", r.uid, "username", u.get("username"), "firstName", u.get("firstName"),
                    "lastName", u.get("lastName"), "comment", m("id", x.get("id"), "comment", text, "date", j.get("date"))));
            hub.push(st.caseAudience(c), "historyAdded", m("caseId", cid, "objectId", cid));
            return j;
        }
        if (r.is("GET", "cases/*/processes")) {
            Map<String, Object> c = caseFor(r, r.id(0));
            // Listed by their order field, not by insertion.
            return page(r, list(c.get("processes")).stream().map(Store::map).sorted(Comparator.comparingLong(x -> l0(x.get("order")))).map(x -> st.processJ(x, L(c.get("id")))).toList());
        }
        if (r.is("POST", "cases/*/processes")) {
            Map<String, Object> c = caseFor(r, r.id(0));
            Map<String, Object> b = r.json();
            Map<String, Object> x = m("id", st.newId(), "title", S(b.getOrDefault("title", "Process")), "status", S(b.getOrDefault("status", "open")),
                    "assigneeId", L(b.get("assigneeId")), "order", list(c.get("processes")).size(), "createdOn", now());
            list(c.get("processes")).add(x);
            return processEvent(r, c, x, "processAdded", "Process \"" + x.get("title") + "\" added");
        }
        if (r.is("PUT", "cases/*/processes/*") || r.is("PATCH", "cases/*/processes/*")) {
            Map<String, Object> c = caseFor(r, r.id(0));
            Map<String, Object> x = process(c, r.id(1)), b = r.json();
            for (String k : List.of("title", "status")) if (b.get(k) != null) x.put(k, b.get(k));
            // The assignee may come as assigneeId or assignee.id; the field is written whenever
            // the assigneeId key is present, even with a null value.
            Object a = b.get("assigneeId") != null ? b.get("assigneeId") : b.get("assignee") instanceof Map ? map(b.get("assignee")).get("id") : null;
            if (a != null || b.containsKey("assigneeId")) x.put("assigneeId", L(a));
            return processEvent(r, c, x, "processUpdated", "Process \"" + x.get("title") + "\" is " + x.get("status"));
        }
        if (r.is("DELETE", "cases/*/processes/*")) {
            Map<String, Object> c = caseFor(r, r.id(0));
            Map<String, Object> x = process(c, r.id(1));
            list(c.get("processes")).remove(x);
            // Renumbering keeps the orders 0 to n−1 without gaps after a removal.
            renumber(c);
            processEvent(r, c, x, "processDeleted", "Process \"" + x.get("title") + "\" deleted");
            return new MockResponse().setResponseCode(204);
        }
        if (r.is("POST", "cases/*/orderprocesses")) {
            Map<String, Object> c = caseFor(r, r.id(0));
            Map<String, Object> b = r.json();
            Map<String, Object> x = process(c, l0(b.get("processId")));
            List<Object> ps = new ArrayList<>(list(c.get("processes")).stream().sorted(Comparator.comparingLong(o -> l0(map(o).get("order")))).toList());
            ps.remove(x);
            // Example: A0, B1, C2 with C moved to order 0 gives [A, B], then C inserted at 0,
            // renumbered to C0, A1, B2; an order of 9 is clamped to the end and a negative one to
            // 0.
            ps.add((int) Math.max(0, Math.min(ps.size(), l0(b.get("order")))), x);
            c.put("processes", ps);
            renumber(c);
            processEvent(r, c, x, "processOrderChanged", "Process \"" + x.get("title") + "\" moved");
            return m("processId", x.get("id"), "order", x.get("order"));
        }
        if (r.is("GET", "cases/*/participants")) {
            Map<String, Object> c = caseFor(r, r.id(0));
            return page(r, list(st.caseJ(c, r.uid, false).get("participants")));
        }
        if (r.is("GET", "cases/*/contacts")) {
            Map<String, Object> c = caseFor(r, r.id(0));
            List<Long> ids = new ArrayList<>();
            for (Object o : list(c.get("participants"))) ids.add(L(map(o).get("userId")));
            // Members of every team on the case count as contacts too; usersJ removes users listed
            // twice.
            for (Object o : list(c.get("teams"))) ids.addAll(ids(st.teams.get(L(map(o).get("teamId"))).get("members")));
            return page(r, usersJ(ids, r.search()));
        }
        if (r.is("GET", "cases/*/history")) {
            Map<String, Object> c = caseFor(r, r.id(0));
            List<Object> h = new ArrayList<>(list(c.get("history")).stream().map(x -> (Object) st.historyJ(map(x), L(c.get("id")))).toList());
            // History is kept oldest first, so it is reversed to list the newest first.
            Collections.reverse(h);
            return page(r, h);
        }
        if (r.is("GET", "cases/*/teams")) {
            Map<String, Object> c = caseFor(r, r.id(0));
            return page(r, list(c.get("teams")).stream().map(o -> st.teams.get(L(map(o).get("teamId")))).filter(Objects::nonNull).map(st::teamJ).toList());
        }
        if (r.is("GET", "cases/*/documents/**")) {
            Map<String, Object> c = caseFor(r, r.id(0));
            need(st.casePerms(c, r.uid), "view_mediafiles");
            // The "**" capture is the folder path; "" lists the top level and an unknown folder
            // gives 404.
            Long folder = findFolder(c, r.p[1]);
            List<Map<String, Object>> l = new ArrayList<>(list(c.get("entries")).stream().map(Store::map).filter(e -> Objects.equals(L(e.get("parent")), folder)).toList());
            // Folders come before files, then names without regard to case.
            l.sort(Comparator.comparing((Map<String, Object> e) -> !"folder".equals(e.get("kind"))).thenComparing(e -> S(st.docs.get(L(e.get("doc"))).get("name")).toLowerCase()));
            return page(r, l.stream().map(e -> st.entryJ(e, L(c.get("id")))).toList());
        }
        if (r.is("POST", "cases/*/documents/**")) {
            Map<String, Object> c = caseFor(r, r.id(0));
            need(st.casePerms(c, r.uid), "add_mediafiles");
            long cid = L(c.get("id"));
            // st.folder may create folders along the path; a growth of the entries list during
            // that call is taken as a new folder, which gets its own event.
            int folders = list(c.get("entries")).size();
            Long parent = st.folder(c, r.p[1], r.uid);
            boolean newFolder = list(c.get("entries")).size() > folders;
            // The file part may be named document.attachment, attachment or file, tried in that
            // order.
            Map<String, Object> d = storeUpload(r, parent, "document.attachment", "attachment", "file");
            list(c.get("entries")).add(m("id", d.get("id"), "kind", "file", "doc", d.get("id"), "parent", parent));
            st.history(c, "documentAdded", "Document \"" + d.get("name") + "\" added", r.uid);
            Set<Long> aud = st.caseAudience(c);
            if (newFolder) hub.push(aud, "folderAdded", m("relatedObjectId", cid, "objectId", parent));
            hub.push(aud, "documentAdded", m("relatedObjectId", cid, "objectId", d.get("id")));
            hub.push(aud, "historyAdded", m("caseId", cid, "objectId", cid));
            return st.docJ(d.get("id"));
        }
        return null;
    }
    Map<String, Object> process(Map<String, Object> c, long pid) {
        // A process id not on this case gives 404.
        return list(c.get("processes")).stream().map(Store::map).filter(x -> l0(x.get("id")) == pid).findFirst().orElseThrow(Api::notFound);
    }
    void renumber(Map<String, Object> c) { int i = 0; for (Object o : list(c.get("processes"))) map(o).put("order", i++); }
    Object processEvent(Req r, Map<String, Object> c, Map<String, Object> x, String type, String text) {
        long cid = L(c.get("id"));
        st.history(c, type, text, r.uid);
        // Every process change writes history and sends its own event and historyAdded to the case
        // audience.
        hub.push(st.caseAudience(c), type, m("relatedObjectId", cid, "objectId", x.get("id"), "caseId", cid));
        hub.push(st.caseAudience(c), "historyAdded", m("caseId", cid, "objectId", cid));
        return st.processJ(x, cid);
    }
    Long findFolder(Map<String, Object> c, String path) {
        Long parent = null;
        // Walks the path one name at a time from the top (parent null), matching folders whose
        // document name equals the part; blank parts, as from leading or doubled slashes, are
        // skipped.
        for (String part : path.split("/")) {
            if (part.isBlank()) continue;
            Long p = parent;
            parent = list(c.get("entries")).stream().map(Store::map)
                    .filter(e -> "folder".equals(e.get("kind")) && Objects.equals(L(e.get("parent")), p) && part.equals(st.docs.get(L(e.get("doc"))).get("name")))
                    .map(e -> L(e.get("id"))).findFirst().orElseThrow(Api::notFound);
        }
        return parent;
    }
    Map<String, Object> storeUpload(Req r, Long parent, String... fileNames) {
        Map<String, Part> ps = r.parts();
        Part f = filePart(r, fileNames);
        String name = textPart(ps, "document.name", "name", "fileName");
        // The name falls back to the file's own name, then to "upload".
        if (name == null || name.isBlank()) name = f.filename() == null ? "upload" : f.filename();
        String type = textPart(ps, "document.type", "type");
        String key = st.putFile(name, f.type(), f.data());
        // A blank type is stored as null.
        return st.newDoc(st.newId(), name, type == null || type.isBlank() ? null : type, key, parent, f.data().length, r.uid);
    }

    // ---------- products ----------
    Object products(Req r) {
        if (r.is("GET", "products"))
            return page(r, st.products.values().stream().filter(p -> st.canSeeProduct(p, r.uid))
                    .filter(p -> has(S(p.get("serialNum")) + " " + S(p.get("description")) + " " + S(p.get("code")) + " " + S(p.get("productTypeName")), r.search()))
                    .sorted(Comparator.comparing(p -> S(p.get("serialNum")))).map(p -> st.productJ(p, r.uid, false)).toList());
        if (r.is("GET", "products/*") && !r.slash) {
            // Without a trailing slash the segment is a code, tried first, then a serial number,
            // both compared as strings.
            Map<String, Object> p = st.products.values().stream().filter(x -> r.p[0].equals(x.get("code"))).findFirst()
                    .or(() -> st.products.values().stream().filter(x -> r.p[0].equals(x.get("serialNum"))).findFirst()).orElseThrow(Api::notFound);
            if (!st.canSeeProduct(p, r.uid)) throw forbidden();
            return st.productJ(p, r.uid, true);
        }
        // With a trailing slash, "products/5/", the segment is the numeric product id instead.
        if (r.is("GET", "products/*")) return st.productJ(productFor(r, r.id(0)), r.uid, true);
        if (r.is("GET", "products/*/experts")) return page(r, list(st.productJ(productFor(r, r.id(0)), r.uid, false).get("experts")));
        if (r.is("GET", "products/*/teams"))
            return page(r, list(productFor(r, r.id(0)).get("teams")).stream().map(o -> st.teams.get(L(map(o).get("teamId")))).filter(Objects::nonNull).map(st::teamJ).toList());
        if (r.is("GET", "products/*/cases")) {
            Map<String, Object> p = productFor(r, r.id(0));
            return page(r, st.casesOfProduct(L(p.get("id")), r.uid).stream().map(c -> st.caseJ(c, r.uid, false)).toList());
        }
        if (r.is("GET", "products/*/documents")) {
            Map<String, Object> p = productFor(r, r.id(0));
            need(st.productPerms(p, r.uid), "view_mediafiles");
            // Documents are stored oldest first and listed newest first.
            List<Map<String, Object>> l = new ArrayList<>(st.docsJ(p.get("documents")).stream().map(Store::map).toList());
            Collections.reverse(l);
            return page(r, l);
        }
        if (r.is("POST", "products/*/documents")) {
            Map<String, Object> p = productFor(r, r.id(0));
            need(st.productPerms(p, r.uid), "add_mediafiles");
            // Product uploads take the file from attachment, file or document.attachment, in that
            // order, and sit in no folder.
            Map<String, Object> d = storeUpload(r, null, "attachment", "file", "document.attachment");
            list(p.get("documents")).add(d.get("id"));
            hub.push(st.productAudience(p), "productDocumentAdded", m("relatedObjectId", p.get("id"), "objectId", d.get("id")));
            hub.push(st.productAudience(p), "productUpdated", m("objectId", p.get("id")));
            return st.docJ(d.get("id"));
        }
        if (r.is("GET", "components/*")) {
            Map<String, Object> c = st.components.get(r.id(0));
            if (c == null) throw notFound();
            return st.componentJ(c);
        }
        if (r.is("GET", "subcomponents/*")) {
            Map<String, Object> s = st.subcomponents.get(r.id(0));
            if (s == null) throw notFound();
            return st.subcomponentJ(s);
        }
        return null;
    }

    // ---------- chats ----------
    Object chats(Req r) {
        if (r.is("POST", "chatgroups")) {
            Map<String, Object> b = r.json();
            // The caller is always a member and comes first; members may be bare ids or maps with
            // userId, id or user.id, and unknown users are skipped.
            Set<Long> members = new LinkedHashSet<>(List.of(r.uid));
            for (Object o : list(first(b, "participants", "participantIds", "users"))) {
                Long u = o instanceof Map ? L(first(map(o), "userId", "id")) : L(o);
                if (u == null && o instanceof Map) u = L(map(map(o).get("user")).get("id"));
                if (u != null && st.users.containsKey(u)) members.add(u);
            }
            boolean direct = B(b.get("isDirect"));
            if (direct) {
                // A direct chat must have exactly two members, the caller and one other user.
                if (members.size() != 2) throw bad("A direct chat needs exactly one other participant.");
                // An existing direct chat with the same two members is returned instead of making
                // a second one.
                Map<String, Object> ex = st.chats.values().stream().filter(g -> B(g.get("isDirect")) && new HashSet<>(ids(g.get("participants"))).equals(members)).findFirst().orElse(null);
                if (ex != null) return st.chatJ(ex, r.uid);
            }
            long id = st.newId();
            // Direct chats get no name; group chats default to "Group".
            Map<String, Object> g = m("id", id, "name", direct ? null : b.getOrDefault("name", "Group"), "isDirect", direct, "ownerId", r.uid,
                    "participants", new ArrayList<>(members), "createdOn", now(), "updatedOn", now());
            st.chats.put(id, g);
            hub.push(members, "chatGroupAdded", m("objectId", id));
            return st.chatJ(g, r.uid);
        }
        if (r.is("GET", "chatgroups")) {
            String d = r.q.get("is_direct");
            List<Map<String, Object>> l = new ArrayList<>(st.chats.values().stream().filter(g -> ids(g.get("participants")).contains(r.uid))
                    .filter(g -> d == null || B(g.get("isDirect")) == d.equalsIgnoreCase("true")).filter(g -> has(S(st.chatJ(g, r.uid).get("formattedChatName")), r.search())).toList());
            Comparator<Map<String, Object>> by = Comparator.comparingLong(g -> l0(g.get("updatedOn")));
            // An ordering starting with "-" lists the most recently updated first.
            l.sort(Objects.toString(r.q.get("ordering"), "").startsWith("-") ? by.reversed() : by);
            return page(r, l.stream().map(g -> st.chatJ(g, r.uid)).toList());
        }
        if (r.is("GET", "commonchatgroups")) {
            // Chats shared by the caller and the user named by contactId.
            Long other = L(r.q.get("contactId"));
            return page(r, st.chats.values().stream().filter(g -> ids(g.get("participants")).contains(r.uid) && ids(g.get("participants")).contains(other))
                    .map(g -> st.chatJ(g, r.uid)).toList());
        }
        if (r.is("GET", "messagenotifications")) {
            Map<String, Object> res = new LinkedHashMap<>();
            for (Map<String, Object> g : st.chats.values())
                if (ids(g.get("participants")).contains(r.uid)) res.put(S(g.get("id")), String.valueOf(st.unread(L(g.get("id")), r.uid)));
            return res;
        }
        if (r.is("POST", "translate")) {
            Map<String, Object> b = r.json();
            String text = S(first(b, "content", "text", "message")), lang = S(first(b, "languageCode", "language", "targetLanguage"));
            if (text == null || lang == null) throw bad("content and languageCode are required.");
            // Example: content "Hallo" with languageCode "DE" gives "[de] Hallo"; the same text
            // goes under several keys so clients reading any of them find it.
            String marked = "[" + lang.toLowerCase() + "] " + text;
            return m("content", marked, "text", marked, "translatedContent", marked, "translation", marked, "originalContent", text, "languageCode", lang, "language", lang);
        }
        if (r.is("GET", "chatgroups/*")) return st.chatJ(chatFor(r, r.id(0)), r.uid);
        if (r.is("DELETE", "chatgroups/*")) {
            Map<String, Object> g = chatFor(r, r.id(0));
            // Any member may delete a direct chat; a group chat only its owner.
            if (!B(g.get("isDirect")) && l0(g.get("ownerId")) != r.uid) throw forbidden();
            long id = L(g.get("id"));
            st.chats.remove(id);
            // Its messages are removed with it.
            st.messages.values().removeIf(x -> l0(x.get("chatGroupId")) == id);
            hub.push(ids(g.get("participants")), "chatGroupDeleted", m("objectId", id));
            return new MockResponse().setResponseCode(204);
        }
        if (r.is("GET", "chatgroups/*/messages")) {
            Map<String, Object> g = chatFor(r, r.id(0));
            List<Map<String, Object>> l = new ArrayList<>(st.messagesOf(L(g.get("id"))));
            Collections.reverse(l);
            // Stored oldest first, listed newest first.
            return page(r, l.stream().map(x -> st.msgJ(x, false)).toList());
        }
        if (r.is("DELETE", "chatgroups/*/messages/*")) {
            Map<String, Object> g = chatFor(r, r.id(0));
            Map<String, Object> x = st.messages.get(r.id(1));
            if (x == null || l0(x.get("chatGroupId")) != l0(g.get("id"))) throw notFound();
            // The sender or the chat's owner may delete a message; it is only flagged as deleted
            // and stays in the store.
            if (l0(x.get("senderId")) != r.uid && l0(g.get("ownerId")) != r.uid) throw forbidden();
            x.put("deleted", true);
            hub.push(ids(g.get("participants")), "chatMessageDeleted", m("objectId", g.get("id"), "chatGroupId", g.get("id"), "messageId", x.get("id"), "id", x.get("id")));
            return new MockResponse().setResponseCode(204);
        }
        if (r.is("POST", "chatgroups/*/messages/*/file")) {
            Map<String, Object> g = chatFor(r, r.id(0));
            Map<String, Object> x = st.messages.get(r.id(1));
            if (x == null || l0(x.get("chatGroupId")) != l0(g.get("id"))) throw notFound();
            // Only the sender may attach a file to their message.
            if (l0(x.get("senderId")) != r.uid) throw forbidden();
            Part f = filePart(r, "file", "attachment");
            String name = Optional.ofNullable(textPart(r.parts(), "fileName", "name")).orElse(f.filename() == null ? "file" : f.filename());
            String key = st.putFile(name, f.type(), f.data());
            x.put("file", key); x.put("fileName", name); x.put("fileSize", f.data().length);
            // The document takes its content type from the message, not from the uploaded part.
            Map<String, Object> d = st.newDoc(st.newId(), name, S(x.get("contentType")), key, null, f.data().length, r.uid);
            // Members are told of the updated message through the hub's chat push.
            hub.chatPush(g, x, null);
            Map<String, Object> j = st.docJ(d.get("id"));
            j.put("messageId", x.get("id"));
            return j;
        }
        if (r.is("GET", "chatgroups/*/participants")) return page(r, list(st.chatJ(chatFor(r, r.id(0)), r.uid).get("participants")));
        if (r.is("DELETE", "chatgroups/*/participants/*")) {
            Map<String, Object> g = chatFor(r, r.id(0));
            long p = r.id(1);
            // Members may remove themselves; only the owner may remove others.
            if (p != r.uid && l0(g.get("ownerId")) != r.uid) throw forbidden();
            if (!ids(g.get("participants")).contains(p)) throw notFound();
            List<Long> rest = ids(g.get("participants"));
            rest.remove(p);
            g.put("participants", rest);
            // When the owner leaves, ownership passes to the first remaining member.
            if (l0(g.get("ownerId")) == p && !rest.isEmpty()) g.put("ownerId", rest.get(0));
            g.put("updatedOn", now());
            // The removed user learns they left; the rest learn the chat changed.
            hub.push(List.of(p), "chatGroupRemoved", m("objectId", g.get("id")));
            hub.push(rest, "chatGroupUpdated", m("objectId", g.get("id")));
            return new MockResponse().setResponseCode(204);
        }
        if (r.is("PUT", "chatgroups/*/markall")) {
            Map<String, Object> g = chatFor(r, r.id(0));
            // Adds the caller to viewedBy of each message of the chat that lacks them; the event
            // goes only to the caller.
            for (Map<String, Object> x : st.messagesOf(L(g.get("id")))) if (!ids(x.get("viewedBy")).contains(r.uid)) list(x.get("viewedBy")).add(r.uid);
            hub.push(List.of(r.uid), "viewedAll", m("objectId", g.get("id"), "chatGroupId", g.get("id")));
            return m("mark_all", true, "chatGroupId", g.get("id"));
        }
        return null;
    }

    // ---------- notifications and workflows ----------
    Map<String, Object> workflowFor(Req r, long id) {
        Map<String, Object> w = st.workflows.get(id);
        if (w == null) throw notFound();
        // Only users st.assignedWorkflow accepts for the workflow may read it or run it.
        if (!st.assignedWorkflow(w, r.uid)) throw forbidden();
        return w;
    }
    Map<String, Object> revisionFor(Req r, long w, long rid) {
        Map<String, Object> rev = st.revision(workflowFor(r, w), rid);
        // A revision id not belonging to the workflow gives 404.
        if (rev == null) throw notFound();
        return rev;
    }
    Map<String, Object> revisionsJ(Map<String, Object> w) {
        return m("id", w.get("id"), "workflowRevisions", st.revisions(w).stream().map(x -> st.workflowJ(w, x)).toList(), "dueDate", w.get("dueDate"));
    }
    Map<String, Object> stepOf(Map<String, Object> rev, Object stepId) {
        Long sid = L(stepId);
        // An unknown step gives 400, not 404, since it comes from the body.
        return list(rev.get("steps")).stream().map(Store::map).filter(s -> Objects.equals(L(s.get("id")), sid)).findFirst().orElseThrow(() -> bad("Unknown step."));
    }
    Map<String, Object> execJ(Map<String, Object> e) {
        List<Object> steps = list(e.get("steps")).stream().map(o -> {
            // Each step is copied before its contentFile is turned into a URL, so the stored key
            // stays as it was.
            Map<String, Object> s = new LinkedHashMap<>(map(o));
            s.put("contentFile", url(s.get("contentFile")));
            return (Object) s;
        }).toList();
        return m("id", e.get("id"), "workflowId", S(e.get("workflowId")), "status", e.get("status"), "clientStartedOn", e.get("clientStartedOn"), "clientFinishedOn", e.get("clientFinishedOn"), "executedSteps", steps);
    }
    Object media(Object docId) {
        Map<String, Object> d = st.docs.get(L(docId));
        // A document without a stored file answers 404.
        if (d == null || d.get("file") == null) throw notFound();
        Blob b = st.files.get(S(d.get("file")));
        // Answers the raw bytes with the stored MIME type instead of JSON.
        return new MockResponse().setHeader("Content-Type", b.mime()).setBody(new Buffer().write(b.data()));
    }
    Object workflows(Req r) {
        if (r.is("GET", "notifications"))
            return page(r, st.notifications.values().stream().filter(n -> l0(n.get("userId")) == r.uid).map(st::notificationJ).toList());
        if (r.is("GET", "workflows/notifications"))
            return page(r, st.notifications.values().stream().filter(n -> l0(n.get("userId")) == r.uid && Set.of("addedToWorkflow", "workflowRevisionReleased").contains(S(n.get("type"))))
                    .map(st::notificationJ).toList());
        if (r.is("DELETE", "workflows/notifications/*")) {
            Map<String, Object> n = st.notifications.get(r.id(0));
            if (n == null || l0(n.get("userId")) != r.uid) throw notFound();
            // Deleting only marks the notification as viewed; it stays in the store.
            n.put("isViewed", true);
            return m("id", n.get("id"), "isViewed", true);
        }
        if (r.is("GET", "workflows"))
            return page(r, st.workflows.values().stream().filter(w -> st.assignedWorkflow(w, r.uid) && !st.revisions(w).isEmpty()).map(this::revisionsJ).toList());
        if (r.is("GET", "workflows/*")) return revisionsJ(workflowFor(r, r.id(0)));
        if (r.is("GET", "workflows/*/revisions/*")) return st.workflowJ(workflowFor(r, r.id(0)), revisionFor(r, r.id(0), r.id(1)));
        if (r.is("GET", "workflows/*/revisions/*/steps")) {
            Map<String, Object> w = workflowFor(r, r.id(0)), rev = revisionFor(r, r.id(0), r.id(1));
            return page(r, list(st.workflowJ(w, rev).get("orderedSteps")));
        }
        // Both spellings lead to the same media of the step.
        if (r.is("GET", "workflows/*/revisions/*/steps/*/media") || r.is("GET", "workflow/*/revision/*/step/*/media"))
            return media(stepOf(revisionFor(r, r.id(0), r.id(1)), r.p[2]).get("media"));
        if (r.is("GET", "workflow/*/media")) {
            // the app names a revision's id here (WorkflowViewModel.getWorkflowImageURL); a workflow's id is taken too
            Map<String, Object> w = st.workflows.values().stream().filter(x -> st.revision(x, r.id(0)) != null).findFirst().orElse(null);
            w = workflowFor(r, w == null ? r.id(0) : L(w.get("id")));
            // Uses the image of the first revision that has one, else 404.
            return media(st.revisions(w).stream().map(x -> x.get("image")).filter(Objects::nonNull).findFirst().orElseThrow(Api::notFound));
        }
        // Execution routes are checked by hand here so that one lookup serves all the sub-routes
        // below.
        if (r.seg.size() >= 5 && r.seg.get(0).equals("workflows") && r.seg.get(2).equals("revisions") && r.seg.get(4).equals("execution")) {
            long wid = l0(r.seg.get(1)), rid = l0(r.seg.get(3));
            Map<String, Object> rev = revisionFor(r, wid, rid);
            // One execution per user, workflow and revision, so each user runs a revision
            // separately.
            String key = r.uid + ":" + wid + ":" + rid;
            Map<String, Object> e = st.executions.get(key);
            if (r.is("POST", "workflows/*/revisions/*/execution")) {
                // Starting again replaces any earlier execution, together with its steps and time
                // tracking.
                e = m("id", UUID.randomUUID().toString(), "workflowId", wid, "revisionId", rid, "status", "started",
                        "clientStartedOn", r.form().get("client_started_on"), "steps", new ArrayList<>(), "timetracking", new ArrayList<>());
                st.executions.put(key, e);
                return execJ(e);
            }
            // Without an execution GET answers empty steps rather than 404, so the app can ask
            // before starting.
            if (r.is("GET", "workflows/*/revisions/*/execution")) return e == null ? m("executedSteps", List.of()) : execJ(e);
            // Every other execution route needs a started execution.
            if (e == null) throw new Http(404, "Not Found", m("detail", "No execution started."));
            if (r.is("DELETE", "workflows/*/revisions/*/execution")) { st.executions.remove(key); return m("id", e.get("id"), "status", "discarded"); }
            if (r.is("POST", "workflows/*/revisions/*/execution/finish")) {
                // Only finished steps count; a skipped step never satisfies a mandatory one.
                Set<Long> done = list(e.get("steps")).stream().filter(s -> "finished".equals(map(s).get("status"))).map(s -> L(map(s).get("stepId"))).collect(Collectors.toSet());
                List<Object> missing = list(rev.get("steps")).stream().filter(s -> B(map(s).get("mandatory")) && !done.contains(L(map(s).get("id")))).map(s -> map(s).get("id")).toList();
                if (!missing.isEmpty()) throw bad("Mandatory steps are not finished: " + missing);
                e.put("status", "finished"); e.put("clientFinishedOn", r.form().get("client_finished_on"));
                return execJ(e);
            }
            if (r.is("POST", "workflows/*/revisions/*/execution/timetracking")) {
                Map<String, String> f = r.form();
                String step = f.get("step_id");
                // Ends the request with 400 when step_id is unknown.
                stepOf(rev, step);
                Map<String, Object> open = list(e.get("timetracking")).stream().map(Store::map).filter(t -> step.equals(t.get("stepId")) && t.get("stoppedAt") == null).findFirst().orElse(null);
                // A new entry starts when the step has no open entry, or when only started_at is
                // sent; sending stopped_at closes the open entry.
                if (open == null || f.get("started_at") != null && f.get("stopped_at") == null) {
                    open = m("timeTrackingId", UUID.randomUUID().toString(), "stepId", step, "startedAt", f.get("started_at"), "stoppedAt", null);
                    list(e.get("timetracking")).add(open);
                }
                if (f.get("stopped_at") != null) open.put("stoppedAt", f.get("stopped_at"));
                return open;
            }
            if (r.is("POST", "workflows/*/revisions/*/execution/steps") || r.is("POST", "workflows/*/revisions/*/execution/steps/widget") || r.is("POST", "workflows/*/revisions/*/execution/steps/skip")) {
                // The last segment tells a skip; multipart bodies give their plain fields as the
                // body.
                boolean skip = r.seg.get(r.seg.size() - 1).equals("skip"), multipart = r.ctype.startsWith("multipart/");
                Map<String, Object> b = multipart ? new LinkedHashMap<>(r.form()) : r.json();
                Map<String, Object> step = stepOf(rev, first(b, "step_id", "stepId"));
                if (skip && B(step.get("mandatory"))) throw bad("A mandatory step cannot be skipped.");
                // A step with a QR code needs content_text equal to it unless the step is skipped.
                if (!skip && step.get("qrCode") != null && !step.get("qrCode").equals(b.get("content_text"))) throw bad("The QR code does not match this step.");
                String file = null;
                if (multipart && r.parts().get("content_file") != null) {
                    Part f = r.parts().get("content_file");
                    file = st.putFile(f.filename() == null ? "step-" + step.get("id") : f.filename(), f.type(), f.data());
                }
                Map<String, Object> s = m("id", UUID.randomUUID().toString(), "stepId", L(step.get("id")), "clientFinishedOn", S(first(b, "client_finished_on", "clientFinishedOn", "client_skipped_on")),
                        "status", skip ? "skipped" : "finished", "contentFile", file, "contentText", b.get("content_text"), "widgetData", first(b, "widgetData", "widget_data"));
                // A step sent again replaces its earlier result.
                list(e.get("steps")).removeIf(x -> Objects.equals(L(map(x).get("stepId")), L(step.get("id"))));
                list(e.get("steps")).add(s);
                Map<String, Object> out = new LinkedHashMap<>(s);
                // The reply shows the file as a URL while the stored step keeps the key.
                out.put("contentFile", url(file));
                return out;
            }
        }
        return null;
    }

    // ---------- settings, versions, misc ----------
    Object misc(Req r) {
        // These answers come straight from the settings in the store.
        if (r.is("GET", "versions")) return list(st.settings.get("versions"));
        if (r.is("GET", "staticsettings")) return map(st.settings.get("staticSettings"));
        if (r.is("GET", "config")) return map(st.settings.get("config"));
        if (r.is("GET", "termsofuse") || r.is("GET", "dataprotection") || r.is("GET", "legalnotice")) return map(st.settings.get(r.seg.get(0)));
        // fileextensions and whitelist answer with the same list.
        if (r.is("GET", "fileextensions") || r.is("GET", "whitelist")) return list(st.settings.get("fileExtensions"));
        if (r.is("GET", "safetywarning")) {
            Map<String, Object> w = map(st.settings.get("safetyWarning"));
            String lang = Objects.toString(r.raw.getHeader("Accept-Language"), "en");
            // Uses the first two letters of Accept-Language, so "de-DE,de;q=0.9" gives "de"; a
            // warning in an unknown language falls back to English, then to "".
            lang = lang.length() >= 2 ? lang.substring(0, 2).toLowerCase() : "en";
            return Objects.toString(w.getOrDefault(lang, w.get("en")), "");
        }
        if (r.is("POST", "lostpassword")) {
            String email = r.form().get("email");
            // E-mail addresses compare without regard to case.
            Map<String, Object> u = st.users.values().stream().filter(x -> email != null && email.equalsIgnoreCase(S(x.get("email")))).findFirst().orElse(null);
            // This error body is a plain string, not a detail map.
            if (u == null) throw new Http(400, "Bad Request", "No account uses the e-mail address " + email + ".");
            // A reset link with a fresh random id goes to the outbox; no password changes here.
            st.outbox.add(m("to", email, "subject", "Reset your password", "link", base() + "/share/reset/" + UUID.randomUUID()));
            return m("status", "A link to reset your password was sent to " + email + ".");
        }
        return null;
    }
}
