// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.event.entity;

import java.util.List;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class AreaEffectCloudApplyEvent extends Event implements Cancellable {
    /**
     * It is null here, while Bukkit returns the affected entities.
     */
    public List<LivingEntity> getAffectedEntities() { return null; }
    public boolean isCancelled() { return false; }
    public void setCancelled(boolean cancel) {}
}
