// Stand-in for the Bukkit API's CommandSender: a named sender whose chat is printed as [NAME] text.
package org.bukkit.command;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;

public class CommandSender {
    private final String name;
    private boolean op;

    public CommandSender(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isOp() {
        return op;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    public void sendMessage(String message) {
        Bukkit.getServer().print("[" + name + "] " + ChatColor.stripColor(message));
    }
}
