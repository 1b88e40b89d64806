// Stand-in for com.pusher.client.channel.PusherEvent (Pusher client, not served here): only the members the app calls.
package com.pusher.client.channel;

/** An event received from Pusher, known by its name. */
public final class PusherEvent {
    private final String eventName;

    public PusherEvent(String eventName) {
        this.eventName = eventName;
    }

    public String getEventName() {
        return eventName;
    }
}
