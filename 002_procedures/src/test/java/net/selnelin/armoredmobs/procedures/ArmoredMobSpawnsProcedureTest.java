/*
 * Checks the spawn procedure's odds statistically under the default config. Most tests let 200 or
 * 2000 mobs join and assert on the spread of what they got, not on one mob. A fresh loader per
 * test writes the defaults into a new temporary game folder. gear and armor read the slots from
 * head to feet, and assertOdds compares whole sets and swords. The last test calls
 * executeProcedure directly with a dependency map instead of posting an event.
 */
package net.selnelin.armoredmobs.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.world.Difficulty;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.fml.common.Mod.EventBusSubscriber.Bus;
import standin.launcher.ModLoader;

class ArmoredMobSpawnsProcedureTest {
	private static final List<Item> LEATHER = Arrays.asList(Items.field_151024_Q, Items.field_151027_R, Items.field_151026_S, Items.field_151021_T);
	private static final List<Item> SECOND = Arrays.asList(Items.field_151020_U, Items.field_151023_V, Items.field_151022_W, Items.field_151029_X);
	private static final List<Item> THIRD = Arrays.asList(Items.field_151169_ag, Items.field_151171_ah, Items.field_151149_ai, Items.field_151151_aj);
	private static final List<Item> NORMAL_FOURTH = Arrays.asList(Items.field_151028_Y, Items.field_151030_Z, Items.field_151165_aa, Items.field_151167_ab);
	private static final List<Item> HARD_FOURTH = Arrays.asList(Items.field_151161_ac, Items.field_151163_ad, Items.field_151173_ae, Items.field_151175_af);
	/**
	 * An empty stack's item is null, so a bare mob's armor list equals this.
	 */
	private static final List<Item> NO_ARMOR = Arrays.asList(null, null, null, null);

	@TempDir
	Path gameDir;
	private ModLoader loader;

	@BeforeEach
	void start() throws Exception {
		loader = new ModLoader(gameDir, Paths.get("target/classes"));
	}

	/** Lets the mobs join a world of this difficulty through the event; returns them. */
	private List<LivingEntity> join(Difficulty difficulty, CreatureAttribute attribute, int count) {
		// All mobs of one call share this one server-side world.
		World world = new World(difficulty, false);
		List<LivingEntity> mobs = new ArrayList<>();
		for (int i = 0; i < count; i++) {
			LivingEntity mob = new LivingEntity(attribute);
			loader.post(Bus.FORGE, new EntityJoinWorldEvent(mob, world));
			mobs.add(mob);
		}
		return mobs;
	}

	/** The armor items from head to feet, null where a slot is empty. */
	private static List<Item> armor(LivingEntity mob) {
		List<Item> items = new ArrayList<>();
		for (ItemStack stack : gear(mob).subList(0, 4))
			items.add(stack.getItem());
		return items;
	}

