/*
 * Holds a player's state and, unlike Bukkit, prints each message, speed, velocity and sound change
 * as a line beginning with the player's name.
 */
package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.util.Vector;

/**
 * Stand-in for the Bukkit API: an online player. What they receive, and each change made to them,
 * is printed as a line that starts with their name.
 */
public class Player
  implements CommandSender
{
  private final String name;
  private final Server server;
  private final PrintStream out;
  private final Location location;
  /**
   * These values are fixed here, unlike Bukkit, where they change during play.
   */
  private final GameMode gameMode = GameMode.SURVIVAL;
  private final int foodLevel = 20;
  private final double health = 20;
  private float walkSpeed = 0.2F;
  private float flySpeed = 0.1F;
  private Vector velocity = new Vector(0, 0, 0);

  public Player(String name, Server server, PrintStream out, Location location)
  {
    this.name = name;
    this.server = server;
    this.out = out;
    this.location = location;
  }

  public void sendMessage(String message)
  {
    out.println(name + ": " + message);
  }

  /** Refuses a speed outside -1 to 1. */
  private static float speed(float value)
  {
    if (value < -1 || value > 1)
    {
      throw new IllegalArgumentException(value + " is not between -1 and 1");
    }
    return value;
  }

  public void setWalkSpeed(float value)
  {
    walkSpeed = speed(value);
    sendMessage("walk speed " + walkSpeed);
  }

  public void setFlySpeed(float value)
  {
    flySpeed = speed(value);
    sendMessage("fly speed " + flySpeed);
  }

  public void setVelocity(Vector velocity)
  {
    this.velocity = velocity;
    sendMessage("velocity " + velocity.getX() + ", " + velocity.getY() + ", " + velocity.getZ());
  }

  public Vector getVelocity()
  {
    return velocity;
  }

  public void playSound(Location location, Sound sound, float volume, float pitch)
  {
    sendMessage("sound " + sound + " at " + location + " volume " + volume + " pitch " + pitch);
  }

  public Location getLocation()
  {
    return location;
  }

  public World getWorld()
  {
    return location.getWorld();
  }

  public GameMode getGameMode()
  {
    return gameMode;
  }

  public int getFoodLevel()
  {
    return foodLevel;
  }

  public double getHealth()
  {
    return health;
  }

  public String getDisplayName()
  {
    return name;
  }

  public Server getServer()
  {
    return server;
  }
}
