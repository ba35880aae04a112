// Stand-in for the game.
package net.minecraft.client.multiplayer;

import net.minecraft.world.storage.WorldInfo;

public class WorldClient {
	private final WorldInfo info;
	/**
	 * Minecraft builds this from network and settings, not WorldInfo.
	 */
	public WorldClient(WorldInfo info) { this.info = info; }
	public WorldInfo func_72912_H() { return info; }
}
