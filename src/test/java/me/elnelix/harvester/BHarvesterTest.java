package me.elnelix.harvester;

import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import lombok.SneakyThrows;

import org.bukkit.craftbukkit.v1_13_R2.CraftServer;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BHarvesterTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private CraftServer server;

    @Before
    public void setUp() {
        start();
    }

    // Starts the server with the plug-ins named; Steve, an operator, then holds a harvester by ripe wheat at 0 0 0.
    private void start(String... installed) {
        this.server = new CraftServer(this.folder.getRoot(), installed);
        run("", "player Steve op", "harvester give Steve", "set 0 0 0 WHEAT 7");
    }

    // Runs the lines, then tells whether what the console, then Steve, received matches the regex.
    private boolean run(String regex, String... lines) {
        for (String line : lines) {
            this.server.handle(line);
        }
        return (this.server.console.getMessages() + "" + this.server.players.get("Steve").getMessages()).matches(regex);
    }

    @SneakyThrows
    private void edit(String from, String to) {
        Path config = this.folder.getRoot().toPath().resolve("BHarvester/config.yml");
        Files.write(config, new String(Files.readAllBytes(config)).replace(from, to).getBytes());
        run("", "harvester reload");
    }

    @Test
    public void enableWarnsOfMissingPlugins() {
        edit("auto-sell: false", "auto-sell: true");
        assertTrue(run(".*ProtocolLib.*missing Vault.*reloaded.*"));
    }

    @Test
    public void harvesterPrintsUsageOrDeniesPermission() {
        assertTrue(run(".*Usage: /harvester <reload\\|give>.*", "harvester", "player Bob", "chat Bob /bh"));
        assertTrue(this.server.players.get("Bob").getMessages().toString().contains("permission"));
    }

    @Test
    public void giveAddsHarvesters() {
        assertTrue(run(".*Gave 2.*player: Bob.*give <player>.*(HOE.*){3}", "harvester give Steve 2", "harvester give Bob", "harvester give", "inv Steve"));
    }

    @Test
    public void reloadRebuildsItemAndCrops() {
        edit("&6Harvester", "&bReaper");
        edit("\ncrops:", "\ncrops:\n  mushroom: {block: MUSHROOM}");
        assertTrue(run(".*section .cmushroom.*=.bReaper.*", "harvester give Steve", "inv Steve"));
    }

    @Test
    public void ripeSeededCropIsGivenAndReplanted() {
        assertTrue(run(".*WHEAT, amount=([1-3]).*\\], WHEAT age 0, WHEAT age 6\\]\\[.aPicked up \\1 Wheat.\\]",
                "break Steve 0 0 0", "set 1 0 0 WHEAT 6", "break Steve 1 0 0", "inv Steve", "block 0 0 0", "block 1 0 0"));
    }

    @Test
    public void verticalCropIsCutAboveItsBottomBlock() {
        assertTrue(run(".*CACTUS, amount=2.*\\], CACTUS age 0, AIR age 0\\].*", "set 1 0 0 CACTUS", "set 1 1 0 CACTUS",
                "set 1 2 0 CACTUS", "break Steve 1 0 0", "inv Steve", "block 1 0 0", "block 1 2 0"));
    }

    @Test
    public void autoSellSellsPricedCropsAndGivesFreeOnes() {
        start("Vault", "Economy", "ProtocolLib");
        edit("auto-sell: false", "auto-sell: true");
        edit("price: 1.0, drop-min: 1", "price: 0, drop-min: 1");
        assertTrue(run(".*Deposited ([.0-9]+) to Steve.*CACTUS, amount=1.*\\[.aSold ([1-3]) Wheat for \\$\\1., ACTIONBAR: .aSold \\2 .*",
                "break Steve 0 0 0", "set 1 0 0 CACTUS", "set 1 1 0 CACTUS", "break Steve 1 0 0", "inv Steve"));
    }

    @Test
    public void fullInventoryDropsTheRestOnlyWithFullDrop() {
        run("", "harvester give Steve 35", "break Steve 0 0 0");
        edit("full-drop: true", "full-drop: false");
        assertTrue(run(".*Dropped [1-3] WHEAT.*reloaded., WHEAT age 7\\]\\[[^,]*\\]", "set 0 0 0 WHEAT 7", "break Steve 0 0 0", "block 0 0 0"));
    }

    @Test
    public void nonCropBreakIsCancelledWithoutBlankLines() {
        edit("- '&cThe harvester only breaks crops.'", "- ''\n      - '&cNo.'");
        assertTrue(run(".*STONE age 0\\]\\[.cNo.\\]", "set 1 0 0 STONE", "break Steve 1 0 0", "block 1 0 0"));
    }

    @Test
    public void toolWearsUnlessUnbreakableAndLeavesPastItsMaximum() {
        ItemMeta meta = this.server.players.get("Steve").getItemInHand().getItemMeta();
        meta.setUnbreakable(true);
        this.server.players.get("Steve").getItemInHand().setItemMeta(meta);
        run("", "break Steve 0 0 0", "inv Steve");
        meta.setUnbreakable(false);
        meta.setDamage(1561);
        this.server.players.get("Steve").getItemInHand().setItemMeta(meta);
        assertTrue(run(".*damage=0, unbreakable=true.*\\[ItemStack\\(type=AIR.*", "set 0 0 0 WHEAT 7", "break Steve 0 0 0", "inv Steve"));
    }
}
