/*
 * JUnit tests that load BetterPvP through the Main launcher and drive it with text commands, then
 * check the printed state line and the config files. load runs once: it empties config, plants old
 * files in the working folder and one already in config, and points the version check at v.txt.
 * Each test first joins world K in dimension 0, so tests depend on shared static state that some
 * tests restore at their end.
 */
package com.fenrozo;

import static org.junit.Assert.*;

import com.fenrozo.minimap.Minimap;
import com.fenrozo.notifications.NotificationHandler;
import com.fenrozo.settings.*;
import java.io.*;
import java.nio.file.*;
import java.util.Arrays;
import net.minecraft.client.main.Main;
import org.junit.*;
import xaero.patreon.Patreon2;

public class BetterPvPTest {
	@BeforeClass public static void load() throws Exception {
		Files.createDirectories(Paths.get("config"));
		// Gives each run the same starting files; a subfolder that is not empty would survive.
		for (File f : new File("config").listFiles()) f.delete();
		// The root pvpsettings.txt is expected to move into config, while the config copy of
		// samplewaypoints.txt, with its Kept_0 line, must win over the root one.
		write("pvpsettings.txt", "SLIME_CHUNKS:true");
		write("samplewaypoints.txt", "Old");
		write("config/samplewaypoints.txt", "Kept_0:1:2:3:0:K:Kept");
		// v.txt is the file that outdated rewrites before each version check.
		System.setProperty("bpvp.versions", "file:v.txt");
		Main.load("com.fenrozo.BetterPvP");
	}

	@Before public void join() throws Exception {
		run("join K 0");
	}

	static void write(String file, String... lines) throws IOException {
		Files.write(Paths.get(file), Arrays.asList(lines));
	}

	static String read(String file) throws IOException {
		return new String(Files.readAllBytes(Paths.get("config", file)));
	}

	static String setting(String name) throws IOException {
		// Splits at the name only at the file start or after a newline, so "WAYPOINTS" does not
		// match the INGAME_WAYPOINTS line, and returns the rest of that line: "zoom:2" gives "2".
		return read("pvpsettings.txt").split("(^|\n)" + name + ":")[1].split("\n")[0];
	}

