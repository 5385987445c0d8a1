// Stand-in for Brigadier's builder; builders are the tree nodes here.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import java.util.*;
import java.util.function.Predicate;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
  public final String name;
  public final ArgumentType<?> typ; // null: literal
  public SuggestionProvider<S> vorschlaege;
  public final List<ArgumentBuilder<S, ?>> kinder = new ArrayList<>();
  public Command<S> befehl;
  public Predicate<S> bedingung = q -> true;
  ArgumentBuilder(String name, ArgumentType<?> typ) { this.name = name; this.typ = typ; }
  @SuppressWarnings("unchecked")
  T selbst() { return (T) this; }
  /**
   * Appends even a same-named child; Brigadier's builder merges it into the existing node.
   */
  public T then(ArgumentBuilder<S, ?> child) { kinder.add(child); return selbst(); }
  public T executes(Command<S> command) { befehl = command; return selbst(); }
  public T requires(Predicate<S> requirement) { bedingung = requirement; return selbst(); }
}
