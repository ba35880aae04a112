/*
 * Holds the mod's key bindings and options, and reads and writes them as text files. Boolean
 * options live in the EnumSet on, ZOOM is an index into zooms, and chunkGrid and ignoreUpdate are
 * plain ints. Every setOptionValue call rewrites the whole options file. All worlds share one
 * waypoints file, keyed by the getCurrentWorld string: loadWaypoints replaces
 * Minimap.waypoints.list, and saveWaypoints writes it back over that world's old lines.
 */
package com.fenrozo.settings;

import com.fenrozo.BetterPvP;
import com.fenrozo.minimap.Minimap;
import com.fenrozo.minimap.Waypoint;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.*;

import net.minecraft.client.settings.KeyBinding;

import static com.fenrozo.settings.ModOptions.*;
import static org.lwjgl.input.Keyboard.*;

public class ModSettings {
	/**
	 * Built once when the class loads, all in the "PvP" category through key().
	 */
	public static KeyBinding keyInstantWaypoint = key("Instant Waypoint", KEY_B),
		keyToggleGrid = key("Toggle Grid", KEY_G),
		keyToggleSlimes = key("Toggle Slime Chunks", KEY_J),
		keyToggleWaypoints = key("Toggle Waypoints", KEY_K),
		keyToggleMap = key("Toggle Minimap", KEY_Y),
		keyLargeMap = key("Large Map", KEY_Z),
		keyWaypoints = key("Waypoints Menu", KEY_U),
		newWaypoint = key("New Waypoint", KEY_N),
		keyBindZoom = key("Zoom In", KEY_I),
		keyBindZoom1 = key("Zoom Out", KEY_O),
		keyBindEat = key("Eat Food", KEY_R),
		keyBindToggleSneak = key("Toggle Sneak", KEY_C),
		keyBindPvP1 = key("Slot 1", KEY_NUMPAD1),
		keyBindPvP2 = key("Slot 2", KEY_NUMPAD2),
		keyBindPvP3 = key("Slot 3", KEY_NUMPAD3),
		keyBindPvP4 = key("Slot 4", KEY_NUMPAD4),
		keyBindPvP5 = key("Slot 5", KEY_NUMPAD5),
		keyBindPvP6 = key("Slot 6", KEY_NUMPAD6),
		keyBindPvP7 = key("Slot 7", KEY_NUMPAD7),
		keyBindPvP8 = key("Slot 8", KEY_NUMPAD8),
		keyBindPvP9 = key("Slot 9", KEY_NUMPAD9),
		keyBindSettings = key("PvP Settings", KEY_P);
	/**
	 * Static, and copied from the on set of whichever instance flipped an option last.
	 */
	public static boolean updateNotification = true;
	public static int ignoreUpdate = 0;
	public static final String[] ENCHANT_COLORS = new String[16];
	static {
		// Entry i is the section sign followed by i in lowercase hex, so index 10 ends in "a".
		for (int i = 0; i < ENCHANT_COLORS.length; i++) ENCHANT_COLORS[i] = "\u00A7" + Integer.toHexString(i);
	}
	// the boolean options that are on
	private final EnumSet<ModOptions> on = EnumSet.complementOf(EnumSet.of(SLIME_CHUNKS, ZOOM));
	public int chunkGrid = -1;
	public int zoom = 0;
	public float[] zooms = {1, 2, 3, 4};

	public boolean getBetterSprint() {
		return on.contains(BETTER_SPRINT);
	}

	public boolean getBetterNumbers() {
		return on.contains(BETTER_NUMBERS);
	}

	public boolean getKeepSneak() {
		return on.contains(KEEP_SNEAK);
	}

	public boolean waypointsGUI() {
		return on.contains(MINIMAP);
	}

	private void flip(ModOptions option) {
		// remove returns false when the option is absent, so one call toggles either way;
		// updateNotification is then resynced from the set.
		if (!on.remove(option)) on.add(option);
		updateNotification = on.contains(UPDATE_NOTIFICATION);
	}

