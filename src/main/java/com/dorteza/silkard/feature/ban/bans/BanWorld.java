/*
 * Holds the world ban list: adding an entry for a player, and checking world ids against the list
 * while recording every id that was checked.
 */
package com.dorteza.silkard.feature.ban.bans;

import com.dorteza.silkard.SilkardConfig;
import com.dorteza.silkard.feature.ban.BanConfig;
import com.dorteza.silkard.feature.ban.BanType;
import com.dorteza.silkard.feature.ban.ClickType;
import com.dorteza.tools.ListUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.resources.Identifier;

import org.bukkit.entity.Player;

public class BanWorld {
    /**
     * Collects each world id seen by checkBan while the world ban is enabled; this shared set is
     * not synchronized.
     */
    public static Set<Identifier> CACHE = new HashSet<>();

    public static void addBan(Player player, String key) {
        List<String> old = BanConfig.getListByType(BanType.WORLD);
        ListUtils.isDuplicate(old, key);
        BanConfig.saveToYaml(player, ClickType.ADD, old, BanType.WORLD);
    }

    public static boolean checkBan(Identifier resourceLocation) {
        if (!SilkardConfig.yml.getBoolean("bans.world", false)) {
            return false;
        }
        // Ids are recorded before the list is read, so an empty list still records them, while a
        // disabled config records nothing.
        CACHE.add(resourceLocation);
        List<String> list = BanConfig.getListByType(BanType.WORLD);
        if (list.isEmpty()) return false;
        return list.contains(resourceLocation.toString());
    }
}
