/*
 * Stores and loads item stacks under string names in a two-column SQLite table. put turns a stack
 * into YAML text through Bukkit's configuration API and upserts it. get and getAllItems rebuild
 * stacks from that text the same way. All reads go through query and all writes through update.
 * Each of these opens a fresh connection from the shared data source and turns an SQLException
 * into an IllegalStateException. init must run first, since it gives the data source its URL and
 * creates the table.
 */
package com.dorteza.silkard.feature.db;

import com.dorteza.silkard.SilkardConfig;
import com.dorteza.silkard.SilkardMod;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;
import org.sqlite.SQLiteDataSource;

/**
 * Items by name in items.db, an SQLite database in the config folder. Each stack is kept as the
 * YAML text that Bukkit writes for it. Every call opens and closes its own connection, so nothing
 * stays open between calls. A database error after init is thrown as an IllegalStateException.
 */
public class ItemDatabaseStorage {

    private static final String FILE = "items.db";
    // The key the stack is written under in its YAML text.
    private static final String ITEM = "item";

    /**
     * Shared by every call; init gives it the file's URL.
     */
    private final SQLiteDataSource dataSource = new SQLiteDataSource();

    /**
     * Creates the database and its table when missing. A failure is logged; the item calls then
     * throw.
     */
    public void init() {
        Path file = SilkardConfig.folder().resolve(FILE);
        dataSource.setUrl("jdbc:sqlite:" + file);
        try {
            // The config folder may not exist on a first start, and SQLite creates the database
            // file but not its parent folders.
            Files.createDirectories(file.getParent());
            try (Connection connection = dataSource.getConnection(); Statement statement = connection.createStatement()) {
                // IF NOT EXISTS lets init run again without harm. name is the primary key, so one
                // name holds at most one item.
                statement.executeUpdate("CREATE TABLE IF NOT EXISTS items (name TEXT PRIMARY KEY, data TEXT NOT NULL)");
            }
        } catch (IOException | SQLException e) {
            SilkardMod.LOGGER.error("Failed to open the item database {}", file, e);
        }
    }

    /**
     * Stored items in name order; a row that no longer reads as an item is left out.
     */
    public List<ItemStack> getAllItems() {
        List<ItemStack> items = new ArrayList<>();
        for (String data : query("SELECT data FROM items ORDER BY name", null)) {
            ItemStack item = read(data);
            // read gives null for text that no longer parses, and getItemStack gives null when no
            // stack is under the key; both rows are skipped.
            if (item != null) items.add(item);
        }
        return items;
    }

    public List<String> getAllKeys() {
        return query("SELECT name FROM items ORDER BY name", null);
    }

    /**
     * Null when nothing is stored under the name.
     */
    public ItemStack get(String key) {
        List<String> rows = query("SELECT data FROM items WHERE name = ?", key);
        // The primary key allows at most one row, so the first row is the only one. A stored row
        // that no longer parses also yields null here.
        return rows.isEmpty() ? null : read(rows.getFirst());
    }

    public void remove(String key) {
        update("DELETE FROM items WHERE name = ?", key, null);
    }

    /**
     * Replaces any item already stored under the name.
     */
    public void put(String key, ItemStack item) {
        YamlConfiguration yml = new YamlConfiguration();
        yml.set(ITEM, item);
        // On a name already present, the conflict clause rewrites only data. Storing under "a"
        // twice leaves one row holding the newer stack.
        update("INSERT INTO items (name, data) VALUES (?, ?) ON CONFLICT(name) DO UPDATE SET data = excluded.data", key, yml.saveToString());
    }

    private static ItemStack read(String data) {
        YamlConfiguration yml = new YamlConfiguration();
        try {
            yml.loadFromString(data);
        } catch (InvalidConfigurationException e) {
            SilkardMod.LOGGER.error("Failed to read a stored item", e);
            return null;
        }
        return yml.getItemStack(ITEM);
    }

    /**
     * The first column of every row; the parameter, when not null, fills the one "?".
     */
    private List<String> query(String sql, String parameter) {
        List<String> values = new ArrayList<>();
        try (Connection connection = dataSource.getConnection(); PreparedStatement statement = connection.prepareStatement(sql)) {
            // Only statements with at most one placeholder are supported. A null parameter means
            // the SQL has no "?" at all.
            if (parameter != null) statement.setString(1, parameter);
            try (ResultSet result = statement.executeQuery()) {
                while (result.next()) values.add(result.getString(1));
            }
        } catch (SQLException e) {
            // The unchecked exception carries the SQL text, so a locked or unreadable database
            // shows up at the caller as a runtime failure.
            throw new IllegalStateException("Item database query failed: " + sql, e);
        }
        return values;
    }

    /**
     * Runs a change with the name as the first parameter and, when not null, the data as the second.
     */
    private void update(String sql, String name, String data) {
        try (Connection connection = dataSource.getConnection(); PreparedStatement statement = connection.prepareStatement(sql)) {
            statement.setString(1, name);
            // DELETE has a single placeholder, so null data binds nothing after the name; the
            // upsert always passes both values.
            if (data != null) statement.setString(2, data);
            statement.executeUpdate();
        } catch (SQLException e) {
            throw new IllegalStateException("Item database update failed: " + sql, e);
        }
    }
}
