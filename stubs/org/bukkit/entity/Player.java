// Stand-in for a Bukkit player: keeps its chat and the server the proxy moves it to.
package org.bukkit.entity;

import java.io.*;
import java.util.*;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
    private final String name;
    private final boolean op;
    public final List<String> messages = new ArrayList<>();
    public String server;

    public Player(String name, boolean op) {
        this.name = name;
        this.op = op;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return name;
    }

    public boolean hasPermission(String permission) {
        return op;
    }

    public void sendMessage(String message) {
        messages.add(message);
    }

    /**
     * Unlike Bukkit, which passes the bytes on to the proxy, this stub decodes a BungeeCord
     * Connect request and records the target server.
     */
    public void sendPluginMessage(Object plugin, String channel, byte[] message) {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(message));
        try {
            if (channel.equals("BungeeCord") && in.readUTF().equals("Connect")) {
                server = in.readUTF();
            }
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }
}
