// Stand-in for the hosopy ActionCable client's Consumer, which is not served here: one OkHttp WebSocket, subscribing after the server's welcome and reconnecting after a drop when Options.reconnection is set.
package com.hosopy.actioncable;

import android.util.Log;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class Consumer {
    private static final long RECONNECT_DELAY_MS = 1000;
    private static final int MAX_RECONNECT_ATTEMPTS = 30;
    private final OkHttpClient client = new OkHttpClient();
    private final URI uri;
    private final Options options;
    private final Subscriptions subscriptions = new Subscriptions(this);
    private WebSocket socket;
    private boolean welcomed;
    private int attempts;
    private boolean disconnected;

    Consumer(URI uri, Options options) {
        this.uri = uri;
        this.options = options;
    }

    public Subscriptions getSubscriptions() {
        return subscriptions;
    }

    public synchronized void connect() {
        socket = client.newWebSocket(new Request.Builder().url(uri.toString()).build(), new Listener());
    }

    /** Closes the socket; no reconnection follows. */
    public synchronized void disconnect() {
        disconnected = true;
        if (socket != null) {
            socket.close(1000, null);
            socket = null;
            welcomed = false;
        }
    }

    synchronized void send(String text) {
        if (socket != null) {
            socket.send(text);
        }
    }

    synchronized void subscribe(Subscription subscription) {
        if (welcomed) {
            send(subscription.command("subscribe").toString());
        }
    }

    private Subscription find(JsonObject frame) {
        if (frame.has("identifier")) {
            JsonObject identifier = new JsonParser().parse(frame.get("identifier").getAsString()).getAsJsonObject();
            for (Subscription subscription : subscriptions.list) {
                if (identifier.equals(new JsonParser().parse(subscription.identifier))) {
                    return subscription;
                }
            }
        }
        return null;
    }

    private void lost(WebSocket webSocket, Throwable error) {
        synchronized (this) {
            if (webSocket != socket) {
                return;
            }
            socket = null;
            welcomed = false;
        }
        for (Subscription subscription : subscriptions.list) {
            subscription.lost(error);
        }
        if (options.reconnection && attempts++ < MAX_RECONNECT_ATTEMPTS) {
            Thread retry = new Thread(() -> {
                try {
                    Thread.sleep(RECONNECT_DELAY_MS);
                    synchronized (Consumer.this) {
                        if (!disconnected) connect();
                    }
                } catch (InterruptedException ignored) {
                }
            });
            retry.setDaemon(true);
            retry.start();
        }
    }

    private class Listener extends WebSocketListener {
        @Override
        public void onMessage(WebSocket webSocket, String text) {
            JsonObject frame = new JsonParser().parse(text).getAsJsonObject();
            // Ping frames match no branch and are ignored, so a silent connection is never found
            // stale; the hosopy client watches pings to reconnect.
            String type = frame.has("type") ? frame.get("type").getAsString() : "";
            Subscription subscription = find(frame);
            if (type.equals("welcome")) {
                synchronized (Consumer.this) {
                    welcomed = true;
                    attempts = 0;
                }
                for (Subscription each : subscriptions.list) {
                    send(each.command("subscribe").toString());
                }
            } else if (type.equals("confirm_subscription") && subscription != null) {
                subscription.confirm();
            } else if (frame.has("message") && subscription != null) {
                subscription.receive(frame.get("message"));
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(1000, null);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            lost(webSocket, null);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, okhttp3.Response response) {
            Log.d("ActionCable", "connection failed: " + t);
            lost(webSocket, t);
        }
    }

    /**
     * Only reconnection exists here; the hosopy Options also carries request headers and query
     * parameters.
     */
    public static class Options {
        public boolean reconnection;
    }
}
