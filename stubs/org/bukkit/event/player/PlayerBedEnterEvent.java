// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.event.player;

public class PlayerBedEnterEvent {
    public enum BedEnterResult { NOT_POSSIBLE_HERE, NOT_POSSIBLE_NOW, OTHER_PROBLEM }
}
