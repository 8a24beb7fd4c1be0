// Stand-in for the Bukkit API, which cannot be fetched here: only what Silkard calls.
package org.bukkit.configuration;

public class InvalidConfigurationException extends Exception {
    public InvalidConfigurationException(String message, Throwable cause) { super(message, cause); }
}
