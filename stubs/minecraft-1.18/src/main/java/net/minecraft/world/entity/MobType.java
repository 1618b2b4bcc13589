// Stand-in for the game's mob type: only what this project calls. Other types are made with new.
package net.minecraft.world.entity;

public class MobType {
	public static final MobType f_21641_ = new MobType();
}
