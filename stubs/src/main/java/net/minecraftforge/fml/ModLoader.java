// Stand-in for Forge's mod loading: mods.toml, the @Mod class, every @Mod.EventBusSubscriber class, the lang files, capabilities.
package net.minecraftforge.fml;

import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import com.google.gson.Gson;

import net.minecraft.network.chat.Component;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;

/**
 * Unlike Forge, which parses mods.toml and fires many loading events, this stub matches the modId
 * with a regex and posts only RegisterCapabilitiesEvent on the mod bus.
 */
public class ModLoader {
	/** Loads the mod in a classes folder or a jar. */
	@SuppressWarnings("unchecked")
	public static void load(Path path) throws Exception {
		Path root = Files.isDirectory(path) ? path : FileSystems.newFileSystem(path).getPath("/");
		String modsToml = Files.readString(root.resolve("META-INF/mods.toml"));
		ClassLoader loader = new URLClassLoader(new URL[] { path.toUri().toURL() }, ModLoader.class.getClassLoader());
		IEventBus modBus = new IEventBus();
		List<Path> files;
		try (Stream<Path> walk = Files.walk(root)) {
			files = walk.toList();
		}
		for (Path file : files) {
			String name = root.relativize(file).toString();
			if (name.endsWith(".class")) {
				Class<?> type = Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, loader);
				Mod mod = type.getAnnotation(Mod.class);
				if (mod != null) {
					if (!modsToml.matches("(?s).*modId\\s*=\\s*\"" + mod.value() + "\".*"))
						throw new IllegalStateException("META-INF/mods.toml does not list the mod " + mod.value());
					type.getConstructor().newInstance();
				}
				Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
				if (subscriber != null)
					(subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
			} else if (name.matches("assets/[^/]+/lang/en_us\\.json")) {
				// Only en_us lang files are read, whatever language is selected.
				Component.LANG.putAll(new Gson().fromJson(Files.readString(file), Map.class));
			}
		}
		modBus.post(new RegisterCapabilitiesEvent());
	}
}
