// Stand-in for Multiverse-Core's MultiverseWorld: a server world it manages.
package com.onarandombox.MultiverseCore.api;

import org.bukkit.World;

public class MultiverseWorld {
    private final World world;

    public MultiverseWorld(World world) {
        this.world = world;
    }

    public World getCBWorld() {
        return world;
    }
}
