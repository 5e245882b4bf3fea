/*
 * Shows a small test screen whose two launch labels hand the game, core and emulator type from the
 * launching intent to RetroActivityFuture and then close this activity. When no core path arrives
 * on API 23 or later, onCreate first asks for external storage access, going through a
 * confirmation dialog when some permission needs it. The screen is built in code, not from a
 * layout. finalStartup calls startRetroActivity to fill the outgoing intent, adds gameId, then
 * starts it.
 */
package com.garletia.browser.mainmenu;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.garletia.browser.preferences.util.UserPreferences;
import com.garletia.browser.retroactivity.RetroActivityFuture;
import com.garletia.browser.retroactivity.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class TestBackActivity extends AppCompatActivity {


    /**
     * Adds the permission to the list when it is not yet granted. Returns false only when it is
     * missing and no rationale should be shown. Returns true when it is granted, when the
     * rationale flag is set, or below API 23.
     */
    private boolean addPermission(List<String> permissionsList, String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(permission);
                // Check for Rationale Option
                if (!shouldShowRequestPermissionRationale(permission))
                    return false;
            }
        }
        return true;
    }

    /**
     * The dialog cannot be dismissed by tapping outside. Cancel has no listener, so only OK
     * reaches okListener.
     */
    public void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener){
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setCancelable(false)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    /**
     * Passed to both requestPermissions calls so a result callback can tell this request apart.
     */
    private final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 124;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // While this activity is in front, the volume keys adjust the music stream.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        UserPreferences.updateConfigFile(this);


        String corepath=getIntent().getStringExtra("corepath");

        // Skipped when a core path is supplied, and below API 23, where install-time grants apply.
        if (corepath==null && Build.VERSION.SDK_INT >= 23){
            List<String> permissionsNeeded = new ArrayList<String>();

            final List<String> permissionsList = new ArrayList<String>();
            // A false result records a readable label for the message, while the raw permission
            // name is already in permissionsList.
            if (!addPermission(permissionsList, Manifest.permission.READ_EXTERNAL_STORAGE))
                permissionsNeeded.add("Read External Storage");
            if (!addPermission(permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                permissionsNeeded.add("Write External Storage");

            if (permissionsList.size() > 0) {
                // If any label was recorded, the user confirms in a dialog first; otherwise the
                // missing permissions are requested at once.
                if (permissionsNeeded.size() > 0) {
                    // Need Permission
                    LogUtil.i("MainMenuActivity", "Need to request external storage permissions.");

                    // With both labels recorded this builds "You need to grant access to Read
                    // External Storage, Write External Storage".
                    String message = "You need to grant access to " + permissionsNeeded.get(0);
                    for (int i = 1; i < permissionsNeeded.size(); i++)
                        message = message + ", " + permissionsNeeded.get(i);

                    showMessageOKCancel(message,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The version check is repeated here because
                                    // requestPermissions exists only from API 23.
                                    if (which == Dialog.BUTTON_POSITIVE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        requestPermissions(permissionsList.toArray(
                                                        new String[permissionsList.size()]),
                                                REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);

                                        LogUtil.i("MainMenuActivity", "User accepted request for external storage permissions.");

                                    }
                                }
                            });
                } else {
                    requestPermissions(permissionsList.toArray(
                                    new String[permissionsList.size()]),
                            REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
                    LogUtil.i("MainMenuActivity", "Requested external storage permissions.");
                }
            }
        }

        TextView _textView=new TextView(this);
        String gamepath=getIntent().getStringExtra("gamepath");
        _textView.setText("查看是否有响应");
        _textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(TestBackActivity.this,"按钮响应",Toast.LENGTH_SHORT).show();
            }
        });

        // Labels sit side by side in one horizontal row; the second and third both run the same
        // finalStartup.
        LinearLayout contentView=new LinearLayout(this);
        contentView.setOrientation(LinearLayout.HORIZONTAL);
        contentView.addView(_textView);
        TextView _textView2=new TextView(this);
        _textView2.setText("跳转到游戏1");
        _textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalStartup();
            }
        });
        contentView.addView(_textView2);

        TextView _textView3=new TextView(this);
        _textView3.setText("跳转到游戏2");
        _textView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalStartup();
            }
        });
        contentView.addView(_textView3);

        setContentView(contentView);
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // This override does not call setIntent, so finalStartup keeps reading the extras of the
        // intent that first created the activity.
        Toast.makeText(TestBackActivity.this,"Testback onNewIntent",Toast.LENGTH_SHORT).show();
    }

    /**
     * Reads corepath, gamepath and emutype from getIntent() and forwards them; missing extras pass
     * through as null. finish() removes this screen after the launch.
     */
    public void finalStartup() {
        String corepath=getIntent().getStringExtra("corepath");
        String gamepath=getIntent().getStringExtra("gamepath");
        String emutype=getIntent().getStringExtra("emutype");

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

        Intent intent = new Intent(this, RetroActivityFuture.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // contentPath is null, so no ROM extra is set. libretro_path falls back to the cores
        // folder under the app data directory, e.g. "/data/user/0/com.garletia" becomes
        // "/data/user/0/com.garletia/cores/".
        startRetroActivity(
                intent,
                null,
                prefs.getString("libretro_path", getApplicationInfo().dataDir + "/cores/"),
                UserPreferences.getDefaultConfigPath(this),
                Settings.Secure.getString(getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD), // save current IME
                getApplicationInfo().dataDir,
                getApplicationInfo().sourceDir,
                corepath,
                gamepath,
                emutype
        );
        // Added after startRetroActivity but before startActivity, which is the point at which the
        // intent must be complete.
        intent.putExtra("gameId", getIntent().getStringExtra("gameId"));

        startActivity(intent);
        finish();
    }

    /**
     * Only fills extras on the given intent and starts nothing; the caller must launch it
     * afterwards.
     */
    public void startRetroActivity(
            Intent intent,
            String contentPath,
            String LibretroPath,
            String configFilePath,
            String imePath,
            String dataDirPath,
            String dataSourcePath,
            String customcore,
            String customgame,
            String emutype){

        // ROM is the one optional extra. The custom core, game and emutype extras are written even
        // when null.
        if (contentPath != null)
            intent.putExtra("ROM", contentPath);

        String app_name = this.getPackageName();
        intent.putExtra("LIBRETRO", LibretroPath);
        intent.putExtra("CONFIGFILE", configFilePath);
        intent.putExtra("IME", imePath);
        intent.putExtra("DATADIR", dataDirPath);
        intent.putExtra("APK", dataSourcePath);
        intent.putExtra("SDCARD", Environment.getExternalStorageDirectory().getAbsolutePath());
        // With external storage at /storage/emulated/0 and package com.garletia, this gives
        // "/storage/emulated/0/Android/data/com.garletia/files".
        intent.putExtra("EXTERNAL", Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/" + app_name + "/files");


        intent.putExtra("customcore",customcore);
        intent.putExtra("customgame",customgame);
        intent.putExtra("emutype",emutype);

    }
}
