// Stand-in for the app's backend (not the real server): the WebSocket side. Envelope {token,type,id,message}; every request is
// answered with its own id; call rooms relay WebRTC signalling between participants; presence and change broadcasts.
package stub;

import java.util.*;
import java.util.concurrent.*;
import com.google.gson.*;
import okhttp3.*;
import static stub.Store.*;

@SuppressWarnings("unchecked")
public class Hub {
    final Store st;
    final Map<Long, Set<Conn>> conns = new HashMap<>();
    final Map<Long, Room> rooms = new HashMap<>();
    final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> { Thread t = new Thread(r, "hub-timer"); t.setDaemon(true); return t; });
    static final long RECONNECT_GRACE_MS = 30_000;

    static class Room {
        final Map<Long, Map<String, Object>> peers = new LinkedHashMap<>();
        final Map<Long, Conn> at = new HashMap<>();
        Long mainPeer; String mainPeerState = "running"; Object zoomData;
    }

    /** What goes out on the WebSocket leaves null members out: the app reads a member as missing or present, not null. */
    static final Gson WS_GSON = new GsonBuilder().disableHtmlEscaping().create();

    Hub(Store st) { this.st = st; st.online = conns::containsKey; }

    // ---------- sending ----------
    void send(Conn c, String type, Long id, Map<String, Object> msg) {
        Map<String, Object> env = m("type", type, "id", id, "message", msg);
        if (msg != null && msg.get("from") != null) env.put("from", msg.get("from"));
        c.ws.send(WS_GSON.toJson(env));
    }
    void push(Collection<Long> uids, String type, Map<String, Object> msg) {
        for (Long u : new LinkedHashSet<>(uids)) for (Conn c : conns.getOrDefault(u, Set.of())) send(c, type, null, msg);
    }
    void pushAllBut(long uid, String type, Map<String, Object> msg) {
        for (Long u : conns.keySet()) if (u != uid) push(List.of(u), type, msg);
    }
    void pushRoom(Room r, Long except, String type, Map<String, Object> msg) {
        for (Map.Entry<Long, Conn> e : r.at.entrySet()) if (!e.getKey().equals(except) && e.getValue() != null) send(e.getValue(), type, null, msg);
    }

    // ---------- connections ----------
    class Conn extends WebSocketListener {
        WebSocket ws; Long uid; final String base;
        Conn(Long uid, String base) { this.uid = uid; this.base = base; }
        @Override public void onOpen(WebSocket webSocket, Response response) {
            synchronized (st) { ws = webSocket; if (uid != null) attach(this); }
        }
        @Override public void onMessage(WebSocket webSocket, String text) {
            synchronized (st) {
                BASE.set(base);
                try { handle(this, GSON.fromJson(text, Map.class)); } catch (Exception e) { e.printStackTrace(); }
                finally { BASE.remove(); }
            }
        }
        @Override public void onClosing(WebSocket webSocket, int code, String reason) { webSocket.close(1000, null); gone(); }
        @Override public void onClosed(WebSocket webSocket, int code, String reason) { gone(); }
        @Override public void onFailure(WebSocket webSocket, Throwable t, Response response) { gone(); }
        void gone() { synchronized (st) { detach(this); } }
    }

    void attach(Conn c) {
        boolean first = !conns.containsKey(c.uid);
        conns.computeIfAbsent(c.uid, k -> new LinkedHashSet<>()).add(c);
        if (first) pushAllBut(c.uid, "userOnline", m("userId", c.uid, "username", st.users.get(c.uid).get("username")));
    }
    void detach(Conn c) {
        if (c.uid == null) return;
        Set<Conn> set = conns.get(c.uid);
        if (set == null || !set.remove(c)) return;
        if (set.isEmpty()) {
            conns.remove(c.uid);
            pushAllBut(c.uid, "userOffline", m("userId", c.uid, "username", st.users.get(c.uid).get("username")));
        }
        for (Map.Entry<Long, Room> e : new ArrayList<>(rooms.entrySet())) {
            Room r = e.getValue();
            if (r.at.get(c.uid) != c) continue;
            long uid = c.uid, callId = e.getKey();
            r.at.put(uid, null);
            r.peers.get(uid).put("state", "lostConnection");
            pushRoom(r, uid, "userLostConnection", m("userId", uid, "callId", callId));
            timer.schedule(() -> { synchronized (st) { if (rooms.get(callId) == r && r.peers.containsKey(uid) && r.at.get(uid) == null) leave(callId, uid, false); } },
                    RECONNECT_GRACE_MS, TimeUnit.MILLISECONDS);
        }
    }
    /** Closes every socket of a user (logout). */
    void drop(long uid) { for (Conn c : new ArrayList<>(conns.getOrDefault(uid, Set.of()))) { c.ws.close(1000, "logout"); detach(c); } }

    // ---------- call rooms ----------
    Map<String, Object> connectedCall(long callId) {
        Map<String, Object> call = st.calls.get(callId);
        Room r = rooms.get(callId);
        Map<String, Object> parts = new LinkedHashMap<>();
        if (r != null) for (Map.Entry<Long, Map<String, Object>> e : r.peers.entrySet()) parts.put(String.valueOf(e.getKey()), e.getValue());
        Map<String, Object> zoom = new LinkedHashMap<>(map(st.settings.get("zoom")));
        zoom.put("zoomData", r == null ? null : r.zoomData);
        return m("callId", callId, "connectedParticipants", parts, "iceServers", list(st.settings.get("iceServers")), "mainPeer", r == null ? null : r.mainPeer,
                "mainPeerState", r == null ? "running" : r.mainPeerState, "name", call.get("name"), "caseId", call.get("caseId"), "chatGroupId", call.get("chatGroupId"), "zoom", zoom);
    }
    Map<String, Object> peer(long uid, Map<String, Object> msg) {
        Map<String, Object> u = st.users.get(uid);
        return m("userId", String.valueOf(uid), "userName", u.get("username"), "video", S(msg.getOrDefault("video", "none")), "audio", B(msg.getOrDefault("audio", "true")),
                "isInternal", st.internal(u), "deviceName", msg.get("deviceName"), "orientation", S(msg.get("orientation")), "state", "connected");
    }
    long ensureCallChat(Map<String, Object> call) {
        if (call.get("chatGroupId") != null) return L(call.get("chatGroupId"));
        long gid = st.newId();
        List<Long> members = st.callMembers(call);
        st.chats.put(gid, m("id", gid, "name", call.get("name"), "isDirect", false, "ownerId", call.get("creator"), "participants", new ArrayList<>(members),
                "callId", call.get("id"), "createdOn", now(), "updatedOn", now()));
        call.put("chatGroupId", gid);
        push(members, "callChatGroupCreated", m("callId", call.get("id"), "objectId", call.get("id"), "chatGroupId", gid));
        push(members, "chatGroupAdded", m("objectId", gid));
        return gid;
    }
    void leave(long callId, long uid, boolean close) {
        Room r = rooms.get(callId);
        if (r == null) return;
        r.peers.remove(uid); r.at.remove(uid);
        if (Objects.equals(r.mainPeer, uid)) { r.mainPeer = null; r.mainPeerState = "running"; }
        pushRoom(r, uid, "userLeft", m("userId", uid, "callId", callId));
        if (close || r.peers.isEmpty()) endCall(callId);
    }
    void endCall(long callId) {
        Map<String, Object> call = st.calls.get(callId);
        rooms.remove(callId);
        if (call == null || call.get("realEnd") != null) return;
        call.put("realEnd", now());
        if (call.get("realStart") == null) call.put("realStart", call.get("realEnd"));
        List<Long> members = st.callMembers(call);
        for (String t : List.of("callEnded", "activeCallEnded", "pastCall")) push(members, t, m("objectId", callId, "callId", callId));
    }

    // ---------- requests ----------
    void handle(Conn c, Map<String, Object> env) {
        String type = S(env.get("type"));
        Long id = L(env.get("id"));
        Map<String, Object> msg = map(env.get("message"));
        if (c.uid == null || "login".equals(type)) {
            Map<String, Object> u = env.get("token") == null ? null : st.userOfToken(S(env.get("token")));
            if (u == null) { send(c, "notAuthenticated", id, m("error", "Invalid token.")); return; }
            if (c.uid == null) { c.uid = L(u.get("id")); attach(c); }
            if ("login".equals(type)) { send(c, "loginSuccess", id, m("userId", c.uid)); return; }
        }
        long uid = c.uid;
        msg.put("from", uid);
        Long callId = L(msg.get("callId"));
        Room room = callId == null ? null : rooms.get(callId);
        Map<String, Object> call = callId == null ? null : st.calls.get(callId);
        switch (type == null ? "" : type) {
            case "logout" -> { send(c, "logoutSuccess", id, m()); c.ws.close(1000, "logout"); detach(c); }
            case "enterCall" -> {
                if (call == null) { send(c, "enterCallFailed", id, m("callId", callId, "error", "callDoesntExist")); return; }
                if (call.get("realEnd") != null) { send(c, "enterCallFailed", id, m("callId", callId, "error", "callFinished")); return; }
                if (!st.inCall(call, uid)) { send(c, "enterCallFailed", id, m("callId", callId, "error", "userDoesntExist")); return; }
                Room r = rooms.computeIfAbsent(callId, k -> new Room());
                Conn at = r.at.get(uid);
                if (at != null && at != c) { send(c, "enterCallFailed", id, m("callId", callId, "error", "userAlreadyConnectedToCall")); return; }
                ensureCallChat(call);
                Map<String, Object> u = st.users.get(uid);
                boolean starting = r.peers.isEmpty(); // the first to enter starts it, also a call created as started now
                if (call.get("realStart") == null) call.put("realStart", now());
                r.peers.put(uid, peer(uid, msg)); r.at.put(uid, c);
                if (r.mainPeer == null) r.mainPeer = uid;
                Map<String, Object> ring = m("objectId", callId, "callId", callId, "from", uid, "username", u.get("username"), "firstName", u.get("firstName"), "lastName", u.get("lastName"));
                List<Long> absent = st.callMembers(call).stream().filter(x -> !r.peers.containsKey(x)).toList();
                if (starting) { push(absent, "callStarted", ring); push(absent, "activeCallAdded", ring); }
                for (Conn o : conns.getOrDefault(uid, Set.of())) if (o != c) send(o, "myInstanceJoinedCall", null, m("objectId", callId, "callId", callId));
                pushRoom(r, uid, "userEntered", m("userId", uid, "userType", u.get("userType"), "callId", callId));
                send(c, "enterCallSuccess", id, m("callId", callId, "connectedCall", connectedCall(callId)));
            }
            case "reenterCall" -> {
                if (room == null || !room.peers.containsKey(uid)) { send(c, "reenterCallFailed", id, m("callId", callId, "error", "userNotConnectedToCall")); return; }
                Conn at = room.at.get(uid);
                if (at != null && at != c) { send(c, "reenterCallFailed", id, m("callId", callId, "error", "userAlreadyConnectedToCall")); return; }
                room.at.put(uid, c);
                room.peers.put(uid, peer(uid, msg));
                pushRoom(room, uid, "userReconnectionSuccess", m("userId", uid, "callId", callId));
                send(c, "enterCallSuccess", id, m("callId", callId, "connectedCall", connectedCall(callId)));
            }
            case "leaveCall" -> {
                if (room == null || !room.peers.containsKey(uid)) { send(c, "leaveCallFailed", id, m("callId", callId, "error", "userNotConnectedToCall")); return; }
                send(c, "leaveCallSuccess", id, m("callId", callId));
                leave(callId, uid, B(msg.get("shouldCloseCall")));
            }
            case "kickMe" -> {
                if (room != null && room.peers.containsKey(uid)) {
                    Conn old = room.at.get(uid);
                    if (old != null && old != c) send(old, "kickMe", null, m("callId", callId, "userId", uid));
                    leave(callId, uid, false);
                }
                send(c, "kickMeSuccess", id, m("callId", callId));
            }
            case "rejectCall" -> {
                if (call != null) {
                    Map<String, Object> r = m("callId", callId, "objectId", callId, "userId", uid, "from", uid);
                    if (room != null) pushRoom(room, uid, "rejectCall", r);
                    push(List.of(uid), "activeCallDeleted", m("objectId", callId, "callId", callId));
                }
                send(c, "rejectCallSuccess", id, m("callId", callId));
            }
            case "callHeartbeat" -> {
                boolean ok = room != null && room.at.get(uid) == c;
                send(c, ok ? "callHeartbeatSuccess" : "callHeartbeatFailed", id, m("callId", callId));
            }
            case "streamsEstablishedSuccess" -> {
                if (room != null && room.peers.containsKey(uid)) room.peers.get(uid).put("state", "streaming");
                send(c, room == null ? "streamsEstablishedFailed" : "streamsEstablishedSuccess", id, m("callId", callId));
            }
            case "callOffer", "callAnswer", "callCandidate", "remove-candidates", "incompatibleDevice" -> {
                Long to = L(msg.get("to"));
                Collection<Conn> targets = room != null && room.at.get(to) != null ? List.of(room.at.get(to)) : conns.getOrDefault(to, Set.of());
                for (Conn t : targets) send(t, type, null, msg);
                send(c, targets.isEmpty() ? "userDoesntExist" : type + "Success", id, m("callId", callId, "to", to));
            }
            case "changeMediaState" -> {
                if (room == null || !room.peers.containsKey(uid)) { send(c, "changeMediaStateFailed", id, m("callId", callId)); return; }
                Map<String, Object> p = room.peers.get(uid);
                p.put("audio", B(msg.get("audio"))); p.put("video", S(msg.getOrDefault("video", p.get("video"))));
                pushRoom(room, uid, "changeMediaState", m("from", uid, "callId", callId, "connectedCall", connectedCall(callId)));
                send(c, "changeMediaStateSuccess", id, m("callId", callId, "connectedCall", connectedCall(callId)));
            }
            case "changeMainPeer" -> {
                Long mp = L(msg.get("mainPeer"));
                if (room == null || mp == null || !room.peers.containsKey(mp)) { send(c, "changeMainPeerFailed", id, m("callId", callId, "mainPeer", mp)); return; }
                room.mainPeer = mp; room.mainPeerState = "running";
                Map<String, Object> out = m("from", uid, "callId", callId, "mainPeer", mp, "connectedCall", connectedCall(callId));
                pushRoom(room, uid, "changeMainPeer", out);
                send(c, "changeMainPeer", id, out);
            }
            case "freezeStream", "resumeStream", "zoomStart", "zoomData" -> {
                if (room == null || !room.peers.containsKey(uid)) { send(c, type + "Failed", id, m("callId", callId)); return; }
                if (type.equals("freezeStream")) room.mainPeerState = "frozen";
                if (type.equals("resumeStream")) { room.mainPeerState = "running"; room.zoomData = null; }
                if (type.equals("zoomData")) room.zoomData = msg.get("zoomData");
                pushRoom(room, uid, type, msg);
                send(c, type + "Success", id, m("callId", callId));
            }
            case "chatMessage" -> {
                Long gid = L(msg.get("chatGroupId"));
                Map<String, Object> g = gid == null ? null : st.chats.get(gid);
                if (g == null || !ids(g.get("participants")).contains(uid)) { send(c, "chatMessageFailed", id, m("chatGroupId", gid, "error", "no permission")); return; }
                long t = now();
                Long dev = time(msg.get("createdOnDevice"));
                Map<String, Object> x = m("id", st.newId(), "chatGroupId", gid, "senderId", uid, "content", msg.get("content"), "contentType", msg.getOrDefault("contentType", "text"),
                        "createdOn", t, "createdOnDevice", dev == null ? t : dev, "fileName", msg.get("fileName"), "viewedBy", new ArrayList<>(List.of(uid)), "deleted", false);
                st.messages.put(L(x.get("id")), x);
                g.put("updatedOn", t);
                send(c, "chatMessage", id, st.msgJ(x, true));
                chatPush(g, x, c);
            }
            default -> send(c, "messageTypeUnknown", id, m("type", type));
        }
    }
    /** Sends a stored chat message to every member connection except the sending one. */
    void chatPush(Map<String, Object> g, Map<String, Object> x, Conn except) {
        Map<String, Object> out = st.msgJ(x, true);
        for (Long u : ids(g.get("participants"))) for (Conn o : conns.getOrDefault(u, Set.of())) if (o != except) send(o, "chatMessage", null, out);
    }
}
