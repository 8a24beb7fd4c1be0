// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.event.entity;

import org.bukkit.event.Event;

public class EntityDeathEvent extends Event {
}
