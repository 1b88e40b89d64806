// Stand-in for com.pusher.client.channel.PusherEvent (the served one has no (name, data) constructor): only the members the app calls.
package com.pusher.client.channel;

/** An event received from Pusher: its name and its JSON data. */
public final class PusherEvent {
    private final String eventName;
    private final String data;

    public PusherEvent(String eventName, String data) {
        this.eventName = eventName;
        this.data = data;
    }

    public String getEventName() {
        return eventName;
    }

    public String getData() {
        return data;
    }
}
