// Stand-in for the part of Forge that loads a mod and carries its events; not the real loader.
package standin.launcher;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.Mod.EventBusSubscriber.Bus;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.loading.FMLPaths;

/**
 * Loads one mod the way Forge does: points GAMEDIR at the game folder, constructs the mod's
 * {@code @Mod} class, registers the static {@code @SubscribeEvent} methods of every
 * {@code @Mod.EventBusSubscriber} class on the bus it names, and posts common setup on the MOD bus.
 */
public final class ModLoader {
	private static final Pattern MOD_ID = Pattern.compile("^\\s*modId\\s*=\\s*\"([^\"]+)\"", Pattern.MULTILINE);

	private final Map<Bus, List<Method>> listeners = new EnumMap<>(Bus.class);

	/** Loads the mod from its jar or its classes folder. */
	public ModLoader(Path gameDir, Path mod) throws Exception {
		FMLPaths.loadAbsolutePaths(gameDir);
		for (Bus bus : Bus.values())
			listeners.put(bus, new ArrayList<>());
		ClassLoader loader = new URLClassLoader(new URL[] {mod.toUri().toURL()}, ModLoader.class.getClassLoader());
		TreeSet<String> declared = new TreeSet<>();
		Map<String, Class<?>> mods = new TreeMap<>();
		List<Class<?>> subscribers = new ArrayList<>();
		try (FileSystem jar = Files.isDirectory(mod) ? null : FileSystems.newFileSystem(mod, (ClassLoader) null)) {
			Path root = jar == null ? mod : jar.getPath("/");
			Matcher ids = MOD_ID.matcher(new String(Files.readAllBytes(root.resolve("META-INF/mods.toml")), StandardCharsets.UTF_8));
			while (ids.find())
				declared.add(ids.group(1));
			for (String name : classNames(root)) {
				Class<?> type = Class.forName(name, false, loader);
				if (type.isAnnotationPresent(Mod.class))
					mods.put(type.getAnnotation(Mod.class).value(), type);
				if (type.isAnnotationPresent(Mod.EventBusSubscriber.class))
					subscribers.add(type);
			}
		}
		if (declared.isEmpty() || !declared.equals(mods.keySet()))
			throw new IllegalStateException("mods.toml declares " + declared + " but the @Mod classes are for " + mods.keySet());
		for (Class<?> type : mods.values())
			type.getDeclaredConstructor().newInstance();
		for (Class<?> type : subscribers)
			register(type, type.getAnnotation(Mod.EventBusSubscriber.class).bus());
		post(Bus.MOD, new FMLCommonSetupEvent());
	}

	/**
	 * Loads the mod named by a launcher's arguments: game folder, mod jar or classes folder,
	 * difficulty and number of undead mobs. The launcher reads the last two.
	 */
	public static ModLoader start(String[] args) throws Exception {
		if (args.length != 4) {
			System.err.println("usage: <game folder> <mod jar or classes folder> <PEACEFUL|EASY|NORMAL|HARD> <undead mobs>");
			System.exit(2);
		}
		return new ModLoader(Paths.get(args[0]), Paths.get(args[1]));
	}

	private static List<String> classNames(Path root) throws Exception {
		try (Stream<Path> files = Files.walk(root)) {
			return files.map(file -> root.relativize(file).toString().replace(root.getFileSystem().getSeparator(), "/"))
					.filter(file -> file.endsWith(".class") && !file.endsWith("module-info.class"))
					.map(file -> file.substring(0, file.length() - ".class".length()).replace('/', '.'))
					.sorted().collect(Collectors.toList());
		}
	}

	private void register(Class<?> subscriber, Bus bus) {
		for (Method method : subscriber.getDeclaredMethods()) {
			if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers())) {
				// Subscribers may be private nested classes, as they may be under Forge.
				method.setAccessible(true);
				listeners.get(bus).add(method);
			}
		}
	}

	/** Hands the event to each listener on this bus whose parameter type the event fits. */
	public void post(Bus bus, Event event) {
		for (Method listener : listeners.get(bus)) {
			if (!listener.getParameterTypes()[0].isInstance(event))
				continue;
			try {
				listener.invoke(null, event);
			} catch (InvocationTargetException e) {
				if (e.getCause() instanceof RuntimeException)
					throw (RuntimeException) e.getCause();
				if (e.getCause() instanceof Error)
					throw (Error) e.getCause();
				throw new IllegalStateException(e.getCause());
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
