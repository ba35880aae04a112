/*
 * Adds the mod's key bindings to the game's list and reacts to their presses and releases:
 * changing map, waypoint, slime-chunk, grid and zoom settings and saving them, opening mod
 * screens, adding instant waypoints, holding sprint and sneak, and temporarily switching the
 * hotbar slot. keyDown and keyUp share the static flags and lastItemSelected, so the slot held
 * before a press is put back on the matching release. findFood supplies the slot for the eat key.
 * The mod bindings appear in the game's list only after the constructor has run.
 */
package com.fenrozo.events;

import com.fenrozo.BetterPvP;
import com.fenrozo.gui.GuiAddWaypoint;
import com.fenrozo.gui.GuiPvpSettings;
import com.fenrozo.gui.GuiWaypoints;
import com.fenrozo.minimap.Minimap;
import com.fenrozo.minimap.Waypoint;
import com.fenrozo.settings.ModOptions;
import com.fenrozo.settings.ModSettings;

import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.item.ItemFood;

public class ControlsHandler {
    /**
     * Set from getBetterSprint when field_151444_V goes down; while true, every later keyDown
     * presses field_74351_w again, until that binding is released.
     */
    public static boolean sprint = false;
    public static boolean eat = false;
    public static boolean number = false;
    public static boolean sneak = false;
    /**
     * Slot held before a slot key or the eat key switched it, or -1 when none is remembered; keyUp
     * restores it and resets it to -1.
     */
    public static int lastItemSelected = -1;
    /**
     * Built from ModSettings's static bindings when this class loads; its 22 entries are appended
     * in this order.
     */
    public static KeyBinding[] toAdd = new KeyBinding[]{ModSettings.keyInstantWaypoint, ModSettings.keyToggleGrid, ModSettings.keyToggleSlimes, ModSettings.keyToggleWaypoints, ModSettings.keyToggleMap, ModSettings.keyLargeMap, ModSettings.keyWaypoints, ModSettings.newWaypoint, ModSettings.keyBindZoom, ModSettings.keyBindZoom1, ModSettings.keyBindEat, ModSettings.keyBindToggleSneak, ModSettings.keyBindPvP1, ModSettings.keyBindPvP2, ModSettings.keyBindPvP3, ModSettings.keyBindPvP4, ModSettings.keyBindPvP5, ModSettings.keyBindPvP6, ModSettings.keyBindPvP7, ModSettings.keyBindPvP8, ModSettings.keyBindPvP9, ModSettings.keyBindSettings};

    // Appends the mod's key bindings to the game's key binding list.
    public ControlsHandler() {
        GameSettings settings = Minecraft.func_71410_x().field_71474_y;
        KeyBinding[] binds = settings.field_74324_K;
        // Example: with 35 game bindings the new array has 57 entries, the game's at 0 to 34 and
        // toAdd at 35 to 56.
        int size = binds.length+toAdd.length;
        settings.field_74324_K = new KeyBinding[size];
        for(int i = 0;i<binds.length;i++) {
        	settings.field_74324_K[i] = binds[i];
        }
        for(int i = binds.length;i<size;i++) {
        	settings.field_74324_K[i] = toAdd[i-binds.length];
        }
    }

    public static void setKeyState(KeyBinding kb, boolean pressed) {
        KeyBinding.func_74510_a(kb.func_151463_i(), pressed);
    }

    public static boolean isDown(KeyBinding kb) {
        return GameSettings.func_100015_a(kb);
    }

