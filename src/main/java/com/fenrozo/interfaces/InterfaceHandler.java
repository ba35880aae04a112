/*
 * Keeps named screen positions as {x, y} arrays. loadPresets puts the minimap at 0, 0, and load
 * then overwrites or adds entries from ./config/pvpinterfaces.txt when that file exists.
 */
package com.fenrozo.interfaces;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;

public class InterfaceHandler {
	public static final HashMap<String, int[]> places = new HashMap<String, int[]>();

	public static void loadPresets() {
		places.put("minimap", new int[]{0, 0});
	}

	// Saved places are lines "name:x:y".
	public static void load() throws IOException {
		File file = new File("./config/pvpinterfaces.txt");
		if (!file.exists()) {
			return;
		}
		for (String line : Files.readAllLines(file.toPath())) {
			String[] a = line.split(":");
			// A line with fewer than three parts, or with a part that is not a number, throws;
			// earlier lines stay loaded and later ones are skipped.
			places.put(a[0], new int[]{Integer.parseInt(a[1]), Integer.parseInt(a[2])});
		}
	}
}
