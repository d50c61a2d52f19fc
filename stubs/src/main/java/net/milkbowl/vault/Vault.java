// Stand-in for the Vault plug-in: the plug-in only checks that it is present.
package net.milkbowl.vault;

import org.bukkit.plugin.java.JavaPlugin;

public class Vault extends JavaPlugin {
}
