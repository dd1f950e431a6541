/*
 * Each test loads the compiled plugin from target/classes into a Server that prints to an
 * in-memory buffer, types one or more command lines as a player or the console, and compares the
 * printed lines with the expected ones. JUnit makes a new instance for each test, so the buffer,
 * the server and its players Steve and Alex start fresh every time. The plugin is enabled before
 * each test, and type clears the buffer before each line, so a test sees only that line's output.
 */
package me.seldalin.run;

import static org.bukkit.ChatColor.GREEN;
import static org.bukkit.ChatColor.RED;
import static org.bukkit.ChatColor.YELLOW;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.util.Vector;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/** Starts the plugin through the stand-in server as the console does, with Steve and Alex online. */
class RunningPluginTest
{
  /**
   * Collects everything the server and its players print, as UTF-8, to match the reading in type.
   */
  private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
  private final Server server = new Server(new PrintStream(bytes, true, StandardCharsets.UTF_8), "Steve", "Alex");

  @BeforeEach
  void load() throws Exception
  {
    // The plugin must be enabled here before any line is dispatched, since dispatch reads the
    // plugin's command list.
    server.load(Path.of("target/classes"));
  }

  /** Types one line and returns what the server printed for it. */
  private List<String> type(String line)
  {
    // Without the reset, the result would also hold output from earlier lines in the same test.
    bytes.reset();
    server.dispatch(line);
    // lines() splits on any line terminator, so println's platform separator does not matter.
    return bytes.toString(StandardCharsets.UTF_8).lines().toList();
  }

  @Test
  void enableAndDisableLogNameAndVersion() throws Exception
  {
    List<String> log = new ArrayList<>();
    Handler handler = new Handler()
    {
      public void publish(LogRecord record)
      {
        log.add(record.getMessage());
      }

      public void flush()
      {
      }

      public void close()
      {
      }
    };
    // The enable and disable messages go to the "Minecraft" logger rather than the print stream,
    // so a handler records them and is then removed.
    Logger.getLogger("Minecraft").addHandler(handler);
    Server other = new Server(System.out);
    other.load(Path.of("target/classes"));
    // An empty input dispatches nothing, so run goes straight to onDisable, giving exactly the two
    // expected log messages.
    other.run(new BufferedReader(new StringReader("")));
    Logger.getLogger("Minecraft").removeHandler(handler);
    assertEquals(List.of("RunningPlugin Version 1.0 Has been enabled!", "RunningPlugin Has been disabled!"), log);
  }

  @Test
  void speedCommandsSetSpeedForPlayersAlone()
  {
    assertEquals(List.of("Steve: walk speed 1.0", "Steve: " + GREEN + "Running!"), type("Steve /run"));
    assertEquals(List.of("Steve: walk speed 0.2", "Steve: " + RED + "Walking!"), type("Steve /walk"));
    assertEquals(List.of("Steve: fly speed 1.0", "Steve: " + GREEN + "Whoosh!"), type("Steve /plane"));
    assertEquals(List.of("Steve: fly speed 0.1", "Steve: " + RED + "*rumble rumble*"), type("Steve /land"));
    // The console sender is not a Player, so the plugin refuses it and sends no speed line.
    assertEquals(List.of("console: " + RED + "Only players can use this command!"), type("console /run"));
  }

  @Test
  void soundsPlayToTheSenderAlone()
  {
    // Every player starts at 0, 64, 0 in world, so the expected sound lines embed that location's
    // text.
    String at = " at " + server.getPlayer("Steve").getLocation() + " volume 1.0 pitch 10.0";
    assertEquals(List.of("Steve: sound CAT_MEOW" + at, "Steve: " + GREEN + "Meow!"), type("Steve /meow"));
    assertEquals(List.of("Steve: sound WOLF_HOWL" + at, "Steve: " + GREEN + "Bark!"), type("Steve /bark"));
  }

  @Test
  void launchReplacesOnlyTheVerticalVelocity()
  {
    // This line prints too, but type clears the buffer first, so only the launch output is
    // compared: x 0.5 and z 2 are kept and y becomes 8.0.
    server.getPlayer("Steve").setVelocity(new Vector(0.5, -1, 2));
    assertEquals(List.of("Steve: velocity 0.5, 8.0, 2.0"), type("Steve /launch"));
  }

  @Test
  void getinfoShowsTheTargetFoundByPrefix()
  {
    // "Ste" finds Steve through getPlayer's prefix match.
    assertEquals(List.of("Alex: " + YELLOW + "=====Steve" + YELLOW + "=====", "Alex: " + YELLOW + "Gamemode: SURVIVAL",
        "Alex: " + YELLOW + "World: world", "Alex: " + YELLOW + server.getPlayer("Steve").getLocation(),
        "Alex: " + YELLOW + "Hunger: 20", "Alex: " + YELLOW + "Health: 20.0"), type("Alex /getinfo Ste"));
    assertEquals(List.of("Alex: " + RED + "Please target a player!"), type("Alex /getinfo"));
    assertEquals(List.of("Alex: " + RED + "Player is not online!"), type("Alex /getinfo Nobody"));
    // An empty list means the plugin returned true without sending anything, since a false return
    // makes the server print the usage.
    assertEquals(List.of(), type("Alex /getinfo Steve Alex"));
  }

  @ParameterizedTest
  @CsvSource({"strangle, strangled, strangled", "lick, licked, licked", "bite, bit, bitten", "hug, hugged, hugged",
      "kiss, kissed, kissed", "slap, slapped, slapped", "stab, stabbed, stabbed", "punch, punched, punched"})
  void socialCommandMessagesSenderAndTarget(String label, String done, String doneToYou)
  {
    // "bite" is the case where the sender's past form and the target's participle differ.
    assertEquals(List.of("Alex: " + RED + "You have " + done + " Steve", "Steve: " + RED + "Alex has " + doneToYou + " you!"),
        type("Alex /" + label + " Steve"));
  }

  @Test
  void socialCommandWithoutOneOnlineTargetSendsNoSocialLine()
  {
    assertEquals(List.of("Alex: " + RED + "You must target a player!"), type("Alex /slap"));
    assertEquals(List.of("Alex: " + RED + "Player is not online"), type("Alex /slap Nobody"));
    assertEquals(List.of(), type("Alex /slap Steve Alex"));
  }
}
