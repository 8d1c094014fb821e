// Stand-in for Minecraft 1.16 (no registry serves it): only what the mod calls, under its SRG names.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

/** Booleans are kept as 1 or 0; a missing key reads false or 0. */
public class CompoundNBT {
    private final Map<String, Integer> values = new HashMap<>();

    public boolean func_74767_n(String key) {
        return func_74762_e(key) != 0;
    }

    public void func_74757_a(String key, boolean value) {
        values.put(key, value ? 1 : 0);
    }

    public int func_74762_e(String key) {
        return values.getOrDefault(key, 0);
    }

    public void func_74768_a(String key, int value) {
        values.put(key, value);
    }

    public void func_82580_o(String key) {
        values.remove(key);
    }
}
