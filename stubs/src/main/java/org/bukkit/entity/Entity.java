// Stand-in for the Bukkit API's Entity: a named sender with an id and a location; prints teleports.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

/**
 * The unique id is derived from the name, so equal names give equal ids; teleport always succeeds.
 */
public class Entity extends CommandSender {
    private final UUID uniqueId;
    private Location location;

    public Entity(String name, Location location) {
        super(name);
        this.uniqueId = UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
        this.location = location;
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    public Location getLocation() {
        return location;
    }

    public World getWorld() {
        return location.getWorld();
    }

    public boolean teleport(Location location) {
        this.location = location;
        Bukkit.getServer().print("[" + getName() + "] teleported to " + location);
        return true;
    }
}
