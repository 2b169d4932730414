/*
 * Holds a fixed description of the device a crash session ran on and gives it value equality. Two
 * instances are equal only when all nine fields match, with the strings compared null-safely.
 * hashCode mixes the same nine fields, so equal instances always hash alike and can serve as map
 * keys or be deduplicated in sets.
 */
package com.daltelio.game_learning_kids;

import java.util.Objects;

/**
 * The device a crash session ran on: CPU architecture, model, processor count, memory and disk
 * size, whether it is an emulator, its state flags, maker and model class.
 */
public final class DeviceInfo extends CertChainHolder {
    public final int arch;
    public final String model;
    public final int availableProcessors;
    public final long totalRam;
    public final long diskSpace;
    public final boolean isEmulator;
    public final int state;
    public final String manufacturer;
    public final String modelClass;

    public DeviceInfo(int arch, String model, int availableProcessors, long totalRam, long diskSpace,
                      boolean isEmulator, int state, String manufacturer, String modelClass) {
        this.arch = arch;
        this.model = model;
        this.availableProcessors = availableProcessors;
        this.totalRam = totalRam;
        this.diskSpace = diskSpace;
        this.isEmulator = isEmulator;
        this.state = state;
        this.manufacturer = manufacturer;
        this.modelClass = modelClass;
    }

    @Override
    public final boolean equals(Object o) {
        // instanceof also rejects null, and because the class is final, no subclass can break
        // symmetry.
        if (!(o instanceof DeviceInfo)) {
            return false;
        }
        DeviceInfo other = (DeviceInfo) o;
        // Primitives are compared with ==, while model, manufacturer and modelClass go through
        // Objects.equals, so two nulls count as equal.
        return arch == other.arch && Objects.equals(model, other.model)
                && availableProcessors == other.availableProcessors && totalRam == other.totalRam
                && diskSpace == other.diskSpace && isEmulator == other.isEmulator
                && state == other.state && Objects.equals(manufacturer, other.manufacturer)
                && Objects.equals(modelClass, other.modelClass);
    }

    @Override
    public final int hashCode() {
        // Objects.hash boxes the nine values into a fresh array on each call, and a null string
        // adds 0 to the hash.
        return Objects.hash(arch, model, availableProcessors, totalRam, diskSpace, isEmulator, state, manufacturer, modelClass);
    }
}
