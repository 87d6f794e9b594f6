/*
 * Loads the plug-in into a temporary plugins folder on the stub server, joins Bob and Alice and
 * vanishes Alice before each test. Each test then fires events through the plugin manager and
 * checks visibility, flight, action bars, messages and the saved file. Join and quit edit the
 * server's online list around each event; main prints the same scenario outside JUnit.
 */
package net.almerex.simplevanish;

import java.io.File;
import java.nio.file.Files;

import net.almerex.simplevanish.files.Database;

import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.*;

import static org.junit.Assert.*;

public class SimpleVanishTest {
    private final Server server = new Server();
    private File plugins;
    private Database database;
    private Player bob;
    private Player alice;
    @Before
    public void start() throws Exception {
        // The folder is kept in plugins so a test can reload from it or tamper with its file.
        JavaPlugin.load(server, plugins = Files.createTempDirectory("plugins").toFile());
        // Read after load, so this is the Database of this load; a later load replaces the static
        // but not this field.
        database = SimpleVanish.getDatabase();
        bob = join("Bob").getPlayer();
        alice = join("Alice").getPlayer();
        database.setVanish(alice, true);
    }
    private <T extends Event> T call(T event) {
        server.getPluginManager().callEvent(event);
        return event;
    }
    private PlayerJoinEvent join(String name) {
        Player player = new Player(server, name);
        // Added before the event so the handlers already see the player online.
        server.getOnlinePlayers().add(player);
        return call(new PlayerJoinEvent(player));
    }
    private PlayerQuitEvent quit(Player player) {
        PlayerQuitEvent event = call(new PlayerQuitEvent(player));
        // Removed only after the handlers ran, so they still see the player online.
        server.getOnlinePlayers().remove(player);
        return event;
    }
    @Test
    public void theStartCreatesOrLoadsTheFileThatAnOfflineVanishChanges() throws Exception {
        // Dave never joins, so this vanishes an offline player, whose state the reload below must
        // read back from the folder.
        database.setVanish(new Player(server, "Dave"), true);
        JavaPlugin.load(server, plugins);
        assertTrue(database.getVanished().size() == 1
                && SimpleVanish.getDatabase().isVanished(new Player(server, "Dave")));
        JavaPlugin.load(server, plugins = Files.createTempDirectory("plugins").toFile());
        assertTrue(new File(plugins, "SimpleVanish/database.db").isFile());
    }
    @Test
    public void vanishHidesFromAllButTheVanishedAndUnvanishUndoesIt() {
        // With this permission Bob keeps flight after unvanishing, while Alice, without it, loses
        // hers.
        bob.grantPermission("simplevanish.keep-fly");
        database.setVanish(bob, true);
        // Vanishing twice must not count Bob twice: with Alice the count is 2.
        database.setVanish(bob, true);
        assertTrue(alice.canSee(bob) && bob.getAllowFlight() && database.getVanished().size() == 2);
        database.setVanish(alice, false);
        assertFalse(alice.canSee(bob) || alice.getAllowFlight() || database.isVanished(alice));
        database.setVanish(bob, false);
        assertTrue(alice.canSee(bob) && bob.getAllowFlight() && database.getVanished().isEmpty());
    }
    @Test
    public void aFailedSaveIsLoggedAndTheEffectStillHappens() {
        StringBuilder logged = new StringBuilder();
        // append never returns null, so the filter records each message and keeps the record from
        // normal output.
        SimpleVanish.getInstance().getLogger().setFilter(record -> logged.append(record.getMessage()) == null);
        File file = new File(plugins, "SimpleVanish/database.db");
        file.delete();
        // A directory in place of the file makes the save fail.
        file.mkdir();
        database.setVanish(alice, false);
        assertTrue(logged.length() > 0 && bob.canSee(alice) && alice.getActionBars().contains("Vanish: Disabled"));
    }
    @Test
    public void onlyAVanishedPlayerSteppingOnABlockIsCancelled() {
        assertTrue(call(new PlayerInteractEvent(alice, Action.PHYSICAL, new Block())).isCancelled());
        // Each case changes one condition: a click, no block, or a player who is not vanished.
        assertFalse(call(new PlayerInteractEvent(alice, Action.RIGHT_CLICK_BLOCK, new Block())).isCancelled()
                || call(new PlayerInteractEvent(alice, Action.PHYSICAL, null)).isCancelled()
                || call(new PlayerInteractEvent(bob, Action.PHYSICAL, new Block())).isCancelled());
    }
    @Test
    public void movingResendsTheActionBarOnlyWhileVanished() {
        call(new PlayerMoveEvent(alice));
        call(new PlayerMoveEvent(bob));
        // Alice's first bar comes from the vanish in start, the second from the move.
        assertEquals("[Vanish: Enabled, Vanish: Enabled][]", alice.getActionBars() + "" + bob.getActionBars());
    }
    @Test
    public void aVanishedPlayerQuitsAndComesBackUnseen() {
        database.setVanish(bob, true);
        assertNull(quit(alice).getQuitMessage());
        assertTrue(database.getVanished().size() == 1 && database.isVanished(alice));
        Player carol = join("Carol").getPlayer();
        // A new Player object; the stub derives the UUID from the name, so it matches the saved
        // vanish.
        PlayerJoinEvent back = join("Alice");
        assertTrue(back.getJoinMessage() == null && back.getPlayer().canSee(bob) && back.getPlayer().getAllowFlight());
        // Carol is not vanished, so she sees neither vanished player and keeps her quit message.
        assertFalse(carol.canSee(bob) || carol.canSee(back.getPlayer()) || quit(carol).getQuitMessage() == null);
    }
    // The example: prints what the plug-in does.
    public static void main(String[] args) throws Exception {
        new SimpleVanishTest().example();
    }
    private void example() throws Exception {
        start();
        call(new PlayerMoveEvent(alice));
        PlayerInteractEvent plate = call(new PlayerInteractEvent(alice, Action.PHYSICAL, new Block()));
        System.out.println("Alice vanished, Bob sees her: " + bob.canSee(alice) + ", Carol joining: "
                + join("Carol").getPlayer().canSee(alice) + ", action bar: " + alice.getActionBars()
                + ", plate cancelled: " + plate.isCancelled() + ", quit message: " + quit(alice).getQuitMessage());
        alice = join("Alice").getPlayer();
        System.out.println("Back, Bob sees her: " + bob.canSee(alice));
        database.setVanish(alice, false);
        System.out.println("Unvanished, Bob sees her: " + bob.canSee(alice));
    }
}
