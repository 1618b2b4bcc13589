/*
 * Gives living entities that pass a filter random items in the head, chest, legs, feet and
 * main-hand slots, plus random enchantments, using chances from a JSON config file in the game
 * directory. Forge calls onEntitySpawned when an entity joins a world, and both it and the public
 * execute overload hand off to the private execute. That method filters the entity, marks it in
 * its persistent data, then reads and parses the config again on every qualifying join. The
 * world's difficulty picks one of three rule sets, each switched on by its own keys. Within a set,
 * armor is placed first, then the sword, then (on normal and hard) enchantments that act on
 * whatever the earlier steps left in each slot.
 */
package net.selnelin.armoredmobs.procedures;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLPaths;

@Mod.EventBusSubscriber
public class ArmoredMobSpawnsProcedure {
	/**
	 * Runs for every entity joining any world, client or server. The world check in the private
	 * execute is what keeps the work on one side.
	 */
	@SubscribeEvent
	public static void onEntitySpawned(EntityJoinWorldEvent event) {
		Entity entity = event.getEntity();
		// The event's own world is passed as the LevelAccessor, so difficulty and the m_5776_
		// check apply to the world the entity is joining.
		execute(event, event.getWorld(), entity);
	}

	/**
	 * Entry point without an event. The private execute never reads its event parameter, so
	 * passing null here gives the same behavior as the event path.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	/**
	 * All randomness comes from Math.random() and fresh Random instances, so two calls for equal
	 * entities can give different gear. Any key read below that is absent from the JSON makes
	 * JsonObject.get return null, and the getAs call on it then throws an exception that the
	 * IOException catch does not handle.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		// A null entity is ignored before any persistent data or file access.
		if (entity == null)
			return;
		// Only a LivingEntity whose m_6336_() equals MobType.f_21641_ goes on, once: the mark set
		// here keeps a later join, such as a reload from disk, from replacing its gear. Every other
		// entity returns without any file access. The later instanceof LivingEntity checks repeat
		// this test, so they always pass here.
		if (entity instanceof LivingEntity _livEnt && _livEnt.m_6336_() == MobType.f_21641_ && !world.m_5776_()
				&& !entity.getPersistentData().m_128471_("armored_mobs_equipped")) {
			// The mark is written before the file is opened. A missing file or a failed parse
			// therefore still leaves the entity marked, and it is not tried again on a later join.
			entity.getPersistentData().m_128379_("armored_mobs_equipped", true);
			// The child string starts with File.separator, but java.io.File resolves it under the
			// parent, so the path becomes armored-mobs.json in the config folder under the game
			// directory.
			File armoredmobs = new File(FMLPaths.GAMEDIR.get().toString() + "/config/", File.separator + "armored-mobs.json");
			try {
				// The file is reread on every qualifying join and nothing is cached, so edits to
				// the config take effect on the next spawn without a restart.
				BufferedReader bufferedReader = new BufferedReader(new FileReader(armoredmobs));
				StringBuilder jsonstringbuilder = new StringBuilder();
				String line;
				// Lines are appended without their line breaks. JSON parsing does not need them
				// between tokens.
				while ((line = bufferedReader.readLine()) != null) {
					jsonstringbuilder.append(line);
				}
				// The reader is closed before parsing, so the parse step works only on the built
				// string.
				bufferedReader.close();
				// MOBJ is the single parsed config that every branch below reads. Each value is
				// looked up at the moment it is needed, so only the keys on the path actually
				// taken must exist.
				JsonObject MOBJ = new Gson().fromJson(jsonstringbuilder.toString(), JsonObject.class);
				// Only EASY, NORMAL and HARD have branches. On any other difficulty, the entity is
				// marked and the file is read, but no slot changes.
				if (world.m_46791_() == Difficulty.EASY) {
					// This flag gates only the armor tiers. The sword block below has its own flag
					// and runs even when this one is false.
					if ((MOBJ.get("armored_mobs_on_easy").getAsBoolean()) == true) {
						// Config values are percentages. For example, 25 becomes 0.25, and since
						// Math.random() is in [0, 1), the test passes about 25% of the time. A
						// value of 100 always passes, while 0 passes only if Math.random() returns
						// exactly 0.0.
						if (Math.random() <= MOBJ.get("easy_leather_armor_chance").getAsDouble() / 100) {
							// Each slot write has two forms. A Player gets the stack stored
							// straight into f_35975_ at an index, and any other entity goes
							// through m_8061_ with an EquipmentSlot. Across these blocks, indices
							// 3, 2, 1 and 0 pair with HEAD, CHEST, LEGS and FEET.
							if (entity instanceof LivingEntity _livingEntity8) {
								if (_livingEntity8 instanceof Player _player)
									_player.m_150109_().f_35975_.set(3, new ItemStack(Items.f_42407_));
								else
									_livingEntity8.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42407_));
								// After each write, a ServerPlayer also gets m_6596_ called on its
								// m_150109_(). The call is repeated per slot rather than once
								// after all four.
								if (_livingEntity8 instanceof ServerPlayer _serverPlayer)
									_serverPlayer.m_150109_().m_6596_();
							}
							// Same two-form write for the chest slot, index 2.
							if (entity instanceof LivingEntity _livingEntity13) {
								if (_livingEntity13 instanceof Player _player)
									_player.m_150109_().f_35975_.set(2, new ItemStack(Items.f_42408_));
								else
									_livingEntity13.m_8061_(EquipmentSlot.CHEST, new ItemStack(Items.f_42408_));
								if (_livingEntity13 instanceof ServerPlayer _serverPlayer)
									_serverPlayer.m_150109_().m_6596_();
							}
							// Same two-form write for the legs slot, index 1.
							if (entity instanceof LivingEntity _livingEntity18) {
								if (_livingEntity18 instanceof Player _player)
									_player.m_150109_().f_35975_.set(1, new ItemStack(Items.f_42462_));
								else
									_livingEntity18.m_8061_(EquipmentSlot.LEGS, new ItemStack(Items.f_42462_));
								if (_livingEntity18 instanceof ServerPlayer _serverPlayer)
									_serverPlayer.m_150109_().m_6596_();
							}
							// Same two-form write for the feet slot, index 0, finishing the first
							// easy set.
							if (entity instanceof LivingEntity _livingEntity23) {
								if (_livingEntity23 instanceof Player _player)
									_player.m_150109_().f_35975_.set(0, new ItemStack(Items.f_42463_));
								else
									_livingEntity23.m_8061_(EquipmentSlot.FEET, new ItemStack(Items.f_42463_));
								if (_livingEntity23 instanceof ServerPlayer _serverPlayer)
									_serverPlayer.m_150109_().m_6596_();
							}
						} else if (Math.random() <= MOBJ.get("easy_chain_armor_chance").getAsDouble() / 100) {
							if (entity instanceof LivingEntity _livingEntity29) {
								if (_livingEntity29 instanceof Player _player)
									_player.m_150109_().f_35975_.set(3, new ItemStack(Items.f_42464_));
								else
									_livingEntity29.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42464_));
								if (_livingEntity29 instanceof ServerPlayer _serverPlayer)
									_serverPlayer.m_150109_().m_6596_();
							}
							if (entity instanceof LivingEntity _livingEntity34) {
								if (_livingEntity34 instanceof Player _player)
									_player.m_150109_().f_35975_.set(2, new ItemStack(Items.f_42465_));
								else
									_livingEntity34.m_8061_(EquipmentSlot.CHEST, new ItemStack(Items.f_42465_));
								if (_livingEntity34 instanceof ServerPlayer _serverPlayer)
									_serverPlayer.m_150109_().m_6596_();
							}
							if (entity instanceof LivingEntity _livingEntity39) {
								if (_livingEntity39 instanceof Player _player)
									_player.m_150109_().f_35975_.set(1, new ItemStack(Items.f_42466_));
								else
									_livingEntity39.m_8061_(EquipmentSlot.LEGS, new ItemStack(Items.f_42466_));
								if (_livingEntity39 instanceof ServerPlayer _serverPlayer)
									_serverPlayer.m_150109_().m_6596_();
							}
							if (entity instanceof LivingEntity _livingEntity44) {
								if (_livingEntity44 instanceof Player _player)
									_player.m_150109_().f_35975_.set(0, new ItemStack(Items.f_42467_));
								else
									_livingEntity44.m_8061_(EquipmentSlot.FEET, new ItemStack(Items.f_42467_));
								if (_livingEntity44 instanceof ServerPlayer _serverPlayer)
									_serverPlayer.m_150109_().m_6596_();
							}
						} else if (Math.random() <= MOBJ.get("easy_gold_armor_chance").getAsDouble() / 100) {
							if (entity instanceof LivingEntity _livingEntity50) {
								if (_livingEntity50 instanceof Player _player)
									_player.m_150109_().f_35975_.set(3, new ItemStack(Items.f_42476_));
								else
									_livingEntity50.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42476_));
								if (_livingEntity50 instanceof ServerPlayer _serverPlayer)
									_serverPlayer.m_150109_().m_6596_();
							}
							if (entity instanceof LivingEntity _livingEntity55) {
								if (_livingEntity55 instanceof Player _player)
									_player.m_150109_().f_35975_.set(2, new ItemStack(Items.f_42477_));
								else
									_livingEntity55.m_8061_(EquipmentSlot.CHEST, new ItemStack(Items.f_42477_));
								if (_livingEntity55 instanceof ServerPlayer _serverPlayer)
									_serverPlayer.m_150109_().m_6596_();
							}
							if (entity instanceof LivingEntity _livingEntity60) {
								if (_livingEntity60 instanceof Player _player)
									_player.m_150109_().f_35975_.set(1, new ItemStack(Items.f_42478_));
								else
									_livingEntity60.m_8061_(EquipmentSlot.LEGS, new ItemStack(Items.f_42478_));
								if (_livingEntity60 instanceof ServerPlayer _serverPlayer)
									_serverPlayer.m_150109_().m_6596_();
							}
							if (entity instanceof LivingEntity _livingEntity65) {
								if (_livingEntity65 instanceof Player _player)
									_player.m_150109_().f_35975_.set(0, new ItemStack(Items.f_42479_));
								else
									_livingEntity65.m_8061_(EquipmentSlot.FEET, new ItemStack(Items.f_42479_));
								if (_livingEntity65 instanceof ServerPlayer _serverPlayer)
									_serverPlayer.m_150109_().m_6596_();
							}
						}
					}
					// Sword tiers are rolled the same way as armor, first to hit wins, but they
					// write only the main hand.
					if ((MOBJ.get("swords_on_easy").getAsBoolean()) == true) {
						if (Math.random() <= MOBJ.get("easy_wooden_sword_chance").getAsDouble() / 100) {
							if (entity instanceof LivingEntity _livingEntity71) {
								// Unlike the armor writes, swords use m_21008_ with MAIN_HAND for
								// every entity, Player or not, after the stack count is set to 1
								// with m_41764_.
								ItemStack _setstack = new ItemStack(Items.f_42420_);
								_setstack.m_41764_(1);
								_livingEntity71.m_21008_(InteractionHand.MAIN_HAND, _setstack);
								if (_livingEntity71 instanceof ServerPlayer _serverPlayer)
									_serverPlayer.m_150109_().m_6596_();
							}
						} else if (Math.random() <= MOBJ.get("easy_stone_sword_chance").getAsDouble() / 100) {
							if (entity instanceof LivingEntity _livingEntity75) {
								ItemStack _setstack = new ItemStack(Items.f_42425_);
								_setstack.m_41764_(1);
								_livingEntity75.m_21008_(InteractionHand.MAIN_HAND, _setstack);
								if (_livingEntity75 instanceof ServerPlayer _serverPlayer)
									_serverPlayer.m_150109_().m_6596_();
							}
						} else {
							// Nesting this last tier inside a plain else block behaves exactly
							// like another else-if. It is reached only when both earlier sword
							// rolls missed.
							if (Math.random() <= MOBJ.get("easy_iron_sword_chance").getAsDouble() / 100) {
								if (entity instanceof LivingEntity _livingEntity80) {
									ItemStack _setstack = new ItemStack(Items.f_42383_);
									_setstack.m_41764_(1);
									_livingEntity80.m_21008_(InteractionHand.MAIN_HAND, _setstack);
									if (_livingEntity80 instanceof ServerPlayer _serverPlayer)
										_serverPlayer.m_150109_().m_6596_();
								}
							}
						}
					}
				} else if (world.m_46791_() == Difficulty.NORMAL) {
					if ((MOBJ.get("armored_mobs_on_normal").getAsBoolean()) == true) {
						// Same tier chain as easy, starting with the leather key but using the
						// normal_ chance keys.
						if (Math.random() <= MOBJ.get("normal_leather_armor_chance").getAsDouble() / 100) {
							if (entity instanceof LivingEntity _livingEntity87) {
								if (_livingEntity87 instanceof Player _player)
									_player.m_150109_().f_35975_.set(3, new ItemStack(Items.f_42407_));
								else
									_livingEntity87.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42407_));
								if (_livingEntity87 instanceof ServerPlayer _serverPlayer)
									_serverPlayer.m_150109_().m_6596_();
							}
							if (entity instanceof LivingEntity _livingEntity92) {
								if (_livingEntity92 instanceof Player _player)
									_player.m_150109_().f_35975_.set(2, new ItemStack(Items.f_42408_));
								else
									_livingEntity92.m_8061_(EquipmentSlot.CHEST, new ItemStack(Items.f_42408_));
								if (_livingEntity92 instanceof ServerPlayer _serverPlayer)
									_serverPlayer.m_150109_().m_6596_();
							}
							if (entity instanceof LivingEntity _livingEntity97) {
								if (_livingEntity97 instanceof Player _player)
									_player.m_150109_().f_35975_.set(1, new ItemStack(Items.f_42462_));
								else
									_livingEntity97.m_8061_(EquipmentSlot.LEGS, new ItemStack(Items.f_42462_));
								if (_livingEntity97 instanceof ServerPlayer _serverPlayer)
									_serverPlayer.m_150109_().m_6596_();
							}
							if (entity instanceof LivingEntity _livingEntity102) {
								if (_livingEntity102 instanceof Player _player)
									_player.m_150109_().f_35975_.set(0, new ItemStack(Items.f_42463_));
								else
									_livingEntity102.m_8061_(EquipmentSlot.FEET, new ItemStack(Items.f_42463_));
								if (_livingEntity102 instanceof ServerPlayer _serverPlayer)
									_serverPlayer.m_150109_().m_6596_();
							}
						} else if (Math.random() <= MOBJ.get("normal_chain_armor_chance").getAsDouble() / 100) {
							if (entity instanceof LivingEntity _livingEntity108) {
								if (_livingEntity108 instanceof Player _player)
									_player.m_150109_().f_35975_.set(3, new ItemStack(Items.f_42464_));
								else
									_livingEntity108.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42464_));
								if (_livingEntity108 instanceof ServerPlayer _serverPlayer)
									_serverPlayer.m_150109_().m_6596_();
							}
							if (entity instanceof LivingEntity _livingEntity113) {
								if (_livingEntity113 instanceof Player _player)
									_player.m_150109_().f_35975_.set(2, new ItemStack(Items.f_42465_));
								else
									_livingEntity113.m_8061_(EquipmentSlot.CHEST, new ItemStack(Items.f_42465_));
								if (_livingEntity113 instanceof ServerPlayer _serverPlayer)
									_serverPlayer.m_150109_().m_6596_();
							}
							if (entity instanceof LivingEntity _livingEntity118) {
								if (_livingEntity118 instanceof Player _player)
									_player.m_150109_().f_35975_.set(1, new ItemStack(Items.f_42466_));
								else
									_livingEntity118.m_8061_(EquipmentSlot.LEGS, new ItemStack(Items.f_42466_));
								if (_livingEntity118 instanceof ServerPlayer _serverPlayer)
									_serverPlayer.m_150109_().m_6596_();
							}
							if (entity instanceof LivingEntity _livingEntity123) {
								if (_livingEntity123 instanceof Player _player)
									_player.m_150109_().f_35975_.set(0, new ItemStack(Items.f_42467_));
								else
									_livingEntity123.m_8061_(EquipmentSlot.FEET, new ItemStack(Items.f_42467_));
								if (_livingEntity123 instanceof ServerPlayer _serverPlayer)
									_serverPlayer.m_150109_().m_6596_();
							}
						} else if (Math.random() <= MOBJ.get("normal_gold_armor_chance").getAsDouble() / 100) {
							if (entity instanceof LivingEntity _livingEntity128) {
								if (_livingEntity128 instanceof Player _player)
									_player.m_150109_().f_35975_.set(3, new ItemStack(Items.f_42476_));
								else
									_livingEntity128.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42476_));
								if (_livingEntity128 instanceof ServerPlayer _serverPlayer)
									_serverPlayer.m_150109_().m_6596_();
							}
							if (entity instanceof LivingEntity _livingEntity133) {
								if (_livingEntity133 instanceof Player _player)
									_player.m_150109_().f_35975_.set(2, new ItemStack(Items.f_42477_));
								else
									_livingEntity133.m_8061_(EquipmentSlot.CHEST, new ItemStack(Items.f_42477_));
								if (_livingEntity133 instanceof ServerPlayer _serverPlayer)
									_serverPlayer.m_150109_().m_6596_();
							}
							if (entity instanceof LivingEntity _livingEntity138) {
								if (_livingEntity138 instanceof Player _player)
									_player.m_150109_().f_35975_.set(1, new ItemStack(Items.f_42478_));
								else
									_livingEntity138.m_8061_(EquipmentSlot.LEGS, new ItemStack(Items.f_42478_));
								if (_livingEntity138 instanceof ServerPlayer _serverPlayer)
									_serverPlayer.m_150109_().m_6596_();
							}
							if (entity instanceof LivingEntity _livingEntity143) {
								if (_livingEntity143 instanceof Player _player)
									_player.m_150109_().f_35975_.set(0, new ItemStack(Items.f_42479_));
								else
									_livingEntity143.m_8061_(EquipmentSlot.FEET, new ItemStack(Items.f_42479_));
								if (_livingEntity143 instanceof ServerPlayer _serverPlayer)
									_serverPlayer.m_150109_().m_6596_();
							}
						} else {
							// The iron tier sits in an else block, so it is tried only after three
							// misses. With leather 20, chain 20, gold 10 and iron 50, iron lands
							// 0.8 × 0.8 × 0.9 × 0.5 = 0.288 of the time.
							if (Math.random() <= MOBJ.get("normal_iron_armor_chance").getAsDouble() / 100) {
								if (entity instanceof LivingEntity _livingEntity149) {
									if (_livingEntity149 instanceof Player _player)
										_player.m_150109_().f_35975_.set(3, new ItemStack(Items.f_42468_));
									else
										_livingEntity149.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42468_));
									if (_livingEntity149 instanceof ServerPlayer _serverPlayer)
										_serverPlayer.m_150109_().m_6596_();
								}
								if (entity instanceof LivingEntity _livingEntity154) {
									if (_livingEntity154 instanceof Player _player)
										_player.m_150109_().f_35975_.set(2, new ItemStack(Items.f_42469_));
									else
										_livingEntity154.m_8061_(EquipmentSlot.CHEST, new ItemStack(Items.f_42469_));
									if (_livingEntity154 instanceof ServerPlayer _serverPlayer)
										_serverPlayer.m_150109_().m_6596_();
								}
								if (entity instanceof LivingEntity _livingEntity159) {
									if (_livingEntity159 instanceof Player _player)
										_player.m_150109_().f_35975_.set(1, new ItemStack(Items.f_42470_));
									else
										_livingEntity159.m_8061_(EquipmentSlot.LEGS, new ItemStack(Items.f_42470_));
									if (_livingEntity159 instanceof ServerPlayer _serverPlayer)
										_serverPlayer.m_150109_().m_6596_();
								}
								if (entity instanceof LivingEntity _livingEntity164) {
									if (_livingEntity164 instanceof Player _player)
										_player.m_150109_().f_35975_.set(0, new ItemStack(Items.f_42471_));
									else
										_livingEntity164.m_8061_(EquipmentSlot.FEET, new ItemStack(Items.f_42471_));
									if (_livingEntity164 instanceof ServerPlayer _serverPlayer)
										_serverPlayer.m_150109_().m_6596_();
								}
							}
						}
					}
					// Normal sword ladder tries the stone, iron and diamond keys in that order,
					// each with a fresh roll after the previous miss.
					if ((MOBJ.get("swords_on_normal").getAsBoolean()) == true) {
						if (Math.random() <= MOBJ.get("normal_stone_sword_chance").getAsDouble() / 100) {
							if (entity instanceof LivingEntity _livingEntity170) {
								ItemStack _setstack = new ItemStack(Items.f_42425_);
								_setstack.m_41764_(1);
								_livingEntity170.m_21008_(InteractionHand.MAIN_HAND, _setstack);
								if (_livingEntity170 instanceof ServerPlayer _serverPlayer)
									_serverPlayer.m_150109_().m_6596_();
							}
						} else if (Math.random() <= MOBJ.get("normal_iron_sword_chance").getAsDouble() / 100) {
							if (entity instanceof LivingEntity _livingEntity174) {
								ItemStack _setstack = new ItemStack(Items.f_42383_);
								_setstack.m_41764_(1);
								_livingEntity174.m_21008_(InteractionHand.MAIN_HAND, _setstack);
								if (_livingEntity174 instanceof ServerPlayer _serverPlayer)
									_serverPlayer.m_150109_().m_6596_();
							}
						} else {
							// Last normal sword tier. If all three rolls miss, the main hand keeps
							// whatever it held.
							if (Math.random() <= MOBJ.get("normal_diamond_sword_chance").getAsDouble() / 100) {
								if (entity instanceof LivingEntity _livingEntity179) {
									ItemStack _setstack = new ItemStack(Items.f_42388_);
									_setstack.m_41764_(1);
									_livingEntity179.m_21008_(InteractionHand.MAIN_HAND, _setstack);
									if (_livingEntity179 instanceof ServerPlayer _serverPlayer)
										_serverPlayer.m_150109_().m_6596_();
								}
							}
						}
					}
					// Runs after armor and swords, so enchanting works on the stacks those steps
					// placed, or on the slot's earlier contents when their rolls missed or their
					// flags were off.
					if ((MOBJ.get("enchant_on_normal").getAsBoolean()) == true) {
						// Each of the four armor slots rolls independently on the same key. At 25,
						// all four get enchanted with chance 0.25⁴ ≈ 0.0039, and at least one does
						// with chance 1 − 0.75⁴ ≈ 0.68.
						if (Math.random() <= MOBJ.get("normal_enchant_armor_chance").getAsDouble() / 100) {
							if (entity instanceof LivingEntity _livingEntity185) {
								// The stack read by m_6844_ for FEET, a new Random, and a rounded
								// level go to EnchantmentHelper.m_44877_, and its result replaces
								// that same slot. The level is Math.round(Math.random() ×
								// normal_enchant_level). At 20, each value from 1 to 19 has chance
								// 1/20, while 0 and 20 have 1/40 each.
								if (_livingEntity185 instanceof Player _player)
									_player.m_150109_().f_35975_.set(0,
											EnchantmentHelper.m_44877_(new Random(), (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_), (int) Math.round(Math.random() * MOBJ.get("normal_enchant_level").getAsDouble()), false));
								else
									_livingEntity185.m_8061_(EquipmentSlot.FEET, EnchantmentHelper.m_44877_(new Random(), (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_), (int) Math.round(Math.random() * MOBJ.get("normal_enchant_level").getAsDouble()), false));
								if (_livingEntity185 instanceof ServerPlayer _serverPlayer)
									_serverPlayer.m_150109_().m_6596_();
							}
						}
						// Same enchant step for LEGS, index 1, with its own chance roll and its
						// own level roll.
						if (Math.random() <= MOBJ.get("normal_enchant_armor_chance").getAsDouble() / 100) {
							if (entity instanceof LivingEntity _livingEntity199) {
								if (_livingEntity199 instanceof Player _player)
									_player.m_150109_().f_35975_.set(1,
											EnchantmentHelper.m_44877_(new Random(), (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_), (int) Math.round(Math.random() * MOBJ.get("normal_enchant_level").getAsDouble()), false));
								else
									_livingEntity199.m_8061_(EquipmentSlot.LEGS, EnchantmentHelper.m_44877_(new Random(), (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_), (int) Math.round(Math.random() * MOBJ.get("normal_enchant_level").getAsDouble()), false));
								if (_livingEntity199 instanceof ServerPlayer _serverPlayer)
									_serverPlayer.m_150109_().m_6596_();
							}
						}
						// Same enchant step for CHEST, index 2.
						if (Math.random() <= MOBJ.get("normal_enchant_armor_chance").getAsDouble() / 100) {
							if (entity instanceof LivingEntity _livingEntity213) {
								if (_livingEntity213 instanceof Player _player)
									_player.m_150109_().f_35975_.set(2,
											EnchantmentHelper.m_44877_(new Random(), (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_), (int) Math.round(Math.random() * MOBJ.get("normal_enchant_level").getAsDouble()), false));
								else
									_livingEntity213.m_8061_(EquipmentSlot.CHEST, EnchantmentHelper.m_44877_(new Random(), (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_), (int) Math.round(Math.random() * MOBJ.get("normal_enchant_level").getAsDouble()), false));
								if (_livingEntity213 instanceof ServerPlayer _serverPlayer)
									_serverPlayer.m_150109_().m_6596_();
							}
						}
						// Same enchant step for HEAD, index 3. The instanceof test inside the
						// argument is already proven by the outer check, so ItemStack.f_41583_ is
						// never the input here.
						if (Math.random() <= MOBJ.get("normal_enchant_armor_chance").getAsDouble() / 100) {
							if (entity instanceof LivingEntity _livingEntity227) {
								if (_livingEntity227 instanceof Player _player)
									_player.m_150109_().f_35975_.set(3,
											EnchantmentHelper.m_44877_(new Random(), (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_), (int) Math.round(Math.random() * MOBJ.get("normal_enchant_level").getAsDouble()), false));
								else
									_livingEntity227.m_8061_(EquipmentSlot.HEAD, EnchantmentHelper.m_44877_(new Random(), (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_), (int) Math.round(Math.random() * MOBJ.get("normal_enchant_level").getAsDouble()), false));
								if (_livingEntity227 instanceof ServerPlayer _serverPlayer)
									_serverPlayer.m_150109_().m_6596_();
							}
						}
						// The sword step reads the stack from m_21205_ rather than a named slot.
						// The result is then written to MAIN_HAND, so it works on whatever the
						// sword block left there.
						if (Math.random() <= MOBJ.get("normal_enchant_sword_chance").getAsDouble() / 100) {
							if (entity instanceof LivingEntity _livingEntity241) {
								ItemStack _setstack = EnchantmentHelper.m_44877_(new Random(), (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_), (int) Math.round(Math.random() * MOBJ.get("normal_enchant_level").getAsDouble()), false);
								// The count is forced back to 1 on the returned stack before it is
								// placed in the main hand.
								_setstack.m_41764_(1);
								_livingEntity241.m_21008_(InteractionHand.MAIN_HAND, _setstack);
								if (_livingEntity241 instanceof ServerPlayer _serverPlayer)
									_serverPlayer.m_150109_().m_6596_();
							}
						}
					}
				} else {
					// HARD is checked inside the else block. Any difficulty other than EASY,
					// NORMAL or HARD falls through both tests and changes nothing.
					if (world.m_46791_() == Difficulty.HARD) {
						// The hard armor ladder has no leather key. It starts at the chain key and
						// goes through gold, iron and diamond, each with a fresh roll after a
						// miss.
						if ((MOBJ.get("armored_mobs_on_hard").getAsBoolean()) == true) {
							if (Math.random() <= MOBJ.get("hard_chain_armor_chance").getAsDouble() / 100) {
								if (entity instanceof LivingEntity _livingEntity257) {
									if (_livingEntity257 instanceof Player _player)
										_player.m_150109_().f_35975_.set(3, new ItemStack(Items.f_42464_));
									else
										_livingEntity257.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42464_));
									if (_livingEntity257 instanceof ServerPlayer _serverPlayer)
										_serverPlayer.m_150109_().m_6596_();
								}
								if (entity instanceof LivingEntity _livingEntity262) {
									if (_livingEntity262 instanceof Player _player)
										_player.m_150109_().f_35975_.set(2, new ItemStack(Items.f_42465_));
									else
										_livingEntity262.m_8061_(EquipmentSlot.CHEST, new ItemStack(Items.f_42465_));
									if (_livingEntity262 instanceof ServerPlayer _serverPlayer)
										_serverPlayer.m_150109_().m_6596_();
								}
								if (entity instanceof LivingEntity _livingEntity267) {
									if (_livingEntity267 instanceof Player _player)
										_player.m_150109_().f_35975_.set(1, new ItemStack(Items.f_42466_));
									else
										_livingEntity267.m_8061_(EquipmentSlot.LEGS, new ItemStack(Items.f_42466_));
									if (_livingEntity267 instanceof ServerPlayer _serverPlayer)
										_serverPlayer.m_150109_().m_6596_();
								}
								if (entity instanceof LivingEntity _livingEntity272) {
									if (_livingEntity272 instanceof Player _player)
										_player.m_150109_().f_35975_.set(0, new ItemStack(Items.f_42467_));
									else
										_livingEntity272.m_8061_(EquipmentSlot.FEET, new ItemStack(Items.f_42467_));
									if (_livingEntity272 instanceof ServerPlayer _serverPlayer)
										_serverPlayer.m_150109_().m_6596_();
								}
							} else if (Math.random() <= MOBJ.get("hard_gold_armor_chance").getAsDouble() / 100) {
								if (entity instanceof LivingEntity _livingEntity278) {
									if (_livingEntity278 instanceof Player _player)
										_player.m_150109_().f_35975_.set(3, new ItemStack(Items.f_42476_));
									else
										_livingEntity278.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42476_));
									if (_livingEntity278 instanceof ServerPlayer _serverPlayer)
										_serverPlayer.m_150109_().m_6596_();
								}
								if (entity instanceof LivingEntity _livingEntity283) {
									if (_livingEntity283 instanceof Player _player)
										_player.m_150109_().f_35975_.set(2, new ItemStack(Items.f_42477_));
									else
										_livingEntity283.m_8061_(EquipmentSlot.CHEST, new ItemStack(Items.f_42477_));
									if (_livingEntity283 instanceof ServerPlayer _serverPlayer)
										_serverPlayer.m_150109_().m_6596_();
								}
								if (entity instanceof LivingEntity _livingEntity288) {
									if (_livingEntity288 instanceof Player _player)
										_player.m_150109_().f_35975_.set(1, new ItemStack(Items.f_42478_));
									else
										_livingEntity288.m_8061_(EquipmentSlot.LEGS, new ItemStack(Items.f_42478_));
									if (_livingEntity288 instanceof ServerPlayer _serverPlayer)
										_serverPlayer.m_150109_().m_6596_();
								}
								if (entity instanceof LivingEntity _livingEntity293) {
									if (_livingEntity293 instanceof Player _player)
										_player.m_150109_().f_35975_.set(0, new ItemStack(Items.f_42479_));
									else
										_livingEntity293.m_8061_(EquipmentSlot.FEET, new ItemStack(Items.f_42479_));
									if (_livingEntity293 instanceof ServerPlayer _serverPlayer)
										_serverPlayer.m_150109_().m_6596_();
								}
							} else if (Math.random() <= MOBJ.get("hard_iron_armor_chance").getAsDouble() / 100) {
								if (entity instanceof LivingEntity _livingEntity299) {
									if (_livingEntity299 instanceof Player _player)
										_player.m_150109_().f_35975_.set(3, new ItemStack(Items.f_42468_));
									else
										_livingEntity299.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42468_));
									if (_livingEntity299 instanceof ServerPlayer _serverPlayer)
										_serverPlayer.m_150109_().m_6596_();
								}
								if (entity instanceof LivingEntity _livingEntity304) {
									if (_livingEntity304 instanceof Player _player)
										_player.m_150109_().f_35975_.set(2, new ItemStack(Items.f_42469_));
									else
										_livingEntity304.m_8061_(EquipmentSlot.CHEST, new ItemStack(Items.f_42469_));
									if (_livingEntity304 instanceof ServerPlayer _serverPlayer)
										_serverPlayer.m_150109_().m_6596_();
								}
								if (entity instanceof LivingEntity _livingEntity309) {
									if (_livingEntity309 instanceof Player _player)
										_player.m_150109_().f_35975_.set(1, new ItemStack(Items.f_42470_));
									else
										_livingEntity309.m_8061_(EquipmentSlot.LEGS, new ItemStack(Items.f_42470_));
									if (_livingEntity309 instanceof ServerPlayer _serverPlayer)
										_serverPlayer.m_150109_().m_6596_();
								}
								if (entity instanceof LivingEntity _livingEntity314) {
									if (_livingEntity314 instanceof Player _player)
										_player.m_150109_().f_35975_.set(0, new ItemStack(Items.f_42471_));
									else
										_livingEntity314.m_8061_(EquipmentSlot.FEET, new ItemStack(Items.f_42471_));
									if (_livingEntity314 instanceof ServerPlayer _serverPlayer)
										_serverPlayer.m_150109_().m_6596_();
								}
							} else if (Math.random() <= MOBJ.get("hard_diamond_armor_chance").getAsDouble() / 100) {
								if (entity instanceof LivingEntity _livingEntity320) {
									if (_livingEntity320 instanceof Player _player)
										_player.m_150109_().f_35975_.set(3, new ItemStack(Items.f_42472_));
									else
										_livingEntity320.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42472_));
									if (_livingEntity320 instanceof ServerPlayer _serverPlayer)
										_serverPlayer.m_150109_().m_6596_();
								}
								if (entity instanceof LivingEntity _livingEntity325) {
									if (_livingEntity325 instanceof Player _player)
										_player.m_150109_().f_35975_.set(2, new ItemStack(Items.f_42473_));
									else
										_livingEntity325.m_8061_(EquipmentSlot.CHEST, new ItemStack(Items.f_42473_));
									if (_livingEntity325 instanceof ServerPlayer _serverPlayer)
										_serverPlayer.m_150109_().m_6596_();
								}
								if (entity instanceof LivingEntity _livingEntity330) {
									if (_livingEntity330 instanceof Player _player)
										_player.m_150109_().f_35975_.set(1, new ItemStack(Items.f_42474_));
									else
										_livingEntity330.m_8061_(EquipmentSlot.LEGS, new ItemStack(Items.f_42474_));
									if (_livingEntity330 instanceof ServerPlayer _serverPlayer)
										_serverPlayer.m_150109_().m_6596_();
								}
								if (entity instanceof LivingEntity _livingEntity335) {
									if (_livingEntity335 instanceof Player _player)
										_player.m_150109_().f_35975_.set(0, new ItemStack(Items.f_42475_));
									else
										_livingEntity335.m_8061_(EquipmentSlot.FEET, new ItemStack(Items.f_42475_));
									if (_livingEntity335 instanceof ServerPlayer _serverPlayer)
										_serverPlayer.m_150109_().m_6596_();
								}
							}
						}
						// Hard sword ladder tries the iron, diamond and netherite keys in that
						// order.
						if ((MOBJ.get("swords_on_hard").getAsBoolean()) == true) {
							if (Math.random() <= MOBJ.get("hard_iron_sword_chance").getAsDouble() / 100) {
								if (entity instanceof LivingEntity _livingEntity341) {
									ItemStack _setstack = new ItemStack(Items.f_42383_);
									_setstack.m_41764_(1);
									_livingEntity341.m_21008_(InteractionHand.MAIN_HAND, _setstack);
									if (_livingEntity341 instanceof ServerPlayer _serverPlayer)
										_serverPlayer.m_150109_().m_6596_();
								}
							} else if (Math.random() <= MOBJ.get("hard_diamond_sword_chance").getAsDouble() / 100) {
								if (entity instanceof LivingEntity _livingEntity345) {
									ItemStack _setstack = new ItemStack(Items.f_42388_);
									_setstack.m_41764_(1);
									_livingEntity345.m_21008_(InteractionHand.MAIN_HAND, _setstack);
									if (_livingEntity345 instanceof ServerPlayer _serverPlayer)
										_serverPlayer.m_150109_().m_6596_();
								}
							} else {
								// As on the other difficulties, the final sword tier sits in an
								// else block, so it runs only after both earlier rolls missed.
								if (Math.random() <= MOBJ.get("hard_netherite_sword_chance").getAsDouble() / 100) {
									if (entity instanceof LivingEntity _livingEntity350) {
										ItemStack _setstack = new ItemStack(Items.f_42393_);
										_setstack.m_41764_(1);
										_livingEntity350.m_21008_(InteractionHand.MAIN_HAND, _setstack);
										if (_livingEntity350 instanceof ServerPlayer _serverPlayer)
											_serverPlayer.m_150109_().m_6596_();
									}
								}
							}
						}
						// Mirrors the normal enchant stage but reads hard_enchant_armor_chance,
						// hard_enchant_sword_chance and hard_enchant_level.
						if ((MOBJ.get("enchant_on_hard").getAsBoolean()) == true) {
							// FEET, index 0, is enchanted first. Order between slots does not
							// change results, since each slot reads only its own stack.
							if (Math.random() <= MOBJ.get("hard_enchant_armor_chance").getAsDouble() / 100) {
								if (entity instanceof LivingEntity _livingEntity356) {
									if (_livingEntity356 instanceof Player _player)
										_player.m_150109_().f_35975_.set(0,
												EnchantmentHelper.m_44877_(new Random(), (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_), (int) Math.round(Math.random() * MOBJ.get("hard_enchant_level").getAsDouble()), false));
									else
										_livingEntity356.m_8061_(EquipmentSlot.FEET, EnchantmentHelper.m_44877_(new Random(), (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_), (int) Math.round(Math.random() * MOBJ.get("hard_enchant_level").getAsDouble()), false));
									if (_livingEntity356 instanceof ServerPlayer _serverPlayer)
										_serverPlayer.m_150109_().m_6596_();
								}
							}
							// LEGS, index 1, with independent chance and level rolls.
							if (Math.random() <= MOBJ.get("hard_enchant_armor_chance").getAsDouble() / 100) {
								if (entity instanceof LivingEntity _livingEntity370) {
									if (_livingEntity370 instanceof Player _player)
										_player.m_150109_().f_35975_.set(1,
												EnchantmentHelper.m_44877_(new Random(), (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_), (int) Math.round(Math.random() * MOBJ.get("hard_enchant_level").getAsDouble()), false));
									else
										_livingEntity370.m_8061_(EquipmentSlot.LEGS, EnchantmentHelper.m_44877_(new Random(), (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_), (int) Math.round(Math.random() * MOBJ.get("hard_enchant_level").getAsDouble()), false));
									if (_livingEntity370 instanceof ServerPlayer _serverPlayer)
										_serverPlayer.m_150109_().m_6596_();
								}
							}
							// CHEST, index 2, with independent chance and level rolls.
							if (Math.random() <= MOBJ.get("hard_enchant_armor_chance").getAsDouble() / 100) {
								if (entity instanceof LivingEntity _livingEntity384) {
									if (_livingEntity384 instanceof Player _player)
										_player.m_150109_().f_35975_.set(2,
												EnchantmentHelper.m_44877_(new Random(), (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_), (int) Math.round(Math.random() * MOBJ.get("hard_enchant_level").getAsDouble()), false));
									else
										_livingEntity384.m_8061_(EquipmentSlot.CHEST, EnchantmentHelper.m_44877_(new Random(), (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_), (int) Math.round(Math.random() * MOBJ.get("hard_enchant_level").getAsDouble()), false));
									if (_livingEntity384 instanceof ServerPlayer _serverPlayer)
										_serverPlayer.m_150109_().m_6596_();
								}
							}
							// HEAD, index 3, finishing the four independent armor rolls.
							if (Math.random() <= MOBJ.get("hard_enchant_armor_chance").getAsDouble() / 100) {
								if (entity instanceof LivingEntity _livingEntity398) {
									if (_livingEntity398 instanceof Player _player)
										_player.m_150109_().f_35975_.set(3,
												EnchantmentHelper.m_44877_(new Random(), (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_), (int) Math.round(Math.random() * MOBJ.get("hard_enchant_level").getAsDouble()), false));
									else
										_livingEntity398.m_8061_(EquipmentSlot.HEAD, EnchantmentHelper.m_44877_(new Random(), (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_), (int) Math.round(Math.random() * MOBJ.get("hard_enchant_level").getAsDouble()), false));
									if (_livingEntity398 instanceof ServerPlayer _serverPlayer)
										_serverPlayer.m_150109_().m_6596_();
								}
							}
							// Main-hand enchant on the hard key. It reads through m_21205_, so it
							// enchants the sword placed above, or the earlier stack when no sword
							// roll hit.
							if (Math.random() <= MOBJ.get("hard_enchant_sword_chance").getAsDouble() / 100) {
								if (entity instanceof LivingEntity _livingEntity412) {
									ItemStack _setstack = EnchantmentHelper.m_44877_(new Random(), (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_), (int) Math.round(Math.random() * MOBJ.get("hard_enchant_level").getAsDouble()), false);
									_setstack.m_41764_(1);
									_livingEntity412.m_21008_(InteractionHand.MAIN_HAND, _setstack);
									if (_livingEntity412 instanceof ServerPlayer _serverPlayer)
										_serverPlayer.m_150109_().m_6596_();
								}
							}
						}
					}
				}
			} catch (IOException e) {
				// Only an IOException, such as a missing or unreadable file, is caught here. It is
				// printed and the entity keeps the mark set earlier, so no retry happens.
				e.printStackTrace();
			}
		}
	}
}
