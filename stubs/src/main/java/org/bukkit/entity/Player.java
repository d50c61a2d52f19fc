// Stand-in for the Bukkit API's Player: a HumanEntity whose display name is its name.
package org.bukkit.entity;

import org.bukkit.Location;

public class Player extends HumanEntity {
    public Player(String name, Location location) {
        super(name, location);
    }

    public String getDisplayName() {
        return getName();
    }

    /**
     * Sends the open inventory's current items again.
     */
    public void updateInventory() {
        if (getOpenInventory() != null) {
            show("sees");
        }
    }
}
