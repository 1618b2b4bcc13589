// Stand-in for the game's server-side player: only what this project calls.
package net.minecraft.server.level;

import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
	public ServerPlayer(MobType mobType) {
		super(mobType);
	}
}
