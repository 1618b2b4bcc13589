// Stand-in for the game's equipment slots: only what this project calls.
package net.minecraft.inventory;

/** The armor slots, declared from the feet up so that the ordinal is the index within the ARMOR group. */
public enum EquipmentSlotType {
	FEET, LEGS, CHEST, HEAD;

	public static EquipmentSlotType func_220318_a(Group group, int index) {
		return values()[index];
	}

	public enum Group {
		ARMOR
	}
}
