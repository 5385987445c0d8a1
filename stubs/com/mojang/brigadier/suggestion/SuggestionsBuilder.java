// Stand-in for Brigadier's suggestions builder.
package com.mojang.brigadier.suggestion;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public class SuggestionsBuilder {
  private final String anfang;
  private final List<String> liste = new ArrayList<>();
  public SuggestionsBuilder(String anfang) { this.anfang = anfang; }
  public SuggestionsBuilder suggest(String text) {
    // Filters by prefix ignoring case; Brigadier's suggest only skips the exact input.
    if (text.regionMatches(true, 0, anfang, 0, anfang.length()) && !liste.contains(text)) liste.add(text);
    return this;
  }
  public CompletableFuture<Suggestions> buildFuture() { return CompletableFuture.completedFuture(new Suggestions(liste)); }
}
