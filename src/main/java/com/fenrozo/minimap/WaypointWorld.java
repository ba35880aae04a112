/*
 * Holds the current world's waypoints; loadWaypoints replaces the whole list on every join.
 */
package com.fenrozo.minimap;

import java.util.ArrayList;

public class WaypointWorld {
	/** The current world's waypoints; null until they are loaded. */
	public ArrayList<Waypoint> list;
}
