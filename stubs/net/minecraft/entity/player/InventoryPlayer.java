// Stand-in for the game.
package net.minecraft.entity.player;

public class InventoryPlayer {
	public int field_70461_c;
	public net.minecraft.item.ItemStack[] field_70462_a = new net.minecraft.item.ItemStack[36];
}
