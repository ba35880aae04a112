// Stand-in for the patron sign-in library: no server, always unpaid (level 0, no mods).
package xaero.patreon;

import java.util.*;

public class Patreon2 {
	public static String rendersCapes;
	public static int patronLevel;
	public static final Map<String, PatreonMod> mods = new HashMap<String, PatreonMod>();
	public static void checkPatreon() {}
}
