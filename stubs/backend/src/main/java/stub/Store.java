// Stand-in for the app's backend (not the real server): in-memory state, seed loading and the JSON shapes the app reads.
package stub;

import com.google.gson.*;
import com.google.gson.reflect.TypeToken;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.*;

@SuppressWarnings("unchecked")
public class Store {
    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    static final ThreadLocal<String> BASE = new ThreadLocal<>();
    static volatile String lastBase = "https://localhost";

    final Map<String, Object> settings;
    final Map<Long, Map<String, Object>> users = new LinkedHashMap<>(), teams = new LinkedHashMap<>(), caseTypes = new LinkedHashMap<>(),
            products = new LinkedHashMap<>(), components = new LinkedHashMap<>(), subcomponents = new LinkedHashMap<>(),
            docs = new LinkedHashMap<>(), cases = new LinkedHashMap<>(), calls = new LinkedHashMap<>(), chats = new LinkedHashMap<>(),
            messages = new LinkedHashMap<>(), workflows = new LinkedHashMap<>(), notifications = new LinkedHashMap<>(), devices = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> tokens = new HashMap<>(), qrTokens = new HashMap<>(), executions = new HashMap<>();
    final Map<String, Blob> files = new HashMap<>();
    final List<Map<String, Object>> outbox = new ArrayList<>();
    private long nextId = 1000;

    record Blob(String name, String mime, byte[] data) {}

