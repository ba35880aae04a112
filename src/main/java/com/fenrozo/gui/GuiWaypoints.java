/*
 * Lists the current world's waypoints as buttons below Done (id 0) and Add (id 1). Add or a
 * waypoint button opens GuiAddWaypoint with this screen as its parent.
 */
package com.fenrozo.gui;

import com.fenrozo.BetterPvP;
import com.fenrozo.minimap.Minimap;
import com.fenrozo.minimap.Waypoint;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;

public class GuiWaypoints extends GuiScreen {
	private final GuiScreen parent;

	public GuiWaypoints(GuiScreen parent) {
		this.parent = parent;
	}

	@Override
	public void func_73866_w_() {
		field_146292_n.add(new GuiButton(0, field_146294_l / 2 + 5, field_146295_m - 28, "Done"));
		field_146292_n.add(new GuiButton(1, field_146294_l / 2 - 205, field_146295_m - 28, "Add"));
		for (Waypoint w : Minimap.waypoints.list) {
			// Waypoint buttons take ids from 2 in list order, which the click handler relies on
			// when it indexes the list with id - 2.
			field_146292_n.add(new GuiButton(field_146292_n.size(), field_146294_l / 2 - 100, 22 * field_146292_n.size(), w.name + " (" + w.x + ", " + w.y + ", " + w.z + ")"));
		}
	}

	@Override
	public void func_146284_a(GuiButton button) {
		int id = button.field_146127_k;
		field_146297_k.func_147108_a(id == 0 ? parent : new GuiAddWaypoint(this, BetterPvP.getSettings(), id == 1 ? null : Minimap.waypoints.list.get(id - 2)));
	}
}
