// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.network.chat;

public class MutableComponent implements Component {
    private final String text;
    MutableComponent(String text) { this.text = text; }
    @Override public String getString() { return text; }
    @Override public String toString() { return text; }
}
