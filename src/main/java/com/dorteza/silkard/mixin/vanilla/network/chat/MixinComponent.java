/*
 * Makes a chat component iterable as a depth-first walk: the component itself first, then each
 * sibling followed by that sibling's own siblings.
 */
package com.dorteza.silkard.mixin.vanilla.network.chat;

import com.google.common.collect.Streams;
import com.dorteza.silkard.injected.network.chat.ContextComponent;

import java.util.Iterator;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(Component.class)
public interface MixinComponent extends ContextComponent {

    @Shadow
    List<Component> getSiblings();

    @Override
    default Stream<Component> stream() {
        // If A has siblings [B, C] and B has sibling D, the stream yields A, B, D, C.
        return Streams.concat(Stream.of((Component) this), this.getSiblings().stream().flatMap(ContextComponent::stream));
    }

    @Override
    default Iterator<Component> iterator() {
        // Each call builds a new stream, so every iterator walks the tree from the start.
        return this.stream().iterator();
    }
}
