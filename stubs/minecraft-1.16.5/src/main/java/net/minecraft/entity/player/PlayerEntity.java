// Stand-in for the game's player: only what this project calls.
package net.minecraft.entity.player;

import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;

public class PlayerEntity extends LivingEntity {
	public final PlayerInventory field_71071_by = new PlayerInventory();

	public PlayerEntity(CreatureAttribute attribute) {
		super(attribute);
	}

	/** A player's armor slots are its inventory's armor list. */
	@Override
	public ItemStack func_184582_a(EquipmentSlotType slot) {
		return field_71071_by.field_70460_b.get(slot.ordinal());
	}
}
