// Stand-in for the mod loader.
package net.minecraftforge.event.entity;

public class EntityJoinWorldEvent {
	public final Object entity;
	public EntityJoinWorldEvent(Object entity) { this.entity = entity; }
}
