// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.inventory;

import org.bukkit.Keyed;

public interface MenuType extends Keyed {
}
