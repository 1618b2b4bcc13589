/*
 * Checks what the spawn procedure puts on a mob as it joins a world, with only a few mobs per
 * case. Each test calls start to load the mod and overwrite chosen config keys. join then posts
 * the join event through the loader, and the assert helpers read the armor slots from head to feet
 * and then the main hand. Chances are set to 100 so that a single mob's outcome is fixed. The
 * tests rely on the config being read when a mob joins, since start writes it after the mod has
 * loaded.
 */
package net.selnelin.armoredmobs.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.fml.common.Mod.EventBusSubscriber.Bus;
import standin.launcher.ModLoader;

class ArmoredMobSpawnsProcedureTest {
	/**
	 * This is the order of the armor arrays passed to assertGear, so index 0 is the head.
	 */
	private static final EquipmentSlot[] HEAD_TO_FEET = {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};

	@TempDir
	Path gameDir;
	private ModLoader loader;

	/** Loads the mod, which writes the default config, then sets the given keys to the given values. */
	private void start(Object... settings) throws Exception {
		loader = new ModLoader(gameDir, Paths.get("target/classes"));
		Path file = gameDir.resolve("config/armored-mobs.json");
		JsonObject config = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
		// Settings come as key, value pairs, and each replaces the default under that key; Gson
		// turns 100 into a JSON number and false into a boolean, and an odd number of arguments
		// ends in an index error.
		for (int i = 0; i < settings.length; i += 2)
			config.add((String) settings[i], new Gson().toJsonTree(settings[i + 1]));
		Files.writeString(file, config.toString());
	}

	private <T extends LivingEntity> T join(T entity, Difficulty difficulty) {
		// The second Level argument is false here for a server world; the client case below passes
		// true.
		loader.post(Bus.FORGE, new EntityJoinWorldEvent(entity, new Level(difficulty, false)));
		return entity;
	}

	private static LivingEntity undead() {
		// This is the mob type the procedure equips; a mob made with a new MobType, as in
		// otherMobsPeacefulWorldsAndAMissingConfigChangeNothing, is left alone.
		return new LivingEntity(MobType.f_21641_);
	}

	/** Checks the armor, head to feet, and the main hand, and whether each is enchanted up to maxLevel. */
	private static void assertGear(LivingEntity mob, Item[] armor, Item sword, int maxLevel) {
		for (int i = 0; i < 4; i++)
			assertStack(armor[i], mob.m_6844_(HEAD_TO_FEET[i]), maxLevel);
		assertStack(sword, mob.m_21205_(), maxLevel);
	}

	private static void assertStack(Item item, ItemStack stack, int maxLevel) {
		assertEquals(item, stack.getItem());
		assertEquals(1, stack.getCount());
		// A negative maxLevel means the stack must be unenchanted, which it reports as -1;
		// otherwise any level from 0 to maxLevel passes, for example 0 to 10 on normal.
		if (maxLevel < 0)
			assertEquals(-1, stack.getEnchantLevel());
		else
			assertTrue(stack.getEnchantLevel() >= 0 && stack.getEnchantLevel() <= maxLevel, "level " + stack.getEnchantLevel());
	}

	private static void assertUnchanged(LivingEntity mob) {
		for (EquipmentSlot slot : HEAD_TO_FEET)
			assertTrue(mob.m_6844_(slot).isEmpty());
		assertTrue(mob.m_21205_().isEmpty());
	}

	@Test
	void easyGivesItsFirstTierAndSwordAndNoEnchantment() throws Exception {
		start("easy_leather_armor_chance", 100, "easy_wooden_sword_chance", 100);
		assertGear(join(undead(), Difficulty.EASY), new Item[] {Items.f_42407_, Items.f_42408_, Items.f_42462_, Items.f_42463_}, Items.f_42420_, -1);
	}

	@Test
	void normalGivesItsFirstTierAndSwordEnchanted() throws Exception {
		start("normal_leather_armor_chance", 100, "normal_stone_sword_chance", 100, "normal_enchant_armor_chance", 100,
				"normal_enchant_sword_chance", 100);
		// 10 is the default normal_enchant_level, left as the loader wrote it.
		assertGear(join(undead(), Difficulty.NORMAL), new Item[] {Items.f_42407_, Items.f_42408_, Items.f_42462_, Items.f_42463_}, Items.f_42425_, 10);
	}

