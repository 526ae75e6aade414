/*
 * Greets each joining player with a vote reminder while the stored poll is active, reading the
 * poll state and name from the owning plugin's configuration on every join.
 */
package lanroTix;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class lanroTixListener implements Listener{
	private lanroTix_2 plugin;

    public lanroTixListener(lanroTix_2 plugin) {
        this.plugin = plugin;
    }
    @EventHandler
    public void join(PlayerJoinEvent event){
        // Only the value 1 counts as active; a missing key reads as 0, so no reminder is sent
        // before any poll has started.
        if(plugin.getConfig().getInt("poll.active") == 1){
                 //if the poll is active
            String name = (String)plugin.getConfig().get("poll.name");
            Player player = event.getPlayer();
            player.sendMessage(ChatColor.YELLOW + "=======================================");
            player.sendMessage(ChatColor.BLUE + "Hey! Please Vote! " + ChatColor.RED + "/vote");
            // The name keeps the trailing space that the start command appends after each word.
            player.sendMessage(ChatColor.BLUE + "Vote name: " + ChatColor.RED + name);
            player.sendMessage(ChatColor.YELLOW + "=======================================");
            //Tell them
        }
    }
}