	public String getKeyBinding(ModOptions option) {
		// ZOOM shows its float factor, so zoom 1 reads "Zoom: 2.0x"; other options read ON or OFF.
		return option.displayName + ": " + (option == ZOOM ? zooms[zoom] + "x" : on.contains(option) ? "ON" : "OFF");
	}

	public void setOptionValue(ModOptions option, int value) throws IOException {
		// ZOOM steps by value and wraps, so 3 + 1 gives 0 with four factors. Every other option
		// ignores value and always flips, so passing 0 still toggles it.
		if (option == ZOOM) zoom = (zoom + value) % zooms.length;
		else flip(option);
		saveSettings();
	}

	public void saveSettings() throws IOException {
		List<String> lines = new ArrayList<String>();
		// Each option but ZOOM is written as its enum name and state, e.g. "SLIME_CHUNKS:false";
		// ZOOM goes in the zoom line as an index.
		for (ModOptions o : ModOptions.values()) if (o != ZOOM) lines.add(o + ":" + on.contains(o));
		lines.add("zoom:" + zoom);
		lines.add("chunkGrid:" + chunkGrid);
		lines.add("ignoreUpdate:" + ignoreUpdate);
		write(BetterPvP.optionsFile, lines);
	}

	public void loadSettings() throws IOException {
		// With no file, the defaults stay as they are.
		if (!BetterPvP.optionsFile.exists()) return;
		for (String line : Files.readAllLines(BetterPvP.optionsFile.toPath())) {
			// Any name other than zoom, chunkGrid or ignoreUpdate must be a ModOptions constant;
			// otherwise valueOf throws and the rest of the file is skipped.
			String[] a = line.split(":");
			if (a[0].equals("zoom")) zoom = Integer.parseInt(a[1]);
			else if (a[0].equals("chunkGrid")) chunkGrid = Integer.parseInt(a[1]);
			else if (a[0].equals("ignoreUpdate")) ignoreUpdate = Integer.parseInt(a[1]);
			else if (on.contains(ModOptions.valueOf(a[0])) != Boolean.parseBoolean(a[1])) flip(ModOptions.valueOf(a[0]));
		}
	}

	// Lines are "world:x:y:z:color:symbol:name"; only this world's lines are rewritten.
	public void saveWaypoints(String world) throws IOException {
		List<String> lines = new ArrayList<String>();
		// Other worlds' lines are copied unchanged. The ":" in the prefix keeps world W1_0 from
		// dropping lines of W1_01. Minimap.waypoints.list must already have been set by
		// loadWaypoints.
		if (BetterPvP.waypointsFile.exists())
			for (String line : Files.readAllLines(BetterPvP.waypointsFile.toPath())) if (!line.startsWith(world + ":")) lines.add(line);
		// The name goes last, so a name containing ":" still reads back whole.
		for (Waypoint w : Minimap.waypoints.list) lines.add(world + ":" + w.x + ":" + w.y + ":" + w.z + ":" + w.color + ":" + w.symbol + ":" + w.name);
		write(BetterPvP.waypointsFile, lines);
	}

	public void loadWaypoints(String world) throws IOException {
		// The list is replaced before the file check, so a missing file leaves an empty list
		// rather than the previous world's waypoints.
		Minimap.waypoints.list = new ArrayList<Waypoint>();
		if (!BetterPvP.waypointsFile.exists()) return;
		for (String line : Files.readAllLines(BetterPvP.waypointsFile.toPath())) {
			// A limit of 7 keeps colons inside the name: "W1_0:1:2:3:0:K:a:b" reads with name
			// "a:b" and symbol "K".
			String[] a = line.split(":", 7);
			if (a[0].equals(world))
				Minimap.waypoints.list.add(new Waypoint(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]), a[6], a[5], Integer.parseInt(a[4])));
		}
	}

	private static KeyBinding key(String description, int keyCode) {
		return new KeyBinding(description, keyCode, "PvP");
	}

	private static void write(File file, List<String> lines) throws IOException {
		// Creates missing parent folders first; Files.write then replaces the whole file.
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), lines);
	}
}
