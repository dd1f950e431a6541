package org.bukkit.plugin;

import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for the Bukkit API: the name, version, main class and commands that plugin.yml declares. */
public class PluginDescriptionFile
{
  private final Map<String, Object> yaml;
  private final Map<String, Command> commands = new LinkedHashMap<>();

  @SuppressWarnings("unchecked")
  public PluginDescriptionFile(InputStream stream)
  {
    yaml = new Yaml().load(stream);
    ((Map<String, Map<String, Object>>) yaml.get("commands")).forEach(
        (name, command) -> commands.put(name, new Command(name, (String) command.get("usage"))));
  }

  public String getName()
  {
    return String.valueOf(yaml.get("name"));
  }

  public String getVersion()
  {
    return String.valueOf(yaml.get("version"));
  }

  public String getMain()
  {
    return String.valueOf(yaml.get("main"));
  }

  /** The declared commands by name. */
  public Map<String, Command> getCommands()
  {
    return commands;
  }
}
