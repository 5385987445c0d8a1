// Stand-in for Brigadier's integer argument.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class IntegerArgumentType implements ArgumentType<Integer> {
  private final int minimum;
  private IntegerArgumentType(int minimum) { this.minimum = minimum; }
  public static IntegerArgumentType integer(int min) { return new IntegerArgumentType(min); }
  public static int getInteger(CommandContext<?> ctx, String name) { return ctx.getArgument(name, Integer.class); }
  /**
   * Parses a whole word; Brigadier's version reads number characters from a StringReader.
   */
  public Integer parse(String wort) throws CommandSyntaxException {
    int zahl;
    try { zahl = Integer.parseInt(wort); } catch (NumberFormatException e) { throw new CommandSyntaxException("Invalid integer '" + wort + "'"); }
    if (zahl < minimum) throw new CommandSyntaxException("Integer must not be less than " + minimum + ", found " + zahl);
    return zahl;
  }
}
