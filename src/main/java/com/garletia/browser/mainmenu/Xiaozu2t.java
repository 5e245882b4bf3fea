/*
 * Launches TestBackActivity with fixed game path, core path and emulator type extras, once
 * straight from onCreate and again on each tap of the run button. Each tap also increments index
 * and shows it in the text view.
 */
package com.garletia.browser.mainmenu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.garletia.R;

public class Xiaozu2t extends AppCompatActivity {

  int index = 0;
  TextView _textView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_xiaozu2t);

    _textView = findViewById(R.id.index);

    findViewById(R.id.run).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The counter rises before the intent is built, so the first tap sees 1.
        index++;
        _textView.setText(index + "");

        Intent intent = new Intent();
        // Tap one sends the base path; tap two, with index 2, appends "11"; later taps send the
        // base path again.
        intent.putExtra("gamepath", index == 2 ? "/storage/emulated/0/10086/Contra (U).nes" + "11" : "/storage/emulated/0/10086/Contra (U).nes");
        intent.putExtra("corepath", "/data/user/0/com.garletia/cores/fceumm_libretro_android.so");
        intent.putExtra("emutype", "nds");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(Xiaozu2t.this, TestBackActivity.class);
        startActivity(intent);
      }
    });

    {
      // Runs during onCreate while index is still 0, so this launch always carries the base game
      // path.
      Intent intent = new Intent();
      intent.putExtra("gamepath", index == 2 ? "/storage/emulated/0/10086/Contra (U).nes" + "11" : "/storage/emulated/0/10086/Contra (U).nes");
      intent.putExtra("corepath", "/data/user/0/com.garletia/cores/fceumm_libretro_android.so");
      intent.putExtra("emutype", "nds");
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      intent.setClass(Xiaozu2t.this, TestBackActivity.class);
      startActivity(intent);
    }
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Shows a toast when a new intent is delivered to an existing instance.
    Toast.makeText(Xiaozu2t.this, "XiaozhuActivity onnewIntent", Toast.LENGTH_SHORT).show();
  }
}
