// Stand-in for the game's client player: chat lines print as "chat: TEXT".
package net.minecraft.client.entity;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.*;

public class EntityClientPlayerMP {
	public double field_70165_t, field_70161_v;
	public AxisAlignedBB field_70121_D = new AxisAlignedBB();
	public int field_71093_bK;
	public InventoryPlayer field_71071_by = new InventoryPlayer();
	public void func_145747_a(IChatComponent chat) { System.out.println("chat: " + chat.func_150260_c()); }
}
