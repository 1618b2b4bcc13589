// Stand-in for the game's equipment slots: only what this project calls.
package net.minecraft.world.entity;

/** Declared from the feet up, so that the ordinal is the armor list index the code pairs with each slot. */
public enum EquipmentSlot {
	FEET, LEGS, CHEST, HEAD
}
