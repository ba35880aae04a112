// Stand-in for the game's screen: drawing prints its buttons.
package net.minecraft.client.gui;

import java.util.*;
import net.minecraft.client.Minecraft;

public class GuiScreen {
	public Minecraft field_146297_k;
	public int field_146294_l, field_146295_m;
	public List<GuiButton> field_146292_n = new ArrayList<GuiButton>();
	protected FontRenderer field_146289_q;
	public void func_146280_a(Minecraft mc, int width, int height) {
		field_146297_k = mc;
		field_146289_q = mc.field_71466_p;
		field_146294_l = width;
		field_146295_m = height;
		field_146292_n.clear();
		func_73866_w_();
	}
	public void func_73866_w_() {}
	public void func_146284_a(GuiButton button) {}
	public void func_73869_a(char c, int key) {
		// Unlike the game, Escape here closes without regrabbing the mouse.
		if (key == 1) field_146297_k.func_147108_a(null);
	}
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		for (GuiButton b : field_146292_n) System.out.println("(" + b.field_146127_k + ") " + b.field_146126_j);
	}
}
