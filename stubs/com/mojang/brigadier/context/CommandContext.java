// Stand-in for Brigadier's context: source and parsed arguments.
package com.mojang.brigadier.context;

import java.util.Map;

public class CommandContext<S> {
  private final S quelle;
  private final Map<String, Object> werte;
  public CommandContext(S quelle, Map<String, Object> werte) { this.quelle = quelle; this.werte = werte; }
  public S getSource() { return quelle; }
  public <V> V getArgument(String name, Class<V> clazz) {
    if (!clazz.isInstance(werte.get(name))) throw new IllegalArgumentException("Missing argument " + name);
    return clazz.cast(werte.get(name));
  }
}
