// Stand-in for the TransformAccess annotation, which cannot be fetched here: only what Silkard calls.
package io.izzel.arclight.mixin;

public @interface TransformAccess {
    int value();
}
