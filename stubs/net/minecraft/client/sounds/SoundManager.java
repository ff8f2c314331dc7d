// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.sounds;

import java.util.*;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;

/**
 * Only records and prints; no audio plays.
 */
public class SoundManager {
    public final List<SimpleSoundInstance> played = new ArrayList<>();
    public void play(SimpleSoundInstance sound) { played.add(sound); System.out.println("client sound: " + sound); }
}
