// Stand-in for the hosopy ActionCable client's Subscriptions, which is not served here.
package com.hosopy.actioncable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Subscriptions {
    final List<Subscription> list = new CopyOnWriteArrayList<>();
    private final Consumer consumer;

    Subscriptions(Consumer consumer) {
        this.consumer = consumer;
    }

    /**
     * There is no remove here; the hosopy Subscriptions can also remove a subscription and send
     * its unsubscribe.
     */
    public Subscription create(Channel channel) {
        Subscription subscription = new Subscription(consumer, channel.toIdentifier());
        list.add(subscription);
        consumer.subscribe(subscription);
        return subscription;
    }
}
