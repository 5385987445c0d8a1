// Stand-in for Minecraft's Style: colour and italics of a text.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record Style(Object farbe, Boolean kursiv) {
    public static final Style EMPTY = new Style(null, null);

    public Style withColor(ChatFormatting farbe) {
        return new Style(farbe, kursiv);
    }

    public Style withItalic(Boolean kursiv) {
        return new Style(farbe, kursiv);
    }
}
