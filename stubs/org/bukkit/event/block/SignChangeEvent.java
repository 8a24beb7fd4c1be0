// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.block.sign.Side;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class SignChangeEvent extends BlockEvent implements Cancellable {
    public SignChangeEvent(Block theBlock, Player thePlayer, String[] theLines, Side side) { super(theBlock); }
    /**
     * It is null here, as is getLine, while Bukkit returns the given lines.
     */
    public String[] getLines() { return null; }
    public String getLine(int index) { return null; }
    public boolean isCancelled() { return false; }
    public void setCancelled(boolean cancel) {}
}
