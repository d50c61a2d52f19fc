/*
 * Registers a sign whose first line contains "[scavengerhunt]" in the stored sign list, then
 * replaces that line with the configured header.
 */
package zenberia.ScavengerHunt.listeners.block;

import org.bukkit.event.EventHandler;
import org.bukkit.event.block.SignChangeEvent;

import zenberia.ScavengerHunt.ScavengerHunt;
import zenberia.ScavengerHunt.listeners.BaseListener;
import zenberia.ScavengerHunt.utils.ConfigUtils;

public class SignChangeListener extends BaseListener {

	public SignChangeListener(ScavengerHunt plugin) {
		super(plugin);
	}

	@EventHandler
	public void blockPlace(SignChangeEvent event) {
		String[] content = event.getLines();
		// The line is lowercased before matching, so "[ScavengerHunt]" and "[SCAVENGERHUNT]" also
		// qualify.
		if (content[0].toLowerCase().contains("[scavengerhunt]")) {
			ConfigUtils.addSignLocation(event.getBlock().getLocation(), event.getBlock().getWorld());
			event.setLine(0, ConfigUtils.getSignHeader());
		}
	}
}
