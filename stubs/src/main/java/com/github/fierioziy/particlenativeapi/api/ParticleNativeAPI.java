// Stand-in for ParticleNativeAPI's entry point: the particle lists by server version.
package com.github.fierioziy.particlenativeapi.api;

public class ParticleNativeAPI {
    private final Particles_1_13 particles = new Particles_1_13();

    public Particles_1_13 getParticles_1_13() {
        return particles;
    }
}
