// Stand-in for Minecraft's Component.
package net.minecraft.network.chat;

import net.minecraft.*;

public class Component {
    private final StringBuilder text;
    private ChatFormatting style;
    private Component(String text) { this.text = new StringBuilder(text); }
    public static Component m_130674_(String text) { return new Component(text == null ? "" : text); }

    /** No language is loaded here, so a translatable shows its key. */
    public static Component m_237115_(String key) { return new Component(key); }
    public Component m_130946_(String text) {
        this.text.append(text);
        return this;
    }
    public Component m_130940_(ChatFormatting style) {
        // Keeps only the last formatting given; Minecraft adds each one onto the existing style.
        this.style = style;
        return this;
    }
    public ChatFormatting getStyle() { return style; }
    public String getString() { return text.toString(); }
}
