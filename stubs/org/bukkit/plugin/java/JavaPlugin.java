// Stand-in for Bukkit.
package org.bukkit.plugin.java;

import java.io.File;
import java.nio.file.*;

import lombok.*;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;

@Getter
@Setter
public class JavaPlugin {
    private String name;
    private File dataFolder;

    /**
     * Skips an existing file silently unless replace is set, where Bukkit logs a warning.
     */
    @SneakyThrows
    public void saveResource(String resourcePath, boolean replace) {
        File file = new File(this.dataFolder, resourcePath);

        if (replace || !file.exists()) {
            this.dataFolder.mkdirs();
            Files.copy(getClass().getResourceAsStream("/" + resourcePath), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    public void onEnable() {
    }

    public Command getCommand(String name) {
        return Bukkit.getServer().commands.get(name);
    }
}
