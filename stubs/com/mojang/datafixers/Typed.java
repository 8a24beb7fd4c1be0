// Stand-in for Mojang's DataFixerUpper, which cannot be fetched here: only what Silkard calls.
package com.mojang.datafixers;

public class Typed<A> {
}
