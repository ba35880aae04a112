/*
 * When the client's own player entity joins a world, reloads that world's waypoints from the
 * waypoints file and then gives the update notice. Joins by any other entity are ignored.
 */
package com.fenrozo.events;

import com.fenrozo.BetterPvP;
import com.fenrozo.minimap.Minimap;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

public class Events {
	@SubscribeEvent
	public void joinWorld(EntityJoinWorldEvent event) throws IOException {
		if (event.entity != Minecraft.func_71410_x().field_71439_g) {
			return;
		}
		BetterPvP.getSettings().loadWaypoints(Minimap.getCurrentWorld());
		BetterPvP.notificationHandler.notifyUpdate();
	}
}
