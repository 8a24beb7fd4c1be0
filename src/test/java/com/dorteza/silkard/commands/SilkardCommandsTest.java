/*
 * Runs the unban and unban-ip commands that SilkardCommands registers on a brigadier dispatcher,
 * against an in-memory server whose name and address ban lists are seeded before each test. Each
 * source writes its chat replies into messages, so tests compare exact replies. The permission
 * level passed to source decides whether a command node can be used at all. The last test
 * registers an unban literal first and checks that SilkardCommands keeps that executor without
 * adding its name argument beneath it, while unban-ip is still added.
 */
package com.dorteza.silkard.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.players.IpBanListEntry;
import net.minecraft.server.players.NameAndId;
import net.minecraft.server.players.PlayerList;
import net.minecraft.server.players.UserBanListEntry;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class SilkardCommandsTest {

    /**
     * The UUID is random, so the ban list can only match Steve through this NameAndId; the test
     * that types lowercase steve shows that the name lookup ignores case and the reply uses the
     * stored name.
     */
    private static final NameAndId STEVE = new NameAndId(UUID.randomUUID(), "Steve");

    /**
     * Every source built here writes into this list, and JUnit makes a new test instance per test,
     * so replies from earlier tests never carry over.
     */
    private final List<String> messages = new ArrayList<>();
    private final MinecraftServer server = new MinecraftServer() {
    };
    private final PlayerList players = new PlayerList(server) {
    };
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    /**
     * JUnit runs this outer BeforeEach before the nested class's own, so the bans exist before the
     * commands are registered.
     */
    @BeforeEach
    void setUp() {
        server.setPlayerList(players);
        players.getBans().add(new UserBanListEntry(STEVE));
        players.getIpBans().add(new IpBanListEntry("10.0.0.1"));
    }

    /** A source at the given permission level whose chat output lands in messages. */
    private CommandSourceStack source(int level) {
        CommandSource output = new CommandSource() {
            @Override
            public void sendSystemMessage(Component component) {
                messages.add(component.getString());
            }

            @Override
            public boolean acceptsSuccess() {
                // Failure replies are accepted as well as success, so the "is not banned" reply
                // for an unknown name also lands in messages.
                return true;
            }

            @Override
            public boolean acceptsFailure() {
                return true;
            }

            @Override
            public boolean shouldInformAdmins() {
                return false;
            }
        };
        // Level 3 passes the unban commands' permission check and level 2 fails it, as the tests
        // below show.
        return new CommandSourceStack(output, level, server);
    }

    @Nested
    class Registered {

        @BeforeEach
        void register() {
            SilkardCommands.registerVanilla(dispatcher);
        }

        @Test
        void unbanLiftsNameBan() throws CommandSyntaxException {
            assertEquals(1, dispatcher.execute("unban steve", source(3)));
            assertFalse(players.getBans().isBanned(STEVE));
            assertEquals(List.of("Unbanned Steve"), messages);
        }

        @Test
        void unbanUnknownNameFails() throws CommandSyntaxException {
            // An unknown name is a failed run that returns 0 with a reply, not a syntax error.
            assertEquals(0, dispatcher.execute("unban Alex", source(3)));
            assertEquals(List.of("Alex is not banned"), messages);
        }

        @Test
        void unbanRefusedWithoutPermission() {
            // At level 2 the unban node cannot be used by the source, so the dispatcher finds no
            // matching child and throws, and the ban stays.
            assertThrows(CommandSyntaxException.class, () -> dispatcher.execute("unban Steve", source(2)));
            assertTrue(players.getBans().isBanned(STEVE));
        }

        @Test
        void unbanIpLiftsAddressBan() throws CommandSyntaxException {
            assertEquals(1, dispatcher.execute("unban-ip 10.0.0.1", source(3)));
            assertFalse(players.getIpBans().isBanned("10.0.0.1"));
            assertEquals(List.of("Unbanned 10.0.0.1"), messages);
        }
    }

    @Test
    void existingUnbanIsLeftInPlace() throws CommandSyntaxException {
        // Returns 42 so this executor can be recognised after SilkardCommands has run.
        dispatcher.register(Commands.literal("unban").executes(context -> 42));
        SilkardCommands.registerVanilla(dispatcher);

        assertEquals(42, dispatcher.execute("unban", source(3)));
        // No name argument was added under the existing unban, so any word after it is an unknown
        // command.
        assertThrows(CommandSyntaxException.class, () -> dispatcher.execute("unban Steve", source(3)));
        assertEquals(1, dispatcher.execute("unban-ip 10.0.0.1", source(3)));
    }
}
