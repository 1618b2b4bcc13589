/*
 * Gives qualifying living entities random armor and a main-hand item when they join a world, with
 * odds and item tiers set by the world's difficulty. A Forge event subscriber puts the event's
 * entity and world into a string-keyed map and passes it to executeProcedure. executeProcedure
 * checks the two keys it needs, filters and flags the entity, then rolls. On every difficulty one
 * tier roll fills all four armor slots and one roll sets the main hand. NORMAL and HARD then pass
 * slot contents through EnchantmentHelper.func_77504_a and write the results back. Each else-if
 * draws a fresh Math.random(), so later tiers have conditional rather than absolute odds.
 */
package net.selnelin.armoredmobs.procedures;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.selnelin.armoredmobs.ArmoredMobsMod;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Hand;
import net.minecraft.world.Difficulty;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Declares no fields. What carries over between calls lives on each entity: the equipment placed
 * below and the boolean flag written in executeProcedure.
 */
public class ArmoredMobSpawnsProcedure {
	@Mod.EventBusSubscriber
	private static class GlobalTrigger {
		/**
		 * Runs for every entity this event reports. executeProcedure marks each entity it equips,
		 * so when the event fires again for the same entity its gear stays as it is.
		 */
		@SubscribeEvent
		public static void onEntitySpawned(EntityJoinWorldEvent event) {
			// The event gives both the joining entity and the world it joins; both are needed by
			// executeProcedure, which receives them only through the map.
			Entity entity = event.getEntity();
			World world = event.getWorld();
			// executeProcedure reads its inputs by string key, so the key spellings here must
			// match the lookups there exactly ("entity", "world").
			Map<String, Object> dependencies = new HashMap<>();
			dependencies.put("x", entity.func_226277_ct_());
			dependencies.put("y", entity.func_226278_cu_());
			dependencies.put("z", entity.func_226281_cx_());
			// The event's World is stored under "world" and read back as an IWorld, which World
			// satisfies, so the cast in executeProcedure succeeds for maps built here.
			dependencies.put("world", world);
			dependencies.put("entity", entity);
			dependencies.put("event", event);
			// Runs synchronously inside the event handler, so any gear chosen is already in place
			// when the handler returns.
			executeProcedure(dependencies);
		}
	}

