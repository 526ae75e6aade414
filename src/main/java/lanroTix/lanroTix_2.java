/*
 * Runs a single free-text poll kept in the plugin configuration under poll.active, poll.name and
 * poll.voters. Startvote clears old votes, stores the joined arguments as the name and marks the
 * poll active. Vote records one answer per sender name. Endvote marks the poll inactive and prints
 * every recorded answer. Start and end both save, reload and re-enable the plugin, so onEnable
 * registers the join reminder only while a poll is active.
 */
package lanroTix;

import java.util.Collections;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;
import org.bukkit.plugin.java.JavaPlugin;

public class lanroTix_2 extends JavaPlugin{

	
	
	public void onEnable(){
		// Clearing this plugin's listeners first stops repeated enable cycles from stacking
		// duplicate join reminders, and leaves none registered when the poll is inactive.
		HandlerList.unregisterAll(this);
		//Activate listener
		if(this.getConfig().getInt("poll.active") == 1){
	        this.getServer().getPluginManager().registerEvents(new lanroTixListener(this), this);
	    }
	}
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		if(cmd.getName().equalsIgnoreCase("Startvote") && args.length >= 1){
			//Reset Values
			this.getConfig().set("poll.voters", null);
			// Old voters are removed and this is saved first, so a restarted poll begins with no
			// recorded votes.
			this.getConfig().set("poll.active", 0);
			this.saveConfig();
			
			StringBuilder sb = new StringBuilder();
	        // Each argument is followed by a space, so the arguments Best and map become "Best map
	        // " with a trailing space.
	        for(int i = 0; i < args.length; i++) {
	        	sb.append(args[i]).append(" ");
	        }
	        //Proccess name
	        String name = sb.toString();
			
	        //Set Name of the vote
	        this.getConfig().set("poll.name", name);
			
	        //Activate the vote
			this.getConfig().set("poll.active", 1);
			
			sender.sendMessage(ChatColor.GREEN + "[lanroTix] " + ChatColor.BLUE + "You started the poll " + ChatColor.RED + name);
			sender.sendMessage(ChatColor.GREEN + "[lanroTix] " + ChatColor.BLUE + "It will not end until you run the command " + ChatColor.RED + "/endvote");
			
			//Save
			this.saveConfig();
			
			//Reload Plugin
	        this.reloadConfig();
	        // Disabling and then enabling re-runs onEnable, which now reads poll.active as 1 and
	        // registers the join listener.
	        this.setEnabled(false);
	        this.setEnabled(true);
			return true;
		}
		else if(cmd.getName().equalsIgnoreCase("Vote") && args.length >= 1){
				if(this.getConfig().getInt("poll.active") == 1){
					//Get player name
					String sname = sender.getName();
					// Votes are keyed by sender name, so a second vote under the same name is
					// refused; any sender can vote, not only players.
					if(this.getConfig().contains("poll.voters." + sname)){
						sender.sendMessage(ChatColor.GREEN + "[lanroTix] " + ChatColor.RED + "You can't vote twice!");
						return true;
					}
					
					//Proccess args
					StringBuilder sb = new StringBuilder();
			        for(int i = 0; i < args.length; i++) {
			        	sb.append(args[i]).append(" ");
			        }
			        String votee = sb.toString();
			        this.getConfig().set("poll.voters." + sname, votee);
			        sender.sendMessage(ChatColor.GREEN + "[lanroTix] " + ChatColor.BLUE + "Thanks for voting! Your vote has been recorded.");
			        //Save config
			        this.saveConfig();
			       
			
				    return true;
				}
				else{
					//Tell them there's no poll
					sender.sendMessage(ChatColor.GREEN + "[lanroTix] " + ChatColor.RED + "Sorry, we're not having a poll right now!");
					return true;
				}
		}
		
		else if(cmd.getName().equalsIgnoreCase("Endvote") && args.length == 0){
			//Check if they can run the command
			if(sender instanceof Player){
			}
			else{ //Goodbye!
				sender.sendMessage(ChatColor.GREEN + "[lanroTix] " + ChatColor.RED + "This command can only be run by a player!");
				return true;
			}
			
			if(this.getConfig().getInt("poll.active") == 1){
				sender.sendMessage(ChatColor.GREEN + "[lanroTix] " + ChatColor.RED + "You closed all polls!");
				//End Vote
				this.getConfig().set("poll.active", 0);
				//Show votes
				sender.sendMessage(ChatColor.GOLD + "Votes:");
				
				
				// No section exists when nobody has voted
				ConfigurationSection voters = this.getConfig().getConfigurationSection("poll.voters");
				// getValues(true) returns every key under poll.voters, mapping each voter name to
				// its answer text, which is printed as a single message.
				Map<String, Object> votes = voters == null ? Collections.<String, Object>emptyMap() : voters.getValues(true);
				sender.sendMessage(ChatColor.DARK_GREEN + votes.toString()); 
				
			    		        
			      
				
				this.saveConfig();
				 //Reload Plugin
		        this.reloadConfig();
		        // Re-enabling after poll.active becomes 0 unregisters the join reminder and
		        // registers no new one.
		        this.setEnabled(false);
		        this.setEnabled(true);
			}
			else{
				//Tell them
				sender.sendMessage(ChatColor.GREEN + "[lanroTix] " + ChatColor.RED + "No polls to end!");
			}
			return true;
		}
		// Returning false for unmatched commands or wrong argument counts lets Bukkit show the
		// command's usage text.
		return false;
	}
			
}
