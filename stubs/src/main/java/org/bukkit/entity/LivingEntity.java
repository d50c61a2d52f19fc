// Stand-in for the Bukkit API's LivingEntity: prints the potion effects it gets.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.potion.PotionEffect;

public class LivingEntity extends Entity {
    public LivingEntity(String name, Location location) {
        super(name, location);
    }

    public boolean addPotionEffect(PotionEffect effect) {
        Bukkit.getServer().print("[" + getName() + "] effect " + effect);
        return true;
    }
}
