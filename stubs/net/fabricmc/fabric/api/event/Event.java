// Stand-in for Fabric API's Event: the callbacks registered for one event.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;

public final class Event<T> {
    private final List<T> lauscher = new ArrayList<>();

    public void register(T neu) {
        lauscher.add(neu);
    }

    /** Die Lauscher in der Reihenfolge, in der sie kamen. */
    public List<T> lauscher() {
        return lauscher;
    }
}
