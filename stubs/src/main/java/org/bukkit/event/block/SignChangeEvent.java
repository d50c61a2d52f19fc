// Stand-in for the Bukkit API's SignChangeEvent: the lines a player wrote on a sign.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class SignChangeEvent extends Event {
    private final Block block;
    private final Player player;
    private final String[] lines;

    public SignChangeEvent(Block block, Player player, String[] lines) {
        this.block = block;
        this.player = player;
        this.lines = lines;
    }

    public Block getBlock() {
        return block;
    }

    public String[] getLines() {
        return lines;
    }

    public void setLine(int index, String line) {
        lines[index] = line;
    }
}
