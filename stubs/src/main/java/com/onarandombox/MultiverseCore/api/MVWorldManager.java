// Stand-in for Multiverse-Core's MVWorldManager: the worlds it created on the server, by name.
package com.onarandombox.MultiverseCore.api;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.WorldType;

public class MVWorldManager {
    private final Map<String, MultiverseWorld> worlds = new HashMap<>();

    /**
     * Ignores the seed, type, structure and generator arguments and always returns true, unlike
     * Multiverse-Core.
     */
    public boolean addWorld(String name, World.Environment environment, String seed, WorldType type,
                            Boolean generateStructures, String generator) {
        worlds.put(name, new MultiverseWorld(Bukkit.getServer().createWorld(name, environment)));
        return true;
    }

    public boolean isMVWorld(String name) {
        return worlds.containsKey(name);
    }

    public MultiverseWorld getMVWorld(String name) {
        return worlds.get(name);
    }

    public boolean deleteWorld(String name) {
        return worlds.remove(name) != null && Bukkit.getServer().deleteWorld(name);
    }
}
