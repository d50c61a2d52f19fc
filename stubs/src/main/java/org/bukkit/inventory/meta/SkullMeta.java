// Stand-in for the Bukkit API's SkullMeta: the meta of a player head, holding its game profile.
package org.bukkit.inventory.meta;

import com.mojang.authlib.GameProfile;

public class SkullMeta extends ItemMeta {
    // Set by reflection, as on a server, where the API has no setter for it.
    private GameProfile profile;
}
