// Stand-in for the game's server console: loads the mod, starts a server and reads the verbs listed in the README.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Vex;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.fml.ModLoader;

/**
 * Unlike the game's server Main, which starts a dedicated server from its settings, this one loads
 * the mod from the path in args[0] and drives an in-process server from verbs read on standard
 * input. Any other line goes to the command dispatcher as a console command.
 */
public class Main {
	public static void main(String[] args) throws Exception {
		ModLoader.load(Path.of(args[0]));
		MinecraftServer server = new MinecraftServer();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		int vexes = 0;
		for (String line; (line = in.readLine()) != null;) {
			String[] word = line.trim().split(" +");
			System.out.println("> " + line);
			try {
				switch (word[0]) {
					case "" -> {
					}
					case "join" -> server.addPlayer(word[1], number(word, 2, 0), number(word, 3, 64), number(word, 4, 0));
					case "tick" -> {
						for (int i = (int) number(word, 1, 1); i > 0; i--)
							server.tick();
						for (Player player : server.level.m_6907_())
							player.print("food " + player.m_36324_().m_38702_() + ", saturation " + player.m_36324_().m_38722_());
					}
					case "die" -> {
						Entity entity = find(server, word[1]);
						((LivingEntity) entity).die(new DamageSource(null));
						if (entity instanceof ServerPlayer player)
							server.respawn(player);
					}
					case "sleep" -> ((Player) find(server, word[1])).sleep();
					case "wake" -> ((Player) find(server, word[1])).wake();
					case "eat" -> ((Player) find(server, word[1])).eat(new ItemStack(word[2].equals("golden_apple") ? Items.f_42436_
							: word[2].equals("enchanted_golden_apple") ? Items.f_42437_ : new Item(word[2])));
					case "vex" -> {
						Player owner = server.level.m_6907_().stream().filter(player -> player.name.equals(word[1])).findFirst().orElse(null);
						Vex vex = new Vex(server.level, "vex" + ++vexes);
						vex.getPersistentData().m_128359_("dspSummonedBy", owner == null ? word[1] : owner.m_20149_());
						vex.getPersistentData().m_128347_("dspType", Double.parseDouble(word[2]));
						vex.getPersistentData().m_128347_("dspGrade", Double.parseDouble(word[3]));
						vex.setPos(number(word, 4, owner == null ? 0 : owner.x), number(word, 5, -65), number(word, 6, owner == null ? 0 : owner.z));
						server.level.addFreshEntity(vex);
					}
					case "attack" -> ((LivingEntity) find(server, word[2])).hurt(new DamageSource(find(server, word[1])), 1);
					default -> server.m_129892_().m_230957_(server.createCommandSourceStack(), line);
				}
			} catch (RuntimeException e) {
				System.out.println("console: " + e);
			}
		}
	}

	private static double number(String[] word, int index, double otherwise) {
		return word.length > index ? Double.parseDouble(word[index]) : otherwise;
	}

	private static Entity find(MinecraftServer server, String name) {
		return server.level.entities.stream().filter(entity -> entity.name.equals(name)).findFirst().orElseThrow(() -> new IllegalArgumentException("no entity named " + name));
	}
}
