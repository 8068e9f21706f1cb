// Stand-in for the hosopy ActionCable client's Subscription, which is not served here: perform() calls wait until the server confirms the subscription.
package com.hosopy.actioncable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class Subscription {
    final String identifier;
    private final Consumer consumer;
    private final List<String> pending = new ArrayList<>();
    private boolean confirmed;
    private ConnectedCallback connected = () -> { };
    private ReceivedCallback received = data -> { };
    private DisconnectedCallback disconnected = () -> { };
    private FailedCallback failed = e -> { };

    Subscription(Consumer consumer, String identifier) {
        this.consumer = consumer;
        this.identifier = identifier;
    }

    public Subscription onConnected(ConnectedCallback callback) {
        connected = callback;
        return this;
    }

    public Subscription onReceived(ReceivedCallback callback) {
        received = callback;
        return this;
    }

    public Subscription onDisconnected(DisconnectedCallback callback) {
        disconnected = callback;
        return this;
    }

    /**
     * There is no rejected callback: a reject_subscription frame is dropped and the subscription
     * just never confirms, while the hosopy client reports it through onRejected.
     */
    public Subscription onFailed(FailedCallback callback) {
        failed = callback;
        return this;
    }

    public void perform(String action) {
        perform(action, new JsonObject());
    }

    public synchronized void perform(String action, JsonObject params) {
        JsonObject data = params.deepCopy();
        data.addProperty("action", action);
        JsonObject command = command("message");
        command.addProperty("data", data.toString());
        if (confirmed) {
            consumer.send(command.toString());
        } else {
            pending.add(command.toString());
        }
    }

    JsonObject command(String name) {
        JsonObject command = new JsonObject();
        command.addProperty("command", name);
        command.addProperty("identifier", identifier);
        return command;
    }

    void confirm() {
        synchronized (this) {
            confirmed = true;
            for (String command : pending) {
                consumer.send(command);
            }
            pending.clear();
        }
        connected.call();
    }

    void receive(JsonElement message) {
        received.call(message);
    }

    void lost(Throwable error) {
        synchronized (this) {
            confirmed = false;
        }
        if (error == null) {
            disconnected.call();
        } else {
            failed.call(new ActionCableException(error));
        }
    }

    public interface ConnectedCallback {
        void call();
    }

    public interface ReceivedCallback {
        void call(JsonElement data);
    }

    public interface DisconnectedCallback {
        void call();
    }

    public interface FailedCallback {
        void call(ActionCableException e);
    }
}
