// Stand-in for Brigadier's command dispatcher: a small working command parser.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.*;
import java.util.*;
import java.util.concurrent.CompletableFuture;

public class CommandDispatcher<S> {
  private final ArgumentBuilder<S, ?> wurzel = LiteralArgumentBuilder.literal("");
  public void register(LiteralArgumentBuilder<S> command) { einfuegen(wurzel, command); }
  private void einfuegen(ArgumentBuilder<S, ?> eltern, ArgumentBuilder<S, ?> neu) {
    for (var alt : eltern.kinder)
      if (alt.name.equals(neu.name) && (alt.typ == null) == (neu.typ == null)) {
        if (neu.befehl != null) alt.befehl = neu.befehl;
        neu.kinder.forEach(k -> einfuegen(alt, k));
        return;
      }
    eltern.kinder.add(neu);
  }
  private ArgumentBuilder<S, ?> gehen(String zeile, S quelle, Map<String, Object> werte) throws CommandSyntaxException {
    ArgumentBuilder<S, ?> knoten = wurzel;
    // Splits the trimmed line on runs of spaces; Brigadier reads the input with a StringReader
    // instead of splitting words.
    for (String wort : zeile.isBlank() ? new String[0] : zeile.trim().split(" +")) {
      ArgumentBuilder<S, ?> weiter = null;
      var fehler = new CommandSyntaxException("Unknown or incomplete command: " + zeile);
      for (var k : knoten.kinder)
        if (k.typ == null && k.name.equals(wort) && k.bedingung.test(quelle)) { weiter = k; break; }
      for (var k : knoten.kinder)
        if (weiter == null && k.typ != null && k.bedingung.test(quelle))
          try { werte.put(k.name, k.typ.parse(wort)); weiter = k; } catch (CommandSyntaxException e) { fehler = e; }
      if (weiter == null) throw fehler;
      knoten = weiter;
    }
    return knoten;
  }
  public int execute(String input, S source) throws CommandSyntaxException {
    var werte = new HashMap<String, Object>();
    var knoten = gehen(input, source, werte);
    if (knoten.befehl == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
    return knoten.befehl.run(new CommandContext<>(source, werte));
  }
  /**
   * Takes the raw text and suggests only for its last word; Brigadier's version takes a
   * ParseResults from parse.
   */
  public CompletableFuture<Suggestions> getCompletionSuggestions(String partial, S source) {
    int leer = partial.lastIndexOf(' ');
    String rest = partial.substring(leer + 1);
    var sammler = new SuggestionsBuilder(rest);
    var werte = new HashMap<String, Object>();
    try {
      for (var k : gehen(partial.substring(0, leer + 1), source, werte).kinder)
        if (k.bedingung.test(source))
          if (k.typ == null) sammler.suggest(k.name);
          else if (k.vorschlaege != null)
            k.vorschlaege.getSuggestions(new CommandContext<>(source, werte), new SuggestionsBuilder(rest)).join().getList().forEach(sammler::suggest);
    } catch (CommandSyntaxException e) { }
    return sammler.buildFuture();
  }
}
