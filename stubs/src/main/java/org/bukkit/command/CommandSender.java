package org.bukkit.command;

/** Stand-in for the Bukkit API: whoever sends a command and can be sent a message. */
public interface CommandSender
{
  void sendMessage(String message);
}
