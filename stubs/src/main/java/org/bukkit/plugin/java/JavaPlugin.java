// Stand-in for the Bukkit API's JavaPlugin: a plug-in's name, data folder plugins/<name>/,
// plugin.yml commands, logger and config.yml (the jar's config.yml gives the defaults).
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private Server server;
    private String name;
    private ClassLoader classLoader;
    private Logger logger;
    private FileConfiguration config;
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private boolean enabled;

    /**
     * Called by the server's plugin manager before the plug-in is enabled.
     */
    public final void init(Server server, String name, ClassLoader classLoader) {
        this.server = server;
        this.name = name;
        this.classLoader = classLoader;
        this.logger = server.createLogger("[" + name + "] ");
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    @Override
    public String getName() {
        return name;
    }

    public Server getServer() {
        return server;
    }

    public Logger getLogger() {
        return logger;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public File getDataFolder() {
        return new File(server.getPluginsFolder(), name);
    }

    public Map<String, PluginCommand> getCommands() {
        return commands;
    }

    public PluginCommand getCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    public InputStream getResource(String path) {
        return classLoader.getResourceAsStream(path);
    }

    public void saveResource(String path, boolean replace) {
        File target = new File(getDataFolder(), path);
        if (target.exists() && !replace) {
            return;
        }
        try (InputStream in = getResource(path)) {
            if (in == null) {
                throw new IOException("the jar has no " + path);
            }
            target.getParentFile().mkdirs();
            Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            logger.log(Level.SEVERE, "Could not save " + path, e);
        }
    }

    public void saveDefaultConfig() {
        saveResource("config.yml", false);
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            config = new YamlConfiguration();
            YamlConfiguration defaults = new YamlConfiguration();
            File file = new File(getDataFolder(), "config.yml");
            try (InputStream in = getResource("config.yml")) {
                if (in != null) {
                    defaults.load(in);
                    config.setDefaults(defaults);
                }
                if (file.exists()) {
                    config.load(file);
                }
            } catch (IOException | InvalidConfigurationException e) {
                logger.log(Level.SEVERE, "Could not load config.yml", e);
            }
        }
        return config;
    }
}
