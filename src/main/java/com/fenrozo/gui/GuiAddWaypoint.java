/*
 * Screen that either creates a waypoint at the player's floored block position or, given an
 * existing waypoint, renames or deletes it. Save and Delete rewrite the current world's waypoints
 * through ModSettings, Cancel writes nothing, and every button returns to the parent screen. Tab
 * swaps focus between the name and symbol fields.
 */
package com.fenrozo.gui;

import com.fenrozo.minimap.Minimap;
import com.fenrozo.minimap.Waypoint;
import com.fenrozo.settings.ModSettings;

import java.io.IOException;

import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;

import org.lwjgl.input.Keyboard;

public class GuiAddWaypoint extends GuiScreen {
	private final GuiScreen parent;
	private final ModSettings settings;
	private final Waypoint waypoint; // null for a new waypoint
	private GuiTextField nameField, initialsField;

	public GuiAddWaypoint(GuiScreen parent, ModSettings settings, Waypoint waypoint) {
		this.parent = parent;
		this.settings = settings;
		this.waypoint = waypoint;
	}

	@Override
	public void func_73866_w_() {
		int x = field_146294_l / 2 - 100;
		nameField = new GuiTextField(field_146289_q, x, 60, 200, 20);
		initialsField = new GuiTextField(field_146289_q, x, 100, 200, 20);
		nameField.func_146195_b(true);
		field_146292_n.add(new GuiButton(0, x, 140, "Save"));
		field_146292_n.add(new GuiButton(1, x, 164, "Cancel"));
		if (waypoint != null) {
			nameField.func_146180_a(waypoint.name);
			initialsField.func_146180_a(waypoint.symbol);
			field_146292_n.add(new GuiButton(2, x, 188, "Delete"));
		}
	}

	@Override
	public void func_146284_a(GuiButton button) {
		String name = nameField.func_146179_b();
		if (button.field_146127_k == 0) {
			// An empty name leaves the screen open with nothing saved; an empty symbol is allowed.
			if (name.isEmpty()) {
				return;
			}
			if (waypoint == null) {
				EntityClientPlayerMP p = field_146297_k.field_71439_g;
				// The color is Math.random() times 15 for the 16-entry ENCHANT_COLORS, truncated,
				// so it ranges from 0 to 14. Height comes from the bottom of the player's bounding
				// box.
				Minimap.waypoints.list.add(new Waypoint(Minimap.myFloor(p.field_70165_t), Minimap.myFloor(p.field_70121_D.field_72338_b), Minimap.myFloor(p.field_70161_v), name, initialsField.func_146179_b(), (int) (Math.random() * (ModSettings.ENCHANT_COLORS.length - 1))));
			} else {
				waypoint.name = name;
				waypoint.symbol = initialsField.func_146179_b();
			}
		} else if (button.field_146127_k == 2) {
			Minimap.waypoints.list.remove(waypoint);
		}
		try {
			// Cancel (id 1) skips the write. Delete (id 2) is only added when editing, so waypoint
			// is not null there.
			if (button.field_146127_k != 1) {
				settings.saveWaypoints(Minimap.getCurrentWorld());
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Reached even when saving throws, so every button closes back to the parent.
		field_146297_k.func_147108_a(parent);
	}

	@Override
	public void func_73869_a(char c, int key) {
		if (key == Keyboard.KEY_TAB) {
			// The symbol field takes the name field's old focus before the name field flips, so
			// focus swaps; with neither focused, the name field gains it.
			initialsField.func_146195_b(nameField.func_146206_l());
			nameField.func_146195_b(!nameField.func_146206_l());
			return;
		}
		// Both fields get the key, but only a focused field changes its text.
		nameField.func_146201_a(c, key);
		initialsField.func_146201_a(c, key);
		super.func_73869_a(c, key);
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		nameField.func_146194_f();
		initialsField.func_146194_f();
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}
}
