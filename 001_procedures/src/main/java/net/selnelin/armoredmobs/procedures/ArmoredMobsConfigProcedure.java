package net.selnelin.armoredmobs.procedures;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import javax.annotation.Nullable;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.loading.FMLPaths;

/**
 * FMLCommonSetupEvent is a mod-lifecycle event, so this class must stay on the MOD bus or init is
 * never called.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ArmoredMobsConfigProcedure {
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event)
	{
		ArmoredMobsConfigProcedure.execute();
    }

	/**
	 * Public entry point that writes the defaults only when the file is absent.
	 */
	public static void execute() {
		execute(null);
	}

	private static void execute(@Nullable Event event) {
		// Core configuration object
		JsonObject jsonObject = new JsonObject();

		// Resolves to config/armored-mobs.json under the game directory. Only the existence of
		// this exact path is checked, so an existing file, even an empty or hand-edited one, is
		// never read or overwritten here.
		File configFile = new File(FMLPaths.GAMEDIR.get().toString() + "/config/", File.separator + "armored-mobs.json");
		
		// Check if an existing config file exists
		if (configFile.exists() == false) {
			
			// Create the file's parent directories and the file itself
			try {
				// The config folder must exist before createNewFile, which throws IOException when
				// the parent directory is missing.
				configFile.getParentFile().mkdirs();
				configFile.createNewFile();
			} catch (IOException e) {
				// A failure is only printed; the defaults are still built and the write below is
				// still attempted.
				e.printStackTrace();
			}

			// First set of config definitions
			jsonObject.addProperty("armored_mobs_on_easy", true);
			jsonObject.addProperty("easy_leather_armor_chance", 10);
			jsonObject.addProperty("easy_chain_armor_chance", 5);
			jsonObject.addProperty("easy_gold_armor_chance", 5);

			// Second set of config definitions
			jsonObject.addProperty("swords_on_easy", true);
			jsonObject.addProperty("easy_wooden_sword_chance", 5);
			jsonObject.addProperty("easy_stone_sword_chance", 3);
			jsonObject.addProperty("easy_iron_sword_chance", 1);

			// Third set of config definitions
			jsonObject.addProperty("armored_mobs_on_normal", true);
			jsonObject.addProperty("normal_leather_armor_chance", 20);
			jsonObject.addProperty("normal_chain_armor_chance", 15);
			jsonObject.addProperty("normal_gold_armor_chance", 15);
			jsonObject.addProperty("normal_iron_armor_chance", 10);

			// Fourth set of config definitions
			jsonObject.addProperty("swords_on_normal", true);
			jsonObject.addProperty("normal_stone_sword_chance", 20);
			jsonObject.addProperty("normal_iron_sword_chance", 15);
			jsonObject.addProperty("normal_diamond_sword_chance", 5);

			// Fifth set of config definitions
			jsonObject.addProperty("enchant_on_normal", true);
			jsonObject.addProperty("normal_enchant_level", 10);
			jsonObject.addProperty("normal_enchant_armor_chance", 10);
			jsonObject.addProperty("normal_enchant_sword_chance", 10);

			// Sixth set of config definitions
			jsonObject.addProperty("armored_mobs_on_hard", true);
			jsonObject.addProperty("hard_chain_armor_chance", 30);
			jsonObject.addProperty("hard_gold_armor_chance", 20);
			jsonObject.addProperty("hard_iron_armor_chance", 15);
			jsonObject.addProperty("hard_diamond_armor_chance", 5);

			// Seventh set of config definitions
			jsonObject.addProperty("swords_on_hard", true);
			jsonObject.addProperty("hard_iron_sword_chance", 40);
			jsonObject.addProperty("hard_diamond_sword_chance", 10);
			jsonObject.addProperty("hard_netherite_sword_chance", 5);

			// Eighth and final set of config definitions
			jsonObject.addProperty("enchant_on_hard", true);
			jsonObject.addProperty("hard_enchant_level", 30);
			jsonObject.addProperty("hard_enchant_armor_chance", 25);
			jsonObject.addProperty("hard_enchant_sword_chance", 25);

			// Pretty-printing Gson instance
			Gson gson = new GsonBuilder().setPrettyPrinting().create();

			// Write configuration file
			try (FileWriter configWriter = new FileWriter(configFile)) {
				// FileWriter replaces the empty file just created and uses the platform default
				// charset.
				configWriter.write(gson.toJson(jsonObject));
			} catch (IOException e) {
				// A failed write leaves no file behind, so the next launch writes the defaults again.
				configFile.delete();
				e.printStackTrace();
			}
		}
	}
}
