// Stand-in for the game's entity class: only what this project calls.
package net.minecraft.entity;

import net.minecraft.nbt.CompoundNBT;

public class Entity {
	private final CompoundNBT persistentData = new CompoundNBT();
	private double x;
	private double y;
	private double z;

	public double func_226277_ct_() {
		return x;
	}

	public double func_226278_cu_() {
		return y;
	}

	public double func_226281_cx_() {
		return z;
	}

	public CompoundNBT getPersistentData() {
		return persistentData;
	}
}
