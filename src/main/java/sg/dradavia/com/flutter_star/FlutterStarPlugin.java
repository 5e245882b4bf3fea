/*
 * Gives a Flutter app Android storage paths and a way to launch, or signal to close, an external
 * emulator activity, all over the "flutter_star" method channel. Attaching, through either the
 * plugin binding or the legacy registrar, stores the application context and makes this object the
 * channel's handler. onMethodCall then dispatches on the method name. Detaching removes the
 * handler and drops the context, so calls are only served between attach and detach.
 */
package sg.dradavia.com.flutter_star;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.io.File;

public class FlutterStarPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
    /**
     * Used to send broadcasts and start activities; null after detach.
     */
    private Context applicationContext;
    MethodChannel channel;

    /**
     * Legacy-embedding entry point; it creates a new instance and shares the private attach path
     * with the binding overload.
     */
    public static void registerWith(PluginRegistry.Registrar registrar) {
        FlutterStarPlugin starPlugin = new FlutterStarPlugin();
        starPlugin.onAttachedToEngine(registrar.context(), registrar.messenger());
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if (call.method.equals("getExternalStorageDirectory")) {
            // File.toString() returns the path as built, while "sdroot" below returns
            // getAbsolutePath().
            result.success(Environment.getExternalStorageDirectory().toString());
        } else if (call.method.equals("getExternalStoragePublicDirectory")) {
            result.success(Environment.getExternalStoragePublicDirectory(call.argument("type").toString()).toString());
        } else if (call.method.equals("sdroot")) {
            result.success(Environment.getExternalStorageDirectory().getAbsolutePath());
        } else if (call.method.equals("openEmu")) {
            // Each argument is read with toString(), so a missing argument throws
            // NullPointerException before any result is sent.
            String gamepath = call.argument("path").toString();
            String emutype = call.argument("type").toString();
            // The token argument is required but not forwarded; an empty token is passed instead.
            call.argument("token").toString();
            String corepath = call.argument("corepath").toString();
            String gameId = call.argument("gameId").toString();
            Intent intent = new Intent();
            // The data and type are set before the "close" check, but only the launch path below
            // uses this intent.
            intent.setDataAndType(Uri.fromFile(new File(gamepath)),"application/zip");
            // The "close" type only broadcasts "end_process", answers true and never starts the
            // activity.
            if ("close".equals(emutype)) {

                Intent endIntent = new Intent();
                endIntent.setAction("end_process");
                applicationContext.sendBroadcast(endIntent);
                result.success(true);
                return;
            }

            intent.setClassName("com.yonglitop.xiaozhu", "com.garletia.browser.mainmenu.TestBackActivity");
            // NEW_TASK is required because the activity is started from an application context
            // rather than an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.putExtra("gamepath", gamepath);
            intent.putExtra("corepath", corepath);
            intent.putExtra("emutype", emutype);
            intent.putExtra("token", "");
            intent.putExtra("gameId", gameId);
            applicationContext.startActivity(intent);
            result.success(true);
        } else {
            result.notImplemented();
        }
    }

    @Override
    public void onAttachedToEngine(FlutterPluginBinding flutterPluginBinding) {
        this.onAttachedToEngine(flutterPluginBinding.getApplicationContext(), flutterPluginBinding.getBinaryMessenger());
    }

    private void onAttachedToEngine(Context applicationContext, BinaryMessenger messenger) {
        this.applicationContext = applicationContext;
        // The channel name must match the one used on the Dart side.
        this.channel = new MethodChannel(messenger, "flutter_star");
        this.channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding flutterPluginBinding) {
        // The null check lets a repeated detach pass without error.
        if (this.channel != null) {
            this.channel.setMethodCallHandler(null);
            this.channel = null;
        }

        this.applicationContext = null;
    }
}
