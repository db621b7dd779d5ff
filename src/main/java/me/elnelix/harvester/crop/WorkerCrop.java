/*
 * Turns harvester-tool breaks of configured crop blocks into item drops or sales. When a harvester
 * breaks a block with a configured crop, onBlockBreak cancels the event, wears the tool by one
 * point and queues the event. On each cycle run takes at most one queued event and asks the first
 * handler whose types contain the block for the blocks to collect. It then rolls an amount, either
 * deposits money or gives items, schedules the harvest and sends the configured notices.
 * onRegister fills the handler set and the crop map from config, and onUnregister empties both.
 */
package me.elnelix.harvester.crop;

import com.google.common.collect.Maps;
import com.google.common.collect.Queues;
import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ThreadLocalRandom;

import me.elnelix.commons.itemstack.ItemStacks;
import me.elnelix.commons.register.worker.BWorker;
import me.elnelix.commons.resource.ResourceSection;
import me.elnelix.commons.util.Players;
import me.elnelix.commons.util.reflect.NBTReflection;
import me.elnelix.harvester.crop.handler.SeededCropHandler;
import me.elnelix.harvester.crop.handler.VerticalCropHandler;
import me.elnelix.harvester.item.Crop;
import me.elnelix.harvester.resource.ResourceType;
import me.elnelix.harvester.resource.Resources;
import me.elnelix.harvester.resource.yml.Config;
import me.elnelix.harvester.resource.yml.Locale;
import me.elnelix.harvester.util.PlayerProtocols;
import me.elnelix.harvester.worker.WorkerHarvester;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.Damageable;
import org.bukkit.inventory.meta.ItemMeta;

public class WorkerCrop extends BWorker {
    /**
     * Built once when the class loads. The private constructor leaves get() as the only way in.
     */
    private static final WorkerCrop instance = new WorkerCrop();

    public static WorkerCrop get() {
        return instance;
    }

    /**
     * Breaks are offered in onBlockBreak and polled one at a time in run, in arrival order.
     */
    private final Queue<BlockBreakEvent> pendingEvents = Queues.newLinkedBlockingQueue();
    /**
     * run picks the first handler whose types contain the block. HashSet iteration order is
     * unspecified, so if two handlers share a type, which one wins is not fixed.
     */
    private final Set<CropHandler> handlers = Sets.newHashSet();
    /**
     * Maps a block type to its crop settings. A block type absent here is treated as a non-crop.
     */
    private final Map<Material, Crop> crops = Maps.newHashMap();

    // Runs on the main thread every 2 ticks, because run changes the player's inventory.
    private WorkerCrop() {
        setPeriod(2L);
        setSync(true);
    }

    @Override
    public void onRegister() {
        // New handler instances are added on each call; onUnregister clears the set before a
        // reload calls this again.
        this.handlers.add(new VerticalCropHandler());
        this.handlers.add(new SeededCropHandler());

        // Auto-sell is set up only when the config enables it. Otherwise isAutoSelling stays false
        // through its config check.
        if (Config.HARVESTER_AUTO_SELL.getAsBoolean()) {
            if (Bukkit.getPluginManager().getPlugin("Vault") != null) {
                // Registers the seller only once, so a reload does not register it twice; its
                // register looks up the economy provider.
                if (!plugin.isRegistered(CropAutoSeller.get())) {
                    plugin.register(CropAutoSeller.class);
                }

                // Vault is present but no economy provider was found, so run falls back to handing
                // out items.
                if (!CropAutoSeller.get().isHooked()) {
                    plugin.getConsole().warn("Could not enable harvester auto sell: missing economy plugin.");
                }
            } else {
                plugin.getConsole().warn("Could not enable harvester auto sell: missing Vault plugin.");
            }
        }

        // Each key under crops is one crop, keyed by the Material named in its block field. A
        // later entry with the same block overwrites an earlier one.
        ResourceSection cropsSection = Resources.get().getResource(ResourceType.CONFIG).getSection("crops");

        for (String key : cropsSection.getKeys()) {
            ResourceSection cropSection = cropsSection.getSection(key);
            String materialName = cropSection.getString("block");
            Material material = Material.matchMaterial(materialName);

            // Unknown block names are logged and skipped. No Crop exists for them, so breaking
            // such a block counts as a non-crop.
            if (material == null) {
                plugin.getConsole().warn(String.format("Failed to load crop section &c%s&r: unknown block", key));
                continue;
            }

            Crop crop = new Crop(material);
            crop.setName(cropSection.getString("name", material.name()));
            crop.setPrice(cropSection.getDouble("price"));
            // Both drop bounds default to 1, which gives exactly one item per block when unset.
            crop.setMinDrop(cropSection.getInt("drop-min", 1));
            crop.setMaxDrop(cropSection.getInt("drop-max", 1));
            crop.setMessage(cropSection.getBoolean("message"));
            crop.setTitle(cropSection.getBoolean("title"));
            crop.setSubTitle(cropSection.getBoolean("subtitle"));
            crop.setActionBar(cropSection.getBoolean("actionbar"));
            this.crops.put(material, crop);
        }

        // Without ProtocolLib the title, subtitle and actionbar flags are forced off for every
        // loaded crop, so run can send only the chat message.
        if (Bukkit.getPluginManager().getPlugin("ProtocolLib") == null) {
            plugin.getConsole().warn("Missing soft-dependency &cProtocolLib&7: titles, subtitles and actionbars will not send.");
            this.crops.values().forEach(crop -> {
                crop.setTitle(false);
                crop.setActionBar(false);
                crop.setSubTitle(false);
            });
        }
    }

