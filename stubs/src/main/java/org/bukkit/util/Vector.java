// Stand-in for the Bukkit API's Vector: a position without a world.
package org.bukkit.util;

import org.bukkit.Location;
import org.bukkit.World;

public class Vector {
    private double x;
    private double y;
    private double z;

    public Vector(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int getBlockX() {
        return (int) Math.floor(x);
    }

    public int getBlockZ() {
        return (int) Math.floor(z);
    }

    public Vector multiply(int m) {
        x *= m;
        y *= m;
        z *= m;
        return this;
    }

    public Location toLocation(World world) {
        return new Location(world, x, y, z);
    }
}