	/**
	 * Returns early unless the map holds non-null "entity" and "world" values, then applies the
	 * difficulty-dependent rolls. Values of other types under these keys fail the casts below with
	 * a ClassCastException.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		// An absent key logs a warning, while a key that is present but maps to null returns
		// silently. Example: a map with "entity" -> null and no "world" key returns here without
		// logging, because containsKey("entity") is true.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				ArmoredMobsMod.LOGGER.warn("Failed to load dependency entity for procedure ArmoredMobSpawns!");
			return;
		}
		// Same two-way rule for the world. It runs only after the entity check passes, so when
		// both keys are missing only the entity warning is logged.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				ArmoredMobsMod.LOGGER.warn("Failed to load dependency world for procedure ArmoredMobSpawns!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// From here on only IWorld methods are called on the world: func_201670_d in the filter
		// and func_175659_aa for the difficulty.
		IWorld world = (IWorld) dependencies.get("world");
		// Only living entities whose creature attribute equals this constant get gear, and every
		// other entity that joins passes through untouched. Each one rolls once: the mark set
		// here keeps a later join, such as a reload from disk, from replacing its gear. Peaceful
		// matches none of the three difficulty branches below, so nothing is equipped there.
		if (entity instanceof LivingEntity
				&& ((LivingEntity) entity).func_70668_bt() == CreatureAttribute.field_223223_b_ && !world.func_201670_d()
				&& !entity.getPersistentData().func_74767_n("armored_mobs_equipped")) {
			// The flag is written before any roll. An entity whose rolls all miss still counts as
			// handled, so on later joins it keeps its empty or original slots rather than rolling
			// again.
			entity.getPersistentData().func_74757_a("armored_mobs_equipped", true);
			// EASY has one armor tier roll with three tiers and one weapon roll with three
			// outcomes, and no enchantment steps. The difficulty is read from the world, so every
			// entity joining the same world at the same setting uses the same tables.
			if (world.func_175659_aa() == Difficulty.EASY) {
				// First armor tier, chance 0.2. Indices 3 down to 0 receive field_151024_Q,
				// field_151027_R, field_151026_S and field_151021_T, replacing whatever those
				// slots held.
				if (Math.random() <= 0.2) {
					// The player path writes the new stack straight into field_70460_b at the same
					// index. Every other living entity goes through func_184201_a, with the slot
					// built by func_220318_a(ARMOR, index), so both paths use one index scheme
					// from 0 to 3.
					if (entity instanceof LivingEntity) {
						if (entity instanceof PlayerEntity) {
							((PlayerEntity) entity).field_71071_by.field_70460_b.set(3, new ItemStack(Items.field_151024_Q));
						} else {
							((LivingEntity) entity).func_184201_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 3),
									new ItemStack(Items.field_151024_Q));
						}
						// After each write to a server player, func_70296_d is called on its
						// field_71071_by. Non-player entities and players that are not
						// ServerPlayerEntity skip this call.
						if (entity instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
						}
					}
					// Index 2 of the same tier, using the same player/non-player split as index 3
					// above.
					if (entity instanceof LivingEntity) {
						if (entity instanceof PlayerEntity) {
							((PlayerEntity) entity).field_71071_by.field_70460_b.set(2, new ItemStack(Items.field_151027_R));
						} else {
							((LivingEntity) entity).func_184201_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 2),
									new ItemStack(Items.field_151027_R));
						}
						if (entity instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
						}
					}
					// Index 1 of the first tier.
					if (entity instanceof LivingEntity) {
						if (entity instanceof PlayerEntity) {
							((PlayerEntity) entity).field_71071_by.field_70460_b.set(1, new ItemStack(Items.field_151026_S));
						} else {
							((LivingEntity) entity).func_184201_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 1),
									new ItemStack(Items.field_151026_S));
						}
						if (entity instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
						}
					}
					// Index 0 is the last slot of the tier. Once it is set, control continues to
					// the weapon roll, which runs whatever the armor result was.
					if (entity instanceof LivingEntity) {
						if (entity instanceof PlayerEntity) {
							((PlayerEntity) entity).field_71071_by.field_70460_b.set(0, new ItemStack(Items.field_151021_T));
						} else {
							((LivingEntity) entity).func_184201_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 0),
									new ItemStack(Items.field_151021_T));
						}
						if (entity instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
						}
					}
				} else if (Math.random() <= 0.15) {
					// Reached only when the first draw is above 0.2. A second, fresh draw must
					// then be at most 0.15, so this tier's overall chance is 0.8 × 0.15 = 0.12.
					// Example: draws 0.31 then 0.07 land here.
					if (entity instanceof LivingEntity) {
						// Second tier items by index: 3 field_151020_U, 2 field_151023_V, 1
						// field_151022_W, 0 field_151029_X.
						if (entity instanceof PlayerEntity) {
							((PlayerEntity) entity).field_71071_by.field_70460_b.set(3, new ItemStack(Items.field_151020_U));
						} else {
							((LivingEntity) entity).func_184201_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 3),
									new ItemStack(Items.field_151020_U));
						}
						if (entity instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
						}
					}
					if (entity instanceof LivingEntity) {
						if (entity instanceof PlayerEntity) {
							((PlayerEntity) entity).field_71071_by.field_70460_b.set(2, new ItemStack(Items.field_151023_V));
						} else {
							((LivingEntity) entity).func_184201_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 2),
									new ItemStack(Items.field_151023_V));
						}
						if (entity instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
						}
					}
					if (entity instanceof LivingEntity) {
						if (entity instanceof PlayerEntity) {
							((PlayerEntity) entity).field_71071_by.field_70460_b.set(1, new ItemStack(Items.field_151022_W));
						} else {
							((LivingEntity) entity).func_184201_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 1),
									new ItemStack(Items.field_151022_W));
						}
						if (entity instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
						}
					}
					// Index 0 closes the second tier; like the first tier, all four slots are
					// overwritten together, so tiers never mix on one entity.
					if (entity instanceof LivingEntity) {
						if (entity instanceof PlayerEntity) {
							((PlayerEntity) entity).field_71071_by.field_70460_b.set(0, new ItemStack(Items.field_151029_X));
						} else {
							((LivingEntity) entity).func_184201_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 0),
									new ItemStack(Items.field_151029_X));
						}
						if (entity instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
						}
					}
				} else if (Math.random() <= 0.1) {
					// The third tier needs both earlier draws to miss and a third draw at most
					// 0.1, for 0.8 × 0.85 × 0.1 = 0.068 overall. If this also misses, about 0.612
					// of the time, no armor slot is touched.
					if (entity instanceof LivingEntity) {
						// Third tier items by index: 3 field_151169_ag, 2 field_151171_ah, 1
						// field_151149_ai, 0 field_151151_aj.
						if (entity instanceof PlayerEntity) {
							((PlayerEntity) entity).field_71071_by.field_70460_b.set(3, new ItemStack(Items.field_151169_ag));
						} else {
							((LivingEntity) entity).func_184201_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 3),
									new ItemStack(Items.field_151169_ag));
						}
						if (entity instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
						}
					}
					if (entity instanceof LivingEntity) {
						if (entity instanceof PlayerEntity) {
							((PlayerEntity) entity).field_71071_by.field_70460_b.set(2, new ItemStack(Items.field_151171_ah));
						} else {
							((LivingEntity) entity).func_184201_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 2),
									new ItemStack(Items.field_151171_ah));
						}
						if (entity instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
						}
					}
					if (entity instanceof LivingEntity) {
						if (entity instanceof PlayerEntity) {
							((PlayerEntity) entity).field_71071_by.field_70460_b.set(1, new ItemStack(Items.field_151149_ai));
						} else {
							((LivingEntity) entity).func_184201_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 1),
									new ItemStack(Items.field_151149_ai));
						}
						if (entity instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
						}
					}
					if (entity instanceof LivingEntity) {
						if (entity instanceof PlayerEntity) {
							((PlayerEntity) entity).field_71071_by.field_70460_b.set(0, new ItemStack(Items.field_151151_aj));
						} else {
							((LivingEntity) entity).func_184201_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 0),
									new ItemStack(Items.field_151151_aj));
						}
						if (entity instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
						}
					}
				}
				// The weapon roll draws its own numbers, independent of the armor roll.
				// field_151041_m goes to the main hand with chance 0.35.
				if (Math.random() <= 0.35) {
					if (entity instanceof LivingEntity) {
						// A new stack is built on every roll, so entities never share one
						// ItemStack instance.
						ItemStack _setstack = new ItemStack(Items.field_151041_m);
						// func_190920_e(1) is applied before func_184611_a places the stack in
						// Hand.MAIN_HAND, which replaces what the hand held.
						_setstack.func_190920_e(1);
						((LivingEntity) entity).func_184611_a(Hand.MAIN_HAND, _setstack);
						if (entity instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
						}
					}
				} else if (Math.random() <= 0.1) {
					// Second outcome: the first draw misses (0.65) and a fresh draw is at most
					// 0.1, giving 0.065 for field_151052_q.
					if (entity instanceof LivingEntity) {
						ItemStack _setstack = new ItemStack(Items.field_151052_q);
						_setstack.func_190920_e(1);
						((LivingEntity) entity).func_184611_a(Hand.MAIN_HAND, _setstack);
						if (entity instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
						}
					}
				} else if (Math.random() <= 0.05) {
					// Third outcome: 0.65 × 0.9 × 0.05 ≈ 0.029 for field_151040_l. Otherwise,
					// about 0.556 of the time, the main hand is left as it was.
					if (entity instanceof LivingEntity) {
						ItemStack _setstack = new ItemStack(Items.field_151040_l);
						_setstack.func_190920_e(1);
						((LivingEntity) entity).func_184611_a(Hand.MAIN_HAND, _setstack);
						if (entity instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
						}
					}
				}
			} else if (world.func_175659_aa() == Difficulty.NORMAL) {
				// NORMAL adds a fourth armor tier, uses a different weapon table, and then adds
				// per-slot enchantment rolls that act on whatever the earlier steps left in each
				// slot. The first tier is again 0.2, with the same items as EASY's first tier.
				if (Math.random() <= 0.2) {
					if (entity instanceof LivingEntity) {
						if (entity instanceof PlayerEntity) {
							((PlayerEntity) entity).field_71071_by.field_70460_b.set(3, new ItemStack(Items.field_151024_Q));
						} else {
							((LivingEntity) entity).func_184201_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 3),
									new ItemStack(Items.field_151024_Q));
						}
						// Same server-player follow-up as in EASY, repeated after each of the four
						// slot writes.
						if (entity instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
						}
					}
					if (entity instanceof LivingEntity) {
						if (entity instanceof PlayerEntity) {
							((PlayerEntity) entity).field_71071_by.field_70460_b.set(2, new ItemStack(Items.field_151027_R));
						} else {
							((LivingEntity) entity).func_184201_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 2),
									new ItemStack(Items.field_151027_R));
						}
						if (entity instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
						}
					}
					if (entity instanceof LivingEntity) {
						if (entity instanceof PlayerEntity) {
							((PlayerEntity) entity).field_71071_by.field_70460_b.set(1, new ItemStack(Items.field_151026_S));
						} else {
							((LivingEntity) entity).func_184201_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 1),
									new ItemStack(Items.field_151026_S));
						}
						if (entity instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
						}
					}
					if (entity instanceof LivingEntity) {
						if (entity instanceof PlayerEntity) {
							((PlayerEntity) entity).field_71071_by.field_70460_b.set(0, new ItemStack(Items.field_151021_T));
						} else {
							((LivingEntity) entity).func_184201_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 0),
									new ItemStack(Items.field_151021_T));
						}
						if (entity instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
						}
					}
				} else if (Math.random() <= 0.15) {
					// Second tier, 0.12 overall, with the same items as EASY's second tier.
					if (entity instanceof LivingEntity) {
						if (entity instanceof PlayerEntity) {
							((PlayerEntity) entity).field_71071_by.field_70460_b.set(3, new ItemStack(Items.field_151020_U));
						} else {
							((LivingEntity) entity).func_184201_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 3),
									new ItemStack(Items.field_151020_U));
						}
						if (entity instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
						}
					}
					if (entity instanceof LivingEntity) {
						if (entity instanceof PlayerEntity) {
							((PlayerEntity) entity).field_71071_by.field_70460_b.set(2, new ItemStack(Items.field_151023_V));
						} else {
							((LivingEntity) entity).func_184201_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 2),
									new ItemStack(Items.field_151023_V));
						}
						if (entity instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
						}
					}
					if (entity instanceof LivingEntity) {
						if (entity instanceof PlayerEntity) {
							((PlayerEntity) entity).field_71071_by.field_70460_b.set(1, new ItemStack(Items.field_151022_W));
						} else {
							((LivingEntity) entity).func_184201_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 1),
									new ItemStack(Items.field_151022_W));
						}
						if (entity instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
						}
					}
					if (entity instanceof LivingEntity) {
						if (entity instanceof PlayerEntity) {
							((PlayerEntity) entity).field_71071_by.field_70460_b.set(0, new ItemStack(Items.field_151029_X));
						} else {
							((LivingEntity) entity).func_184201_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 0),
									new ItemStack(Items.field_151029_X));
						}
						if (entity instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
						}
					}
				} else if (Math.random() <= 0.1) {
					// Third tier, 0.068 overall, with the same items as EASY's third tier.
					if (entity instanceof LivingEntity) {
						if (entity instanceof PlayerEntity) {
							((PlayerEntity) entity).field_71071_by.field_70460_b.set(3, new ItemStack(Items.field_151169_ag));
						} else {
							((LivingEntity) entity).func_184201_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 3),
									new ItemStack(Items.field_151169_ag));
						}
						if (entity instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
						}
					}
					if (entity instanceof LivingEntity) {
						if (entity instanceof PlayerEntity) {
							((PlayerEntity) entity).field_71071_by.field_70460_b.set(2, new ItemStack(Items.field_151171_ah));
						} else {
							((LivingEntity) entity).func_184201_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 2),
									new ItemStack(Items.field_151171_ah));
						}
						if (entity instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
						}
					}
					if (entity instanceof LivingEntity) {
						if (entity instanceof PlayerEntity) {
							((PlayerEntity) entity).field_71071_by.field_70460_b.set(1, new ItemStack(Items.field_151149_ai));
						} else {
							((LivingEntity) entity).func_184201_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 1),
									new ItemStack(Items.field_151149_ai));
						}
						if (entity instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
						}
					}
					if (entity instanceof LivingEntity) {
						if (entity instanceof PlayerEntity) {
							((PlayerEntity) entity).field_71071_by.field_70460_b.set(0, new ItemStack(Items.field_151151_aj));
						} else {
							((LivingEntity) entity).func_184201_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 0),
									new ItemStack(Items.field_151151_aj));
						}
						if (entity instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
						}
					}
				} else if (Math.random() <= 0.05) {
					// The fourth tier, new on NORMAL, needs three misses and then a draw at most
					// 0.05: 0.8 × 0.85 × 0.9 × 0.05 = 0.0306. Indices 3 to 0 get field_151028_Y,
					// field_151030_Z, field_151165_aa and field_151167_ab. With all four tiers
					// missing, about 0.581 of the time, armor is untouched.
					if (entity instanceof LivingEntity) {
						if (entity instanceof PlayerEntity) {
							((PlayerEntity) entity).field_71071_by.field_70460_b.set(3, new ItemStack(Items.field_151028_Y));
						} else {
							((LivingEntity) entity).func_184201_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 3),
									new ItemStack(Items.field_151028_Y));
						}
						if (entity instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
						}
					}
					if (entity instanceof LivingEntity) {
						if (entity instanceof PlayerEntity) {
							((PlayerEntity) entity).field_71071_by.field_70460_b.set(2, new ItemStack(Items.field_151030_Z));
						} else {
							((LivingEntity) entity).func_184201_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 2),
									new ItemStack(Items.field_151030_Z));
						}
						if (entity instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
						}
					}
					if (entity instanceof LivingEntity) {
						if (entity instanceof PlayerEntity) {
							((PlayerEntity) entity).field_71071_by.field_70460_b.set(1, new ItemStack(Items.field_151165_aa));
						} else {
							((LivingEntity) entity).func_184201_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 1),
									new ItemStack(Items.field_151165_aa));
						}
						if (entity instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
						}
					}
					if (entity instanceof LivingEntity) {
						if (entity instanceof PlayerEntity) {
							((PlayerEntity) entity).field_71071_by.field_70460_b.set(0, new ItemStack(Items.field_151167_ab));
						} else {
							((LivingEntity) entity).func_184201_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 0),
									new ItemStack(Items.field_151167_ab));
						}
						if (entity instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
						}
					}
				}
				// NORMAL weapon table: 0.5 for field_151052_q, then 0.5 × 0.25 = 0.125 for
				// field_151040_l.
				if (Math.random() <= 0.5) {
					if (entity instanceof LivingEntity) {
						ItemStack _setstack = new ItemStack(Items.field_151052_q);
						_setstack.func_190920_e(1);
						((LivingEntity) entity).func_184611_a(Hand.MAIN_HAND, _setstack);
						if (entity instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
						}
					}
				} else if (Math.random() <= 0.25) {
					if (entity instanceof LivingEntity) {
						ItemStack _setstack = new ItemStack(Items.field_151040_l);
						_setstack.func_190920_e(1);
						((LivingEntity) entity).func_184611_a(Hand.MAIN_HAND, _setstack);
						if (entity instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
						}
					}
				} else if (Math.random() <= 0.1) {
					// Third outcome: 0.5 × 0.75 × 0.1 = 0.0375 for field_151048_u. The remaining
					// 0.3375 leaves the main hand unchanged.
					if (entity instanceof LivingEntity) {
						ItemStack _setstack = new ItemStack(Items.field_151048_u);
						_setstack.func_190920_e(1);
						((LivingEntity) entity).func_184611_a(Hand.MAIN_HAND, _setstack);
						if (entity instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
						}
					}
				}
				// Enchant step for armor index 0, chance 0.1. It must come after the armor tiers,
				// because it passes the stack returned by func_184582_a for this slot into
				// EnchantmentHelper.func_77504_a and writes the result back to the same slot. If
				// no tier fired, the slot's earlier contents are what get passed.
				if (Math.random() <= 0.1) {
					if (entity instanceof LivingEntity) {
						// The player path also takes its input through func_184582_a on the
						// LivingEntity but writes back into field_70460_b. The level argument is
						// Math.round(Math.random() * 10), an int from 0 to 10. Rounding gives 0
						// and 10 half-width ranges, so each has chance 0.05 against 0.1 for each
						// of 1 to 9. Example: 0.437 × 10 = 4.37 rounds to 4.
						if (entity instanceof PlayerEntity) {
							((PlayerEntity) entity).field_71071_by.field_70460_b.set(0,
									EnchantmentHelper.func_77504_a(new Random(),
											entity instanceof LivingEntity
													? ((LivingEntity) entity)
															.func_184582_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 0))
													: ItemStack.field_190927_a,
											(int) Math.round(Math.random() * 10), false));
						} else {
							((LivingEntity) entity)
									.func_184201_a(
											EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 0), EnchantmentHelper
													.func_77504_a(
															new Random(), entity instanceof LivingEntity
																	? ((LivingEntity) entity).func_184582_a(
																			EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 0))
																	: ItemStack.field_190927_a,
															(int) Math.round(Math.random() * 10), false));
						}
						// func_70296_d runs after the enchanted stack is stored, matching every
						// other write to a server player in this method.
						if (entity instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
						}
					}
				}
				// The index 1 enchant step rolls independently of index 0, so the slots are
				// enchanted or not separately. All four NORMAL armor steps hitting together has
				// chance 0.1^4 = 0.0001.
				if (Math.random() <= 0.1) {
					if (entity instanceof LivingEntity) {
						if (entity instanceof PlayerEntity) {
							((PlayerEntity) entity).field_71071_by.field_70460_b.set(1,
									EnchantmentHelper.func_77504_a(new Random(),
											entity instanceof LivingEntity
													? ((LivingEntity) entity)
															.func_184582_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 1))
													: ItemStack.field_190927_a,
											(int) Math.round(Math.random() * 10), false));
						} else {
							((LivingEntity) entity)
									.func_184201_a(
											EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 1), EnchantmentHelper
													.func_77504_a(
															new Random(), entity instanceof LivingEntity
																	? ((LivingEntity) entity).func_184582_a(
																			EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 1))
																	: ItemStack.field_190927_a,
															(int) Math.round(Math.random() * 10), false));
						}
						if (entity instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
						}
					}
				}
				// Index 2 enchant step, again 0.1 with its own level draw from 0 to 10.
				if (Math.random() <= 0.1) {
					if (entity instanceof LivingEntity) {
						if (entity instanceof PlayerEntity) {
							((PlayerEntity) entity).field_71071_by.field_70460_b.set(2,
									EnchantmentHelper.func_77504_a(new Random(),
											entity instanceof LivingEntity
													? ((LivingEntity) entity)
															.func_184582_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 2))
													: ItemStack.field_190927_a,
											(int) Math.round(Math.random() * 10), false));
						} else {
							((LivingEntity) entity)
									.func_184201_a(
											EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 2), EnchantmentHelper
													.func_77504_a(
															new Random(), entity instanceof LivingEntity
																	? ((LivingEntity) entity).func_184582_a(
																			EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 2))
																	: ItemStack.field_190927_a,
															(int) Math.round(Math.random() * 10), false));
						}
						if (entity instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
						}
					}
				}
				// Index 3 enchant step, the last armor slot on NORMAL.
				if (Math.random() <= 0.1) {
					if (entity instanceof LivingEntity) {
						if (entity instanceof PlayerEntity) {
							((PlayerEntity) entity).field_71071_by.field_70460_b.set(3,
									EnchantmentHelper.func_77504_a(new Random(),
											entity instanceof LivingEntity
													? ((LivingEntity) entity)
															.func_184582_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 3))
													: ItemStack.field_190927_a,
											(int) Math.round(Math.random() * 10), false));
						} else {
							((LivingEntity) entity)
									.func_184201_a(
											EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 3), EnchantmentHelper
													.func_77504_a(
															new Random(), entity instanceof LivingEntity
																	? ((LivingEntity) entity).func_184582_a(
																			EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 3))
																	: ItemStack.field_190927_a,
															(int) Math.round(Math.random() * 10), false));
						}
						if (entity instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
						}
					}
				}
				// Main-hand enchant step, chance 0.1. It runs after the weapon roll and takes its
				// input stack from func_184614_ca(), so it sees the weapon chosen above when one
				// was placed.
				if (Math.random() <= 0.1) {
					if (entity instanceof LivingEntity) {
						// Each call gets a new Random for EnchantmentHelper, while the level
						// itself comes from Math.random(); the two sources are independent.
						ItemStack _setstack = EnchantmentHelper.func_77504_a(new Random(),
								entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a,
								(int) Math.round(Math.random() * 10), false);
						// func_190920_e(1) is applied to the returned stack before func_184611_a
						// stores it in Hand.MAIN_HAND.
						_setstack.func_190920_e(1);
						((LivingEntity) entity).func_184611_a(Hand.MAIN_HAND, _setstack);
						if (entity instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
						}
					}
				}
			} else if (world.func_175659_aa() == Difficulty.HARD) {
				// HARD moves each armor tier up one step. Its first tier (0.2) uses the items that
				// EASY and NORMAL give in their second tier.
				if (Math.random() <= 0.2) {
					if (entity instanceof LivingEntity) {
						if (entity instanceof PlayerEntity) {
							((PlayerEntity) entity).field_71071_by.field_70460_b.set(3, new ItemStack(Items.field_151020_U));
						} else {
							((LivingEntity) entity).func_184201_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 3),
									new ItemStack(Items.field_151020_U));
						}
						if (entity instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
						}
					}
					if (entity instanceof LivingEntity) {
						if (entity instanceof PlayerEntity) {
							((PlayerEntity) entity).field_71071_by.field_70460_b.set(2, new ItemStack(Items.field_151023_V));
						} else {
							((LivingEntity) entity).func_184201_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 2),
									new ItemStack(Items.field_151023_V));
						}
						if (entity instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
						}
					}
					if (entity instanceof LivingEntity) {
						if (entity instanceof PlayerEntity) {
							((PlayerEntity) entity).field_71071_by.field_70460_b.set(1, new ItemStack(Items.field_151022_W));
						} else {
							((LivingEntity) entity).func_184201_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 1),
									new ItemStack(Items.field_151022_W));
						}
						if (entity instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
						}
					}
					if (entity instanceof LivingEntity) {
						if (entity instanceof PlayerEntity) {
							((PlayerEntity) entity).field_71071_by.field_70460_b.set(0, new ItemStack(Items.field_151029_X));
						} else {
							((LivingEntity) entity).func_184201_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 0),
									new ItemStack(Items.field_151029_X));
						}
						if (entity instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
						}
					}
				} else if (Math.random() <= 0.15) {
					// Second HARD tier, 0.12 overall, with the third-tier items of EASY and
					// NORMAL.
					if (entity instanceof LivingEntity) {
						if (entity instanceof PlayerEntity) {
							((PlayerEntity) entity).field_71071_by.field_70460_b.set(3, new ItemStack(Items.field_151169_ag));
						} else {
							((LivingEntity) entity).func_184201_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 3),
									new ItemStack(Items.field_151169_ag));
						}
						if (entity instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
						}
					}
					if (entity instanceof LivingEntity) {
						if (entity instanceof PlayerEntity) {
							((PlayerEntity) entity).field_71071_by.field_70460_b.set(2, new ItemStack(Items.field_151171_ah));
						} else {
							((LivingEntity) entity).func_184201_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 2),
									new ItemStack(Items.field_151171_ah));
						}
						if (entity instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
						}
					}
					if (entity instanceof LivingEntity) {
						if (entity instanceof PlayerEntity) {
							((PlayerEntity) entity).field_71071_by.field_70460_b.set(1, new ItemStack(Items.field_151149_ai));
						} else {
							((LivingEntity) entity).func_184201_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 1),
									new ItemStack(Items.field_151149_ai));
						}
						if (entity instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
						}
					}
					if (entity instanceof LivingEntity) {
						if (entity instanceof PlayerEntity) {
							((PlayerEntity) entity).field_71071_by.field_70460_b.set(0, new ItemStack(Items.field_151151_aj));
						} else {
							((LivingEntity) entity).func_184201_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 0),
									new ItemStack(Items.field_151151_aj));
						}
						if (entity instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
						}
					}
				} else if (Math.random() <= 0.1) {
					// Third HARD tier, 0.068 overall, with the items of NORMAL's fourth tier.
					if (entity instanceof LivingEntity) {
						if (entity instanceof PlayerEntity) {
							((PlayerEntity) entity).field_71071_by.field_70460_b.set(3, new ItemStack(Items.field_151028_Y));
						} else {
							((LivingEntity) entity).func_184201_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 3),
									new ItemStack(Items.field_151028_Y));
						}
						if (entity instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
						}
					}
					if (entity instanceof LivingEntity) {
						if (entity instanceof PlayerEntity) {
							((PlayerEntity) entity).field_71071_by.field_70460_b.set(2, new ItemStack(Items.field_151030_Z));
						} else {
							((LivingEntity) entity).func_184201_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 2),
									new ItemStack(Items.field_151030_Z));
						}
						if (entity instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
						}
					}
					if (entity instanceof LivingEntity) {
						if (entity instanceof PlayerEntity) {
							((PlayerEntity) entity).field_71071_by.field_70460_b.set(1, new ItemStack(Items.field_151165_aa));
						} else {
							((LivingEntity) entity).func_184201_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 1),
									new ItemStack(Items.field_151165_aa));
						}
						if (entity instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
						}
					}
					if (entity instanceof LivingEntity) {
						if (entity instanceof PlayerEntity) {
							((PlayerEntity) entity).field_71071_by.field_70460_b.set(0, new ItemStack(Items.field_151167_ab));
						} else {
							((LivingEntity) entity).func_184201_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 0),
									new ItemStack(Items.field_151167_ab));
						}
						if (entity instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
						}
					}
				} else if (Math.random() <= 0.05) {
					// Fourth HARD tier, 0.0306 overall. It is the only place field_151161_ac,
					// field_151163_ad, field_151173_ae and field_151175_af are used, at indices 3
					// to 0.
					if (entity instanceof LivingEntity) {
						if (entity instanceof PlayerEntity) {
							((PlayerEntity) entity).field_71071_by.field_70460_b.set(3, new ItemStack(Items.field_151161_ac));
						} else {
							((LivingEntity) entity).func_184201_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 3),
									new ItemStack(Items.field_151161_ac));
						}
						if (entity instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
						}
					}
					if (entity instanceof LivingEntity) {
						if (entity instanceof PlayerEntity) {
							((PlayerEntity) entity).field_71071_by.field_70460_b.set(2, new ItemStack(Items.field_151163_ad));
						} else {
							((LivingEntity) entity).func_184201_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 2),
									new ItemStack(Items.field_151163_ad));
						}
						if (entity instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
						}
					}
					if (entity instanceof LivingEntity) {
						if (entity instanceof PlayerEntity) {
							((PlayerEntity) entity).field_71071_by.field_70460_b.set(1, new ItemStack(Items.field_151173_ae));
						} else {
							((LivingEntity) entity).func_184201_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 1),
									new ItemStack(Items.field_151173_ae));
						}
						if (entity instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
						}
					}
					if (entity instanceof LivingEntity) {
						if (entity instanceof PlayerEntity) {
							((PlayerEntity) entity).field_71071_by.field_70460_b.set(0, new ItemStack(Items.field_151175_af));
						} else {
							((LivingEntity) entity).func_184201_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 0),
									new ItemStack(Items.field_151175_af));
						}
						if (entity instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
						}
					}
				}
				// HARD weapon table: 0.75 for field_151040_l, then 0.25 × 0.25 = 0.0625 for
				// field_151048_u.
				if (Math.random() <= 0.75) {
					if (entity instanceof LivingEntity) {
						ItemStack _setstack = new ItemStack(Items.field_151040_l);
						_setstack.func_190920_e(1);
						((LivingEntity) entity).func_184611_a(Hand.MAIN_HAND, _setstack);
						if (entity instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
						}
					}
				} else if (Math.random() <= 0.25) {
					if (entity instanceof LivingEntity) {
						ItemStack _setstack = new ItemStack(Items.field_151048_u);
						_setstack.func_190920_e(1);
						((LivingEntity) entity).func_184611_a(Hand.MAIN_HAND, _setstack);
						if (entity instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
						}
					}
				} else if (Math.random() <= 0.15) {
					// Third outcome: 0.25 × 0.75 × 0.15 ≈ 0.028 for field_234754_kI_. About 0.159
					// of HARD entities keep their main hand unchanged.
					if (entity instanceof LivingEntity) {
						ItemStack _setstack = new ItemStack(Items.field_234754_kI_);
						_setstack.func_190920_e(1);
						((LivingEntity) entity).func_184611_a(Hand.MAIN_HAND, _setstack);
						if (entity instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
						}
					}
				}
				// HARD enchant steps use chance 0.15 per slot and a level of
				// Math.round(Math.random() * 30), from 0 to 30. 0 and 30 each have about 1/60
				// chance and the others 1/30. Example: 0.517 × 30 = 15.51 rounds to 16.
				if (Math.random() <= 0.15) {
					if (entity instanceof LivingEntity) {
						if (entity instanceof PlayerEntity) {
							((PlayerEntity) entity).field_71071_by.field_70460_b.set(0,
									EnchantmentHelper.func_77504_a(new Random(),
											entity instanceof LivingEntity
													? ((LivingEntity) entity)
															.func_184582_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 0))
													: ItemStack.field_190927_a,
											(int) Math.round(Math.random() * 30), false));
						} else {
							((LivingEntity) entity)
									.func_184201_a(
											EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 0), EnchantmentHelper
													.func_77504_a(
															new Random(), entity instanceof LivingEntity
																	? ((LivingEntity) entity).func_184582_a(
																			EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 0))
																	: ItemStack.field_190927_a,
															(int) Math.round(Math.random() * 30), false));
						}
						if (entity instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
						}
					}
				}
				// Index 1 enchant step on HARD, independent of index 0 with its own chance and
				// level draw.
				if (Math.random() <= 0.15) {
					if (entity instanceof LivingEntity) {
						if (entity instanceof PlayerEntity) {
							((PlayerEntity) entity).field_71071_by.field_70460_b.set(1,
									EnchantmentHelper.func_77504_a(new Random(),
											entity instanceof LivingEntity
													? ((LivingEntity) entity)
															.func_184582_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 1))
													: ItemStack.field_190927_a,
											(int) Math.round(Math.random() * 30), false));
						} else {
							((LivingEntity) entity)
									.func_184201_a(
											EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 1), EnchantmentHelper
													.func_77504_a(
															new Random(), entity instanceof LivingEntity
																	? ((LivingEntity) entity).func_184582_a(
																			EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 1))
																	: ItemStack.field_190927_a,
															(int) Math.round(Math.random() * 30), false));
						}
						if (entity instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
						}
					}
				}
				// Index 2 enchant step on HARD.
				if (Math.random() <= 0.15) {
					if (entity instanceof LivingEntity) {
						if (entity instanceof PlayerEntity) {
							((PlayerEntity) entity).field_71071_by.field_70460_b.set(2,
									EnchantmentHelper.func_77504_a(new Random(),
											entity instanceof LivingEntity
													? ((LivingEntity) entity)
															.func_184582_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 2))
													: ItemStack.field_190927_a,
											(int) Math.round(Math.random() * 30), false));
						} else {
							((LivingEntity) entity)
									.func_184201_a(
											EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 2), EnchantmentHelper
													.func_77504_a(
															new Random(), entity instanceof LivingEntity
																	? ((LivingEntity) entity).func_184582_a(
																			EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 2))
																	: ItemStack.field_190927_a,
															(int) Math.round(Math.random() * 30), false));
						}
						if (entity instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
						}
					}
				}
				// Index 3 enchant step on HARD. Like the others, it reads the slot after the HARD
				// armor tier roll has run.
				if (Math.random() <= 0.15) {
					if (entity instanceof LivingEntity) {
						if (entity instanceof PlayerEntity) {
							((PlayerEntity) entity).field_71071_by.field_70460_b.set(3,
									EnchantmentHelper.func_77504_a(new Random(),
											entity instanceof LivingEntity
													? ((LivingEntity) entity)
															.func_184582_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 3))
													: ItemStack.field_190927_a,
											(int) Math.round(Math.random() * 30), false));
						} else {
							((LivingEntity) entity)
									.func_184201_a(
											EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 3), EnchantmentHelper
													.func_77504_a(
															new Random(), entity instanceof LivingEntity
																	? ((LivingEntity) entity).func_184582_a(
																			EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 3))
																	: ItemStack.field_190927_a,
															(int) Math.round(Math.random() * 30), false));
						}
						if (entity instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
						}
					}
				}
				// HARD main-hand enchant step, chance 0.15 with a level from 0 to 30. It reads
				// func_184614_ca() after the HARD weapon roll and stores the result back in
				// Hand.MAIN_HAND.
				if (Math.random() <= 0.15) {
					if (entity instanceof LivingEntity) {
						ItemStack _setstack = EnchantmentHelper.func_77504_a(new Random(),
								entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a,
								(int) Math.round(Math.random() * 30), false);
						_setstack.func_190920_e(1);
						((LivingEntity) entity).func_184611_a(Hand.MAIN_HAND, _setstack);
						if (entity instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
						}
					}
				}
			}
		}
	}
}
