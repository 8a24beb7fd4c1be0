// Stand-in for Mojang's brigadier, which cannot be fetched here: only what Silkard calls.
package com.mojang.brigadier;

public class ParseResults<S> {
}
