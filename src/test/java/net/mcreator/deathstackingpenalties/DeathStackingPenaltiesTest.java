/*
 * JUnit tests that load the mod from its compiled classes, then drive a server with one player,
 * Steve, through commands, ticks, deaths, sleep, eating and vex fights. Each test checks the
 * resulting capability values, chat and action-bar lines, potion effects, and the commands the mod
 * issued. The helpers vars, last, console and vex keep the assertions short.
 */
package net.mcreator.deathstackingpenalties;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

import net.mcreator.deathstackingpenalties.network.DeathStackingPenaltiesModVariables;
import net.mcreator.deathstackingpenalties.network.DeathStackingPenaltiesModVariables.PlayerVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.Vex;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.fml.ModLoader;

/** Tests each of the mod's features with the mod loaded as Forge loads it, driven by the stand-in host. */
class DeathStackingPenaltiesTest {
	static {
		// Runs once per test class; target/classes must already be compiled. A failure makes class
		// initialisation fail, so every test errors.
		try {
			ModLoader.load(Path.of("target/classes"));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * JUnit builds a new instance per test method, so each test gets a fresh server and a Steve
	 * whose variables start at 0.
	 */
	final MinecraftServer server = new MinecraftServer();
	final ServerPlayer steve = server.addPlayer("Steve", 0, 64, 0);

	static PlayerVariables vars(Entity entity) {
		// Null when the entity carries no capability, so a missing attachment fails the assertion
		// instead of throwing.
		return entity.getCapability(DeathStackingPenaltiesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	static <T> T last(List<T> lines) {
		// Null for an empty list, so an assertion against an empty chat fails cleanly.
		return lines.isEmpty() ? null : lines.get(lines.size() - 1);
	}

	void console(String command) {
		// Runs as the server's own source rather than as a player; the second test relies on the
		// difference.
		server.m_129892_().m_230957_(server.createCommandSourceStack(), command);
	}

	Vex vex(String name, String owner, double type, double grade, double x, double y) {
		Vex vex = new Vex(server.level, name);
		// These persistent-data keys mark a vex as the mod's own: the owner's id, its type and its
		// grade.
		vex.getPersistentData().m_128359_("dspSummonedBy", owner);
		vex.getPersistentData().m_128347_("dspType", type);
		vex.getPersistentData().m_128347_("dspGrade", grade);
		vex.setPos(x, y, 0);
		return vex;
	}

	@Test
	void theCommandSetsShowsAndResets() {
		ServerPlayer alex = server.addPlayer("Alex", 30, 64, 0);
		// The 2.7 is stored as 2 and reported as "2.0".
		console("deathstackpenalties Steve 2.7");
		assertEquals(2, vars(steve).dspVmuertes);
		assertEquals("Death level set to 2.0", last(steve.chat));
		// With -1 the command only reports a level per target: Steve 2.0, Alex 0.0. The leading
		// slash is accepted.
		console("/deathstackpenalties @a -1");
		assertEquals("Actual level is 2.0", last(steve.chat));
		assertEquals("Actual level is 0.0", last(alex.chat));
		vars(steve).dspVcooldown = 50;
		vars(steve).dspVcontador = 70;
		// -2 resets the cooldown, and -3 resets the counter silently, which is why Steve ends with
		// exactly three chat lines.
		console("deathstackpenalties Steve -2");
		assertEquals(0, vars(steve).dspVcooldown);
		assertEquals("Cooldown reset", last(steve.chat));
		console("deathstackpenalties Steve -3");
		assertEquals(0, vars(steve).dspVcontador);
		assertEquals(3, steve.chat.size());
	}

	@Test
	void theCommandNeedsAnOperatorAndAKnownName() {
		// Steve's own source lacks the permission and "Nobody" matches no player, so neither
		// command changes anything or writes to chat.
		server.m_129892_().m_230957_(steve.createCommandSourceStack(), "deathstackpenalties Steve 5");
		console("deathstackpenalties Nobody 3");
		assertEquals(0, vars(steve).dspVmuertes);
		assertTrue(steve.chat.isEmpty());
	}

	@Test
	void deathStacksPenaltiesThatSurviveRespawn() {
		vars(steve).dspVcooldown = 50;
		// Dying at 0 stacks with cooldown 50 gives 4 stacks and a counter of 1200, clears the
		// cooldown and kills every vex tagged with Steve's id.
		steve.die(new DamageSource(null));
		assertEquals(4, vars(steve).dspVmuertes);
		assertEquals(1200, vars(steve).dspVcontador);
		assertEquals(0, vars(steve).dspVcooldown);
		assertEquals("Steve: kill @e[type=vex,nbt={ForgeData: {dspSummonedBy:\"" + steve.m_20149_() + "\"}}]", last(server.commandsRun));
		// Respawning keeps the values through the clone handler.
		ServerPlayer respawned = server.respawn(steve);
		assertEquals(4, vars(respawned).dspVmuertes);
		assertEquals(1200, vars(respawned).dspVcontador);
	}

	@Test
	void eachDeathAddsFewerStacksAsTheyRise() {
		// Each pair is the stack count before a death and the count expected after it: 2 and 3
		// both reach 5, while 5 and 6 both reach 7.
		double[][] beforeAndAfter = { { 2, 5 }, { 3, 5 }, { 5, 7 }, { 6, 7 } };
		for (double[] stacks : beforeAndAfter) {
			vars(steve).dspVmuertes = stacks[0];
			steve.die(new DamageSource(null));
			assertEquals(stacks[1], vars(steve).dspVmuertes);
		}
	}

	@Test
	void eachTickHoldsFoodAndSaturationDown() {
		// Rows are stacks, expected food and expected saturation. Food is capped at 20 minus 2 per
		// stack and saturation at 20 minus 5 per stack, not below 0: 3 stacks gives 14 and 5. The
		// final row with 1 stack keeps 6 and 0, so a tick only lowers the values and never raises
		// them.
		int[][] stacksFoodSaturation = { { 2, 16, 10 }, { 3, 14, 5 }, { 4, 12, 0 }, { 7, 6, 0 }, { 1, 6, 0 } };
		steve.m_36324_().m_38717_(20);
		for (int[] row : stacksFoodSaturation) {
			vars(steve).dspVmuertes = row[0];
			server.tick();
			assertEquals(row[1], steve.m_36324_().m_38702_());
			assertEquals(row[2], steve.m_36324_().m_38722_());
		}
		// With 8 stacks food still stops at 6 rather than 4. Two ticks take the counter from 5 to
		// 3 and leave the cooldown at 0 instead of -1. No vex is summoned because the counter has
		// not reached 0.
		vars(steve).dspVmuertes = 8;
		vars(steve).dspVcontador = 5;
		vars(steve).dspVcooldown = 1;
		steve.m_36324_().m_38705_(10);
		steve.m_36324_().m_38717_(3);
		server.tick();
		server.tick();
		assertEquals(6, steve.m_36324_().m_38702_());
		assertEquals(0, steve.m_36324_().m_38722_());
		assertEquals(3, vars(steve).dspVcontador);
		assertEquals(0, vars(steve).dspVcooldown);
		assertTrue(server.commandsRun.isEmpty());
	}

	@Test
	void aVexIsSentWhenTheCounterRunsOut() {
		// At 10 stacks the counter is already 0, so one tick summons a vex of type 8 to 10 and
		// grade 2 at Steve's x and z.
		vars(steve).dspVmuertes = 10;
		server.tick();
		Matcher summon = Pattern.compile("Steve: execute as @s run summon minecraft:vex 0.0 -65 0.0 \\{.*dspSummonedBy: \"" + steve.m_20149_() + "\", dspType: (\\d+)f, dspGrade:2.0f}}")
				.matcher(last(server.commandsRun));
		assertTrue(summon.matches());
		assertTrue(Integer.parseInt(summon.group(1)) >= 8 && Integer.parseInt(summon.group(1)) <= 10);
		assertEquals("A vex has been sent after you!", last(steve.chat));
		// The new counter lies between 680 and 3400 ticks.
		assertTrue(vars(steve).dspVcontador >= 20 * 34 && vars(steve).dspVcontador <= 20 * 5 * 34);
		// A dead player gets no vex even with the counter at 0.
		steve.alive = false;
		vars(steve).dspVcontador = 0;
		server.tick();
		assertEquals(1, server.commandsRun.size());
		steve.alive = true;
		// Raising the level floor to 0 moves the summon height from -65 to -1, one block below the
		// floor.
		server.level.minBuildHeight = 0;
		server.tick();
		assertTrue(last(server.commandsRun).startsWith("Steve: execute as @s run summon minecraft:vex 0.0 -1 0.0 {"));
	}

	@Test
	void theBedPreviewsTheNextLevel() {
		// With no stacks, sleeping shows nothing.
		steve.sleep();
		assertTrue(steve.actionBar.isEmpty());
		// With 5 stacks and a store of 2001, the preview reads 5 to 4 and shows 2 for the store.
		vars(steve).dspVmuertes = 5;
		vars(steve).dspVmanzana = 2001;
		steve.sleep();
		assertEquals("5\u2620 (\uD83C\uDF4E2)\u2001 \u2192 \u20014\u2620", last(steve.actionBar));
		// Any cooldown makes the preview show the level staying at 5.
		vars(steve).dspVcooldown = 10;
		steve.sleep();
		assertEquals("\u26205\u2001 \u2192 \u2001\u26205", last(steve.actionBar));
	}

	@Test
	void wakingUpWearsAStackOff() {
		// Waking with 5 stacks and a store of 100000 removes one stack, sets the cooldown to 13082
		// and empties the store.
		vars(steve).dspVmuertes = 5;
		vars(steve).dspVmanzana = 100000;
		steve.wake();
		assertEquals(4, vars(steve).dspVmuertes);
		assertEquals(13082, vars(steve).dspVcooldown);
		assertEquals(0, vars(steve).dspVmanzana);
		assertEquals("You slept it off: one death stack is gone.", last(steve.chat));
		// A second wake during the cooldown removes nothing.
		steve.wake();
		assertEquals(4, vars(steve).dspVmuertes);
		// With the cooldown cleared and a store of 100400, one stack goes and the store drops by
		// only 1.
		vars(steve).dspVcooldown = 0;
		vars(steve).dspVmanzana = 100400;
		steve.wake();
		assertEquals(3, vars(steve).dspVmuertes);
		assertEquals(100399, vars(steve).dspVmanzana);
	}

	@Test
	void goldenApplesFillTheStoreAsTheirPreviewSays() {
		// A golden apple adds 1000 to the store and its preview shows the count going from 0 to 1.
		steve.eat(new ItemStack(Items.f_42436_));
		assertEquals("\uD83C\uDF4E0 (\uD83D\uDEE10)\u2001 \u2192 \u2001\uD83C\uDF4E1 (\uD83D\uDEE10)", last(steve.actionBar));
		assertEquals(1000, vars(steve).dspVmanzana);
		// An enchanted golden apple adds 1001, from 1000 to 2001.
		steve.eat(new ItemStack(Items.f_42437_));
		assertEquals("\uD83C\uDF4E1 (\uD83D\uDEE10)\u2001 \u2192 \u2001\uD83C\uDF4E2 (\uD83D\uDEE11)", last(steve.actionBar));
		assertEquals(2001, vars(steve).dspVmanzana);
		// Other food leaves the store alone and adds no preview line.
		steve.eat(new ItemStack(new Item("bread")));
		assertEquals(2001, vars(steve).dspVmanzana);
		assertEquals(2, steve.actionBar.size());
	}

	@Test
	void taggedVexesGiveAnEffectByType() {
		// Vex types 9 to 13 map to these effects in order. At grade 2 each expected duration is
		// its base plus 80 ticks, so type 9 gives 180.
		MobEffect[] effects = { MobEffects.f_19597_, MobEffects.f_19613_, MobEffects.f_19604_, MobEffects.f_19610_, MobEffects.f_19615_ };
		int[] baseTicks = { 100, 60, 20, -20, -60 };
		for (int type = 9; type <= 13; type++) {
			steve.hurt(new DamageSource(vex("vex", "", type, 2, 0, 64)), 1);
			assertEquals(new MobEffectInstance(effects[type - 9], baseTicks[type - 9] + 80, 0, false, false), last(steve.effects));
		}
		// An untagged vex gives no effect, leaving the count at 5.
		steve.hurt(new DamageSource(new Vex(server.level, "wild vex")), 1);
		assertEquals(5, steve.effects.size());
	}

	@Test
	void aHurtVexIsSentBelowTheWorldAndKilledNextTick() {
		// A hurt mod vex is moved to y -65 with a downward speed of 0.1, and the kill command is
		// only issued on the next tick.
		Vex vex = vex("vex", "", 9, 0, 5, 70);
		vex.hurt(new DamageSource(steve), 1);
		assertEquals(-65, vex.m_20186_());
		assertEquals(-0.1, vex.deltaMovement.y());
		assertTrue(server.commandsRun.isEmpty());
		server.tick();
		assertEquals(List.of("vex: kill @s"), server.commandsRun);
	}

	@Test
	void aJoiningVexHuntsItsOwner() {
		// On joining, a vex owned by Steve targets him at once and gets its attack damage set to
		// 2.0 for grade 3.
		Vex vex = vex("vex", steve.m_20149_(), 8, 3, 5, -65);
		server.level.addFreshEntity(vex);
		assertSame(steve, vex.target);
		assertEquals(List.of("vex: attribute @s minecraft:generic.attack_damage base set 2.0"), server.commandsRun);
		// The next tick lifts the vex from -65 to Steve's height of 64, gives it an upward speed
		// of 0.3 and plays a sound at its block.
		server.tick();
		assertEquals(64, vex.m_20186_());
		assertEquals(0.3, vex.deltaMovement.y());
		assertEquals(List.of("minecraft:ambient.cave at BlockPos[x=5, y=64, z=0]"), server.level.sounds);
	}

	@Test
	void aVexWithoutItsOwnerAdoptsTheNearestPlayerOrGivesUp() {
		// Steve stands 90 blocks from this vex and 110 from the next two, so the reach for
		// adopting the nearest player lies between those distances.
		Vex adopted = vex("adopted", "gone", 9, 0, 90, 64);
		server.level.addFreshEntity(adopted);
		assertEquals(steve.m_20149_(), adopted.getPersistentData().m_128461_("dspSummonedBy"));
		assertSame(steve, adopted.target);
		// An unadopted vex gets a search value of 100 and no target.
		Vex lost = vex("lost", "gone", 9, 0, 110, 64);
		server.level.addFreshEntity(lost);
		assertEquals(100, lost.getPersistentData().m_128459_("dspBuscarObj"));
		assertNull(lost.target);
		// A vex whose search value is already below 0 kills itself on joining.
		Vex expired = vex("expired", "gone", 9, 0, 110, 64);
		expired.getPersistentData().m_128347_("dspBuscarObj", -1);
		server.level.addFreshEntity(expired);
		assertEquals(List.of("expired: kill @s"), server.commandsRun);
	}

	@Test
	void aDyingVexIsSentBelowTheWorld() {
		Vex vex = vex("vex", "", 9, 0, 5, 70);
		vex.die(new DamageSource(steve));
		assertEquals(-65, vex.m_20186_());
	}

	@Test
	void changesReachTheClientCopy() {
		// The command's change reaches the client copy, which is a separate object from the
		// server's.
		console("deathstackpenalties Steve 3");
		PlayerVariables client = vars(Minecraft.m_91087_().f_91074_);
		assertEquals(3, client.dspVmuertes);
		assertNotSame(vars(steve), client);
	}
}
