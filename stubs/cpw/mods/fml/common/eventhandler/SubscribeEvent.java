// Stand-in for the mod loader.
package cpw.mods.fml.common.eventhandler;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface SubscribeEvent {}