    @Override
    public void onUnregister() {
        // Empties both collections so the next onRegister starts fresh. Events already in the
        // queue are kept.
        this.handlers.clear();
        this.crops.clear();
    }

    @Override
    public void run() {
        // Handles at most one break per cycle; poll returns null when the queue is empty.
        BlockBreakEvent event = this.pendingEvents.poll();

        if (event != null) {
            Player player = event.getPlayer();
            Block block = event.getBlock();

            CropHandler handler = this.handlers.stream()
                    .filter(h -> h.getTypes().contains(block.getType()))
                    .findFirst()
                    .orElse(null);

            if (handler != null) {
                Collection<Block> blocks = handler.getBlocks(event);

                // Null or empty means the handler collected nothing. Nothing is given, and since
                // the break was cancelled, the block stays.
                if (blocks != null && !blocks.isEmpty()) {
                    Crop crop = getCrop(block.getType());
                    // Rolls one per-block count in [min, max], with max inclusive through the +1,
                    // and multiplies it by the block count. With min 1, max 3, a roll of 2 and 4
                    // blocks, amount is 8.
                    int amount = ThreadLocalRandom.current().nextInt(crop.getMinDrop(), crop.getMaxDrop() + 1) * blocks.size();
                    // The price is per item, so a price of 0.5 with amount 8 gives 4.0.
                    double price = crop.getPrice() * amount;
                    Object[] replacements = new Object[]{
                            "{amount}", amount,
                            "{name}", crop.getName(),
                            "{price}", price
                    };

                    List<String> message;
                    String title;
                    String subtitle;
                    String actionbar;

                    // Crops priced at zero or less are handed out as items even when auto-sell is
                    // on.
                    if (CropAutoSeller.get().isAutoSelling() && crop.getPrice() > 0.0) {
                        CropAutoSeller.get().sell(player, price);
                        message = Locale.CROP_AUTOSELL_MESSAGE.getMessage(replacements);
                        title = Locale.CROP_AUTOSELL_TITLE.getSingleMessage(replacements);
                        subtitle = Locale.CROP_AUTOSELL_SUBTITLE.getSingleMessage(replacements);
                        actionbar = Locale.CROP_AUTOSELL_ACTIONBAR.getSingleMessage(replacements);
                    } else {
                        // The item type comes from the first collected block, through the
                        // handler's getDropType.
                        ItemStack drop = ItemStacks.builder(handler.getDropType(blocks.iterator().next()))
                                .withAmount(amount)
                                .build();
                        message = Locale.CROP_PICKUP_MESSAGE.getMessage(replacements);
                        title = Locale.CROP_PICKUP_TITLE.getSingleMessage(replacements);
                        subtitle = Locale.CROP_PICKUP_SUBTITLE.getSingleMessage(replacements);
                        actionbar = Locale.CROP_PICKUP_ACTIONBAR.getSingleMessage(replacements);

                        // If the inventory cannot take everything and full-drop is off, the part
                        // added is taken back, the blocks stay and no message is sent.
                        if (!player.getInventory().addItem(drop).isEmpty()) {
                            if (!Config.HARVESTER_FULL_DROP.getAsBoolean()) {
                                // Sets drop to amount minus its current count and removes that
                                // many from the inventory. With amount 10 and drop reading 4 here,
                                // 6 are removed.
                                drop.setAmount(amount - drop.getAmount());
                                player.getInventory().removeItem(drop);
                                return;
                            }
                            // With full-drop on, the leftover is spawned at the player's feet in a
                            // separate main-thread task.
                            Bukkit.getScheduler().runTask(plugin, () -> player.getWorld().dropItemNaturally(player.getLocation(), drop));
                        }
                    }

                    // The blocks are harvested in a later task, after the money or items are
                    // handed out. The early return above skips this, so those blocks remain.
                    Bukkit.getScheduler().runTask(plugin, () -> handler.harvestBlocks(blocks));

                    // Each channel is sent only when its per-crop flag is set.
                    if (crop.isMessage()) {
                        Players.sendMessage(player, message);
                    }
                    if (crop.isTitle()) {
                        PlayerProtocols.sendTitle(player, title);
                    }
                    if (crop.isSubTitle()) {
                        PlayerProtocols.sendSubTitle(player, subtitle);
                    }
                    if (crop.isActionBar()) {
                        PlayerProtocols.sendActionBar(player, actionbar);
                    }
                }
            }
        }
    }

