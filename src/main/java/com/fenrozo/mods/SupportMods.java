/*
 * Its one load method has an empty body, so calling it changes nothing.
 */
package com.fenrozo.mods;

public class SupportMods {
	public static void load() {
		// The code names no other mod to support.
	}
}
