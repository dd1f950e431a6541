package org.bukkit.plugin.java;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginDescriptionFile;

/** Stand-in for the Bukkit API: a plugin, given its description by the server that loads it. */
public abstract class JavaPlugin
{
  private PluginDescriptionFile description;

  /** Called by the server once it has created the plugin. */
  public final void init(PluginDescriptionFile description)
  {
    this.description = description;
  }

  public PluginDescriptionFile getDescription()
  {
    return description;
  }

  public void onEnable()
  {
  }

  public void onDisable()
  {
  }

  /** Returns whether the command was handled; when not, the server sends its usage. */
  public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
  {
    return false;
  }
}