	@Test
	void hardGivesItsFirstTierAndSwordEnchanted() throws Exception {
		start("hard_chain_armor_chance", 100, "hard_iron_sword_chance", 100, "hard_enchant_armor_chance", 100, "hard_enchant_sword_chance", 100);
		// Hard expects a different armor set, and the limit of 30 matches the default
		// hard_enchant_level.
		assertGear(join(undead(), Difficulty.HARD), new Item[] {Items.f_42464_, Items.f_42465_, Items.f_42466_, Items.f_42467_}, Items.f_42383_, 30);
	}

	@Test
	void hardSwordsAndEnchantmentsStayOnHard() throws Exception {
		start("easy_leather_armor_chance", 100, "easy_wooden_sword_chance", 100, "hard_iron_sword_chance", 100, "hard_enchant_armor_chance", 100,
				"hard_enchant_sword_chance", 100);
		// Hard keys set to 100 must not reach an easy mob: it gets the easy sword, unenchanted,
		// while the hard mob below still gets the hard sword.
		assertGear(join(undead(), Difficulty.EASY), new Item[] {Items.f_42407_, Items.f_42408_, Items.f_42462_, Items.f_42463_}, Items.f_42420_, -1);
		assertEquals(Items.f_42383_, join(undead(), Difficulty.HARD).m_21205_().getItem());
	}

	@Test
	void switchedOffDifficultiesChangeNothing() throws Exception {
		start("easy_leather_armor_chance", 100, "easy_wooden_sword_chance", 100, "armored_mobs_on_easy", false, "swords_on_easy", false,
				"normal_leather_armor_chance", 100, "normal_stone_sword_chance", 100, "normal_enchant_sword_chance", 100,
				"armored_mobs_on_normal", false, "swords_on_normal", false, "enchant_on_normal", false,
				"hard_chain_armor_chance", 100, "hard_iron_sword_chance", 100, "hard_enchant_sword_chance", 100,
				"armored_mobs_on_hard", false, "swords_on_hard", false, "enchant_on_hard", false);
		// Every chance is 100 but each difficulty's switches are off, so no slot may be filled;
		// easy has no enchant switch to turn off.
		for (Difficulty difficulty : Arrays.asList(Difficulty.EASY, Difficulty.NORMAL, Difficulty.HARD))
			assertUnchanged(join(undead(), difficulty));
	}

	@Test
	void otherMobsPeacefulWorldsAndAMissingConfigChangeNothing() throws Exception {
		start("hard_chain_armor_chance", 100, "hard_iron_sword_chance", 100, "easy_leather_armor_chance", 100, "easy_wooden_sword_chance", 100);
		assertUnchanged(join(new LivingEntity(new MobType()), Difficulty.HARD));
		assertUnchanged(join(undead(), Difficulty.PEACEFUL));
		// The config is deleted after loading, and the next join must change nothing rather than
		// fail.
		Files.delete(gameDir.resolve("config/armored-mobs.json"));
		assertUnchanged(join(undead(), Difficulty.HARD));
	}

	@Test
	void aMobJoiningAgainOrOnTheClientRollsNothing() throws Exception {
		start("hard_chain_armor_chance", 100, "hard_iron_sword_chance", 100);
		LivingEntity mob = join(undead(), Difficulty.HARD);
		// This swaps in a different sword, and a second join must keep it, so a mob is equipped
		// only on its first join.
		mob.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42420_));
		assertEquals(Items.f_42420_, join(mob, Difficulty.HARD).m_21205_().getItem());
		LivingEntity onClient = undead();
		// The same mob type on a client-side level (true) gets nothing, even with the hard chances
		// at 100.
		loader.post(Bus.FORGE, new EntityJoinWorldEvent(onClient, new Level(Difficulty.HARD, true)));
		assertUnchanged(onClient);
	}

	@Test
	void anUndeadPlayerGetsItsArmorIntoTheInventoryArmorList() throws Exception {
		start("hard_chain_armor_chance", 100, "hard_enchant_armor_chance", 100);
		ServerPlayer player = join(new ServerPlayer(MobType.f_21641_), Difficulty.HARD);
		// A player's armor list runs from feet to head, the reverse of HEAD_TO_FEET.
		Item[] feetToHead = {Items.f_42467_, Items.f_42466_, Items.f_42465_, Items.f_42464_};
		for (int i = 0; i < 4; i++)
			assertStack(feetToHead[i], player.m_150109_().f_35975_.get(i), 30);
		// The inventory must also have been marked as changed at least once.
		assertTrue(player.m_150109_().getChanges() > 0);
	}
}
