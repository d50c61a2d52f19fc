// Stand-in for the Bukkit API's Command: a name and the usage that plugin.yml gives it.
package org.bukkit.command;

public class Command {
    private final String name;
    private final String usage;

    public Command(String name, String usage) {
        this.name = name;
        this.usage = usage;
    }

    public String getUsage() {
        return usage;
    }
}
