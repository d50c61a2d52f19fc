/*
 * Removes a broken block's location from the stored sign list. A sign registered by the
 * sign-change handler is then no longer tracked once it is destroyed.
 */
package zenberia.ScavengerHunt.listeners.block;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.block.BlockBreakEvent;

import zenberia.ScavengerHunt.ScavengerHunt;
import zenberia.ScavengerHunt.listeners.BaseListener;
import zenberia.ScavengerHunt.utils.ConfigUtils;

public class BlockBreakListener extends BaseListener {
	public BlockBreakListener(ScavengerHunt plugin) {
		super(plugin);
	}

	@EventHandler
	public void onBlockBreak(BlockBreakEvent event) {
		List<Location> locs = ConfigUtils.getSignLocations(event.getBlock().getWorld());
		// getList returns null when no "signs" key exists yet, so no sign is registered and there
		// is nothing to remove.
		if (locs == null) {
			return;
		}
		if (locs.contains(event.getBlock().getLocation())) {
			ConfigUtils.removeSignLocation(event.getBlock().getLocation(), event.getBlock().getWorld());
		}
	}
}
