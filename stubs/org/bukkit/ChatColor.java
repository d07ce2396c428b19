// Stand-in for Bukkit's chat colours.
package org.bukkit;

public final class ChatColor {
    public static final String RED = "\u00a7c";

    public static String translateAlternateColorCodes(char altColorChar, String text) {
        // Unlike Bukkit, this stub leaves uppercase code letters unconverted.
        return text.replaceAll(java.util.regex.Pattern.quote("" + altColorChar) + "(?=[0-9a-fk-or])", "\u00a7");
    }
}
