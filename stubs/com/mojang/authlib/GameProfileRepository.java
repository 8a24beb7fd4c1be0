// Stand-in for Mojang's authlib, which cannot be fetched here: only what Silkard calls.
package com.mojang.authlib;

/**
 * Declares nothing in this stub, unlike authlib's, which looks up profiles by name.
 */
public interface GameProfileRepository {
}
