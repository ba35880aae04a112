/*
 * Shares the map image and the current world's waypoints. The image is 256 pixels square with
 * enlargedMap set and 128 otherwise, so resetImage must run again after enlargedMap changes.
 * getCurrentWorld joins the world info's func_76065_j and the player's field_71093_bK with "_", so
 * world W10 in dimension 0 gives "W10_0".
 */
package com.fenrozo.minimap;

import java.awt.image.BufferedImage;

import net.minecraft.client.Minecraft;

public class Minimap {
	public static boolean enlargedMap;
	public static BufferedImage image;
	public static WaypointWorld waypoints = new WaypointWorld();

	static {
		resetImage();
	}

	public static void resetImage() {
		int size = enlargedMap ? 256 : 128;
		image = new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB);
	}

	/**
	 * Rounds toward negative infinity, so -3.2 gives -4 where a plain cast would give -3.
	 */
	public static int myFloor(double d) {
		return (int) Math.floor(d);
	}

	public static String getCurrentWorld() {
		Minecraft mc = Minecraft.func_71410_x();
		return mc.field_71441_e.func_72912_H().func_76065_j() + "_" + mc.field_71439_g.field_71093_bK;
	}
}
