/*
 * Runs an in-world practical test of the tool abilities on a server level and returns the outcomes
 * as Selbsttest.Ergebnis entries. bereit force-loads the chunks around a test corner east of spawn
 * and records them in GESPERRT. alle then builds three small scenes there (an ore vein, a tree and
 * a single stone block) and has a test player break, strike and shoot. Every block change goes
 * through setze, which records original states in the caller's map and block data in INHALTE. The
 * finally block in alle restores both, removes drops, clears the tester's points and runs, checks
 * the restoration and releases the chunks.
 */
package de.briravo.toolarts;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.animal.pig.Pig;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.entity.projectile.arrow.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public final class Praxistest {

	private Praxistest() { }

	/**
	 * Fixed profile id for the test player; stufen and Laeufe keep their data under this key, and
	 * alle's finally clears it with vergessen and vergessenFuerTest.
	 */
	private static final UUID PRUEFER = UUID.fromString("00000000-0000-0000-0000-00000000b0b0");
	/**
	 * Chunk coordinate pairs that bereit forced itself; alle's finally un-forces and clears them.
	 * Chunks that were already force-loaded are never added, so they stay forced afterwards.
	 */
	private static final List<long[]> GESPERRT = new ArrayList<>();
	/** Holds what the blocks changed by setze kept beside their state (a chest's contents) until the finally block in alle restores it. */
	private static final Map<BlockPos, CompoundTag> INHALTE = new HashMap<>();


	/** Testecke: 40 Bloecke oestlich des Spawns, auf Hoehe -40. */
	private static BlockPos ecke(ServerLevel welt) {
		// Only the spawn's x and z are used; the height is always -40, whatever the spawn height.
		BlockPos spawn = welt.getRespawnData().pos();
		return new BlockPos(spawn.getX() + 40, -40, spawn.getZ());
	}

	/**
	 * Laedt die Chunks rund um die Testecke zwangsweise und merkt sie sich zum spaeteren Freigeben.
	 * Liefert erst true, wenn alle Chunks schon geladen sind und ticken.
	 */
	public static boolean bereit(ServerLevel welt) {
		BlockPos ecke = ecke(welt);
		boolean alles = true;

		// Shifting by 4 turns block coordinates into chunk coordinates, and it floors for negative
		// values too. For a corner at x = 40 this runs from 24 >> 4 = 1 to 56 >> 4 = 3, so three
		// chunks per axis. The ±16 block span covers the ±12 box that alle cleans.
		for (int cx = (ecke.getX() - 16) >> 4; cx <= ((ecke.getX() + 16) >> 4); cx++) {
			for (int cz = (ecke.getZ() - 16) >> 4; cz <= ((ecke.getZ() + 16) >> 4); cz++) {
				ChunkPos chunk = new ChunkPos(cx, cz);
				// Returns false while any chunk is not yet ticking. A chunk is forced at most
				// once, because a chunk already in the forced set is skipped on later calls.
				if (!welt.areEntitiesActuallyLoadedAndTicking(chunk)) {
					alles = false;
					if (!welt.getForceLoadedChunks().contains(chunk.pack())) {
						welt.setChunkForced(cx, cz, true);
						GESPERRT.add(new long[]{cx, cz});
					}
				}
			}
		}

		return alles;
	}


	/**
	 * Runs the scenes in a fixed order, with drops cleared between them. An exception in one scene
	 * adds an abort entry and skips the remaining scenes, but the finally block still restores the
	 * world and adds its own checks.
	 */
	public static List<Selbsttest.Ergebnis> alle(ServerLevel welt) {
		List<Selbsttest.Ergebnis> aus = new ArrayList<>();
		BlockPos ecke = ecke(welt);
		Map<BlockPos, BlockState> vorher = new HashMap<>();
		// A box 25 blocks wide around the corner. It holds the vein, the tree at +8 z (which
		// reaches z + 10) and the stone block at -8 z, so every drop lands inside it.
		AABB bereich = new AABB(ecke).inflate(12.0);

		// Everything the scenes set for this player in stufen and Laeufe is stored under PRUEFER.
		ServerPlayer pruefer = Plattform.pruefer.apply(welt, new GameProfile(PRUEFER, "[toolarts]"));
		Stufen stufen = Stufen.holen(welt.getServer());

		try {
			ader(welt, pruefer, stufen, ecke, vorher, aus);
			aufraeumen(welt, bereich);

			baum(welt, pruefer, stufen, ecke.offset(0, 0, 8), vorher, aus);
			aufraeumen(welt, bereich);

			anbindung(welt, pruefer, stufen, ecke.offset(0, 0, -8), vorher, aus);
		} catch (Exception fehler) {
			aus.add(new Selbsttest.Ergebnis(false, "Praxistest abgebrochen", fehler.toString()));
		} finally {
			// States are restored before block data, because loadStatic reads the state now at
			// each position. In the other order the data would be loaded against the test blocks.
			vorher.forEach((stelle, zustand) -> welt.setBlock(stelle, zustand, Block.UPDATE_CLIENTS | Block.UPDATE_KNOWN_SHAPE));
			INHALTE.forEach((stelle, daten) -> {
				BlockEntity inhalt = BlockEntity.loadStatic(stelle, welt.getBlockState(stelle), daten, welt.registryAccess());
				if (inhalt != null) welt.setBlockEntity(inhalt);
			});
			// INHALTE is static, so it must be emptied here, or the next run would restore stale
			// contents.
			INHALTE.clear();
			aufraeumen(welt, bereich);
			stufen.vergessen(PRUEFER);
			Laeufe.vergessenFuerTest(PRUEFER);

			// Counts positions whose current state differs from the recorded original; a full
			// restore gives 0.
			long falsch = vorher.entrySet().stream().filter(e -> !welt.getBlockState(e.getKey()).equals(e.getValue())).count();
			Selbsttest.pruefe(aus, "Welt wiederhergestellt (" + vorher.size() + " Bloecke)", 0L, falsch);
			int reste = welt.getEntitiesOfClass(ItemEntity.class, bereich).size()
					+ welt.getEntitiesOfClass(ExperienceOrb.class, bereich).size();
			Selbsttest.pruefe(aus, "Keine Gegenstaende liegen geblieben", 0, reste);
			// Sums the points of all four tool kinds, which must all be 0 after vergessen.
			Selbsttest.pruefe(aus, "Pruefer hat keine Punkte mehr", 0L,
					stufen.punkte(PRUEFER, Werkzeugart.SPITZHACKE)
					+ stufen.punkte(PRUEFER, Werkzeugart.AXT)
					+ stufen.punkte(PRUEFER, Werkzeugart.SCHWERT)
					+ stufen.punkte(PRUEFER, Werkzeugart.BOGEN));
			// Chunks are released last, after every check that reads the world.
			GESPERRT.forEach(c -> welt.setChunkForced((int) c[0], (int) c[1], false));
			GESPERRT.clear();
		}

		return aus;
	}

	private static void setze(ServerLevel welt, Map<BlockPos, BlockState> vorher, BlockPos stelle, BlockState neu) {
		// putIfAbsent keeps the state from before the first change, so a position set twice (air,
		// then log or leaves in the tree) still restores to the original. immutable() keeps a
		// mutable position from being stored as a key. What the block keeps beside its state is saved
		// the same once.
		BlockEntity inhalt = welt.getBlockEntity(stelle);
		if (inhalt != null && !vorher.containsKey(stelle)) INHALTE.put(stelle.immutable(), inhalt.saveWithFullMetadata(welt.registryAccess()));
		vorher.putIfAbsent(stelle.immutable(), welt.getBlockState(stelle));
		welt.setBlock(stelle, neu, Block.UPDATE_CLIENTS | Block.UPDATE_KNOWN_SHAPE);
	}

	/**
	 * Only item entities and experience orbs are removed; anbindung discards its arrows itself.
	 */
	private static void aufraeumen(ServerLevel welt, AABB bereich) {
		welt.getEntitiesOfClass(ItemEntity.class, bereich).forEach(Entity::discard);
		welt.getEntitiesOfClass(ExperienceOrb.class, bereich).forEach(ExperienceOrb::discard);
	}


	/**
	 * Builds a 7x7x7 stone cube, fills its central 3x3x3 with 27 diamond ores and sets one more
	 * ore at a corner. It then breaks one ore and checks which blocks fell, the drops, the damage
	 * and the points.
	 */
	private static void ader(ServerLevel welt, ServerPlayer pruefer, Stufen stufen, BlockPos ecke,
			Map<BlockPos, BlockState> vorher, List<Selbsttest.Ergebnis> aus) {

		// Gesteinsklotz 7x7x7
		for (int x = -3; x <= 3; x++) {
			for (int y = -3; y <= 3; y++) {
				for (int z = -3; z <= 3; z++) {
					setze(welt, vorher, ecke.offset(x, y, z), Blocks.STONE.defaultBlockState());
				}
			}
		}

		List<BlockPos> erze = new ArrayList<>();
		for (int x = -1; x <= 1; x++) {
			for (int y = -1; y <= 1; y++) {
				for (int z = -1; z <= 1; z++) {
					BlockPos p = ecke.offset(x, y, z);
					setze(welt, vorher, p, Blocks.DIAMOND_ORE.defaultBlockState());
					erze.add(p);
				}
			}
		}
		// This ore at (3,3,3) is two blocks from the core (whose maximum offset is 1) on every
		// axis, so stone separates it from the vein.
		BlockPos einzeln = ecke.offset(3, 3, 3);
		setze(welt, vorher, einzeln, Blocks.DIAMOND_ORE.defaultBlockState());

		ItemStack hacke = new ItemStack(Items.IRON_PICKAXE);
		hacke.enchant(welt.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.FORTUNE), 3);
		pruefer.setItemInHand(InteractionHand.MAIN_HAND, hacke);
		// Points and an active run for the pickaxe are set before the break, so destroyBlock acts
		// for a player with that state.
		stufen.setzen(PRUEFER, Werkzeugart.SPITZHACKE, 300);
		Laeufe.starten(PRUEFER, Werkzeugart.SPITZHACKE, 5, welt.getGameTime());

		aus.add(new Selbsttest.Ergebnis(!pruefer.isCreative() && !pruefer.isSpectator(),
				"Pruefer ist im Ueberlebensmodus", ""));
		// Only one ore is broken directly; the checks expect all 27 to be gone afterwards.
		pruefer.gameMode.destroyBlock(erze.get(0));

		long uebrig = erze.stream().filter(p -> !welt.getBlockState(p).isAir()).count();
		Selbsttest.pruefe(aus, "Ader: alle 27 Erze gefallen", 0L, uebrig);
		Selbsttest.pruefe(aus, "Ader: abgetrenntes Erz liegt noch", true, welt.getBlockState(einzeln).is(Blocks.DIAMOND_ORE));

		long stein = 0;
		for (int x = -3; x <= 3; x++) {
			for (int y = -3; y <= 3; y++) {
				for (int z = -3; z <= 3; z++) {
					if (welt.getBlockState(ecke.offset(x, y, z)).is(Blocks.STONE)) stein++;
				}
			}
		}
		// 343 cube blocks minus 27 core ores minus the separate corner ore leaves 315 stone.
		Selbsttest.pruefe(aus, "Ader: Stein ringsum unberuehrt", 7 * 7 * 7 - 28L, stein);

		int diamanten = welt.getEntitiesOfClass(ItemEntity.class, new AABB(ecke).inflate(12.0)).stream()
				.filter(e -> e.getItem().is(Items.DIAMOND))
				.mapToInt(e -> e.getItem().getCount()).sum();
		// Passes only with more than 40 diamonds, more than the 27 that one diamond per ore would
		// give.
		aus.add(new Selbsttest.Ergebnis(diamanten > 40, "Ader: Glueck greift",
				diamanten + " Diamanten aus 27 Erzen"));

		// One damage point per ore broken, so 27 in total.
		Selbsttest.pruefe(aus, "Ader: Haltbarkeit genau 27", 27, pruefer.getMainHandItem().getDamageValue());
		Selbsttest.pruefe(aus, "Ader: 27 x 25 Punkte gutgeschrieben", 975L,
				stufen.punkte(PRUEFER, Werkzeugart.SPITZHACKE));

		// Steinbruch: nur der angeschlagene faellt, die Nachbarn bleiben.
		BlockPos steinblock = ecke.offset(-3, 0, 0);
		// This block lies on the cube's outer face at (-3,0,0); its upper neighbour must still be
		// stone.
		pruefer.gameMode.destroyBlock(steinblock);
		Selbsttest.pruefe(aus, "Stein: der angeschlagene faellt", true, welt.getBlockState(steinblock).isAir());
		Selbsttest.pruefe(aus, "Stein: der Nachbar bleibt", true, welt.getBlockState(steinblock.offset(0, 1, 0)).is(Blocks.STONE));
	}


	/**
	 * Each ability is measured twice on the same setup: first after vergessenFuerTest clears any
	 * run, then after starten opens one. Each check compares the two values.
	 */
	private static void anbindung(ServerLevel welt, ServerPlayer pruefer, Stufen stufen, BlockPos ort,
			Map<BlockPos, BlockState> vorher, List<Selbsttest.Ergebnis> aus) {

		setze(welt, vorher, ort, Blocks.STONE.defaultBlockState());
		BlockState stein = welt.getBlockState(ort);

		// Steinbrecher bei 40: mit laufendem Lauf muss Stein in einem Tick brechen.
		pruefer.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.NETHERITE_PICKAXE));
		stufen.setzen(PRUEFER, Werkzeugart.SPITZHACKE, Kurve.gesamtFuer(40));
		Laeufe.vergessenFuerTest(PRUEFER);
		// getDestroyProgress is the share of breaking done per tick, so 1 or more means the block
		// breaks in a single tick.
		float ohne = stein.getDestroyProgress(pruefer, welt, ort);
		Laeufe.starten(PRUEFER, Werkzeugart.SPITZHACKE, 40, welt.getGameTime());
		float mit = stein.getDestroyProgress(pruefer, welt, ort);
		aus.add(new Selbsttest.Ergebnis(ohne < 1f && mit >= 1f, "Anbindung: Steinbrecher bricht sofort",
				"ohne " + ohne + ", mit " + mit));

		// Wucht: derselbe Hieb ohne und mit Lauf, mit Lauf doppelter Schaden.
		pruefer.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.IRON_SWORD));
		stufen.setzen(PRUEFER, Werkzeugart.SCHWERT, Kurve.gesamtFuer(5));
		Laeufe.vergessenFuerTest(PRUEFER);
		// Both strikes use a new pig with base damage 2; the checks expect a loss of 2 without a
		// run and 4 with one.
		float verlustOhne = schlag(welt, pruefer, ort);
		Laeufe.starten(PRUEFER, Werkzeugart.SCHWERT, 5, welt.getGameTime());
		float verlustMit = schlag(welt, pruefer, ort);
		Selbsttest.pruefe(aus, "Anbindung: ohne Wucht einfacher Schaden", 2.0f, verlustOhne);
		Selbsttest.pruefe(aus, "Anbindung: Wucht verdoppelt", 4.0f, verlustMit);

		// Dreifachschuss: ein abgeschossener Pfeil des Pruefers muss zwei weitere nach sich ziehen.
		ItemStack bogen = new ItemStack(Items.BOW);
		pruefer.setItemInHand(InteractionHand.MAIN_HAND, bogen);
		stufen.setzen(PRUEFER, Werkzeugart.BOGEN, Kurve.gesamtFuer(5));
		Laeufe.vergessenFuerTest(PRUEFER);
		Laeufe.starten(PRUEFER, Werkzeugart.BOGEN, 5, welt.getGameTime());

		// Only one arrow is created here; the check expects three owned by the tester within 6
		// blocks. The message reports the counts, the owner and whether the first arrow was
		// removed.
		Arrow pfeil = new Arrow(welt, pruefer, new ItemStack(Items.ARROW), bogen);
		pfeil.setPos(ort.getX() + 0.5, ort.getY() + 3, ort.getZ() + 0.5);
		welt.addFreshEntity(pfeil);

		AABB umfeld = new AABB(ort).inflate(6.0);
		List<AbstractArrow> pfeile = welt.getEntitiesOfClass(AbstractArrow.class, umfeld, p -> p.getOwner() == pruefer);
		List<AbstractArrow> alle = welt.getEntitiesOfClass(AbstractArrow.class, umfeld, p -> true);
		aus.add(new Selbsttest.Ergebnis(pfeile.size() == 3, "Anbindung: Dreifachschuss",
				pfeile.size() + " vom Pruefer, " + alle.size() + " insgesamt, Besitzer des ersten: "
				+ pfeil.getOwner() + ", entfernt: " + pfeil.isRemoved()));
		// Every arrow in the area is discarded, whoever owns it, because aufraeumen removes only
		// items and orbs.
		alle.forEach(Entity::discard);
		Laeufe.vergessenFuerTest(PRUEFER);
	}

	/** Trifft ein frisch erzeugtes Schwein mit einem Spielerangriff und liefert den Lebensverlust. */
	private static float schlag(ServerLevel welt, ServerPlayer pruefer, BlockPos ort) {
		// If the pig cannot be created, -1 is returned, which fails both damage checks.
		Pig schwein = EntityTypes.PIG.create(welt, EntitySpawnReason.COMMAND);
		if (schwein == null) return -1f;
		schwein.setPos(ort.getX() + 0.5, ort.getY() + 1, ort.getZ() + 0.5);
		welt.addFreshEntity(schwein);
		float vorher = schwein.getHealth();
		schwein.hurtServer(welt, welt.damageSources().playerAttack(pruefer), 2.0f);
		float verlust = vorher - schwein.getHealth();
		// The pig is discarded right away, so no living test entities remain for later scenes.
		schwein.discard();
		return verlust;
	}


	/**
	 * Clears a 5x9x5 space, with dirt at y -1 and air from 0 to 7. It places a five-log trunk and
	 * leaves in the 3x3x3 block from y 3 to 5 wherever air remains. The trunk fills two of those
	 * 27 cells (y 3 and 4), so laub comes to 25.
	 */
	private static void baum(ServerLevel welt, ServerPlayer pruefer, Stufen stufen, BlockPos fuss,
			Map<BlockPos, BlockState> vorher, List<Selbsttest.Ergebnis> aus) {

		for (int x = -2; x <= 2; x++) {
			for (int y = -1; y <= 7; y++) {
				for (int z = -2; z <= 2; z++) {
					setze(welt, vorher, fuss.offset(x, y, z), y == -1 ? Blocks.DIRT.defaultBlockState() : Blocks.AIR.defaultBlockState());
				}
			}
		}
		List<BlockPos> stamm = new ArrayList<>();
		for (int y = 0; y < 5; y++) {
			BlockPos p = fuss.offset(0, y, 0);
			setze(welt, vorher, p, Blocks.OAK_LOG.defaultBlockState());
			stamm.add(p);
		}
		int laub = 0;
		for (int x = -1; x <= 1; x++) {
			for (int z = -1; z <= 1; z++) {
				for (int y = 3; y <= 5; y++) {
					BlockPos p = fuss.offset(x, y, z);
					if (welt.getBlockState(p).isAir()) {
						setze(welt, vorher, p, Blocks.OAK_LEAVES.defaultBlockState());
						laub++;
					}
				}
			}
		}

		pruefer.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.IRON_AXE));
		stufen.setzen(PRUEFER, Werkzeugart.AXT, 300);
		Laeufe.starten(PRUEFER, Werkzeugart.AXT, 5, welt.getGameTime());

		// Only the bottom log is broken directly; the checks expect every log and every leaf to be
		// gone.
		pruefer.gameMode.destroyBlock(stamm.get(0));

		long staemme = stamm.stream().filter(p -> !welt.getBlockState(p).isAir()).count();
		Selbsttest.pruefe(aus, "Baum: alle 5 Staemme gefallen", 0L, staemme);
		long blaetter = 0;
		for (int x = -1; x <= 1; x++) {
			for (int z = -1; z <= 1; z++) {
				for (int y = 3; y <= 5; y++) {
					if (welt.getBlockState(fuss.offset(x, y, z)).is(Blocks.OAK_LEAVES)) blaetter++;
				}
			}
		}
		Selbsttest.pruefe(aus, "Baum: alles Laub (" + laub + ") gefallen", 0L, blaetter);
		// Expected damage 5 equals the five logs, so leaves must add none.
		Selbsttest.pruefe(aus, "Baum: Laub kostet keine Haltbarkeit", 5, pruefer.getMainHandItem().getDamageValue());
		// The dirt below the trunk must stay, so the felling does not reach downward.
		Selbsttest.pruefe(aus, "Baum: Erde darunter bleibt", true, welt.getBlockState(fuss.below()).is(Blocks.DIRT));
	}
}
