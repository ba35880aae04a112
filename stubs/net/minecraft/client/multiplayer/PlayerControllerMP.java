// Stand-in for the game.
package net.minecraft.client.multiplayer;

public class PlayerControllerMP {
	public boolean func_78747_a() { return false; }
}
