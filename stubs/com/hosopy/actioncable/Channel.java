// Stand-in for the hosopy ActionCable client's Channel, which is not served here: its identifier is {"channel":name}.
package com.hosopy.actioncable;

import com.google.gson.JsonObject;

public class Channel {
    private final JsonObject identifier = new JsonObject();

    public Channel(String channel) {
        identifier.addProperty("channel", channel);
    }

    String toIdentifier() {
        return identifier.toString();
    }
}
