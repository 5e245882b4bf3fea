package io.flutter.plugin.common;

/**
 * Stand-in for Flutter's messenger between Dart and the platform: a channel name maps to the
 * handler that its MethodChannel sets (null removes it).
 */
public interface BinaryMessenger {
    void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler);
}