	/** The armor stacks from head to feet, then the main hand. */
	private static List<ItemStack> gear(LivingEntity mob) {
		List<ItemStack> stacks = new ArrayList<>();
		// With the ARMOR group, index 3 gives HEAD and 0 gives FEET, so counting down yields head
		// to feet.
		for (int index = 3; index >= 0; index--)
			stacks.add(mob.func_184582_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, index)));
		stacks.add(mob.func_184614_ca());
		return stacks;
	}

	/**
	 * Checks that every mob wears one of the sets or nothing and holds one of the swords or nothing,
	 * that each set and sword turns up, and whether anything is enchanted.
	 */
	private static void assertOdds(List<LivingEntity> mobs, List<List<Item>> sets, List<Item> swords, boolean enchants) {
		boolean enchanted = false;
		for (LivingEntity mob : mobs) {
			// Whole lists are compared, so a mob that wears pieces of two sets, or only some
			// pieces of one, fails.
			assertTrue(armor(mob).equals(NO_ARMOR) || sets.contains(armor(mob)), armor(mob).toString());
			assertTrue(mob.func_184614_ca().isEmpty() || swords.contains(mob.func_184614_ca().getItem()), mob.func_184614_ca().toString());
			for (ItemStack stack : gear(mob))
				enchanted |= stack.getEnchantLevel() >= 0;
		}
		// Each set and sword must turn up at least once among the mobs; because some default
		// chances are small, the tests use 2000 mobs, and a run could still miss a rare one.
		for (List<Item> set : sets)
			assertTrue(mobs.stream().anyMatch(mob -> armor(mob).equals(set)), set.toString());
		for (Item sword : swords)
			assertTrue(mobs.stream().anyMatch(mob -> mob.func_184614_ca().getItem() == sword), sword.toString());
		assertEquals(enchants, enchanted);
	}

	@Test
	void easyGivesOnlyItsThreeSetsAndSwordsAndNeverEnchants() {
		// Easy must never enchant, so enchants is false, and LEATHER, SECOND and THIRD are the
		// only sets allowed.
		assertOdds(join(Difficulty.EASY, CreatureAttribute.field_223223_b_, 2000), Arrays.asList(LEATHER, SECOND, THIRD),
				Arrays.asList(Items.field_151041_m, Items.field_151052_q, Items.field_151040_l), false);
	}

	@Test
	void normalAddsItsFourthSetAndEnchants() {
		assertOdds(join(Difficulty.NORMAL, CreatureAttribute.field_223223_b_, 2000), Arrays.asList(LEATHER, SECOND, THIRD, NORMAL_FOURTH),
				Arrays.asList(Items.field_151052_q, Items.field_151040_l, Items.field_151048_u), true);
	}

	@Test
	void hardSkipsLeatherAndAddsItsOwnSet() {
		// LEATHER is absent from the sets allowed on hard, so any mob wearing it fails the first
		// check.
		assertOdds(join(Difficulty.HARD, CreatureAttribute.field_223223_b_, 2000), Arrays.asList(SECOND, THIRD, NORMAL_FOURTH, HARD_FOURTH),
				Arrays.asList(Items.field_151040_l, Items.field_151048_u, Items.field_234754_kI_), true);
	}

	@Test
	void otherMobsAndPeacefulWorldsAreLeftAlone() {
		// A new CreatureAttribute differs from field_223223_b_, the only attribute that the other
		// tests see equipped.
		List<LivingEntity> mobs = join(Difficulty.HARD, new CreatureAttribute(), 200);
		mobs.addAll(join(Difficulty.PEACEFUL, CreatureAttribute.field_223223_b_, 200));
		for (LivingEntity mob : mobs)
			for (ItemStack stack : gear(mob))
				assertTrue(stack.isEmpty());
	}

	@Test
	void aMobJoiningAgainOrOnTheClientRollsNothing() {
		World server = new World(Difficulty.HARD, false);
		World client = new World(Difficulty.HARD, true);
		for (LivingEntity mob : join(Difficulty.HARD, CreatureAttribute.field_223223_b_, 200)) {
			// toString covers the item, count and enchant level of every slot, so any reroll that
			// changes them shows.
			String before = gear(mob).toString();
			loader.post(Bus.FORGE, new EntityJoinWorldEvent(mob, server));
			assertEquals(before, gear(mob).toString());
			// A fresh mob joins the client world on each pass, and all of its slots must stay
			// empty.
			LivingEntity onClient = new LivingEntity(CreatureAttribute.field_223223_b_);
			loader.post(Bus.FORGE, new EntityJoinWorldEvent(onClient, client));
			for (ItemStack stack : gear(onClient))
				assertTrue(stack.isEmpty());
		}
	}

	@Test
	void aMissingOrNullEntityOrWorldChangesNothing() {
		LivingEntity mob = new LivingEntity(CreatureAttribute.field_223223_b_);
		World world = new World(Difficulty.HARD, false);
		// Each key is first left out and then present but null, while the other key stays valid;
		// each call must return without throwing and without equipping the mob.
		for (String key : Arrays.asList("entity", "world")) {
			Map<String, Object> dependencies = new HashMap<>();
			dependencies.put("entity", mob);
			dependencies.put("world", world);
			dependencies.remove(key);
			ArmoredMobSpawnsProcedure.executeProcedure(dependencies);
			dependencies.put(key, null);
			ArmoredMobSpawnsProcedure.executeProcedure(dependencies);
		}
		for (ItemStack stack : gear(mob))
			assertTrue(stack.isEmpty());
	}
}
