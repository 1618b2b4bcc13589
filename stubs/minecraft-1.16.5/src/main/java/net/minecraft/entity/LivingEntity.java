// Stand-in for the game's living entity: only what this project calls.
package net.minecraft.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;

public class LivingEntity extends Entity {
	private final CreatureAttribute attribute;
	private final Map<EquipmentSlotType, ItemStack> armor = new EnumMap<>(EquipmentSlotType.class);
	private ItemStack mainHand = ItemStack.field_190927_a;

	public LivingEntity(CreatureAttribute attribute) {
		this.attribute = attribute;
	}

	public CreatureAttribute func_70668_bt() {
		return attribute;
	}

	public ItemStack func_184582_a(EquipmentSlotType slot) {
		return armor.getOrDefault(slot, ItemStack.field_190927_a);
	}

	public void func_184201_a(EquipmentSlotType slot, ItemStack stack) {
		armor.put(slot, stack);
	}

	public ItemStack func_184614_ca() {
		return mainHand;
	}

	/**
	 * Ignores the hand, always setting the main hand; in the game, OFF_HAND sets the off hand.
	 */
	public void func_184611_a(Hand hand, ItemStack stack) {
		mainHand = stack;
	}
}
