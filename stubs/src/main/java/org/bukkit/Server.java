package org.bukkit;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for a Bukkit server, run from the console: it loads one plugin from its jar or classes
 * folder, with the named players online, and hands it each line typed as
 * "<player> /<label> [args...]" or "console /<label> [args...]". Everything is printed to the
 * stream it is given.
 */
public class Server
{
  private final PrintStream out;
  private final Map<String, Player> players = new LinkedHashMap<>();
  private JavaPlugin plugin;

  public Server(PrintStream out, String... names)
  {
    this.out = out;
    World world = new World("world");
    for (String name : names)
    {
      players.put(name.toLowerCase(), new Player(name, this, out, new Location(world, 0, 64, 0)));
    }
  }

  /** Reads plugin.yml from the jar or folder, creates the class that main names and enables it. */
  public void load(Path path) throws Exception
  {
    URLClassLoader loader = new URLClassLoader(new URL[] {path.toUri().toURL()}, getClass().getClassLoader());
    PluginDescriptionFile description;
    try (InputStream stream = loader.findResource("plugin.yml").openStream())
    {
      description = new PluginDescriptionFile(stream);
    }
    plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
    plugin.init(description);
    plugin.onEnable();
  }

  /** Hands one typed line to the plugin; when it returns false, the sender is sent the usage. */
  public void dispatch(String line)
  {
    String[] words = line.trim().split("\\s+");
    CommandSender sender = words[0].equalsIgnoreCase("console") ? message -> out.println("console: " + message)
        : players.get(words[0].toLowerCase());
    String label = words.length > 1 ? words[1].replaceFirst("^/", "") : "";
    Command command = plugin.getDescription().getCommands().get(label.toLowerCase());
    if (sender == null)
    {
      out.println("No player online named " + words[0]);
    }
    else if (command == null)
    {
      out.println("Unknown command: /" + label);
    }
    else if (!plugin.onCommand(sender, command, label, Arrays.copyOfRange(words, 2, words.length)))
    {
      sender.sendMessage(command.getUsage().replace("<command>", label));
    }
  }

  /** Hands on each line of the input, then disables the plugin. */
  public void run(BufferedReader in) throws IOException
  {
    for (String line; (line = in.readLine()) != null;)
    {
      dispatch(line);
    }
    plugin.onDisable();
  }

  /** The online player whose name starts with the text, ignoring case, the shortest first; else null. */
  public Player getPlayer(String name)
  {
    return players.values().stream()
        .filter(player -> player.getDisplayName().toLowerCase().startsWith(name.toLowerCase()))
        .min(Comparator.comparingInt(player -> player.getDisplayName().length()))
        .orElse(null);
  }

  /** Takes the plugin's jar or classes folder, then the names of the players online. */
  public static void main(String[] args) throws Exception
  {
    Server server = new Server(System.out, Arrays.copyOfRange(args, 1, args.length));
    server.load(Path.of(args[0]));
    server.run(new BufferedReader(new InputStreamReader(System.in)));
  }
}
