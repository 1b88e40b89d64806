// Stand-in for com.pusher.client.Pusher (the served Pusher client has no `bind` here and no `a`): only the members the app calls.
package com.pusher.client;

import com.pusher.client.channel.PusherEvent;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

/** Holds one listener per event name and hands each event to the listener bound to its name. */
public final class Pusher {
    private final Map<String, Consumer<PusherEvent>> listeners = new HashMap<>();

    public void bind(String eventName, Consumer<PusherEvent> listener) {
        listeners.put(eventName, listener);
    }

    /** Hands the event to the listener the Pusher holds for the event's name, if any. */
    public static void a(Pusher pusher, PusherEvent event) {
        Consumer<PusherEvent> listener = pusher.listeners.get(event.getEventName());
        if (listener != null) {
            listener.accept(event);
        }
    }
}
