// Stand-in for the game's launcher: loads the named @Mod class as the loader does, then takes typed commands.
package net.minecraft.client.main;

import cpw.mods.fml.common.*;
import cpw.mods.fml.common.event.*;
import cpw.mods.fml.common.gameevent.TickEvent;
import java.io.*;
import java.lang.reflect.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.*;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.settings.*;
import net.minecraft.item.*;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

/**
 * Unlike the game's launcher, which starts the client, this loads one mod class and then runs text
 * commands from standard input.
 */
public class Main {
	public static void main(String[] args) throws Exception {
		load(args[0]);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null; ) {
			try {
				run(line);
			} catch (Exception e) {
				System.out.println("error: " + e);
			}
		}
	}

	public static void load(String modClass) throws Exception {
		Class<?> c = Class.forName(modClass);
		Object mod = c.newInstance();
		// Fills every public @Mod.Instance field whatever its value, then calls pre-init, init and
		// post-init handlers in that order.
		for (Field f : c.getFields()) if (f.isAnnotationPresent(Mod.Instance.class)) f.set(null, mod);
		for (Object event : new Object[]{new FMLPreInitializationEvent(), new FMLInitializationEvent(), new FMLPostInitializationEvent()})
			for (Method m : c.getMethods())
				if (m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterTypes()[0] == event.getClass()) m.invoke(mod, event);
	}

	public static void run(String line) throws Exception {
		Minecraft mc = Minecraft.func_71410_x();
		EntityClientPlayerMP p = mc.field_71439_g;
		GameSettings gs = mc.field_71474_y;
		GuiScreen s = mc.field_71462_r;
		String[] a = line.trim().split(" +");
		String c = a[0];
		if (c.equals("join")) {
			mc.field_71441_e = new WorldClient(new WorldInfo(a[1]));
			mc.field_71439_g = p = new EntityClientPlayerMP();
			p.field_71093_bK = Integer.parseInt(a[2]);
			MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(p));
		} else if (c.equals("pos")) {
			p.field_70165_t = Double.parseDouble(a[1]);
			p.field_70121_D.field_72338_b = Double.parseDouble(a[2]);
			p.field_70161_v = Double.parseDouble(a[3]);
		} else if (c.equals("give")) {
			p.field_71071_by.field_70462_a[Integer.parseInt(a[1])] = new ItemStack(a[2].equals("food") ? new ItemFood() : new Item());
		} else if (c.equals("slot")) {
			p.field_71071_by.field_70461_c = Integer.parseInt(a[1]);
		} else if (c.equals("press") || c.equals("release")) {
			boolean down = c.equals("press");
			String name = "";
			for (int i = 1; i < a.length; i++) {
				name = (name + " " + a[i]).trim();
				for (KeyBinding kb : gs.field_74324_K) {
					if (!kb.func_151464_g().equals(name)) continue;
					if (down) GameSettings.held.add(kb.func_151463_i());
					else GameSettings.held.remove(kb.func_151463_i());
					KeyBinding.func_74510_a(kb.func_151463_i(), down);
					name = "";
				}
			}
			if (!name.isEmpty()) System.out.println("no key: " + name);
			// Every press or release posts a START tick and then an END tick, so FMLEvents sees
			// each change in both phases.
			for (TickEvent.Phase phase : TickEvent.Phase.values()) FMLCommonHandler.instance().bus().post(new TickEvent.ClientTickEvent(phase));
		} else if (c.equals("click")) {
			for (GuiButton b : s.field_146292_n.toArray(new GuiButton[0])) if (b.field_146127_k == Integer.parseInt(a[1])) s.func_146284_a(b);
		} else if (c.equals("type")) {
			for (char ch : line.trim().substring(4).trim().toCharArray()) s.func_73869_a(ch, 0);
		} else if (c.equals("key")) {
			s.func_73869_a((char) 0, Integer.parseInt(a[1]));
		} else if (!c.isEmpty()) {
			System.out.println("unknown command: " + c);
		}
		p = mc.field_71439_g;
		s = mc.field_71462_r;
		System.out.println("slot=" + (p == null ? -1 : p.field_71071_by.field_70461_c) + " use=" + gs.field_74313_G.func_151470_d() + " forward="
				+ gs.field_74351_w.func_151470_d() + " sneak=" + gs.field_74311_E.func_151470_d() + " screen=" + (s == null ? "none" : s.getClass().getSimpleName()));
		if (s != null) s.func_73863_a(0, 0, 0);
	}
}
