// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.level.block.entity;

import java.util.List;
import net.minecraft.network.chat.Component;

public class SignText {
    public List<Component> getMessages(boolean filtered) { return null; }
    public Mutable asMutable() { return null; }
    public static class Mutable {
        public Mutable setLine(int line, Component message) { return this; }
        public SignText asImmutable() { return null; }
    }
}
