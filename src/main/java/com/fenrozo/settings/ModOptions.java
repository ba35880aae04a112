/*
 * Options in the settings screen's order. Ordinals double as button ids, and constant names are
 * the keys in the saved options file, so renaming a constant breaks reading older files.
 */
package com.fenrozo.settings;

public enum ModOptions {
	MINIMAP("Minimap"), WAYPOINTS("Waypoints"), INGAME_WAYPOINTS("In-game Waypoints"), SLIME_CHUNKS("Slime Chunks"), ZOOM("Zoom"),
	BETTER_SPRINT("Better Sprint"), BETTER_NUMBERS("Better Numbers"), KEEP_SNEAK("Keep Sneak"), UPDATE_NOTIFICATION("Update Notification");

	public final String displayName;

	ModOptions(String displayName) {
		this.displayName = displayName;
	}
}
