/*
 * Mutable waypoint record: an integer block position, a name, a symbol and a color number, all
 * public and edited in place.
 */
package com.fenrozo.minimap;

public class Waypoint {
	public int x, y, z;
	public String name, symbol;
	public int color;

	public Waypoint(int x, int y, int z, String name, String symbol, int color) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.name = name;
		this.symbol = symbol;
		this.color = color;
	}
}
