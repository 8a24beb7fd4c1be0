// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface MinecraftExperimental {
    Requires value();

    enum Requires { MINECART_IMPROVEMENTS }
}
