// Stand-in for the hosopy ActionCable client, which is not served here: makes a Consumer that speaks the ActionCable protocol over OkHttp's WebSocket.
package com.hosopy.actioncable;

import java.net.URI;

public class ActionCable {
    public static Consumer createConsumer(URI uri, Consumer.Options options) {
        return new Consumer(uri, options);
    }
}
