// Stand-in for the game.
package net.minecraft.client;

import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.settings.GameSettings;

public class Minecraft {
	private static final Minecraft instance = new Minecraft();
	public GameSettings field_71474_y = new GameSettings();
	public PlayerControllerMP field_71442_b = new PlayerControllerMP();
	public EntityClientPlayerMP field_71439_g;
	public WorldClient field_71441_e;
	public GuiScreen field_71462_r;
	public FontRenderer field_71466_p = new FontRenderer();
	public static Minecraft func_71410_x() { return instance; }
	public void func_147108_a(GuiScreen screen) {
		field_71462_r = screen;
		// Always a fixed 320 by 240; the game passes its scaled window size.
		if (screen != null) screen.func_146280_a(this, 320, 240);
	}
}
