// Stand-in for the Bukkit API's WorldBorder: prints each change.
package org.bukkit;

/**
 * Stores nothing and has no getters; each setter only prints.
 */
public class WorldBorder {
    private final World world;

    WorldBorder(World world) {
        this.world = world;
    }

    public void setCenter(Location location) {
        setCenter(location.getX(), location.getZ());
    }

    public void setCenter(double x, double z) {
        Bukkit.getServer().print("border " + world.getName() + " center " + x + " " + z);
    }

    public void setSize(double size) {
        Bukkit.getServer().print("border " + world.getName() + " size " + size);
    }
}
