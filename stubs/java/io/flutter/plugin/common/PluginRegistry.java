package io.flutter.plugin.common;

import android.content.Context;

/**
 * Stand-in for the older Flutter embedding's plugin registry: a registrar hands a plugin the
 * context and the messenger.
 */
public interface PluginRegistry {
    interface Registrar {
        Context context();

        BinaryMessenger messenger();
    }
}
