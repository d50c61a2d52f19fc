/*
 * Credits a player's team when the player picks up or crafts an item that matches one of the
 * game's target items. Each handler looks up the player's game and walks the game's item list with
 * a counter n. On the first match it marks index n collected on the team. The counter ties each
 * target item to the same position in the team's collected-items array.
 */
package zenberia.ScavengerHunt.listeners.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.entity.EntityPickupItemEvent;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.inventory.ItemStack;

import zenberia.ScavengerHunt.ScavengerHunt;
import zenberia.ScavengerHunt.gamemode.Game;
import zenberia.ScavengerHunt.gamemode.GameManager;
import zenberia.ScavengerHunt.listeners.BaseListener;

public class EntityHasNewItem extends BaseListener {

	public EntityHasNewItem(ScavengerHunt pl) {
		super(pl);
	}
	
	@EventHandler
	public void onEntityPickupItem(EntityPickupItemEvent event) {
		if (!(event.getEntity() instanceof Player)) {
			return;
		}
		Player player = (Player) event.getEntity();
		Game game = GameManager.getGame(player);
		// Players who are not in any game get a null lookup and are ignored.
		if (game == null) { return; }
		int n = 0;
		for (ItemStack i : game.getItems()) {
			// isSimilar ignores stack size, so any amount counts; only the first matching item that
			// the team has not collected yet is credited.
			if (event.getItem().getItemStack().isSimilar(i) && !game.getTeam(player).getCollectedItems()[n]) {
				game.getTeam(player).collectedItem(n);
				return;
			}
			n++;
		}
	}
	
	@EventHandler
	public void onCraftItem(CraftItemEvent event) {
		Player player = (Player) event.getWhoClicked();
		Game game = GameManager.getGame(player);
		if (game == null) { return; }
		// This is the same index-matched scan as for pickups. The first target similar to the
		// crafted result that the team has not yet collected is marked, and the scan stops.
		int n = 0;
		for (ItemStack i : game.getItems()) {
			if (event.getCurrentItem().isSimilar(i) && !game.getTeam(player).getCollectedItems()[n]) {
				game.getTeam(player).collectedItem(n);
				return;
			}
			n++;
		}
	}

}
