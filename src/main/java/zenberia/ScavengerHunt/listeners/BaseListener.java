/*
 * Base for the plugin's event listeners, keeping the plugin instance passed in at construction for
 * subclasses.
 */
package zenberia.ScavengerHunt.listeners;

import org.bukkit.event.Listener;

import zenberia.ScavengerHunt.ScavengerHunt;

public class BaseListener implements Listener {
	protected ScavengerHunt plugin;
	
	public BaseListener(ScavengerHunt pl) {
		this.plugin = pl;
	}
}
