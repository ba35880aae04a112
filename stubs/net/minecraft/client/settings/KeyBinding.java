// Stand-in for the game.
package net.minecraft.client.settings;

import java.util.*;

public class KeyBinding {
	private static final Map<Integer, KeyBinding> byCode = new HashMap<Integer, KeyBinding>();
	private final String description;
	private final int keyCode;
	private boolean pressed;
	/**
	 * The category argument is dropped here, whereas the game stores it on the binding.
	 */
	public KeyBinding(String description, int keyCode, String category) {
		this.description = description;
		this.keyCode = keyCode;
		byCode.put(keyCode, this);
	}
	public int func_151463_i() { return keyCode; }
	public boolean func_151470_d() { return pressed; }
	public String func_151464_g() { return description; }
	public static void func_74510_a(int keyCode, boolean pressed) {
		KeyBinding kb = byCode.get(keyCode);
		if (kb != null) kb.pressed = pressed;
	}
}
