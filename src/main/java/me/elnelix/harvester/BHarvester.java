/*
 * Plugin entry point: on enable it logs a startup line to the console and passes the resource
 * loader, the harvester and crop workers and the harvester command to the base plugin's register.
 */
package me.elnelix.harvester;

import me.elnelix.commons.BPlugin;
import me.elnelix.harvester.command.CmdHarvester;
import me.elnelix.harvester.crop.WorkerCrop;
import me.elnelix.harvester.resource.Resources;
import me.elnelix.harvester.worker.WorkerHarvester;

public class BHarvester extends BPlugin {
    @Override
    public void enable() {
        console.info("BHarvester enable start. Discord support server: &ahttps://support.example/discord&7.");

        register(
                Resources.class,
                WorkerHarvester.class,
                WorkerCrop.class,
                CmdHarvester.class
        );
    }
}
