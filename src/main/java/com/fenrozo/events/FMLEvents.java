/*
 * Turns held-key state into press and release calls on BetterPvP.ch. On each client tick phase it
 * checks every game key binding and reports only what changed since that same phase last ran.
 * Start and end phases keep separate sets, so each edge reaches the handler once per phase, and
 * nothing is tracked while no player exists.
 */
package com.fenrozo.events;

import com.fenrozo.BetterPvP;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;

public class FMLEvents {
	private final Set<KeyBinding> downAtStart = new HashSet<KeyBinding>();
	private final Set<KeyBinding> downAtEnd = new HashSet<KeyBinding>();

	@SubscribeEvent
	public void clientTick(TickEvent.ClientTickEvent event) {
		Minecraft mc = Minecraft.func_71410_x();
		if (mc.field_71439_g == null) {
			return;
		}
		boolean tickEnd = event.phase == TickEvent.Phase.END;
		Set<KeyBinding> down = tickEnd ? downAtEnd : downAtStart;
		for (KeyBinding kb : mc.field_71474_y.field_74324_K) {
			if (ControlsHandler.isDown(kb)) {
				if (down.add(kb)) BetterPvP.ch.keyDown(kb, tickEnd, false);
			} else if (down.remove(kb)) {
				BetterPvP.ch.keyUp(kb, tickEnd);
			}
		}
	}
}
