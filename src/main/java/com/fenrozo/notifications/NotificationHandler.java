/*
 * Sends the update message to the player's chat at most once per handler instance, and only while
 * BetterPvP.isOutdated is set. It adds the latest version on a second line when one is known. A
 * client player must exist when it runs.
 */
package com.fenrozo.notifications;

import com.fenrozo.BetterPvP;

import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.Minecraft;
import net.minecraft.util.ChatComponentText;

public class NotificationHandler {
	private boolean shown = false;

	public void notifyUpdate() {
		if (shown || !BetterPvP.isOutdated) {
			return;
		}
		shown = true;
		EntityClientPlayerMP player = Minecraft.func_71410_x().field_71439_g;
		player.func_145747_a(new ChatComponentText(BetterPvP.message));
		if (BetterPvP.latestVersion != null) {
			player.func_145747_a(new ChatComponentText("Latest version: " + BetterPvP.latestVersion));
		}
	}
}
