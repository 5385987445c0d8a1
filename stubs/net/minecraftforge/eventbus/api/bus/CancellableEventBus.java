// Stand-in for Forge's CancellableEventBus: listeners that return true cancel the event.
package net.minecraftforge.eventbus.api.bus;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class CancellableEventBus<T> {
    private final List<Predicate<T>> lauscher = new ArrayList<>();

    public void addListener(Predicate<T> neu) {
        lauscher.add(neu);
    }

    /** {@code true}, wenn ein Lauscher abbricht; die nach ihm hören nichts mehr. */
    public boolean post(T ereignis) {
        for (Predicate<T> l : lauscher) {
            if (l.test(ereignis)) return true;
        }
        return false;
    }
}
