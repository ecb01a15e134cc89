// Stand-in for Minecraft's Level: the entities in it, its floor and the sounds played there.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public abstract class Level implements LevelAccessor {
	public final List<Entity> entities = new ArrayList<>();
	/** Each sound played, as "sound at position". */
	public final List<String> sounds = new ArrayList<>();
	/** The lowest block's y: -64 as in the overworld, 0 as in the nether or the end. */
	public int minBuildHeight = -64;

	public boolean m_5776_() {
		return !(this instanceof ServerLevel);
	}

	public int m_141937_() {
		return minBuildHeight;
	}

	public MinecraftServer m_7654_() {
		return null;
	}

	public List<Player> m_6907_() {
		return entities.stream().filter(Player.class::isInstance).map(Player.class::cast).toList();
	}

	/**
	 * Tests only each entity's position against the box; Minecraft tests whether its bounding box
	 * intersects.
	 */
	public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
		return entities.stream().filter(type::isInstance).map(type::cast).filter(entity -> box.contains(entity.x, entity.y, entity.z) && filter.test(entity)).toList();
	}

	public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		sounds.add(sound.location() + " at " + pos);
		System.out.println("sound " + sound.location() + " at " + pos + ", volume " + volume + ", pitch " + pitch);
	}

	public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean delayed) {
		m_5594_(null, BlockPos.m_274561_(x, y, z), sound, source, volume, pitch);
	}
}
