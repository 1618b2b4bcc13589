// Stand-in for Forge's entity join event: only what this project calls.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.eventbus.api.Event;

public class EntityJoinWorldEvent extends Event {
	private final Entity entity;
	private final LevelAccessor world;

	public EntityJoinWorldEvent(Entity entity, LevelAccessor world) {
		this.entity = entity;
		this.world = world;
	}

	public Entity getEntity() {
		return entity;
	}

	public LevelAccessor getWorld() {
		return world;
	}
}
