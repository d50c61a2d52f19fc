/*
 * Handles /scavengerhunt, sending players to a game's GUI or into a game, and letting operators
 * end a game by index. Any path that returns false leaves Bukkit to show the command's usage text.
 */
package zenberia.ScavengerHunt.commands;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import zenberia.ScavengerHunt.ScavengerHunt;
import zenberia.ScavengerHunt.gamemode.GameManager;

public class ScavengerHuntCommand implements CommandExecutor {

    ScavengerHunt plugin;

    public ScavengerHuntCommand(ScavengerHunt plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // With no arguments, a player in a game sees its collected-items GUI, and a player in no
        // game is passed to addPlayer. A console sender falls through to false.
        if(args.length < 1){
            if(sender instanceof Player){
                Player player = (Player)sender;
                if(GameManager.getGame(player) != null) {
                    GameManager.getGame(player).showCollectedItemsGUI(player, 0, 0);
                    return true;
                }
                // If addPlayer reports failure, no message is sent and control reaches the final
                // return false.
                if(GameManager.addPlayer(player)) {
                    player.sendMessage(ChatColor.GREEN + "Adding to game");
                    return true;
                }
            }
        } else if (args[0].equalsIgnoreCase("endgame")){
            // Non-operators get a message and true, so no usage text follows.
            if(sender.isOp()){
                if(args.length == 2){
                    try{
                        // For "/scavengerhunt endgame 1" the game at index 1 is stopped; text that
                        // is not a number prints a stack trace and returns false.
                        int index = Integer.parseInt(args[1]);
                        GameManager.getGame(index).stopGame();
                        sender.sendMessage("Game "+index+" was ended.");
                        return true;
                    } catch (NumberFormatException e){
                        e.printStackTrace();
                    }
                }else{
                    // Any argument count other than exactly two lands here and then also returns
                    // false.
                    sender.sendMessage(ChatColor.RED+"Usage: /scavengerhunt <lobbyNum>");
                }
            } else {
                sender.sendMessage(ChatColor.RED+"Stop that! It tickles, hehehe");
                return true;
            }
        }
        return false;
    }
}