    @EventHandler
    public void onBlockBreak(BlockBreakEvent event) {
        // Breaks that are already cancelled are ignored and never queued.
        if (event.isCancelled()) {
            return;
        }
        Player player = event.getPlayer();
        // 1.8 servers have no main-hand getter, so the server package version decides which getter
        // is used.
        ItemStack stack = NBTReflection.getPackageVersion().startsWith("v1_8_") ? player.getItemInHand() : player.getInventory().getItemInMainHand();

        if (WorkerHarvester.get().isHarvester(stack)) {
            Block block = event.getBlock();
            Crop crop = getCrop(block.getType());

            if (crop == null) {
                // Optionally blocks harvester breaks of non-crop blocks. Blank lines are dropped
                // from the message, and nothing is sent if none remain.
                if (Config.HARVESTER_CANCEL_NON_CROPS_ENABLED.getAsBoolean()) {
                    event.setCancelled(true);
                    List<String> messages = Config.HARVESTER_CANCEL_NON_CROPS_MESSAGE.getAsStringList();
                    messages.removeIf(String::isEmpty);

                    if (!messages.isEmpty()) {
                        Players.sendMessage(player, messages);
                    }
                }
            } else {
                // The normal break is cancelled; the blocks are removed later through the handler
                // in run.
                event.setCancelled(true);
                ItemMeta meta = stack.getItemMeta();

                // Unbreakable tools take no wear.
                if (!meta.spigot().isUnbreakable()) {

                    if (NBTReflection.isLegacy()) {
                        // Legacy durability counts damage upward. With a max of 250, durability
                        // going from 250 to 251 passes it, and the held item is replaced with air.
                        stack.setDurability((short) (stack.getDurability() + 1));

                        if (stack.getDurability() > stack.getType().getMaxDurability()) {
                            player.getInventory().setItemInHand(new ItemStack(Material.AIR));
                        }
                    } else {
                        if (meta instanceof Damageable) {
                            // A fresh meta is taken from the stack, its damage is raised by one
                            // and it is written back. When the damage goes over the max, the main
                            // hand is emptied instead.
                            Damageable damageable = (Damageable) stack.getItemMeta();

                            damageable.setDamage(damageable.getDamage() + 1);

                            if (damageable.getDamage() > stack.getType().getMaxDurability()) {
                                player.getInventory().setItemInMainHand(new ItemStack(Material.AIR));
                            } else {
                                stack.setItemMeta((ItemMeta) damageable);
                            }
                        }
                    }

                    // Sends the changed item state to the client.
                    player.updateInventory();
                }

                // Queued even when the tool has just broken, so the harvest still happens. With a
                // period of 2, five queued breaks take ten ticks to clear.
                this.pendingEvents.offer(event);
            }
        }
    }

    /**
     * Returns null when the material has no configured crop, which onBlockBreak treats as a
     * non-crop.
     */
    public Crop getCrop(Material material) {
        return crops.get(material);
    }
}
