/*
 * A Bukkit plugin that turns player commands into small effects on the sender. It can change walk
 * or fly speed, play a sound to the sender alone, push them upward, or send chat lines. Bukkit
 * calls onEnable and onDisable at load and unload, and these only log. Bukkit calls onCommand for
 * each command, and no state is kept between calls, so each command works from the sender, label
 * and arguments alone. Commands that name a target look the name up among online players and then
 * reply to the sender, and the social ones also message the target.
 */
package me.seldalin.run;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

public class RunningPlugin
  extends JavaPlugin
{
  /**
   * Lines go to the shared logger named "Minecraft", so the plugin name is written into each
   * message by hand from the description.
   */
  public final Logger logger = Logger.getLogger("Minecraft");
  
  public static RunningPlugin plugin;
  
  /**
   * Reads the name from the plugin description, so the log line follows whatever plugin.yml
   * declares.
   */
  public void onDisable()
  {
    PluginDescriptionFile pdfFile = getDescription();
    this.logger.info(pdfFile.getName() + " Has been disabled!");
  }
  
  /**
   * Only logs the name and version; nothing is prepared here, so commands need no prior setup.
   */
  public void onEnable()
  {
    PluginDescriptionFile pdfFile = getDescription();
    this.logger.info(pdfFile.getName() + " Version " + pdfFile.getVersion() +  " Has been enabled!");
  }
  
  /**
   * Dispatches on the label the sender typed, compared without case, so an alias reaches a branch
   * only if it equals one of these names. Each test is a separate if, but a label matches at most
   * one name, so one branch runs per call. Returning true tells Bukkit the command was handled,
   * so Bukkit sends no usage text.
   */
  public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
  {
    // Every branch below acts on a Player, so any other sender, such as the console, is refused
    // here before the cast would throw ClassCastException.
    if (!(sender instanceof Player))
    {
      sender.sendMessage(ChatColor.RED + "Only players can use this command!");
      return true;
    }
    Player player = (Player)sender;
    if (commandLabel.equalsIgnoreCase("run"))
    {
      // Bukkit accepts walk speeds from -1 to 1, so 1.0 is the highest forward speed, five times
      // the default of 0.2.
      player.setWalkSpeed(1.0F);
      player.sendMessage(ChatColor.GREEN + "Running!");
    }
    if (commandLabel.equalsIgnoreCase("walk"))
    {
      // Sets the speed back to 0.2, the Bukkit default, which undoes the run command.
      player.setWalkSpeed(0.2F);
      player.sendMessage(ChatColor.RED + "Walking!");
    }
    if (commandLabel.equalsIgnoreCase("getinfo")) {
      // Only exactly one argument leads to a lookup. With two or more arguments both tests fail
      // and the command ends silently. Every target command below handles arguments the same way.
      if (args.length == 0)
      {
        player.sendMessage(ChatColor.RED + "Please target a player!");
      }
      else if (args.length == 1)
      {
        Player targetPlayer;
        // getPlayer gives null when no online player matches, which is the only case reported as
        // not online.
        if (player.getServer().getPlayer(args[0]) != null)
        {
          targetPlayer = player.getServer().getPlayer(args[0]);
          player.sendMessage(ChatColor.YELLOW + "=====" + targetPlayer.getDisplayName() + ChatColor.YELLOW + "=====");
          player.sendMessage(ChatColor.YELLOW + "Gamemode: " + targetPlayer.getGameMode());
          player.sendMessage(ChatColor.YELLOW + "World: " + targetPlayer.getWorld());
          // Concatenation turns the location into its toString form, and the world on the line
          // above the same way, rather than picking out chosen fields.
          player.sendMessage(ChatColor.YELLOW + "" + targetPlayer.getLocation());
          player.sendMessage(ChatColor.YELLOW + "Hunger: " + targetPlayer.getFoodLevel());
          player.sendMessage(ChatColor.YELLOW + "Health: " + targetPlayer.getHealth());
        }
        else
        {
          player.sendMessage(ChatColor.RED + "Player is not online!");
        }
      }
    }
    if (commandLabel.equalsIgnoreCase("meow"))
    {
      Location loc = player.getLocation();
      // Player.playSound plays only for this player at their own position, with volume 1.0 and
      // pitch 10.0, so others nearby hear nothing.
      player.playSound(loc, Sound.CAT_MEOW, 1.0F, 10.0F);
      player.sendMessage(ChatColor.GREEN + "Meow!");
    }
    if (commandLabel.equalsIgnoreCase("plane"))
    {
      // Fly speed also ranges from -1 to 1, so 1.0 is the maximum; the land command sets it back
      // to the default of 0.1. It has an effect only while the player is flying.
      player.setFlySpeed(1.0F);
      player.sendMessage(ChatColor.GREEN + "Whoosh!");
    }
    if (commandLabel.equalsIgnoreCase("land"))
    {
      player.setFlySpeed(0.1F);
      player.sendMessage(ChatColor.RED + "*rumble rumble*");
    }
    if (commandLabel.equalsIgnoreCase("bark"))
    {
      Location loc = player.getLocation();
      player.playSound(loc, Sound.WOLF_HOWL, 1.0F, 10.0F);
      player.sendMessage(ChatColor.GREEN + "Bark!");
    }
    if (commandLabel.equalsIgnoreCase("strangle")) {
      if (args.length == 0)
      {
        player.sendMessage(ChatColor.RED + "You must target a player!");
      }
      else if (args.length == 1)
      {
        Player targetPlayer;
        if (player.getServer().getPlayer(args[0]) != null)
        {
          targetPlayer = player.getServer().getPlayer(args[0]);
          // Only two chat lines are sent, and neither player's health nor position changes. If the
          // sender names themselves, they get both the sender's line and the target's line.
          player.sendMessage(ChatColor.RED + "You have strangled " + targetPlayer.getDisplayName());
          targetPlayer.sendMessage(ChatColor.RED + player.getDisplayName() + " has strangled you!");
        }
        else
        {
          player.sendMessage(ChatColor.RED + "Player is not online");
        }
      }
    }
    if (commandLabel.equalsIgnoreCase("lick")) {
      if (args.length == 0)
      {
        player.sendMessage(ChatColor.RED + "You must target a player!");
      }
      else if (args.length == 1)
      {
        Player targetPlayer;
        if (player.getServer().getPlayer(args[0]) != null)
        {
          targetPlayer = player.getServer().getPlayer(args[0]);
          player.sendMessage(ChatColor.RED + "You have licked " + targetPlayer.getDisplayName());
          targetPlayer.sendMessage(ChatColor.RED + player.getDisplayName() + " has licked you!");
        }
        else
        {
          player.sendMessage(ChatColor.RED + "Player is not online");
        }
      }
    }
    if (commandLabel.equalsIgnoreCase("bite")) {
      if (args.length == 0)
      {
        player.sendMessage(ChatColor.RED + "You must target a player!");
      }
      else if (args.length == 1)
      {
        Player targetPlayer;
        if (player.getServer().getPlayer(args[0]) != null)
        {
          targetPlayer = player.getServer().getPlayer(args[0]);
          player.sendMessage(ChatColor.RED + "You have bit " + targetPlayer.getDisplayName());
          targetPlayer.sendMessage(ChatColor.RED + player.getDisplayName() + " has bitten you!");
        }
        else
        {
          player.sendMessage(ChatColor.RED + "Player is not online");
        }
      }
    }
    if (commandLabel.equalsIgnoreCase("launch") && sender instanceof Player) {
      // Keeps the current X and Z velocity and replaces Y with 8.0 blocks per tick, so a moving
      // player keeps their heading while being thrown upward. No message is sent.
      player.setVelocity(new Vector(player.getVelocity().getX(), 8.0D, player.getVelocity().getZ()));
    }
    // hug, kiss, slap, stab and punch follow the same steps as strangle, lick and bite, differing
    // only in the wording of the two messages.
    if (commandLabel.equalsIgnoreCase("hug")) {
      if (args.length == 0)
      {
        player.sendMessage(ChatColor.RED + "You must target a player!");
      }
      else if (args.length == 1)
      {
        Player targetPlayer;
        if (player.getServer().getPlayer(args[0]) != null)
        {
          targetPlayer = player.getServer().getPlayer(args[0]);
          player.sendMessage(ChatColor.RED + "You have hugged " + targetPlayer.getDisplayName());
          targetPlayer.sendMessage(ChatColor.RED + player.getDisplayName() + " has hugged you!");
        }
        else
        {
          player.sendMessage(ChatColor.RED + "Player is not online");
        }
      }
    }
    if (commandLabel.equalsIgnoreCase("kiss")) {
      if (args.length == 0)
      {
        player.sendMessage(ChatColor.RED + "You must target a player!");
      }
      else if (args.length == 1)
      {
        Player targetPlayer;
        if (player.getServer().getPlayer(args[0]) != null)
        {
          targetPlayer = player.getServer().getPlayer(args[0]);
          player.sendMessage(ChatColor.RED + "You have kissed " + targetPlayer.getDisplayName());
          targetPlayer.sendMessage(ChatColor.RED + player.getDisplayName() + " has kissed you!");
        }
        else
        {
          player.sendMessage(ChatColor.RED + "Player is not online");
        }
      }
    }
    if (commandLabel.equalsIgnoreCase("slap")) {
      if (args.length == 0)
      {
        player.sendMessage(ChatColor.RED + "You must target a player!");
      }
      else if (args.length == 1)
      {
        Player targetPlayer;
        if (player.getServer().getPlayer(args[0]) != null)
        {
          targetPlayer = player.getServer().getPlayer(args[0]);
          player.sendMessage(ChatColor.RED + "You have slapped " + targetPlayer.getDisplayName());
          targetPlayer.sendMessage(ChatColor.RED + player.getDisplayName() + " has slapped you!");
        }
        else
        {
          player.sendMessage(ChatColor.RED + "Player is not online");
        }
      }
    }
    if (commandLabel.equalsIgnoreCase("stab")) {
      if (args.length == 0)
      {
        player.sendMessage(ChatColor.RED + "You must target a player!");
      }
      else if (args.length == 1)
      {
        Player targetPlayer;
        if (player.getServer().getPlayer(args[0]) != null)
        {
          targetPlayer = player.getServer().getPlayer(args[0]);
          player.sendMessage(ChatColor.RED + "You have stabbed " + targetPlayer.getDisplayName());
          targetPlayer.sendMessage(ChatColor.RED + player.getDisplayName() + " has stabbed you!");
        }
        else
        {
          player.sendMessage(ChatColor.RED + "Player is not online");
        }
      }
    }
    if (commandLabel.equalsIgnoreCase("punch")) {
      if (args.length == 0)
      {
        player.sendMessage(ChatColor.RED + "You must target a player!");
      }
      else if (args.length == 1)
      {
        Player targetPlayer;
        if (player.getServer().getPlayer(args[0]) != null)
        {
          targetPlayer = player.getServer().getPlayer(args[0]);
          player.sendMessage(ChatColor.RED + "You have punched " + targetPlayer.getDisplayName());
          targetPlayer.sendMessage(ChatColor.RED + player.getDisplayName() + " has punched you!");
        }
        else
        {
          player.sendMessage(ChatColor.RED + "Player is not online");
        }
      }
    }
    // No branch returns early, so every label ends here with true, even one that matched no branch
    // or had the wrong number of arguments.
    return true;
  }
}
