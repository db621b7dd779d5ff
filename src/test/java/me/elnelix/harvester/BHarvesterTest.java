package me.elnelix.harvester;

import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_13_R2.CraftServer;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

// Steve, an operator, holds a harvester by ripe wheat at 0 0 0.
public class BHarvesterTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private CraftServer server;

    @Before
    public void setUp() {
        start();
    }

    private void start(String... installed) {
        this.server = new CraftServer(this.folder.getRoot(), installed);
        run("player Steve op", "harvester give Steve", "set 0 0 0 WHEAT 7");
    }

    private void run(String... lines) {
        for (String line : lines) {
            this.server.handle(line);
        }
    }

    private void edit(String from, String to) throws Exception {
        Path config = this.folder.getRoot().toPath().resolve("BHarvester/config.yml");
        Files.write(config, new String(Files.readAllBytes(config)).replace(from, to).getBytes());
        run("harvester reload");
    }

    // What the console, then Steve, received.
    private String said() {
        return this.server.console.getMessages() + "" + Bukkit.getPlayerExact("Steve").getMessages();
    }

    @Test
    public void enableWarnsOfMissingPlugins() throws Exception {
        edit("auto-sell: false", "auto-sell: true");
        assertTrue(said().matches(".*ProtocolLib.*missing Vault.*reloaded.*"));
    }

    @Test
    public void harvesterPrintsUsageOrDeniesPermission() {
        run("harvester", "player Bob", "chat Bob /bh give Bob");
        assertTrue(said().contains("Usage: /harvester <reload|give>") && Bukkit.getPlayerExact("Bob").getMessages().toString().contains("permission"));
    }

    @Test
    public void giveAddsHarvesters() {
        run("harvester give Steve 2", "bh add Steve x", "harvester give Bob", "harvester give", "inv Steve");
        assertTrue(said().matches(".*Gave 2.*Gave 1.*Unknown player: Bob.*give <player>.*") && said().split("HOE").length == 5);
    }

    @Test
    public void reloadRebuildsItemAndCrops() throws Exception {
        edit("&6Harvester", "&bReaper");
        edit("\ncrops:", "\ncrops:\n  mushroom: {block: MUSHROOM}");
        run("harvester give Steve", "inv Steve");
        assertTrue(said().matches(".*crop section \u00a7cmushroom.*, 1 DIAMOND_HOE \u00a7bReaper damage 0\\]\\[\\]"));
    }

    @Test
    public void ripeSeededCropIsGivenAndReplanted() {
        run("break Steve 0 0 0", "set 1 0 0 WHEAT 6", "break Steve 1 0 0", "inv Steve", "block 0 0 0", "block 1 0 0");
        assertTrue(said().matches(".*, ([1-3]) WHEAT null damage 0, WHEAT age 0, WHEAT age 6\\]\\[\u00a7aPicked up \\1 Wheat.\\]"));
    }

    @Test
    public void verticalCropIsCutAboveItsBottomBlock() {
        run("set 1 0 0 CACTUS", "set 1 1 0 CACTUS", "set 1 2 0 CACTUS", "break Steve 1 0 0", "inv Steve", "block 1 0 0", "block 1 2 0");
        assertTrue(said().contains(", 2 CACTUS null damage 0, CACTUS age 0, AIR age 0]"));
    }

    @Test
    public void autoSellSellsPricedCropsAndGivesFreeOnes() throws Exception {
        start("Vault", "Economy", "ProtocolLib");
        edit("auto-sell: false", "auto-sell: true");
        edit("price: 1.0, drop-min: 1", "price: 0, drop-min: 1");
        run("break Steve 0 0 0", "set 1 0 0 CACTUS", "set 1 1 0 CACTUS", "break Steve 1 0 0", "inv Steve");
        assertTrue(said().matches(".*Deposited ([.0-9]+) to Steve.*, 1 CACTUS null damage 0\\]\\[\u00a7aSold ([1-3]) Wheat for \\$\\1., "
                + "ACTIONBAR: \u00a7aSold \\2 Wheat.*Picked up 1 Cactus.*"));
    }

    @Test
    public void fullInventoryDropsTheRestOnlyWithFullDrop() throws Exception {
        run("harvester give Steve 35", "break Steve 0 0 0");
        edit("full-drop: true", "full-drop: false");
        run("set 0 0 0 WHEAT 7", "break Steve 0 0 0", "block 0 0 0");
        assertTrue(said().matches(".*Dropped [1-3] WHEAT.*reloaded., WHEAT age 7\\]\\[[^,]*\\]"));
    }

    @Test
    public void nonCropBreakIsCancelledWithoutBlankLines() throws Exception {
        edit("- '&cThe harvester only breaks crops.'", "- ''\n      - '&cNo.'");
        run("set 1 0 0 STONE", "break Steve 1 0 0", "block 1 0 0");
        assertTrue(said().endsWith("STONE age 0][\u00a7cNo.]"));
    }

    @Test
    public void toolWearsUnlessUnbreakableAndLeavesPastItsMaximum() {
        ItemStack tool = Bukkit.getPlayerExact("Steve").getItemInHand();
        ItemMeta meta = tool.getItemMeta();
        meta.setUnbreakable(true);
        tool.setItemMeta(meta);
        run("break Steve 0 0 0", "inv Steve");
        meta.setUnbreakable(false);
        tool.setItemMeta(meta);
        run("set 0 0 0 WHEAT 7", "break Steve 0 0 0", "inv Steve");
        meta.setDamage(1561);
        tool.setItemMeta(meta);
        run("set 0 0 0 WHEAT 7", "break Steve 0 0 0", "inv Steve");
        assertTrue(said().matches(".*held 1 DIAMOND_HOE \u00a76Harvester damage 0.*held 1 DIAMOND_HOE \u00a76Harvester damage 1.*held 1 AIR.*"));
    }
}
