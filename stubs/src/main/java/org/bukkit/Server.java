// Stand-in for the Paper server that loads this project's plug-in: no game, only the state that
// the plug-ins reach (worlds, online players, plug-ins, scheduler), printed as it changes.
// standin.StandInServer drives it from console lines.
package org.bukkit;

import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
    private final File root;
    private final PrintStream out;
    private final Logger logger;
    private final PluginManager pluginManager = new PluginManager(this);
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final Map<String, World> worlds = new LinkedHashMap<>();
    private final Map<UUID, Player> players = new LinkedHashMap<>();

    /**
     * A server whose plug-ins keep their files under root/plugins and whose output goes to out.
     * The lobby world "world" exists from the start.
     */
    public Server(File root, PrintStream out) {
        this.root = root;
        this.out = out;
        this.logger = createLogger("");
        Bukkit.setServer(this);
        createWorld("world", World.Environment.NORMAL);
    }

    /**
     * This server stands in for Paper.
     */
    public String getName() {
        return "Paper";
    }

    public void print(String line) {
        out.println(line);
    }

    public Logger createLogger(String prefix) {
        Logger created = Logger.getAnonymousLogger();
        created.setUseParentHandlers(false);
        created.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                print("[" + record.getLevel() + "] " + prefix + record.getMessage());
                if (record.getThrown() != null) {
                    record.getThrown().printStackTrace(out);
                }
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        return created;
    }

    public Logger getLogger() {
        return logger;
    }

    public File getPluginsFolder() {
        return new File(root, "plugins");
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public World getWorld(String name) {
        return worlds.get(name);
    }

    public World createWorld(String name, World.Environment environment) {
        return worlds.computeIfAbsent(name, key -> {
            print("world created: " + name + " " + environment);
            return new World(name);
        });
    }

    public boolean deleteWorld(String name) {
        if (worlds.remove(name) == null) {
            return false;
        }
        print("world deleted: " + name);
        return true;
    }

    public Player getPlayer(UUID id) {
        return players.get(id);
    }

    public Player getPlayer(String name) {
        for (Player player : players.values()) {
            if (player.getName().equals(name)) {
                return player;
            }
        }
        return null;
    }

    /**
     * A player joins and stands at the lobby's spawn.
     */
    public Player join(String name) {
        Player player = new Player(name, getWorld("world").getSpawnLocation());
        players.put(player.getUniqueId(), player);
        print(name + " joined");
        return player;
    }

    /**
     * The player is still online while PlayerQuitEvent runs.
     */
    public void quit(Player player) {
        pluginManager.callEvent(new PlayerQuitEvent(player));
        players.remove(player.getUniqueId());
        print(player.getName() + " left");
    }

    /**
     * Runs a command line without its slash; an executor that returns false sends the sender the
     * command's usage from plugin.yml.
     */
    public void dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split("\\s+");
        String label = words[0];
        PluginCommand command = pluginManager.getCommand(label);
        if (command == null || command.getExecutor() == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return;
        }
        try {
            if (!command.getExecutor().onCommand(sender, command, label, Arrays.copyOfRange(words, 1, words.length))) {
                for (String line : command.getUsage().replace("<command>", label).split("\n")) {
                    sender.sendMessage(line);
                }
            }
        } catch (RuntimeException e) {
            logger.log(Level.SEVERE, "Exception while executing /" + commandLine, e);
            sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
        }
    }
}
