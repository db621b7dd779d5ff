/*
 * Runs the plug-in end to end in an in-process CraftServer. Each test gets a fresh server and data
 * folder, sends console lines, and matches all stdout, with newlines shown as "; ", against one
 * regex. setUp gives operator Steve a harvester and ripe wheat at 0 0 0.
 */
package me.elnelix.harvester;

import static org.junit.Assert.assertTrue;

import java.io.*;
import java.nio.file.*;

import lombok.SneakyThrows;

import org.bukkit.craftbukkit.v1_13_R2.CraftServer;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.*;
import org.junit.runners.MethodSorters;

// The economy test runs last: the plug-in keeps its economy for the JVM's life.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BHarvesterTest {
    /**
     * The buffer is never cleared, so each regex sees all output since setUp; that is why most
     * regexes begin with .*.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Path config;
    private CraftServer server;

    @Before
    public void setUp() {
        System.setOut(new PrintStream(this.out));
        start();
    }

    private void start(String... installed) {
        File folder = new File("target/plugins" + System.nanoTime());
        this.config = folder.toPath().resolve("BHarvester/config.yml");
        this.server = new CraftServer(folder, installed);
        run("", "player Steve op\nharvester give Steve\nset 0 0 0 WHEAT 7");
    }

    private boolean run(String regex, String lines) {
        for (String line : lines.split("\n")) {
            this.server.handle(line);
        }
        // matches must fit the whole text, so run("", ...) only executes lines and its result is
        // ignored.
        return this.out.toString().replace("\n", "; ").matches(regex);
    }

    @SneakyThrows
    private void edit(String from, String to) {
        // A plain text replace: if from is absent, the file stays the same and the reload still
        // runs.
        Files.write(this.config, new String(Files.readAllBytes(this.config)).replace(from, to).getBytes());
        run("", "harvester reload");
    }

    @Test
    public void enableWarnsOfMissingPlugins() {
        assertTrue(run(".*missing Vault.*ProtocolLib.*", "inv Steve"));
    }

    @Test
    public void harvesterPrintsUsageOrDeniesPermission() {
        // Bob is not an operator, so /bh, an alias, is denied.
        assertTrue(run(".*<reload\\|give>; .Bob. .cYou do not have permission.; ", "harvester\nplayer Bob\nchat Bob /bh"));
    }

    @Test
    public void giveAddsHarvesters() {
        // (HOE.*){4} needs at least four hoe entries in Steve's inventory dump.
        assertTrue(run(".*Gave 2.*Gave 1.*player: Bob.*give <player>.*(HOE.*){4}", "harvester give Steve 2\nbh add Steve x\nharvester give Bob\n"
                + "harvester give\ninv Steve"));
    }

    @Test
    public void reloadRebuildsTheHarvester() {
        edit("&6Harvester", "&bReaper");
        assertTrue(run(".*reloaded.*=.bReaper.*", "harvester give Steve\ninv Steve"));
    }

    @Test
    public void ripeSeededCropIsGivenAndReplanted() {
        // \1 ties the announced count to the stack amount; the ripe wheat is replanted at age 0,
        // and the unripe one keeps age 6.
        assertTrue(run(".*Picked up ([1-3]) Wheat.; .CONSOLE. .ItemStack.*WHEAT, amount=\\1.*WHEAT age 0; .*WHEAT age 6; ",
                "break Steve 0 0 0\nset 1 0 0 WHEAT 6\nbreak Steve 1 0 0\ninv Steve\nblock 0 0 0\nblock 1 0 0"));
    }

    @Test
    public void verticalCropIsCutAboveItsBottomBlock() {
        // Breaking the bottom of three cacti keeps it and collects the two above, so 1 2 0 reads
        // AIR.
        assertTrue(run(".*CACTUS, amount=2.*CACTUS age 0; .*AIR age 0; ",
                "set 1 0 0 CACTUS\nset 1 1 0 CACTUS\nset 1 2 0 CACTUS\nbreak Steve 1 0 0\ninv Steve\nblock 1 0 0\nblock 1 2 0"));
    }

    @Test
    public void withEconomyPricedCropsAreSoldAndFreeOnesGiven() {
        start("Vault", "Economy", "ProtocolLib");
        // \1 ties the deposit to the announced price; the action-bar packet shows as a message,
        // and the cactus goes to the inventory.
        assertTrue(run(".*Deposited ([.0-9]+) to Steve; .*Sold [1-3] Wheat for \\$\\1.*ACTIONBAR.*false\\)\\), ItemStack\\(type=CACTUS.*",
                "break Steve 0 0 0\nset 1 0 0 CACTUS\nset 1 1 0 CACTUS\nbreak Steve 1 0 0\ninv Steve"));
    }

    @Test
    public void fullInventoryDropsTheRestOnlyWithFullDrop() {
        // Fills Steve's inventory, so this wheat's yield overflows while full-drop is true.
        run("", "harvester give Steve 35\nbreak Steve 0 0 0");
        edit("full-drop: true", "full-drop: false");
        // The Dropped line comes from the earlier break; after the switch, the new wheat stays
        // ripe at age 7.
        assertTrue(run(".*Dropped [1-3] WHEAT; .*reloaded.; .CONSOLE. WHEAT age 7; ", "set 0 0 0 WHEAT 7\nbreak Steve 0 0 0\nblock 0 0 0"));
    }

    @Test
    public void nonCropBreakIsCancelledWithoutBlankLines() {
        // The message becomes a blank line plus &cNo., and the regex admits no empty [Steve] line.
        edit("- '&cThe harvester only breaks crops.'", "- ''\n      - '&cNo.'");
        assertTrue(run(".*reloaded.; .Steve. .cNo.; .CONSOLE. STONE age 0; ", "set 1 0 0 STONE\nbreak Steve 1 0 0\nblock 1 0 0"));
    }

    @Test
    public void toolWearsUnlessUnbreakableAndLeavesPastItsMaximum() {
        // The test relies on this being the stack Steve holds, so meta edits reach the tool.
        ItemStack tool = this.server.players.get("Steve").getItemInHand();
        ItemMeta meta = tool.getItemMeta();
        meta.setUnbreakable(true);
        tool.setItemMeta(meta);
        run("", "break Steve 0 0 0\ninv Steve");
        meta.setUnbreakable(false);
        // Damage at the hoe's maximum, 1561 in Material, so the next break wears it out and the
        // dump shows AIR.
        meta.setDamage(tool.getType().getMaxDurability());
        tool.setItemMeta(meta);
        assertTrue(run(".*damage=0, unbreakable=true.*ItemStack\\(type=AIR.*", "set 0 0 0 WHEAT 7\nbreak Steve 0 0 0\ninv Steve"));
    }
}
