// Stand-in for ParticleNativeAPI's loader: gives a plugin the API.
package com.github.fierioziy.particlenativeapi.core;

import com.github.fierioziy.particlenativeapi.api.ParticleNativeAPI;

import org.bukkit.plugin.java.JavaPlugin;

public final class ParticleNativeCore {
    private ParticleNativeCore() {
    }

    public static ParticleNativeAPI loadAPI(JavaPlugin plugin) {
        return new ParticleNativeAPI();
    }
}
