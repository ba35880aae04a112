/*
 * Entry class of the Forge mod. At initialization it checks patron status, loads interface
 * presets, builds the settings, moves the settings and waypoint files from the game folder into
 * ./config, loads settings, creates the key, event and notification handlers, checks the remote
 * version list and registers the event objects on both buses. Other classes read the state it
 * leaves in public static fields, such as settings, the handlers, message and the update flags.
 * getSettings returns null until load has assigned settings.
 */
package com.fenrozo;

import com.fenrozo.events.ControlsHandler;
import com.fenrozo.events.Events;
import com.fenrozo.events.FMLEvents;
import com.fenrozo.interfaces.InterfaceHandler;
import com.fenrozo.mods.SupportMods;
import com.fenrozo.notifications.NotificationHandler;
import com.fenrozo.settings.ModSettings;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.file.Files;

import net.minecraft.client.Minecraft;
import net.minecraftforge.common.MinecraftForge;

import xaero.patreon.Patreon2;
import xaero.patreon.PatreonMod;

@Mod(modid = "SampleBetterPvP", name = "Better PvP", version = "1.11.2")
public class BetterPvP {
    @Mod.Instance(value = "SampleBetterPvP")
    public static BetterPvP instance;
    public static final String versionID = "1.7.10_1.11.2";
    public static int newestUpdateID;
    /**
     * Starts true and is cleared only when the version list contains versionID, when update
     * notices are off or the newest id is ignored, or when the check fails.
     */
    public static boolean isOutdated = true;
    /**
     * versionID does not end in "fair", so fileLayout is "BetterPvP_&mod_Forge_&mc.jar" and
     * fileLayoutID is "bpvp"; that id is also the key getPatreon looks up.
     */
    public static String fileLayout = (versionID.endsWith("fair")?"BetterPvPFairPlay_&mod_Forge_&mc":"BetterPvP_&mod_Forge_&mc")+".jar";
    public static String fileLayoutID = versionID.endsWith("fair")?"bpvpfair":"bpvp";
    public static String latestVersion;
    public static ModSettings settings;
    public static PatreonMod getPatreon(){
    	return Patreon2.mods.get(fileLayoutID);
    }
    public static ModSettings getSettings() {
        return settings;
    }
    public static String message = "";
    public static ControlsHandler ch;
    public static Events events;
    public static FMLEvents fmlEvents;
    public static NotificationHandler notificationHandler;
    public static File old_optionsFile = new File("./pvpsettings.txt");
    public static File old_waypointsFile = new File("./samplewaypoints.txt");
    public static File optionsFile = new File("./config/pvpsettings.txt");
    public static File waypointsFile = new File("./config/samplewaypoints.txt");
    public static final File waypointsFolder = new File("./mods/SampleWaypoints");
    public static Minecraft mc = Minecraft.func_71410_x();

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {}

    @Mod.EventHandler
    public void load(FMLInitializationEvent event) throws IOException {
    	Patreon2.checkPatreon();
        Patreon2.rendersCapes = fileLayoutID;
        InterfaceHandler.loadPresets();
        InterfaceHandler.load();
        settings = new ModSettings();
        // move settings files from the old location into ./config
        if(old_optionsFile.exists()) {
        	// The move runs only when nothing exists at the config path, since Files.move fails on
        	// an existing target, and mkdirs creates ./config because Files.move does not create
        	// parent folders. A failing move throws IOException out of load.
        	if(!optionsFile.exists()) {
        		(new File("./config")).mkdirs();
        		Files.move(old_optionsFile.toPath(), optionsFile.toPath());
        	}
        }
        
        if(old_waypointsFile.exists()) {
        	if(!waypointsFile.exists()) {
        		(new File("./config")).mkdirs();
        		Files.move(old_waypointsFile.toPath(), waypointsFile.toPath());
        	}
        }
        settings.loadSettings();
        ch = new ControlsHandler();
        events = new Events();
        fmlEvents = new FMLEvents();
        notificationHandler = new NotificationHandler();
        checkModVersion();
        MinecraftForge.EVENT_BUS.register(events);
        FMLCommonHandler.instance().bus().register(fmlEvents);
        SupportMods.load();
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
    }

    // First line is the message, second the newest update id, the rest are released version ids.
    public void checkModVersion() {
        // The bpvp.versions system property overrides the default list address; spaces become %20
        // so a path containing them still forms a valid URL.
        String s = System.getProperty("bpvp.versions", "https://downloads.example/Versions/BetterPvPMod.txt");
        s = s.replaceAll(" ", "%20");
        BufferedReader reader = null;
        try {
            URL url = new URL(s);
            reader = new BufferedReader(new InputStreamReader(url.openStream()));
            String line = reader.readLine();
            if (line != null) {
                // The first line, prefixed with § formatting codes, is stored in message.
                message = "\u00A7e\u00A7l" + line;
            }
            line = reader.readLine();
            if (line != null) {
                // A non-numeric second line throws NumberFormatException, which the catch below
                // turns into an up-to-date result.
                newestUpdateID = Integer.parseInt(line);
                // Returning here skips the version list when update notices are off or the newest
                // id equals the ignored one.
                if (!ModSettings.updateNotification || newestUpdateID == ModSettings.ignoreUpdate) {
                    isOutdated = false;
                    reader.close();
                    return;
                }
            }
            String[] current = versionID.split("_");
            while ((line = reader.readLine()) != null) {
            	if(line.equals(versionID)) {
                	isOutdated = false;
                	continue;
            	}
            	// current is {"1.7.10", "1.11.2"}, so only the prefix is tested: at patron level 2
            	// or more a line "1.7.10_1.12" splits into two parts and sets latestVersion to
            	// "1.12", and each later matching line overwrites it.
            	if(Patreon2.patronLevel>=2&&line.startsWith(current[0])&&(current.length==2||line.endsWith(current[2]))) {           		
            		String[] args = line.split("_");
            		if(args.length==current.length) {
            			latestVersion = args[1];
            		}
            	}
            }
            reader.close();
        }
        catch (Exception e) {
            // Any network, read or parse failure counts as up to date, and the reader is closed
            // quietly.
            isOutdated = false;
            try { if (reader != null) reader.close(); } catch (IOException x) {}
        }
    }
}
