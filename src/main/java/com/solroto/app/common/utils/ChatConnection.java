/*
 * Keeps at most one ActionCable socket to the chat server and turns each pushed payload into a
 * Message for a caller-supplied callback. connect first tears down any earlier socket through
 * disconnect, then builds a consumer and ChatChannel subscription, opens it and sends two channel
 * actions. The consumer field is the only state the two methods share. Because the consumer is
 * created with reconnection on, callers need disconnect to stop it.
 */
package com.solroto.app.common.utils;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hosopy.actioncable.ActionCable;
import com.hosopy.actioncable.ActionCableException;
import com.hosopy.actioncable.Channel;
import com.hosopy.actioncable.Consumer;
import com.hosopy.actioncable.Subscription;
import com.solroto.app.app.Constants;
import com.solroto.app.model.entities.Message;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;

public class ChatConnection {
  static final String TAG = ChatConnection.class.getSimpleName();
  /**
   * Null before the first connect and after disconnect; set while a socket is open or
   * reconnecting.
   */
  private Consumer consumer;

  /**
   * Opens an ActionCable socket, passing the access token in the query string, and subscribes to
   * ChatChannel. Each received message is handed to callback. A socket opened by an earlier call
   * is closed first.
   */
  public void connect(OnMessageReceivedCallback callback, String accessToken) {
    disconnect();
    URI uri = null;
    try {
      uri = new URI(Constants.SOCKET_URL + "?access_token=" + accessToken);
    } catch (URISyntaxException e) {
      e.printStackTrace();
    }
    Consumer.Options options = new Consumer.Options();
    // Lets the library reopen the socket after a drop, until disconnect is called.
    options.reconnection = true;
    consumer = ActionCable.createConsumer(uri, options);
    Channel chatChannel = new Channel("ChatChannel");
    Subscription subscription = consumer.getSubscriptions().create(chatChannel);
    subscription.onConnected(new Subscription.ConnectedCallback() {
      @Override
      public void call() {

      }
    }).onReceived(new Subscription.ReceivedCallback() {
      @Override
      public void call(JsonElement data) {
        Gson gson = new Gson();
        // The content field carries a JSON string rather than an object, so it is parsed into a
        // map, serialised back to JSON and parsed again as a Message.
        HashMap<String, String> map = gson.fromJson(
                ((JsonObject) data).get("content").getAsString(), HashMap.class);
        String json = gson.toJson(map);
        Message message = gson.fromJson(json, Message.class);
        Log.d(TAG, "received ->" + message.getText());
        // Called on whatever thread the socket library delivers on, so UI work in the callback may
        // need to be posted to the main thread.
        callback.onMessageReceived(message);
      }
    }).onDisconnected(new Subscription.DisconnectedCallback() {
      @Override
      public void call() {
        Log.d(TAG, "disconnected");
      }
    }).onFailed(new Subscription.FailedCallback() {
      @Override
      public void call(ActionCableException e) {
        Log.d(TAG, "failed ->" + e.getMessage());
      }
    });
    consumer.connect();
    subscription.perform("away");
    JsonObject properties = new JsonObject();
    properties.addProperty("foo", "bar");
    // The appear action carries a fixed foo/bar property pair.
    subscription.perform("appear", properties);

  }

  /**
   * Closes the socket that connect opened, so it neither delivers nor reconnects any more.
   */
  public void disconnect() {
    if (consumer != null) {
      consumer.disconnect();
      // Cleared so a repeated disconnect, or the one at the start of connect, does nothing.
      consumer = null;
    }
  }

  public interface OnMessageReceivedCallback {
    void onMessageReceived(Message message);
  }
}
