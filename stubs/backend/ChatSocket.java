/*
 * Stand-in for the backend's ActionCable chat socket, which is not served here: one WebSocket
 * connection of a signed-in user speaking the ActionCable protocol (welcome, subscribe to
 * "ChatChannel"/confirm_subscription, pushed messages).
 */
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

final class ChatSocket extends WebSocketListener {
    private final Api api;
    /** The user whose access token came with the connection. */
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
        // Only the welcome is sent on open; a Rails ActionCable server also sends a ping frame
        // every few seconds, which this stub never does.
        webSocket.send(Api.obj("type", "welcome").toString());
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        JsonObject frame;
        String id, channel;
        try {
            frame = new JsonParser().parse(text).getAsJsonObject();
            id = frame.get("identifier").getAsString();
            channel = new JsonParser().parse(id).getAsJsonObject().get("channel").getAsString();
        } catch (RuntimeException e) {
            return; // not an ActionCable command
        }
        // An unsubscribe command is ignored here, so the socket stays in api.sockets and keeps
        // getting broadcasts, unlike ActionCable, which ends the subscription.
        if (frame.has("command") && frame.get("command").getAsString().equals("subscribe") && channel.equals("ChatChannel")) {
            webSocket.send(Api.obj("identifier", id, "type", "confirm_subscription").toString());
            identifier = id;
            api.sockets.add(this);
        }
        // "message" commands (the client's "away"/"appear" presence actions) change nothing here.
    }

    /** Sends one broadcast of the subscribed channel. */
    void push(JsonObject message) {
        socket.send(Api.obj("identifier", identifier, "message", message).toString());
    }

    void close() {
        socket.close(1001, "server shutdown");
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
