// Stand-in for Brigadier's argument node.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.suggestion.SuggestionProvider;

public class RequiredArgumentBuilder<S, T> extends ArgumentBuilder<S, RequiredArgumentBuilder<S, T>> {
  RequiredArgumentBuilder(String name, ArgumentType<T> typ) { super(name, typ); }
  public static <S, T> RequiredArgumentBuilder<S, T> argument(String name, ArgumentType<T> type) { return new RequiredArgumentBuilder<>(name, type); }
  public RequiredArgumentBuilder<S, T> suggests(SuggestionProvider<S> provider) { vorschlaege = provider; return this; }
}
