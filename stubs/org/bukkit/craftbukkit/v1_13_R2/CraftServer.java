// Stand-in for the Minecraft server (CraftBukkit 1.13.2): loads the plug-in, then runs console lines, ten ticks each.
package org.bukkit.craftbukkit.v1_13_R2;

import com.google.common.collect.*;

import java.io.*;
import java.lang.reflect.Method;
import java.util.*;

import lombok.SneakyThrows;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class CraftServer {
    public final CommandSender console = new CommandSender("CONSOLE", true);
    public final Map<String, Player> players = Maps.newHashMap();
    public final Map<String, Command> commands = Maps.newHashMap();
    private final Map<String, JavaPlugin> plugins = Maps.newHashMap();
    private final Map<List<Integer>, Block> blocks = Maps.newHashMap();
    private final List<Listener> listeners = Lists.newArrayList();
    private final Queue<Runnable> tasks = Queues.newArrayDeque();
    private final Map<Runnable, Long> timers = Maps.newHashMap();
    private Economy economy;
    private long ticks;

    // Named plug-ins look installed; Economy is an economy provider.
    @SneakyThrows
    public CraftServer(File pluginsFolder, String... installed) {
        Bukkit.setServer(this);
        Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        ((Map<String, Map<String, List<String>>>) description.get("commands")).forEach((name, options) -> {
            this.commands.put(name, new Command());
            options.get("aliases").forEach(alias -> this.commands.put(alias, this.commands.get(name)));
        });
        for (String name : installed) {
            if (name.equals("Economy")) {
                this.economy = (player, amount) -> this.console.sendMessage("Deposited " + amount + " to " + player.getName());
            } else {
                this.plugins.put(name, new JavaPlugin());
            }
        }
        String name = (String) description.get("name");
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
        plugin.setName(name);
        plugin.setDataFolder(new File(pluginsFolder, name));
        this.plugins.put(name, plugin);
        plugin.onEnable();
    }

    public static void main(String[] args) {
        CraftServer server = new CraftServer(new File("plugins"), args);
        new BufferedReader(new InputStreamReader(System.in)).lines().forEach(server::handle);
    }

    public JavaPlugin getPlugin(String name) {
        return this.plugins.get(name);
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        this.listeners.add(listener);
    }

    /**
     * Ignores the service class: any lookup gets the economy, or null without one.
     */
    public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
        return this.economy == null ? null : new RegisteredServiceProvider<>((T) this.economy);
    }

    public void runTask(JavaPlugin plugin, Runnable task) {
        this.tasks.add(task);
    }

    /**
     * Ignores the delay; the task runs whenever the tick count is a multiple of period, where
     * Bukkit waits the delay first.
     */
    public void runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period) {
        this.timers.put(task, period);
    }

    public Block getBlockAt(int x, int y, int z) {
        return this.blocks.computeIfAbsent(Arrays.asList(x, y, z), key -> new Block(this, x, y, z));
    }

    /**
     * Only logs the drop; Bukkit spawns an item entity.
     */
    public void dropItemNaturally(Location location, ItemStack item) {
        this.console.sendMessage("Dropped " + item.getAmount() + " " + item.getType());
    }

    @SneakyThrows
    public void handle(String line) {
        String[] words = line.split(" ");
        Player player = this.players.get(words[words.length > 1 ? 1 : 0]);

        if (words[0].equals("player")) {
            this.players.put(words[1], new Player(words[1], line.endsWith(" op"), this));
        } else if (words[0].equals("chat")) {
            dispatch(player, line.substring(line.indexOf('/') + 1));
        } else if (words[0].equals("set")) {
            getBlock(words, 1).setType(Material.matchMaterial(words[4]));
            getBlock(words, 1).setAge(words.length > 5 ? Integer.parseInt(words[5]) : 0);
        } else if (words[0].equals("break")) {
            BlockBreakEvent event = new BlockBreakEvent(getBlock(words, 2), player);
            for (Listener listener : this.listeners) {
                // Every @EventHandler method of every listener gets the break event, with no
                // priority order or ignoreCancelled check as in Bukkit.
                for (Method method : listener.getClass().getMethods()) {
                    if (method.isAnnotationPresent(EventHandler.class)) {
                        method.invoke(listener, event);
                    }
                }
            }
            if (!event.isCancelled()) {
                event.getBlock().setType(Material.AIR);
            }
        } else if (words[0].equals("inv")) {
            this.console.sendMessage(Arrays.toString(player.getContents()).replace(", null", ""));
        } else if (words[0].equals("block")) {
            this.console.sendMessage(getBlock(words, 1).getType() + " age " + getBlock(words, 1).getAge());
        } else {
            dispatch(this.console, line);
        }
        // Each console line advances exactly ten ticks; Bukkit's scheduler runs on the server's
        // own clock.
        for (int i = 0; i < 10; i++, this.ticks++) {
            this.timers.forEach((task, period) -> {
                if (this.ticks % period == 0) {
                    task.run();
                }
            });
            while (!this.tasks.isEmpty()) {
                this.tasks.poll().run();
            }
        }
    }

    private void dispatch(CommandSender sender, String line) {
        String[] words = line.split(" ");
        Command command = this.commands.get(words[0]);
        command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    private Block getBlock(String[] words, int index) {
        return getBlockAt(Integer.parseInt(words[index]), Integer.parseInt(words[index + 1]), Integer.parseInt(words[index + 2]));
    }
}
