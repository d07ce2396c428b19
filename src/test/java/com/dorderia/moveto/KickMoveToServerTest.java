/*
 * Tests the plugin through the stub host: each test starts a fresh Server in a temporary folder,
 * and that Server enables the plugin named by plugin.yml. Kicks travel through the global plugin
 * manager, while commands call onCommand directly.
 */
package com.dorderia.moveto;

import static org.junit.Assert.*;

import java.nio.file.*;
import java.util.List;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerKickEvent;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class KickMoveToServerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private KickMoveToServer plugin;
    private Path config;

    @Before
    public void enable() throws Exception {
        // Each new Server replaces Bukkit's static plugin manager, so listeners from an earlier
        // test never receive this test's kicks.
        plugin = (KickMoveToServer) new Server(folder.getRoot()).plugin;
        config = folder.getRoot().toPath().resolve("KickMoveToServer/config.yml");
    }

    private boolean kick(Player player) {
        PlayerKickEvent kick = new PlayerKickEvent(player, "Flying");
        Bukkit.getPluginManager().callEvent(kick);
        return kick.cancelled;
    }

    private boolean kmts(CommandSender sender, String... args) {
        return plugin.onCommand(sender, new Command("kickmovetoserver"), "kmts", args);
    }

    @Test
    public void kickMovesPlayerToConfiguredServer() throws Exception {
        // The file exists only if the plugin saved its config while enabling, since the stub host
        // never writes it.
        assertTrue(Files.readString(config).contains("- hub"));
        Player player = new Player("Steve", false);
        assertTrue(kick(player));
        assertTrue(List.of("lobby", "hub").contains(player.server));
        assertEquals("§eSteve§7, you were kicked: §cFlying", player.messages.get(0));
    }

    @Test
    public void kmtsServesAdminsOnly() throws Exception {
        Player admin = new Player("Alex", true), player = new Player("Steve", false);
        assertTrue(kmts(admin, "help") && admin.messages.contains("§7 Version: §b1.0"));
        Files.writeString(config, "KickToServer:\n  random: []\n");
        // With the random list emptied and reloaded, the next kick is expected to stay
        // uncancelled.
        assertTrue(kmts(admin, "reload"));
        assertFalse(kick(player));
        assertFalse(kmts(admin, "x"));
        kmts(player);
        // This lambda sender is no Player, so it keeps CommandSender's default of every
        // permission, while its replies land in Steve's messages.
        kmts(player.messages::add);
        assertEquals(List.of("§cYou don't have permission!", "§e[KickMoveToServer] §ctype in game."), player.messages);
    }
}