    public void keyDown(KeyBinding kb, boolean tickEnd, boolean isRepeat) {
        Minecraft mc = Minecraft.func_71410_x();
        // Nothing is handled at tick end or when mc.field_71442_b.func_78747_a() returns true.
        if (tickEnd || mc.field_71442_b.func_78747_a()) {
            return;
        }
        if (kb == Minecraft.func_71410_x().field_71474_y.field_151444_V) {
            sprint = BetterPvP.getSettings().getBetterSprint();
        }
        if (kb == ModSettings.keyBindEat) {
            // eat becomes true only when better numbers are on and field_74313_G is not already
            // held; otherwise it is false.
            eat = BetterPvP.getSettings().getBetterNumbers() ? !ControlsHandler.isDown(mc.field_71474_y.field_74313_G) : false;
        }
        if (kb == ModSettings.keyBindSettings) {
            mc.func_147108_a(new GuiPvpSettings(null, BetterPvP.getSettings()));
        }
        if (kb == ModSettings.newWaypoint&&BetterPvP.getSettings().waypointsGUI()) {
            mc.func_147108_a(new GuiAddWaypoint(null, BetterPvP.getSettings(), null));
        }
        if (kb == ModSettings.keyWaypoints&&BetterPvP.getSettings().waypointsGUI()) {
            mc.func_147108_a(new GuiWaypoints(null));
        }
        if (kb == ModSettings.keyLargeMap) {
            Minimap.enlargedMap = true;
            Minimap.resetImage();
        }
        if(kb == ModSettings.keyToggleMap) {
        	try {
				BetterPvP.getSettings().setOptionValue(ModOptions.MINIMAP, 0);	
				BetterPvP.getSettings().saveSettings();				
			} catch (IOException e) {
				e.printStackTrace();
			}	
        }
        if(kb == ModSettings.keyToggleWaypoints) {
        	try {
				BetterPvP.getSettings().setOptionValue(ModOptions.INGAME_WAYPOINTS, 0);	
				BetterPvP.getSettings().setOptionValue(ModOptions.WAYPOINTS, 0);	
				BetterPvP.getSettings().saveSettings();	
			} catch (IOException e) {
				e.printStackTrace();
			}
        }
        if(kb == ModSettings.keyToggleSlimes) {
        	try {
				BetterPvP.getSettings().setOptionValue(ModOptions.SLIME_CHUNKS, 0);	
				BetterPvP.getSettings().saveSettings();				
			} catch (IOException e) {
				e.printStackTrace();
			}	
        }
        if(kb == ModSettings.keyToggleGrid) {
        	try {
				// flips the grid setting between its value and a negative (disabled) counterpart
				BetterPvP.getSettings().chunkGrid = -BetterPvP.getSettings().chunkGrid-1;
				BetterPvP.getSettings().saveSettings();				
			} catch (IOException e) {
				e.printStackTrace();
			}	
        }
        if(kb == ModSettings.keyInstantWaypoint&&BetterPvP.getSettings().waypointsGUI()&&Minimap.waypoints.list!=null) {
        	// Coordinates are the floored player position; the colour index is Math.random() times
        	// one less than the colour count, cast down, so with 16 colours it falls in 0 to 14.
        	// The list is saved for the current world right after adding.
        	Waypoint instant = new Waypoint(Minimap.myFloor(mc.field_71439_g.field_70165_t), Minimap.myFloor(mc.field_71439_g.field_70121_D.field_72338_b), Minimap.myFloor(mc.field_71439_g.field_70161_v), "Waypoint", "X", (int) (Math.random()*(ModSettings.ENCHANT_COLORS.length-1)));
    		Minimap.waypoints.list.add(instant);
			try {
				BetterPvP.settings.saveWaypoints(Minimap.getCurrentWorld());
			} catch (IOException e) {
				e.printStackTrace();
			}
        }
        int selected = -1;
		// The slot is read before any change so the first switch can remember it.
		int ifLastNeeded = mc.field_71439_g.field_71071_by.field_70461_c;
        // findFood's slot is the default while eat is set, but a slot key below overrides it; a -1
        // result leaves the hotbar alone.
        if (eat) {
            selected = findFood();
        }
        if (BetterPvP.getSettings().getBetterNumbers()) {
            // Slot keys 1 to 9 map to hotbar indices 0 to 8.
            if (kb == ModSettings.keyBindPvP1) {
                selected = 0;
            } else if (kb == ModSettings.keyBindPvP2) {
                selected = 1;
            } else if (kb == ModSettings.keyBindPvP3) {
                selected = 2;
            } else if (kb == ModSettings.keyBindPvP4) {
                selected = 3;
            } else if (kb == ModSettings.keyBindPvP5) {
                selected = 4;
            } else if (kb == ModSettings.keyBindPvP6) {
                selected = 5;
            } else if (kb == ModSettings.keyBindPvP7) {
                selected = 6;
            } else if (kb == ModSettings.keyBindPvP8) {
                selected = 7;
            } else if (kb == ModSettings.keyBindPvP9) {
                selected = 8;
            }
            if (selected != -1) {
                // Only the first switch records the old slot, so pressing several slot keys before
                // releasing still returns to the slot held at the start.
                if (lastItemSelected == -1) {
                    lastItemSelected = ifLastNeeded;
                }
                ControlsHandler.setKeyState(mc.field_71474_y.field_74313_G, true);
                mc.field_71439_g.field_71071_by.field_70461_c = selected;
                number = true;
            }
        }
        if (sprint) {
            ControlsHandler.setKeyState(mc.field_71474_y.field_74351_w, true);
        }
        if(BetterPvP.getSettings().getKeepSneak()) {
	        // With keep-sneak on, each press of the toggle key flips sneak and sets field_74311_E
	        // to match, so sneaking stays held without holding a key.
	        if(kb == ModSettings.keyBindToggleSneak) {	        	
	        	sneak = !sneak;
	        	setKeyState(mc.field_71474_y.field_74311_E, sneak);
	        }
        }
    }
    public void keyUp(KeyBinding kb, boolean tickEnd) {
    	Minecraft mc = Minecraft.func_71410_x();
        EntityClientPlayerMP player = mc.field_71439_g;
        if (tickEnd) {
            return;
        }
        if (kb == Minecraft.func_71410_x().field_71474_y.field_151444_V) {
            sprint = false;
            // Ends the forced press, leaving field_74351_w down only if isDown reports it held and
            // mc.field_71462_r is null.
            ControlsHandler.setKeyState(mc.field_71474_y.field_74351_w, isDown(mc.field_71474_y.field_74351_w)&&mc.field_71462_r==null);
        }
        if (kb == ModSettings.keyBindZoom) {
            try {
                BetterPvP.getSettings().setOptionValue(ModOptions.ZOOM, 1);
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (kb == ModSettings.keyBindZoom1) {
        	// zoom steps down and wraps: with four entries in zooms, 0 becomes -1 and is reset to
        	// 3. The new index is then saved.
        	BetterPvP.getSettings().zoom--;
        	if(BetterPvP.getSettings().zoom==-1) {
        		BetterPvP.getSettings().zoom = BetterPvP.getSettings().zooms.length-1;
        	}
            try {
                BetterPvP.getSettings().saveSettings();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (kb == ModSettings.keyLargeMap) {
            Minimap.enlargedMap = false;
            Minimap.resetImage();
        }
        int selected = -1;
        // Releasing the eat key ends eating only if field_74313_G is not held; selected takes the
        // current slot, never -1, just to enter the restore branch.
        if(kb == ModSettings.keyBindEat) {
        	if(!isDown(mc.field_71474_y.field_74313_G)) {
        		selected = player.field_71071_by.field_70461_c;
        		eat = false;
        	}
        }
        // These values only mark that a slot key was released; the slot restored is
        // lastItemSelected, not selected.
        if (kb == ModSettings.keyBindPvP1) {
            selected = 1;
        } else if (kb == ModSettings.keyBindPvP2) {
            selected = 2;
        } else if (kb == ModSettings.keyBindPvP3) {
            selected = 3;
        } else if (kb == ModSettings.keyBindPvP4) {
            selected = 4;
        } else if (kb == ModSettings.keyBindPvP5) {
            selected = 5;
        } else if (kb == ModSettings.keyBindPvP6) {
            selected = 6;
        } else if (kb == ModSettings.keyBindPvP7) {
            selected = 7;
        } else if (kb == ModSettings.keyBindPvP8) {
            selected = 8;
        } else if (kb == ModSettings.keyBindPvP9) {
            selected = 9;
        }
        if (selected != -1) {
            // The press forced in keyDown is cleared only when isDown reports the binding not
            // held.
            if (!ControlsHandler.isDown(mc.field_71474_y.field_74313_G)) {
                ControlsHandler.setKeyState(mc.field_71474_y.field_74313_G, false);
            }
            number = false;
            if (lastItemSelected != -1) {
                player.field_71071_by.field_70461_c = lastItemSelected;
                lastItemSelected = -1;
            }
        }
        // Releasing field_74311_E itself while the toggle is on turns the toggle off.
        if(sneak&&kb == mc.field_71474_y.field_74311_E) {
			sneak = !sneak; 
			setKeyState(mc.field_71474_y.field_74311_E, sneak);
        }
    }
    // Finds the first hotbar slot holding food, starting from the current slot and wrapping around.
    public int findFood() {
        Minecraft mc = Minecraft.func_71410_x();
        int toReturn = -1;
        ItemFood test = null;
        // An empty slot makes the call on a null entry throw and a non-food item makes the cast
        // throw; both are caught and the next slot is tried. Example: current slot 5 with food
        // only in slot 2 checks 5 to 8, then 0 and 1, and returns 2; with no food anywhere it
        // returns -1.
        int i = mc.field_71439_g.field_71071_by.field_70461_c;
        while (i < 9) {
            try {
                test = (ItemFood)mc.field_71439_g.field_71071_by.field_70462_a[i].func_77973_b();
                toReturn = i;
                break;
            }
            catch (Exception e) {
                ++i;
            }
        }
        if (toReturn == -1) {
            i = 0;
            while (i < mc.field_71439_g.field_71071_by.field_70461_c) {
                try {
                    test = (ItemFood)mc.field_71439_g.field_71071_by.field_70462_a[i].func_77973_b();
                    toReturn = i;
                    break;
                }
                catch (Exception e) {
                    ++i;
                }
            }
        }
        return toReturn;
    }

}
