// Stand-in for Brigadier's suggestion list.
package com.mojang.brigadier.suggestion;

import java.util.List;

public class Suggestions {
  private final List<String> liste;
  public Suggestions(List<String> liste) { this.liste = liste; }
  /**
   * Holds plain strings; Brigadier's list holds Suggestion objects.
   */
  public List<String> getList() { return liste; }
}
