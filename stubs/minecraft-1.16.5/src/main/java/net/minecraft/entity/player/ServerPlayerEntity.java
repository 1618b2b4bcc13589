// Stand-in for the game's server-side player: only what this project calls.
package net.minecraft.entity.player;

import net.minecraft.entity.CreatureAttribute;

public class ServerPlayerEntity extends PlayerEntity {
	public ServerPlayerEntity(CreatureAttribute attribute) {
		super(attribute);
	}
}
