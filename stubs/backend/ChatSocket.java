/*
 * Stand-in for the backend's ActionCable chat socket, which is not served here: one WebSocket
 * connection speaking the ActionCable protocol (welcome, subscribe/confirm_subscription, pushed
 * messages) for the "ChatChannel" channel.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

final class ChatSocket extends WebSocketListener {
    private final Api api;
    /** The user whose access token came with the connection, or null: then nothing is "mine". */
    final Api.User user;
    private WebSocket socket;
    private volatile String identifier;

    ChatSocket(Api api, Api.User user) {
        this.api = api;
        this.user = user;
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        socket = webSocket;
        webSocket.send(Api.obj("type", "welcome").toString());
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        JsonObject frame;
        String channel;
        try {
            frame = new JsonParser().parse(text).getAsJsonObject();
            JsonElement id = new JsonParser().parse(frame.get("identifier").getAsString());
            channel = id.getAsJsonObject().get("channel").getAsString();
        } catch (RuntimeException e) {
            return; // not an ActionCable command
        }
        String id = frame.get("identifier").getAsString();
        String command = frame.has("command") ? frame.get("command").getAsString() : "";
        if (command.equals("subscribe")) {
            boolean known = channel.equals("ChatChannel");
            webSocket.send(Api.obj("identifier", id, "type", known ? "confirm_subscription" : "reject_subscription").toString());
            if (known && identifier == null) {
                identifier = id;
                api.sockets.add(this);
            }
        } else if (command.equals("unsubscribe") && id.equals(identifier)) {
            api.sockets.remove(this);
            identifier = null;
        }
        // "message" commands (the client's "away"/"appear" presence actions) change nothing here.
    }

    /** Sends one broadcast of the subscribed channel. */
    void push(JsonObject message) {
        String id = identifier;
        if (id != null) socket.send(Api.obj("identifier", id, "message", message).toString());
    }

    void close() {
        if (socket != null) socket.close(1001, "server shutdown");
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        api.sockets.remove(this);
        webSocket.close(1000, null);
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        api.sockets.remove(this);
    }
}
