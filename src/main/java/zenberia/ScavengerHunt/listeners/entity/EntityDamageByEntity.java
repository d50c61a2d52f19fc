/*
 * Cancels damage between two players who are on the same team of the same game. The handler finds
 * the damager's game through GameManager and compares the teams that game returns for damager and
 * victim. Damage that involves a non-player, or that is dealt by a player in no game, stands.
 */
package zenberia.ScavengerHunt.listeners.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

import zenberia.ScavengerHunt.ScavengerHunt;
import zenberia.ScavengerHunt.gamemode.Game;
import zenberia.ScavengerHunt.gamemode.GameManager;
import zenberia.ScavengerHunt.listeners.BaseListener;

public class EntityDamageByEntity extends BaseListener {

	public EntityDamageByEntity(ScavengerHunt pl) {
		super(pl);
	}
	
	/**
	 * Players of the same team in the same game cannot hurt each other; all other damage stands.
	 */
	@EventHandler
	public void onEntityDamageByEntity(EntityDamageByEntityEvent event) {
		if (!(event.getDamager() instanceof Player) || !(event.getEntity() instanceof Player)) {
			return;
		}
		Game game = GameManager.getGame((Player) event.getDamager());
		if (game != null && game.getTeam((Player) event.getDamager()) == game.getTeam((Player) event.getEntity())) {
			event.setCancelled(true);
		}
	}

}
