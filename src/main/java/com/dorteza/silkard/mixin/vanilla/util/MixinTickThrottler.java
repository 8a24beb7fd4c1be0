/*
 * Replaces TickThrottler's counter with an AtomicInteger so that increment, tick and the threshold
 * checks update one shared count without locking. Each increment adds incrementStep, each tick
 * removes one, and the throttler is under the threshold while the count stays below it.
 */
package com.dorteza.silkard.mixin.vanilla.util;

import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.util.TickThrottler;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

@Mixin(TickThrottler.class)
public class MixinTickThrottler {

    /**
     * This counter replaces the target's own count, and every overwritten method reads and writes
     * this one instead.
     */
    @Unique private final AtomicInteger silkard$count = new AtomicInteger();
    @Shadow @Final private int incrementStep;
    @Shadow @Final private int threshold;

    @Overwrite
    public void increment() {
        this.silkard$count.addAndGet(this.incrementStep);
    }

    // Lock-free decrement that never goes below zero
    @Overwrite
    public void tick() {
        int val;
        // The loop retries when another thread changes the value between get and compareAndSet,
        // and it exits without writing once the count is zero.
        while ((val = this.silkard$count.get()) > 0 && !this.silkard$count.compareAndSet(val, val - 1))
            ;
    }

    @Overwrite
    public boolean isUnderThreshold() {
        return this.silkard$count.get() < this.threshold;
    }

    /**
     * Uses the throttler's configured step and threshold.
     */
    public boolean isIncrementAndUnderThreshold() {
        return this.isIncrementAndUnderThreshold(this.incrementStep, this.threshold);
    }

    /**
     * Adds first and compares afterwards, so a refused call still raises the count. Example: with
     * count 8, step 2 and threshold 10, the sum is 10, 10 < 10 is false, and the count stays at
     * 10.
     */
    public boolean isIncrementAndUnderThreshold(int incrementStep, int threshold) {
        return this.silkard$count.addAndGet(incrementStep) < threshold;
    }

}
