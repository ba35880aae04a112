// Stand-in for the game's text field: drawing prints it, "> " when focused.
package net.minecraft.client.gui;

public class GuiTextField {
	private String text = "";
	private boolean focused;
	public GuiTextField(FontRenderer font, int x, int y, int width, int height) {}
	public void func_146180_a(String text) { this.text = text; }
	public String func_146179_b() { return text; }
	public void func_146195_b(boolean focused) { this.focused = focused; }
	public boolean func_146206_l() { return focused; }
	public void func_146194_f() { System.out.println((focused ? "> [" : "  [") + text + "]"); }
	/**
	 * Only appends; the game's field also deletes text and caps its length.
	 */
	public void func_146201_a(char c, int key) { if (focused && c >= ' ') text += c; }
}
