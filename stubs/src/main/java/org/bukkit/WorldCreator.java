// Stand-in for the Bukkit API's WorldCreator: the stand-in server keeps only the name and the
// environment of a world.
package org.bukkit;

public class WorldCreator {
    private final String name;
    private World.Environment environment = World.Environment.NORMAL;

    public WorldCreator(String name) {
        this.name = name;
    }

    public WorldCreator environment(World.Environment environment) {
        this.environment = environment;
        return this;
    }

    public WorldCreator generateStructures(boolean generate) {
        return this;
    }

    public WorldCreator seed(long seed) {
        return this;
    }

    public WorldCreator type(WorldType type) {
        return this;
    }

    public World createWorld() {
        return Bukkit.getServer().createWorld(name, environment);
    }
}
