// Stand-in for Forge's EventBus: the listeners of one event type, called in order.
package net.minecraftforge.eventbus.api.bus;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class EventBus<T> {
    private final List<Consumer<T>> lauscher = new ArrayList<>();

    public void addListener(Consumer<T> neu) {
        lauscher.add(neu);
    }

    public T post(T ereignis) {
        lauscher.forEach(l -> l.accept(ereignis));
        return ereignis;
    }
}
