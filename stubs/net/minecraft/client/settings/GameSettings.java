// Stand-in for the game: its own four keys, and the keys held in place of the keyboard.
package net.minecraft.client.settings;

import java.util.*;
import static org.lwjgl.input.Keyboard.*;

public class GameSettings {
	public static final Set<Integer> held = new HashSet<Integer>();
	public KeyBinding field_74351_w = new KeyBinding("key.forward", KEY_W, "movement");
	public KeyBinding field_151444_V = new KeyBinding("key.sprint", KEY_LCONTROL, "movement");
	public KeyBinding field_74311_E = new KeyBinding("key.sneak", KEY_LSHIFT, "movement");
	public KeyBinding field_74313_G = new KeyBinding("key.use", -99, "gameplay");
	public KeyBinding[] field_74324_K = {field_74351_w, field_151444_V, field_74311_E, field_74313_G};
	/**
	 * Reads the static held set here, whereas the game asks the live keyboard or mouse.
	 */
	public static boolean func_100015_a(KeyBinding kb) { return held.contains(kb.func_151463_i()); }
}
