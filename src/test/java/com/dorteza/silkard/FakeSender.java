/*
 * A test double that builds a dynamic proxy for any interface. It reacts to a few method names and
 * returns null for all other calls.
 */
package com.dorteza.silkard;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.Inventory;

/**
 * A command sender or player for tests: records the messages it gets and the inventories opened for
 * it, and holds every permission or none.
 */
public final class FakeSender {
    public final List<String> messages = new ArrayList<>();
    public final List<Inventory> opened = new ArrayList<>();
    private final boolean permitted;

    public FakeSender(boolean permitted) {
        this.permitted = permitted;
    }

    public <T> T as(Class<T> type) {
        // Methods are matched by name only. Every overload of sendMessage or openInventory records
        // its first argument, cast to String or Inventory, and an argument of another type throws
        // ClassCastException.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "sendMessage" -> messages.add((String) args[0]);
                case "openInventory" -> opened.add((Inventory) args[0]);
                case "hasPermission" -> { return permitted; }
                // Every proxy made from a FakeSender reports the same fixed name.
                case "getName" -> { return "Steve"; }
                default -> { }
            }
            // Unhandled methods return null. For a method with a primitive return type, the proxy
            // then throws NullPointerException.
            return null;
        }));
    }
}
