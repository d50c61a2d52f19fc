/*
 * Plugin entry point that refuses to start without Vault and Multiverse-Core, then loads config,
 * registers listeners and the command, creates the GameManager and makes sure each game slot has
 * its worlds. It publishes itself and the Multiverse-Core handle through static fields so other
 * classes can reach them. Game slots and world names share one index: game i plays in
 * "scavengerhunt-i" and "scavengerhunt-i_nether". On shutdown each game is stopped and both of its
 * worlds are deleted.
 */
package zenberia.ScavengerHunt;

import com.onarandombox.MultiverseCore.MultiverseCore;

import io.papermc.lib.PaperLib;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.WorldType;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

import zenberia.ScavengerHunt.commands.ScavengerHuntCommand;
import zenberia.ScavengerHunt.gamemode.GameManager;
import zenberia.ScavengerHunt.gamemode.generation.ChunkLoader;
import zenberia.ScavengerHunt.listeners.block.BlockBreakListener;
import zenberia.ScavengerHunt.listeners.block.SignChangeListener;
import zenberia.ScavengerHunt.listeners.entity.EntityDamageByEntity;
import zenberia.ScavengerHunt.listeners.entity.EntityHasNewItem;
import zenberia.ScavengerHunt.listeners.inventory.InventoryClickListener;
import zenberia.ScavengerHunt.listeners.inventory.InventoryCloseListener;
import zenberia.ScavengerHunt.listeners.player.PlayerQuitListener;
import zenberia.ScavengerHunt.utils.ConfigUtils;

public class ScavengerHunt extends JavaPlugin {

    /**
     * Set during onEnable and read statically elsewhere; null until that point.
     */
    public static ScavengerHunt plugin;
    public static MultiverseCore mcore;

    public void onEnable() {
        // The return after disablePlugin is needed because disabling does not end this method, and
        // the setup below would still run.
        if(this.getServer().getPluginManager().getPlugin("Vault") == null){
            getLogger().severe("Vault not present, disabling!");
            this.getServer().getPluginManager().disablePlugin(this);
            return;
        }
        if(this.getServer().getPluginManager().getPlugin("Multiverse-Core") == null){
            getLogger().severe("Multiverse-Core not present, disabling!");
            this.getServer().getPluginManager().disablePlugin(this);
            return;
        }
        new ConfigUtils(this);
        ConfigUtils.setupConfig();
        // The chunk loader runs only on Paper servers, asynchronously, starting after one tick and
        // repeating every tick.
        if(PaperLib.isPaper())
            Bukkit.getScheduler().runTaskTimerAsynchronously(this, new ChunkLoader(), 1, 1);
        registerListeners();
        getCommand("scavengerhunt").setExecutor(new ScavengerHuntCommand(this));
        // Assigned after the listeners and command are built, so those get the plugin through
        // their constructors, not this field.
        plugin = this;
        // Must be set before the world loop below, which uses it.
        mcore = (MultiverseCore)this.getServer().getPluginManager().getPlugin("Multiverse-Core");
        new GameManager(this);

        // For a max of 2 this ensures scavengerhunt-0, scavengerhunt-0_nether, scavengerhunt-1 and
        // scavengerhunt-1_nether exist; worlds Multiverse already knows are left as they are.
        for(int i = 0; i < ConfigUtils.getMaxGames(); i++){
            if(!mcore.getMVWorldManager().isMVWorld("scavengerhunt-"+i)) {
                mcore.getMVWorldManager().addWorld("scavengerhunt-" + i, World.Environment.NORMAL, null, WorldType.NORMAL, true, null);
            }
            if(!mcore.getMVWorldManager().isMVWorld("scavengerhunt-"+i+"_nether")) {
                mcore.getMVWorldManager().addWorld("scavengerhunt-" + i + "_nether", World.Environment.NETHER, null, WorldType.NORMAL, true, null);
            }
        }
    }

    public void onDisable() {
        // The loop index serves as both the game index and the world suffix, so each game's worlds
        // are removed along with it.
        for (int i = 0; i < GameManager.getGames().size(); i++) {
            GameManager.getGame(i).stopGame();
            mcore.getMVWorldManager().deleteWorld("scavengerhunt-"+i);
            mcore.getMVWorldManager().deleteWorld("scavengerhunt-"+i+"_nether");
        }
    }

    public void registerListeners() {
        PluginManager pm = Bukkit.getServer().getPluginManager();
        pm.registerEvents(new EntityDamageByEntity(this), this);
        pm.registerEvents(new EntityHasNewItem(this), this);
        pm.registerEvents(new InventoryClickListener(this), this);
        pm.registerEvents(new InventoryCloseListener(this), this);
        pm.registerEvents(new SignChangeListener(this), this);
        pm.registerEvents(new BlockBreakListener(this), this);
        pm.registerEvents(new PlayerQuitListener(this), this);
    }
}
