/*
 * Data generation entry point that creates one output pack and adds the English language provider
 * to it.
 */
package net.cyrirex.itemdrops.client;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.cyrirex.itemdrops.client.data.EnglishProvider;

public class ItemDropsDataGenerator implements DataGeneratorEntrypoint {
	@Override
	public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {
        FabricDataGenerator.Pack pack = fabricDataGenerator.createPack();
        // EnglishProvider::new fits the provider factory because its constructor takes the pack
        // output and the registry lookup future.
        pack.addProvider(EnglishProvider::new);
    }
}
