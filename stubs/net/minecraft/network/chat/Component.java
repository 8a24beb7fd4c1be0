// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.network.chat;

import com.dorteza.silkard.injected.network.chat.ContextComponent;

public interface Component extends ContextComponent {
    static MutableComponent literal(String text) { return new MutableComponent(text); }
    String getString();
    /**
     * Null here; Minecraft returns a translatable component.
     */
    static MutableComponent translatable(String key) { return null; }
}
