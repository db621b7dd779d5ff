// Stand-in for Bukkit.
package org.bukkit.plugin.java;

import java.io.File;
import java.nio.file.Files;

import lombok.*;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;

@Getter
public class JavaPlugin {
    private String name;
    private File dataFolder;

    public void init(String name, File dataFolder) {
        this.name = name;
        this.dataFolder = dataFolder;
    }

    @SneakyThrows
    public void saveResource(String resourcePath, boolean replace) {
        File file = new File(this.dataFolder, resourcePath);

        if (replace || !file.exists()) {
            file.getParentFile().mkdirs();
            Files.copy(getClass().getResourceAsStream("/" + resourcePath), file.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
    }

    public void onEnable() {
    }

    public PluginCommand getCommand(String name) {
        return Bukkit.getServer().commands.get(name);
    }
}