	static String run(String... lines) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf));
		for (String line : lines) {
			// Clearing per line means only the last command's output comes back, which is what has
			// and the other callers check.
			buf.reset();
			Main.run(line);
		}
		System.setOut(out);
		return buf.toString();
	}

	static void has(String expected, String... lines) throws Exception {
		String printed = run(lines);
		assertTrue(printed, printed.contains(expected));
	}

	static void tap(String key) throws Exception {
		run("press " + key, "release " + key);
	}

	static boolean outdated(String... lines) throws IOException {
		write("v.txt", lines);
		// Setting isOutdated to true first means a false result shows that checkModVersion cleared
		// it.
		BetterPvP.isOutdated = true;
		BetterPvP.instance.checkModVersion();
		return BetterPvP.isOutdated;
	}

	@Test public void loadAppendsTheModKeys() {
		// subList(4, 26) covers 22 entries, the number of bindings ModSettings declares.
		assertEquals(Arrays.asList(com.fenrozo.events.ControlsHandler.toAdd), Arrays.asList(BetterPvP.mc.field_71474_y.field_74324_K).subList(4, 26));
	}

	@Test public void oldFilesMoveUnlessConfigHasThem() throws IOException {
		assertFalse(new File("pvpsettings.txt").exists());
		assertEquals("Slime Chunks: ON", BetterPvP.settings.getKeyBinding(ModOptions.SLIME_CHUNKS));
		assertTrue(new File("samplewaypoints.txt").exists() && read("samplewaypoints.txt").contains("Kept_0"));
	}

	@Test public void updateCheck() throws Exception {
		// The lines are a message, a number checked against ignoreUpdate, and a version string;
		// 1.7.10_1.12.0 is expected to count as outdated and 1.7.10_1.11.2 not.
		assertTrue(outdated("Update out", "5", "1.7.10_1.12.0"));
		assertEquals("\u00A7e\u00A7lUpdate out", BetterPvP.message);
		assertNull(BetterPvP.latestVersion);
		assertFalse(outdated("m", "5", "1.7.10_1.11.2"));
		assertFalse(outdated("m", "five"));
		ModSettings.ignoreUpdate = 5;
		assertFalse(outdated("m", "5"));
		ModSettings.ignoreUpdate = 0;
		// latestVersion is expected to be filled only with patronLevel 2; the level is reset
		// before the assert so a failure does not leak it into other tests.
		Patreon2.patronLevel = 2;
		outdated("m", "5", "1.7.10_1.12.0");
		Patreon2.patronLevel = 0;
		assertEquals("1.12.0", BetterPvP.latestVersion);
		Files.delete(Paths.get("v.txt"));
		BetterPvP.instance.checkModVersion();
		assertFalse(BetterPvP.isOutdated);
	}

	@Test public void updateNoticeShowsOnce() throws Exception {
		outdated("Update out", "5");
		// A fresh handler, because the shown flag lasts for the life of a handler instance.
		BetterPvP.notificationHandler = new NotificationHandler();
		has("chat: \u00A7e\u00A7lUpdate out", "join N 0");
		assertFalse(run("join N 0").contains("chat:"));
	}

	@Test public void betterSprintHoldsForward() throws Exception {
		has("forward=true", "press key.sprint");
		has("forward=false", "release key.sprint");
	}

	@Test public void eatKeySelectsTheNextFood() throws Exception {
		// Food in slots 2 and 7 with slot 6 selected: Eat Food should pick 7, go back to 6 on
		// release, wrap round to 2 once 7 holds stone, and do nothing once no food is left.
		has("slot=7 use=true", "give 2 food", "give 7 food", "slot 6", "press Eat Food");
		has("slot=6 use=false", "release Eat Food");
		has("slot=2 use=true", "give 7 stone", "press Eat Food");
		has("slot=6 use=false", "release Eat Food", "give 2 stone", "press Eat Food");
		run("release Eat Food");
	}

	@Test public void numberKeysRestoreTheFirstSlot() throws Exception {
		// Slot 3 selects index 2, Slot 5 held over it selects 4, and releasing both returns to the
		// first slot, 8. With Better Numbers off, Slot 3 leaves the slot alone.
		has("slot=2 use=true", "slot 8", "press Slot 3");
		has("slot=4 use=true", "press Slot 5");
		has("slot=8 use=false", "release Slot 5", "release Slot 3");
		// Value 0 still flips the option; the second call restores it for later tests.
		BetterPvP.settings.setOptionValue(ModOptions.BETTER_NUMBERS, 0);
		has("slot=8 use=false", "press Slot 3");
		run("release Slot 3");
		BetterPvP.settings.setOptionValue(ModOptions.BETTER_NUMBERS, 0);
	}

	@Test public void toggleSneak() throws Exception {
		has("sneak=true", "press Toggle Sneak");
		has("sneak=false", "release Toggle Sneak", "press Toggle Sneak");
		// Pressing the game's sneak key while the toggle is on is expected to end the toggle.
		has("sneak=false", "release Toggle Sneak", "press Toggle Sneak", "press key.sneak", "release key.sneak");
		run("release Toggle Sneak");
	}

	@Test public void toggleKeysFlipAndSave() throws Exception {
		// Each pair is a key name suffix and a saved setting name. Toggle Waypoints is checked
		// against both WAYPOINTS and INGAME_WAYPOINTS, and an even number of taps must leave
		// chunkGrid at -1.
		for (String[] c : new String[][]{{"Minimap", "MINIMAP"}, {"Waypoints", "WAYPOINTS"}, {"Waypoints", "INGAME_WAYPOINTS"}, {"Slime Chunks", "SLIME_CHUNKS"}, {"Grid", "chunkGrid"}}) {
			tap("Toggle " + c[0]);
			String once = setting(c[1]);
			tap("Toggle " + c[0]);
			assertNotEquals(once, setting(c[1]));
		}
		assertEquals("-1", setting("chunkGrid"));
	}

	@Test public void zoomKeysStepAndWrap() throws Exception {
		for (int i = 0; i < 4; i++) {
			int zoom = BetterPvP.settings.zoom;
			tap("Zoom In");
			// From zoom 3, Zoom In gives 0, and two Zoom Out presses from there give 2, which
			// equals (3 + 3) % 4.
			assertEquals("" + (zoom + 1) % 4, setting("zoom"));
			tap("Zoom Out");
			tap("Zoom Out");
			assertEquals("" + (zoom + 3) % 4, setting("zoom"));
		}
	}

	@Test public void settingsSurviveARestart() throws Exception {
		tap("Toggle Grid");
		// A new instance reads the file that the first tap wrote; the second tap puts the grid
		// back for other tests.
		ModSettings restarted = new ModSettings();
		restarted.loadSettings();
		tap("Toggle Grid");
		assertEquals(0, restarted.chunkGrid);
	}

	@Test public void instantWaypointAtTheFlooredPosition() throws Exception {
		run("join W14 0", "pos 10.7 64 -3.2");
		tap("Instant Waypoint");
		// 10.7 floors to 10 and -3.2 to -4; the symbol is X and the name Waypoint.
		assertTrue(read("samplewaypoints.txt").matches("(?s).*W14_0:10:64:-4:\\d+:X:Waypoint.*"));
	}

	@Test public void waypointsAreKeptPerWorld() throws Exception {
		run("join W17 0");
		tap("Instant Waypoint");
		run("join W17b 0");
		assertTrue(Minimap.waypoints.list.isEmpty());
		tap("Instant Waypoint");
		run("join W17 0");
		assertEquals(1, Minimap.waypoints.list.size());
	}

	@Test public void largeMapWhileHeld() throws Exception {
		run("press Large Map");
		int size = Minimap.image.getWidth();
		run("release Large Map");
		assertTrue(Minimap.image.getWidth() < size);
	}

	@Test public void settingsScreenFlipsAnOption() throws Exception {
		// Button 0 is MINIMAP, which is on by default, so one click shows OFF; clicking it again
		// restores it, and 200 closes the screen.
		has("(0) Minimap: OFF", "press PvP Settings", "release PvP Settings", "click 0");
		assertEquals("false", setting("MINIMAP"));
		has("screen=none", "click 0", "click 200");
	}

	@Test public void newWaypointScreenNeedsAName() throws Exception {
		// Saving with an empty name keeps the screen open; key 15 is Tab, which moves typing from
		// the name field to the symbol field.
		has("screen=GuiAddWaypoint", "join W10 0", "pos 1 2 3", "press New Waypoint", "release New Waypoint", "click 0");
		assertTrue(Minimap.waypoints.list.isEmpty());
		has("screen=none", "type Home", "key 15", "type H", "click 0");
		assertTrue(read("samplewaypoints.txt").matches("(?s).*W10_0:1:2:3:\\d+:H:Home.*"));
	}

	@Test public void waypointsScreenRenamesAndDeletes() throws Exception {
		run("join W11 0");
		tap("Instant Waypoint");
		tap("Instant Waypoint");
		has("(3) Waypoint", "press Waypoints Menu", "release Waypoints Menu");
		// Editing prefills the name, so typing Camp gives WaypointCamp. Each Save or Delete
		// reopens the list, so ids 3 and 2 then pick the second waypoint and Delete. The remaining
		// line is written last because this world's lines follow all others.
		run("click 2", "type Camp", "click 0", "click 3", "click 2", "click 0");
		assertTrue(read("samplewaypoints.txt").matches("(?s).*W11_0:[^\n]*:WaypointCamp\n"));
	}
}
