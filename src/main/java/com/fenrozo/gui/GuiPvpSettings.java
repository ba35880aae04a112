/*
 * Settings screen with one button per ModOptions value, its id being the option's ordinal, plus
 * Done (id 200) back to the parent. A click maps the id back to its option, changes it through
 * setOptionValue (which also saves) and relabels the button.
 */
package com.fenrozo.gui;

import com.fenrozo.settings.ModOptions;
import com.fenrozo.settings.ModSettings;

import java.io.IOException;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;

public class GuiPvpSettings extends GuiScreen {
	private final GuiScreen parent;
	private final ModSettings settings;

	public GuiPvpSettings(GuiScreen parent, ModSettings settings) {
		this.parent = parent;
		this.settings = settings;
	}

	@Override
	public void func_73866_w_() {
		ModOptions[] options = ModOptions.values();
		for (int i = 0; i < options.length; i++) {
			// Two columns 160 pixels apart, rows 24 pixels apart: option 3 goes in the right
			// column of row 1.
			field_146292_n.add(new GuiButton(i, field_146294_l / 2 - 155 + i % 2 * 160, field_146295_m / 6 + 24 * (i / 2), settings.getKeyBinding(options[i])));
		}
		field_146292_n.add(new GuiButton(200, field_146294_l / 2 - 100, field_146295_m / 6 + 168, "Done"));
	}

	@Override
	public void func_146284_a(GuiButton button) {
		if (button.field_146127_k == 200) {
			field_146297_k.func_147108_a(parent);
			return;
		}
		ModOptions option = ModOptions.values()[button.field_146127_k];
		try {
			settings.setOptionValue(option, 1);
		} catch (IOException e) {
			e.printStackTrace();
		}
		button.field_146126_j = settings.getKeyBinding(option);
	}
}