    // ---------- small helpers ----------
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }
    static Long L(Object o) {
        if (o == null) return null;
        if (o instanceof Number n) return n.longValue();
        String s = o.toString().trim();
        if (s.isEmpty() || s.equals("null")) return null;
        try { return (long) Double.parseDouble(s); } catch (NumberFormatException e) { return null; }
    }
    static long l0(Object o) { Long v = L(o); return v == null ? 0 : v; }
    static String S(Object o) { return o == null ? null : o.toString(); }
    static boolean B(Object o) { return o instanceof Boolean b ? b : o != null && o.toString().equalsIgnoreCase("true"); }
    static List<Object> list(Object o) { return o instanceof List<?> l ? (List<Object>) l : new ArrayList<>(); }
    static Map<String, Object> map(Object o) { return o instanceof Map<?, ?> mm ? (Map<String, Object>) mm : new LinkedHashMap<>(); }
    static List<Long> ids(Object o) { return list(o).stream().map(Store::L).filter(Objects::nonNull).collect(Collectors.toCollection(ArrayList::new)); }
    static Object first(Map<String, Object> src, String... keys) {
        for (String k : keys) if (src.get(k) != null) return src.get(k);
        return null;
    }
    static boolean has(String hay, String needle) { return needle == null || needle.isEmpty() || (hay != null && hay.toLowerCase().contains(needle.toLowerCase())); }
    synchronized long newId() { return ++nextId; }
    String wire(String key) { return S(map(settings.get("wire")).get(key)); }

    // ---------- time ----------
    static long now() { return System.currentTimeMillis(); }
    static final DateTimeFormatter F6 = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.'000'SSS'Z'").withZone(ZoneOffset.UTC);
    static final DateTimeFormatter F5 = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSS'Z'").withZone(ZoneOffset.UTC);
    static String dt6(Object t) { Long v = L(t); return v == null ? null : F6.format(Instant.ofEpochMilli(v)); }
    static String dt5(Object t) { Long v = L(t); return v == null ? null : F5.format(Instant.ofEpochMilli(v)); }
    static String zdt(Object t) { Long v = L(t); return v == null ? null : DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(Instant.ofEpochMilli(v).atOffset(ZoneOffset.UTC)); }
    /** Accepts epoch millis, ISO date-times (with or without offset; a bare 'Z' after local time is read as UTC) and seed forms "now", "now+90m", "now-2d". */
    static Long time(Object o) {
        if (o == null) return null;
        if (o instanceof Number n) return n.longValue();
        String s = o.toString().trim();
        if (s.isEmpty()) return null;
        if (s.startsWith("now")) {
            if (s.length() == 3) return now();
            long n = Long.parseLong(s.substring(4, s.length() - 1)) * (s.charAt(3) == '-' ? -1 : 1);
            char u = s.charAt(s.length() - 1);
            return now() + n * (u == 'd' ? 86400000L : u == 'h' ? 3600000L : 60000L);
        }
        try { return OffsetDateTime.parse(s).toInstant().toEpochMilli(); } catch (Exception ignored) {}
        try { return ZonedDateTime.parse(s).toInstant().toEpochMilli(); } catch (Exception ignored) {}
        try { return LocalDateTime.parse(s.replace("Z", "")).toInstant(ZoneOffset.UTC).toEpochMilli(); } catch (Exception ignored) {}
        try { return LocalDate.parse(s).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli(); } catch (Exception ignored) {}
        return null;
    }

    // ---------- files ----------
    String putFile(String name, String mime, byte[] data) {
        String key = UUID.randomUUID().toString().replace("-", "");
        files.put(key, new Blob(name, mime == null ? mimeOf(name) : mime, data));
        return key;
    }
    static String base() { String b = BASE.get(); return b == null ? lastBase : b; }
    static String url(Object key) {
        if (key == null) return null;
        return base() + "/share/media/" + key + "/" + java.net.URLEncoder.encode(filesName(key), StandardCharsets.UTF_8).replace("+", "%20");
    }
    static Store current;
    static String filesName(Object key) { Blob b = current.files.get(S(key)); return b == null ? "file" : b.name(); }
    static String mimeOf(String name) {
        String n = name == null ? "" : name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".pdf")) return "application/pdf";
        if (n.endsWith(".mp4")) return "video/mp4";
        if (n.endsWith(".txt")) return "text/plain";
        return "application/octet-stream";
    }
    static String typeOf(String name, String mime) {
        String x = (mime == null ? mimeOf(name) : mime);
        if (x.startsWith("image/")) return "image";
        if (x.startsWith("video/")) return "video";
        if (x.startsWith("audio/")) return "audio";
        if (x.equals("application/pdf")) return "pdf";
        if (x.startsWith("text/")) return "text";
        return "document";
    }
    /** Seed document: {name, type?, content (text) | base64, mime?} → stored document row. */
    Map<String, Object> seedDoc(Map<String, Object> d, Long parentId) {
        String name = S(d.getOrDefault("name", "file.txt"));
        byte[] data = d.get("base64") != null ? Base64.getDecoder().decode(S(d.get("base64"))) : S(d.getOrDefault("content", "")).getBytes(StandardCharsets.UTF_8);
        return newDoc(d.get("id") == null ? newId() : L(d.get("id")), name, S(d.get("type")), putFile(name, S(d.get("mime")), data), parentId, data.length, null);
    }
    Map<String, Object> newDoc(long id, String name, String type, String key, Long parentId, long size, Long owner) {
        long t = now();
        Map<String, Object> d = m("id", id, "name", name, "type", type == null ? typeOf(name, files.get(key).mime()) : type, "file", key,
                "parentId", parentId, "size", size, "createdOn", t, "lastModifiedOn", t, "owner", owner);
        docs.put(id, d);
        return d;
    }

    // ---------- seed ----------
    Store(Path seedFile) throws Exception {
        current = this;
        Map<String, Object> seed = GSON.fromJson(Files.readString(seedFile), new TypeToken<Map<String, Object>>() {}.getType());
        settings = map(seed.get("settings"));
        for (Object o : list(seed.get("users"))) { Map<String, Object> u = map(o); u.putIfAbsent("active", true); users.put(L(u.get("id")), u); }
        for (Object o : list(seed.get("teams"))) { Map<String, Object> t = map(o); t.put("members", ids(t.get("members"))); teams.put(L(t.get("id")), t); }
        for (Object o : list(seed.get("caseTypes"))) caseTypes.put(L(map(o).get("id")), map(o));
        for (Object o : list(seed.get("products"))) {
            Map<String, Object> p = map(o);
            p.put("documents", docIds(p.get("documents"), null));
            List<Long> comps = new ArrayList<>();
            for (Object co : list(p.get("components"))) {
                Map<String, Object> c = map(co);
                c.put("documents", docIds(c.get("documents"), null));
                List<Long> subs = new ArrayList<>();
                for (Object so : list(c.get("subcomponents"))) {
                    Map<String, Object> s = map(so);
                    s.put("documents", docIds(s.get("documents"), null));
                    subcomponents.put(L(s.get("id")), s); subs.add(L(s.get("id")));
                }
                c.put("subcomponents", subs);
                components.put(L(c.get("id")), c); comps.add(L(c.get("id")));
            }
            p.put("components", comps);
            p.putIfAbsent("users", new ArrayList<>()); p.putIfAbsent("teams", new ArrayList<>());
            products.put(L(p.get("id")), p);
        }
        for (Object o : list(seed.get("cases"))) {
            Map<String, Object> c = map(o);
            long id = L(c.get("id"));
            long t = Optional.ofNullable(time(c.get("createdOn"))).orElse(now());
            c.put("createdOn", t); c.put("lastModified", t);
            c.putIfAbsent("status", wire("caseOpen"));
            c.putIfAbsent("assigneeType", c.get("assigneeId") == null ? null : wire("assigneeUser"));
            c.put("productIds", ids(c.get("productIds")));
            c.putIfAbsent("participants", new ArrayList<>()); c.putIfAbsent("teams", new ArrayList<>());
            List<Object> comments = new ArrayList<>();
            for (Object co : list(c.get("comments"))) { Map<String, Object> x = map(co); x.put("id", newId()); x.put("date", Optional.ofNullable(time(x.get("date"))).orElse(now())); comments.add(x); }
            c.put("comments", comments);
            List<Object> procs = new ArrayList<>();
            int order = 0;
            for (Object po : list(c.get("processes"))) { Map<String, Object> x = map(po); x.putIfAbsent("id", newId()); x.put("order", order++); x.put("createdOn", t); procs.add(x); }
            c.put("processes", procs);
            List<Object> entries = new ArrayList<>();
            c.put("entries", entries);
            c.put("history", new ArrayList<>());
            cases.put(id, c);
            for (Object dobj : list(c.remove("documents"))) {
                Map<String, Object> d = map(dobj);
                Long parent = folder(c, S(d.getOrDefault("path", "")), L(c.get("creator")));
                entries.add(m("id", newId(), "kind", "file", "doc", L(seedDoc(d, parent).get("id")), "parent", parent));
            }
            history(c, "created", "Case created", L(c.get("creator"))).put("date", t);
            c.put("lastModified", t);
        }
        for (Object o : list(seed.get("calls"))) {
            Map<String, Object> c = map(o);
            for (String k : List.of("plannedStart", "plannedEnd", "realStart", "realEnd")) c.put(k, time(c.get(k)));
            c.putIfAbsent("invitationToken", UUID.randomUUID().toString());
            c.putIfAbsent("guests", new ArrayList<>()); c.put("guestUsers", new ArrayList<>());
            calls.put(L(c.get("id")), c);
        }
        for (Object o : list(seed.get("chats"))) {
            Map<String, Object> g = map(o);
            long gid = L(g.get("id"));
            g.put("participants", ids(g.get("participants")));
            long t = now() - 86400000L;
            g.put("createdOn", t); g.put("updatedOn", t);
            for (Object mo : list(g.remove("messages"))) {
                Map<String, Object> x = map(mo);
                long created = Optional.ofNullable(time(x.get("createdOn"))).orElse(now());
                Map<String, Object> msg = m("id", newId(), "chatGroupId", gid, "senderId", L(x.get("senderId")), "content", x.get("content"),
                        "contentType", x.getOrDefault("contentType", "text"), "createdOn", created, "createdOnDevice", created, "viewedBy", new ArrayList<>(List.of(L(x.get("senderId")))), "deleted", false);
                messages.put(L(msg.get("id")), msg);
                g.put("updatedOn", Math.max(l0(g.get("updatedOn")), created));
            }
            chats.put(gid, g);
        }
        for (Object o : list(seed.get("workflows"))) {
            Map<String, Object> w = map(o);
            w.put("users", ids(w.get("users"))); w.put("teams", ids(w.get("teams")));
            for (Object ro : list(w.get("revisions"))) {
                Map<String, Object> r = map(ro);
                long t = Optional.ofNullable(time(r.get("createdOn"))).orElse(now());
                r.put("createdOn", t); r.put("lastModifiedOn", t);
                if (r.get("image") != null) r.put("image", L(seedDoc(map(r.get("image")), null).get("id")));
                for (Object so : list(r.get("steps"))) { Map<String, Object> s = map(so); if (s.get("media") != null) s.put("media", L(seedDoc(map(s.get("media")), null).get("id"))); }
            }
            workflows.put(L(w.get("id")), w);
        }
        for (Object o : list(seed.get("notifications"))) {
            Map<String, Object> n = map(o);
            n.putIfAbsent("id", newId()); n.put("isViewed", B(n.get("isViewed"))); n.put("createdOn", now());
            notifications.put(L(n.get("id")), n);
        }
    }
    private List<Long> docIds(Object seedDocs, Long parent) {
        List<Long> r = new ArrayList<>();
        for (Object d : list(seedDocs)) r.add(L(seedDoc(map(d), parent).get("id")));
        return r;
    }

    // ---------- access ----------
    Map<String, Object> userOfToken(String token) {
        Map<String, Object> t = tokens.get(token);
        return t == null ? null : users.get(L(t.get("userId")));
    }
    boolean internal(Map<String, Object> u) { return u != null && "internal".equalsIgnoreCase(S(u.get("userType"))); }
    boolean guest(Map<String, Object> u) { return u != null && "guest".equalsIgnoreCase(S(u.get("userType"))); }
    List<Long> teamsOf(long uid) { return teams.values().stream().filter(t -> ids(t.get("members")).contains(uid)).map(t -> L(t.get("id"))).toList(); }
    /** The role a user holds on a product or case: direct entry first, then through a team; null if none. */
    String role(Map<String, Object> obj, long uid) {
        for (Object o : list(obj.get("participants") != null ? obj.get("participants") : obj.get("users"))) {
            Map<String, Object> p = map(o);
            if (l0(p.get("userId")) == uid) return S(p.getOrDefault("role", "user"));
        }
        List<Long> mine = teamsOf(uid);
        for (Object o : list(obj.get("teams"))) {
            Map<String, Object> p = map(o);
            if (mine.contains(l0(p.get("teamId")))) return S(p.getOrDefault("role", "user"));
        }
        return null;
    }
    boolean fullRole(String r) { return "manager".equals(r) || "owner".equals(r); }
    List<Object> productPerms(Map<String, Object> p, long uid) {
        String r = role(p, uid);
        Map<String, Object> pp = map(settings.get("productPermissions"));
        if (internal(users.get(uid)) || fullRole(r)) return list(pp.get("full"));
        return r == null ? List.of() : list(pp.get("read"));
    }
    boolean canSeeProduct(Map<String, Object> p, long uid) { return !productPerms(p, uid).isEmpty(); }
    List<Object> casePerms(Map<String, Object> c, long uid) {
        String r = role(c, uid);
        Map<String, Object> cp = map(settings.get("casePermissions"));
        if (internal(users.get(uid)) || fullRole(r) || l0(c.get("creator")) == uid) return list(cp.get("full"));
        return r == null ? List.of() : list(cp.get("read"));
    }
    boolean canSeeCase(Map<String, Object> c, long uid) { return !casePerms(c, uid).isEmpty(); }
    Set<Long> caseAudience(Map<String, Object> c) { return users.keySet().stream().filter(u -> canSeeCase(c, u)).collect(Collectors.toSet()); }
    Set<Long> productAudience(Map<String, Object> p) { return users.keySet().stream().filter(u -> canSeeProduct(p, u)).collect(Collectors.toSet()); }
    List<Long> callMembers(Map<String, Object> c) {
        Set<Long> r = new LinkedHashSet<>();
        if (c.get("creator") != null) r.add(L(c.get("creator")));
        for (Object o : list(c.get("participants"))) r.add(L(map(o).get("userId")));
        return new ArrayList<>(r);
    }
    boolean inCall(Map<String, Object> c, long uid) { return callMembers(c).contains(uid); }
    Map<String, Object> callByToken(String t) { return calls.values().stream().filter(c -> t.equals(c.get("invitationToken"))).findFirst().orElse(null); }

    /** Call state from its times: active, past, upcoming (today or unscheduled) or future. */
    String callState(Map<String, Object> c) {
        if (c.get("realEnd") != null) return "past";
        if (c.get("realStart") != null) return "active";
        Long ps = L(c.get("plannedStart")), pe = L(c.get("plannedEnd"));
        if (pe != null && pe < now()) return "past";
        if (ps == null) return "upcoming";
        LocalDate today = LocalDate.now(ZoneOffset.UTC), day = Instant.ofEpochMilli(ps).atOffset(ZoneOffset.UTC).toLocalDate();
        return day.isAfter(today) ? "future" : "upcoming";
    }

    // ---------- case helpers ----------
    /** Returns the entry id of the folder at path (creating missing folders), or null for the root. */
    Long folder(Map<String, Object> c, String path, Long owner) {
        Long parent = null;
        for (String part : path.split("/")) {
            if (part.isBlank()) continue;
            Long p = parent;
            Map<String, Object> f = (Map<String, Object>) list(c.get("entries")).stream().map(Store::map)
                    .filter(e -> "folder".equals(e.get("kind")) && Objects.equals(L(e.get("parent")), p) && part.equals(docs.get(L(e.get("doc"))).get("name")))
                    .findFirst().orElse(null);
            if (f == null) {
                long did = newId();
                Map<String, Object> d = m("id", did, "name", part, "type", "folder", "file", null, "parentId", p, "size", 0, "createdOn", now(), "lastModifiedOn", now(), "owner", owner);
                docs.put(did, d);
                f = m("id", did, "kind", "folder", "doc", did, "parent", p);
                list(c.get("entries")).add(f);
            }
            parent = L(f.get("id"));
        }
        return parent;
    }
    Map<String, Object> history(Map<String, Object> c, String type, String content, Long by) {
        Map<String, Object> h = m("id", newId(), "type", type, "date", now(), "userId", by, "content", content);
        list(c.get("history")).add(h);
        c.put("lastModified", now());
        return h;
    }

    // ---------- JSON shapes ----------
    Online online = uid -> false;
    interface Online { boolean is(long uid); }

    Map<String, Object> userJ(Object id) { return userJ(id, false); }
    Map<String, Object> userJ(Object id, boolean ws) {
        Map<String, Object> u = users.get(L(id));
        if (u == null) return null;
        Map<String, Object> r = m("id", u.get("id"), "username", u.get("username"), "firstName", u.get("firstName"), "lastName", u.get("lastName"),
                "email", u.get("email"), "phone", u.get("phone"), "department", u.get("department"), "company", u.get("company"));
        if (!ws) r.put("status", wire(online.is(L(id)) ? "online" : "offline"));
        r.put("profileImgUrl", url(u.get("image")));
        r.put("userType", u.get("userType"));
        return r;
    }
    Map<String, Object> selfJ(long uid) {
        Map<String, Object> r = userJ(uid);
        r.put("permissions", list(users.get(uid).get("permissions")));
        return r;
    }
    Map<String, Object> participantJ(long uid, String role, Object expert, Long productId) {
        return m("id", uid, "userId", uid, "user", userJ(uid), "productId", productId, "groupsCase", role == null ? null : List.of(role), "expert", expert, "role", role);
    }
    Map<String, Object> teamParticipantJ(Map<String, Object> e, long objId) {
        Map<String, Object> t = teams.get(L(e.get("teamId")));
        String role = S(e.getOrDefault("role", "user"));
        return m("id", t.get("id"), "teamId", t.get("id"), "teamName", t.get("name"), "productId", objId, "caseId", objId,
                "groupsCase", List.of(role), "expert", B(e.get("expert")), "role", role, "profileImgUrl", null);
    }
    Map<String, Object> teamJ(Map<String, Object> t) {
        List<Object> mem = new ArrayList<>();
        for (Long u : ids(t.get("members"))) if (users.containsKey(u)) mem.add(m("id", u, "userId", u, "memberId", u, "user", userJ(u)));
        return m("id", t.get("id"), "name", t.get("name"), "members", mem);
    }
    Map<String, Object> docJ(Object id) {
        Map<String, Object> d = docs.get(L(id));
        if (d == null) return null;
        String u = url(d.get("file"));
        return m("id", d.get("id"), "name", d.get("name"), "attachment", u, "fileUrl", u, "type", d.get("type"), "lastModifiedOn", dt6(d.get("lastModifiedOn")),
                "createdOn", dt6(d.get("createdOn")), "parentId", d.get("parentId"), "isFolder", "folder".equals(d.get("type")), "children", List.of(), "size", d.get("size"));
    }
    List<Object> docsJ(Object idList) { return ids(idList).stream().map(this::docJ).filter(Objects::nonNull).collect(Collectors.toList()); }
    Map<String, Object> detailsHolder(Map<String, Object> src) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("details", list(src.get("details")));
        r.put("documents", docsJ(src.get("documents")));
        return r;
    }
    Map<String, Object> componentJ(Map<String, Object> c) {
        Map<String, Object> type = map(c.get("componentType"));
        Map<String, Object> r = m("id", c.get("id"), "url", base() + "/share/api/components/" + c.get("id") + "/", "description", c.get("description"),
                "componentTypeId", type.get("id"), "componentTypeName", type.get("name"), "componentType", type);
        r.putAll(detailsHolder(c));
        r.put("subcomponents", ids(c.get("subcomponents")).stream().map(s -> subcomponentJ(subcomponents.get(s))).toList());
        return r;
    }
    Map<String, Object> subcomponentJ(Map<String, Object> s) {
        Map<String, Object> type = map(s.get("subcomponentType"));
        Map<String, Object> r = m("id", s.get("id"), "description", s.get("description"), "subcomponentTypeName", type.get("name"), "subcomponentType", type);
        r.putAll(detailsHolder(s));
        return r;
    }
    Map<String, Object> productJ(Map<String, Object> p, long uid, boolean deep) {
        long pid = L(p.get("id"));
        List<Object> assoc = new ArrayList<>(), experts = new ArrayList<>();
        for (Object o : list(p.get("users"))) {
            Map<String, Object> e = map(o);
            long u = L(e.get("userId"));
            assoc.add(participantJ(u, S(e.getOrDefault("role", "user")), B(e.get("expert")), pid));
            if (B(e.get("expert"))) experts.add(userJ(u));
        }
        List<Object> details = list(p.get("details"));
        Map<String, Object> r = m("id", pid, "serialNum", p.get("serialNum"), "description", p.get("description"), "code", p.get("code"), "productTypeName", p.get("productTypeName"),
                "cases", deep ? casesOfProduct(pid, uid).stream().map(c -> caseJ(c, uid, false)).toList() : null, "details", details,
                "components", deep ? ids(p.get("components")).stream().map(c -> componentJ(components.get(c))).toList() : null,
                "associatedUsers", assoc, "associatedTeams", list(p.get("teams")).stream().map(t -> teamParticipantJ(map(t), pid)).toList(),
                "documents", docsJ(p.get("documents")), "myPermissions", productPerms(p, uid),
                "detailsIds", details.stream().map(d -> L(map(d).get("id"))).toList(), "experts", experts, "isAccessible", canSeeProduct(p, uid));
        return r;
    }
    List<Map<String, Object>> casesOfProduct(long pid, long uid) {
        return cases.values().stream().filter(c -> ids(c.get("productIds")).contains(pid) && canSeeCase(c, uid)).toList();
    }
    Map<String, Object> caseJ(Map<String, Object> c, long uid, boolean withProducts) {
        long cid = L(c.get("id"));
        Map<String, Object> type = caseTypes.get(L(c.get("caseTypeId")));
        List<Object> parts = new ArrayList<>();
        for (Object o : list(c.get("participants"))) { Map<String, Object> e = map(o); if (users.containsKey(L(e.get("userId")))) parts.add(participantJ(L(e.get("userId")), S(e.getOrDefault("role", "user")), B(e.get("expert")), null)); }
        Object assignee = c.get("assigneeId") == null ? null : userJ(c.get("assigneeId"));
        String created = dt6(c.get("createdOn"));
        return m("id", cid, "name", c.get("name"), "title", c.get("name"), "description", c.get("description"), "status", c.get("status"),
                "caseTypeId", c.get("caseTypeId"), "caseType", c.get("caseTypeId"), "caseTypeName", type == null ? null : type.get("name"),
                "extRefId", c.get("extRefId"), "referenceNumber", c.get("extRefId"), "assignee", assignee, "assigneeId", c.get("assigneeId"), "assigneeUser", c.get("assigneeId"),
                "assigneeType", c.get("assigneeType"), "createdOn", created, "createdDate", created, "lastModified", dt6(c.get("lastModified")),
                "creator", c.get("creator"), "creatorType", wire("assigneeUser"), "timestampSerial", "C-" + cid + "-" + c.get("createdOn"),
                "participants", parts, "teamParticipants", list(c.get("teams")).stream().map(t -> teamParticipantJ(map(t), cid)).toList(),
                "products", withProducts ? ids(c.get("productIds")).stream().map(products::get).filter(Objects::nonNull).map(p -> productJ(p, uid, false)).toList() : List.of(),
                "productIds", ids(c.get("productIds")), "myPermissions", casePerms(c, uid), "isAccessible", canSeeCase(c, uid), "accessible", canSeeCase(c, uid));
    }
    Map<String, Object> commentJ(Map<String, Object> x, long caseId) {
        Map<String, Object> u = users.getOrDefault(L(x.get("senderId")), Map.of());
        return m("id", x.get("id"), "comment", x.get("comment"), "senderId", x.get("senderId"), "senderUsername", u.get("username"), "senderFirstName", u.get("firstName"),
                "senderLastName", u.get("lastName"), "date", dt6(x.get("date")), "caseId", caseId);
    }
    Map<String, Object> historyJ(Map<String, Object> h, long caseId) {
        return m("id", h.get("id"), "type", h.get("type"), "date", dt6(h.get("date")), "caseId", caseId, "caseID", caseId, "createdByUser", userJ(h.get("userId")), "content", h.get("content"));
    }
    Map<String, Object> processJ(Map<String, Object> x, long caseId) {
        return m("id", x.get("id"), "caseId", caseId, "title", x.get("title"), "status", x.get("status"), "createdOn", dt6(x.get("createdOn")),
                "assignee", x.get("assigneeId") == null ? null : userJ(x.get("assigneeId")), "assigneeId", x.get("assigneeId"), "assigneeType", x.get("assigneeId") == null ? null : wire("assigneeUser"), "order", x.get("order"));
    }
    Map<String, Object> entryJ(Map<String, Object> e, long caseId) {
        return m("id", e.get("id"), "content", docJ(e.get("doc")), "contentType", "folder".equals(e.get("kind")) ? "folder" : docs.get(L(e.get("doc"))).get("type"),
                "caseId", caseId, "parentId", e.get("parent"));
    }
    static final String[] COLORS = {"#E53935", "#1E88E5", "#43A047", "#FB8C00", "#8E24AA", "#00ACC1", "#FDD835", "#6D4C41"};
    Map<String, Object> guestJ(Map<String, Object> g) {
        return m("id", g.getOrDefault("id", 0), "username", g.get("username"), "firstName", g.get("firstName"), "lastName", g.get("lastName"),
                "email", g.get("email"), "company", g.get("company"), "name", g.getOrDefault("name", g.get("lastName")));
    }
    Map<String, Object> callJ(Map<String, Object> c) {
        List<Object> parts = new ArrayList<>();
        int i = 0;
        for (Object o : list(c.get("participants"))) {
            Map<String, Object> e = map(o);
            long u = L(e.get("userId"));
            parts.add(m("id", u, "role", e.getOrDefault("role", "user"), "userId", u, "color", COLORS[i++ % COLORS.length], "user", userJ(u)));
        }
        List<Object> guests = list(c.get("guests")).stream().map(g -> (Object) guestJ(map(g))).toList();
        String host = base().replaceFirst("^https://", "");
        return m("id", c.get("id"), "name", c.get("name"), "participants", parts, "plannedStart", zdt(c.get("plannedStart")), "plannedEnd", zdt(c.get("plannedEnd")),
                "realStart", zdt(c.get("realStart")), "realEnd", zdt(c.get("realEnd")), "guests", guests, "guestInvitee", guests, "sendEmail", B(c.get("sendEmail")),
                "caseId", c.get("caseId"), "invitationLink", base() + "/share/call/?invitation_token=" + c.get("invitationToken") + "&platform=" + host,
                "invitationToken", c.get("invitationToken"), "chatGroupId", c.get("chatGroupId"), "creator", c.get("creator"));
    }
    Map<String, Object> msgJ(Map<String, Object> x, boolean ws) {
        String f = url(x.get("file"));
        String thumb = "image".equals(x.get("contentType")) ? f : null;
        Object gid = x.get("chatGroupId");
        return m("id", x.get("id"), "chatGroupId", gid, "receiver", gid, "sender", userJ(x.get("senderId"), ws), "content", B(x.get("deleted")) ? null : x.get("content"),
                "contentType", x.get("contentType"), "type", x.get("contentType"), "createdOn", dt6(x.get("createdOn")), "createdOnDevice", dt6(x.get("createdOnDevice")),
                "fileName", x.get("fileName"), "file", f, "attachmentUrl", f, "thumbnail", thumb, "thumbnailUrl", thumb, "fileSize", l0(x.get("fileSize")),
                "state", list(x.get("viewedBy")).size() > 1 ? "viewed" : "sent", "deleted", B(x.get("deleted")), "isDeleted", B(x.get("deleted")));
    }
    Map<String, Object> chatJ(Map<String, Object> g, long uid) {
        long gid = L(g.get("id"));
        List<Long> ps = ids(g.get("participants"));
        List<Object> parts = new ArrayList<>();
        for (Long p : ps) if (users.containsKey(p)) parts.add(participantJ(p, Objects.equals(p, L(g.get("ownerId"))) ? "owner" : "user", null, null));
        String name = S(g.get("name"));
        if (B(g.get("isDirect")) || name == null) {
            name = ps.stream().filter(p -> p != uid).map(users::get).filter(Objects::nonNull)
                    .map(u -> (S(u.get("firstName")) + " " + S(u.get("lastName"))).replace("null", "").trim()).collect(Collectors.joining(", "));
        }
        Map<String, Object> last = messagesOf(gid).stream().reduce((a, b) -> b).orElse(null);
        return m("id", gid, "name", g.get("name"), "formattedChatName", name, "isDirect", B(g.get("isDirect")), "isParticipant", ps.contains(uid),
                "owner", g.get("ownerId"), "ownerId", g.get("ownerId"), "creator", g.get("ownerId"), "participants", parts, "participantIds", ps,
                "createdOn", dt6(g.get("createdOn")), "updatedOn", dt6(g.get("updatedOn")), "callId", g.get("callId"),
                "lastMessage", last == null ? null : msgJ(last, false), "unreadCount", unread(gid, uid));
    }
    List<Map<String, Object>> messagesOf(long gid) {
        return messages.values().stream().filter(x -> l0(x.get("chatGroupId")) == gid).sorted(Comparator.comparingLong(x -> l0(x.get("createdOn")))).toList();
    }
    long unread(long gid, long uid) { return messagesOf(gid).stream().filter(x -> !B(x.get("deleted")) && !ids(x.get("viewedBy")).contains(uid)).count(); }
    Map<String, Object> notificationJ(Map<String, Object> n) {
        return m("id", n.get("id"), "objectId", n.get("objectId"), "type", n.get("type"), "isViewed", n.get("isViewed"), "createdOn", dt6(n.get("createdOn")));
    }
    boolean assignedWorkflow(Map<String, Object> w, long uid) {
        if (internal(users.get(uid))) return true;
        return ids(w.get("users")).contains(uid) || ids(w.get("teams")).stream().anyMatch(teamsOf(uid)::contains);
    }
    List<Map<String, Object>> revisions(Map<String, Object> w) {
        List<Map<String, Object>> r = new ArrayList<>(list(w.get("revisions")).stream().map(Store::map).filter(x -> "released".equals(x.get("status"))).toList());
        r.sort(Comparator.comparingLong((Map<String, Object> x) -> L(x.get("id"))).reversed());
        return r;
    }
    Map<String, Object> revision(Map<String, Object> w, long rid) { return list(w.get("revisions")).stream().map(Store::map).filter(x -> l0(x.get("id")) == rid).findFirst().orElse(null); }
    Map<String, Object> workflowJ(Map<String, Object> w, Map<String, Object> r) {
        long wid = L(w.get("id"));
        List<Object> steps = new ArrayList<>();
        int i = 0;
        for (Object so : list(r.get("steps"))) steps.add(stepJ(w, r, map(so), i++));
        return m("id", r.get("id"), "workflowId", wid, "name", r.get("name"), "description", r.get("description"), "createdOn", dt6(r.get("createdOn")),
                "createdBy", userJ(r.get("createdBy")), "lastModifiedOn", dt5(r.get("lastModifiedOn")), "lastModifiedBy", userJ(r.get("createdBy")),
                "orderedSteps", steps, "status", r.get("status"), "board", r.get("board"),
                "image", r.get("image") == null ? null : base() + "/share/api/workflow/" + wid + "/media/", "dueDate", w.get("dueDate"));
    }
    Map<String, Object> stepJ(Map<String, Object> w, Map<String, Object> r, Map<String, Object> s, int idx) {
        String media = s.get("media") == null ? null : base() + "/share/api/workflows/" + w.get("id") + "/revisions/" + r.get("id") + "/steps/" + s.get("id") + "/media";
        Map<String, Object> d = docs.get(L(s.get("media")));
        return m("id", s.get("id"), "stepType", s.get("stepType"), "contentType", s.get("contentType"), "description", s.get("description"), "mandatory", s.get("mandatory"),
                "thumbnail", d != null && "image".equals(d.get("type")) ? media : null, "media", media, "widget", s.get("widget"), "stepFinished", false, "stepNumber", idx + 1);
    }

    // ---------- paging ----------
    static <T> Map<String, Object> page(List<T> all, Map<String, String> q, String requestUrl) {
        int pg = Math.max(1, (int) l0(Optional.ofNullable(q.get("page")).orElse("1")));
        String ps = q.get("pagesize") != null ? q.get("pagesize") : q.get("pageSize");
        int size = ps == null ? 60 : Math.max(1, (int) l0(ps));
        int from = Math.min(all.size(), (pg - 1) * size), to = Math.min(all.size(), from + size);
        String next = null;
        if (to < all.size()) {
            okhttp3.HttpUrl u = okhttp3.HttpUrl.parse(requestUrl);
            next = u == null ? null : u.newBuilder().setQueryParameter("page", String.valueOf(pg + 1)).build().toString();
        }
        return m("count", all.size(), "next", next, "previous", null, "results", new ArrayList<>(all.subList(from, to)));
    }
    static <T> List<T> filter(Collection<T> src, Predicate<T> p) { return src.stream().filter(p).collect(Collectors.toList()); }
}
