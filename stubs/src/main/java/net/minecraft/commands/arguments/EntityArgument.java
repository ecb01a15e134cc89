// Stand-in for Minecraft's EntityArgument: @s, @p, @a, @e or a player's name, resolved against the command's source.
package net.minecraft.commands.arguments;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class EntityArgument implements ArgumentType<String> {
	public static EntityArgument m_91470_() {
		return new EntityArgument();
	}

	public String parse(String word) {
		return word;
	}

	public static Collection<? extends Entity> m_91461_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
		CommandSourceStack source = context.getSource();
		Level level = source.getUnsidedLevel();
		Vec3 at = source.m_81371_();
		String selector = context.getArgument(name, String.class);
		List<? extends Entity> found = switch (selector) {
			case "@s" -> source.m_81373_() == null ? List.of() : List.of(source.m_81373_());
			case "@p" -> level.m_6907_().stream().sorted(Comparator.comparingDouble(player -> player.m_20275_(at.x(), at.y(), at.z()))).limit(1).toList();
			case "@a" -> level.m_6907_();
			case "@e" -> level.entities;
			// Bracketed selectors like @e[type=vex] land here and match nothing, unlike in the
			// game.
			default -> level.m_6907_().stream().filter(player -> player.name.equals(selector)).toList();
		};
		if (found.isEmpty())
			throw new CommandSyntaxException("No entity was found");
		return found;
	}
}
