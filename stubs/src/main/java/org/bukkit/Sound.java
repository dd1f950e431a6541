package org.bukkit;

/** Stand-in for the Bukkit API: the sounds that can be played to a player. */
public enum Sound
{
  CAT_MEOW, WOLF_HOWL
}
