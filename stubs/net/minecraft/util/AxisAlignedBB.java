// Stand-in for the game.
package net.minecraft.util;

public class AxisAlignedBB {
	public double field_72338_b;
}
