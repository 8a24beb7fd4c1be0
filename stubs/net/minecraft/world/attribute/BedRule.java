// Stand-in for Minecraft, which cannot be fetched here: only what Silkard calls.
package net.minecraft.world.attribute;

import com.dorteza.silkard.injected.world.attribute.ContextBedRule;
import java.util.Optional;
import net.minecraft.network.chat.Component;

public class BedRule implements ContextBedRule {
    public Rule canSleep() { return null; }
    public boolean destroyOnUse() { return false; }
    public boolean destroyOnLeave() { return false; }
    public Optional<Component> errorMessage() { return Optional.empty(); }
    public enum Rule { WHEN_DARK }
}
