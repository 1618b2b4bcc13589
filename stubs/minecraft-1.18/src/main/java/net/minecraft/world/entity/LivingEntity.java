// Stand-in for the game's living entity: only what this project calls.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

public class LivingEntity extends Entity {
	private final MobType mobType;
	private final Map<EquipmentSlot, ItemStack> armor = new EnumMap<>(EquipmentSlot.class);
	private ItemStack mainHand = ItemStack.f_41583_;

	public LivingEntity(MobType mobType) {
		this.mobType = mobType;
	}

	public MobType m_6336_() {
		return mobType;
	}

	public ItemStack m_6844_(EquipmentSlot slot) {
		return armor.getOrDefault(slot, ItemStack.f_41583_);
	}

	public void m_8061_(EquipmentSlot slot, ItemStack stack) {
		armor.put(slot, stack);
	}

	public ItemStack m_21205_() {
		return mainHand;
	}

	/**
	 * Ignores the hand and always sets the main hand, unlike the game, which sets the hand it is
	 * given.
	 */
	public void m_21008_(InteractionHand hand, ItemStack stack) {
		mainHand = stack;
	}
}
