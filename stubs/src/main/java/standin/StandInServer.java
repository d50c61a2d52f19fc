// The stand-in server's console (no part of any real server): `java -jar stand-in-server.jar
// PLUGIN.jar...` enables the Vault and Multiverse-Core stand-ins, then the given plug-ins, and
// reads console lines from standard input until `stop` or the end of the input.
package standin;

import com.onarandombox.MultiverseCore.MultiverseCore;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import net.milkbowl.vault.Vault;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityPickupItemEvent;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer {
    private final Server server;
    private final CommandSender console = new CommandSender("CONSOLE");

    public StandInServer(Server server) {
        this.server = server;
        console.setOp(true);
    }

    public static void main(String[] args) throws Exception {
        StandInServer standIn = new StandInServer(new Server(new File("."), System.out));
        List<File> jars = new ArrayList<>();
        for (String arg : args) {
            jars.add(new File(arg));
        }
        standIn.start(true, jars.toArray(new File[0]));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
            standIn.execute(line);
        }
        standIn.stop();
    }

    /**
     * Enables Multiverse-Core, and Vault unless told not to, then the plug-ins of the given jars.
     */
    public void start(boolean withVault, File... jars) throws Exception {
        PluginManager pluginManager = server.getPluginManager();
        List<JavaPlugin> plugins = new ArrayList<>();
        if (withVault) {
            plugins.add(new Vault());
            pluginManager.addPlugin(plugins.get(0), "Vault");
        }
        plugins.add(new MultiverseCore());
        pluginManager.addPlugin(plugins.get(plugins.size() - 1), "Multiverse-Core");
        for (File jar : jars) {
            plugins.add(pluginManager.loadPlugin(jar));
        }
        plugins.forEach(pluginManager::enablePlugin);
        server.print("Done: the console takes join, op, NAME /COMMAND, /COMMAND, click, close, pickup, craft, sign, break, hit, quit, tick N and stop");
    }

    public void stop() {
        server.getPluginManager().disablePlugins();
        server.print("stopped");
    }

    private Player player(String name) {
        Player player = server.getPlayer(name);
        if (player == null) {
            throw new IllegalArgumentException(name + " is not online");
        }
        return player;
    }

    private void call(Event event) {
        server.getPluginManager().callEvent(event);
    }

    /**
     * Runs one console line, e.g. "join alice", "alice /scavengerhunt" or "tick 20".
     */
    public void execute(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            switch (words[0]) {
                case "":
                    break;
                case "join":
                    server.join(words[1]);
                    break;
                case "op":
                    player(words[1]).setOp(true);
                    break;
                case "click":
                    Player clicker = player(words[1]);
                    if (clicker.getOpenInventory() == null) {
                        server.print(words[1] + " has no inventory open");
                    } else {
                        call(new InventoryClickEvent(clicker, clicker.getOpenInventory(), Integer.parseInt(words[2])));
                    }
                    break;
                case "close":
                    player(words[1]).closeInventory();
                    break;
                case "pickup":
                    Player picker = player(words[1]);
                    call(new EntityPickupItemEvent(picker, new Item(new ItemStack(Material.valueOf(words[2])), picker.getLocation())));
                    break;
                case "craft":
                    call(new CraftItemEvent(player(words[1]), new ItemStack(Material.valueOf(words[2]))));
                    break;
                case "sign":
                    sign(player(words[1]), block(words), line.trim().split("\\s+", 6)[5]);
                    break;
                case "break":
                    BlockBreakEvent breaking = new BlockBreakEvent(block(words), player(words[1]));
                    call(breaking);
                    if (!breaking.isCancelled()) {
                        breaking.getBlock().setType(Material.AIR);
                    }
                    break;
                case "hit":
                    EntityDamageByEntityEvent hit = new EntityDamageByEntityEvent(player(words[1]), player(words[2]));
                    call(hit);
                    server.print("hit " + words[1] + " -> " + words[2] + (hit.isCancelled() ? " cancelled" : " allowed"));
                    break;
                case "quit":
                    server.quit(player(words[1]));
                    break;
                case "tick":
                    for (int i = 0; i < Integer.parseInt(words[1]); i++) {
                        server.getScheduler().tick();
                    }
                    break;
                default:
                    if (words[0].startsWith("/")) {
                        server.dispatchCommand(console, line.trim().substring(1));
                    } else if (words.length > 1 && words[1].startsWith("/")) {
                        server.dispatchCommand(player(words[0]), line.trim().substring(words[0].length()).trim().substring(1));
                    } else {
                        server.print("Unknown console line: " + line);
                    }
            }
        } catch (RuntimeException e) {
            server.print("Bad console line: " + line + " (" + e + ")");
        }
    }

    private Block block(String[] words) {
        return player(words[1]).getWorld().getBlockAt(Integer.parseInt(words[2]), Integer.parseInt(words[3]), Integer.parseInt(words[4]));
    }

    /**
     * A sign is placed with the text on its first line; the server prints its lines after the change.
     */
    private void sign(Player player, Block block, String text) {
        block.setType(Material.OAK_SIGN);
        SignChangeEvent change = new SignChangeEvent(block, player, new String[] {text, "", "", ""});
        call(change);
        if (!change.isCancelled()) {
            server.print("sign " + block.getLocation() + ": " + org.bukkit.ChatColor.stripColor(String.join(" | ", change.getLines())));
        }
    }
}
