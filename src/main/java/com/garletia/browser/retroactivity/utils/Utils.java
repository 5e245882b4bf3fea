package com.garletia.browser.retroactivity.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioAttributes;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.InputDevice;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Iterator;
import java.util.Set;

public class Utils {
    static int vibrateStatus;

    public static int dp2px(Context ctx, float dp){
        float scale = ctx.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
        // plus 0.5 gives 28 px.
        return (int) (dp * scale + 0.5f);
    }

    public static Bitmap drawable2Bitmap(Drawable drawable) {
        // A BitmapDrawable hands back the bitmap it holds, a GradientDrawable is drawn into a new
        // bitmap, and any other drawable type gives null.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        } else if (drawable instanceof GradientDrawable) {
            // A shape without a size has no intrinsic size (-1): it is drawn at 1x1.
            int w = Math.max(drawable.getIntrinsicWidth(), 1);// 获取drawable长宽
            int h = Math.max(drawable.getIntrinsicHeight(), 1);
            // Non-opaque shapes need ARGB_8888 to keep their alpha; opaque ones use RGB_565, which
            // has no alpha channel.
            Bitmap.Config op = drawable.getOpacity() != PixelFormat.OPAQUE ?
                    Bitmap.Config.ARGB_8888: Bitmap.Config.RGB_565;// 获取drawable透明度
            Bitmap bitmap = Bitmap.createBitmap(w, h, op);// 建立对应bitmap
            Canvas canvas = new Canvas(bitmap);// 建立对应bitmap的画布
            drawable.setBounds(0, 0, w, h);// 把drawable内容画到画布中
            drawable.draw(canvas);
            return bitmap;
        }
        return null;
    }
    /**
     * These are indices, not ratios, and they don't follow name order: 4:3 is 0, 16:9 is 1 and
     * CORE is 22. MKUtils.getDrawValueBySaveIndex returns them.
     */
    public static int
            ASPECT_RATIO_1_1 = 5,
            ASPECT_RATIO_16_9 = 1,
            ASPECT_RATIO_16_15 = 3,
            ASPECT_RATIO_16_10 = 2,
            ASPECT_RATIO_19_12 = 16,
            ASPECT_RATIO_19_14 = 17,
            ASPECT_RATIO_21_9 = 4,
            ASPECT_RATIO_2_1 = 6,
            ASPECT_RATIO_30_17 = 18,
            ASPECT_RATIO_32_9 = 19,
            ASPECT_RATIO_3_2 = 7,
            ASPECT_RATIO_3_4 = 8,
            ASPECT_RATIO_4_1 = 9,
            ASPECT_RATIO_4_3 = 0,
            ASPECT_RATIO_5_4 = 11,
            ASPECT_RATIO_6_5 = 12,
            ASPECT_RATIO_7_9 = 13,
            ASPECT_RATIO_8_3 = 14,
            ASPECT_RATIO_8_7 = 15,
            ASPECT_RATIO_9_16 = 10,
            ASPECT_RATIO_CONFIG = 20,
            ASPECT_RATIO_SQUARE = 21,
            ASPECT_RATIO_CORE = 22,
            ASPECT_RATIO_CUSTOM = 23
    ;


    public static void setVibrateStatus(int vibrate) {
        vibrateStatus = vibrate;
    }


    public static void onButtonClickDoVibrate(Context context){
        // Only status 1 vibrates. It gives one 16 ms pulse on the phone's own vibrator at strength
        // 254, since route 1 turns off repeating.
        if(vibrateStatus == 1){
            doVibrate(context,-1,0,254,1);
        }
    }


    /* Handle the specified vibration request.
     */
    public  static void doVibrate(Context context, int vibrateId, int effect, int strength, int route)
    {
        // A vibrateId of -1 selects the system vibrator, and any other id selects that input
        // device's vibrator. The pattern has no delay, then a 16 ms pulse at the given strength.
        Vibrator vibrator = null;
        long[] pattern = {0, 16};
        int[] amplitudes = {0, strength};

        // Below API 16 neither source is looked up, so the method returns without vibrating.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (vibrateId == -1) {
                vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            } else {
                InputDevice device = InputDevice.getDevice(vibrateId);
                if (device != null) {
                    vibrator = device.getVibrator();
                }
            }
        }

        // A missing or unknown input device also ends here, without any error.
        if (vibrator == null) {
            return;
        }

        if (strength == 0) {
            // Zero strength stops any running vibration
            vibrator.cancel();
            return;
        }

        // A positive route plays the pattern once; otherwise it repeats with a longer pulse
        int repeat = (route > 0) ? -1 : 0;
        // Repeating from index 0 with a 1000 ms pulse loops until a later call with strength 0
        // cancels it.
        if (repeat == 0)
            pattern[1] = 1000;

        // From Android O the amplitude array sets the intensity; the older call below ignores
        // strength apart from the zero check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (vibrateId >= 0)
                LogUtil.i("RetroActivity", "Vibrate id " + vibrateId + ": strength " + strength);
            vibrator.vibrate(VibrationEffect.createWaveform(pattern, amplitudes, repeat),
                             new AudioAttributes.Builder()
                                .setUsage(AudioAttributes.USAGE_GAME)
                                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                                .build());
        } else {
            vibrator.vibrate(pattern, repeat);
        }
    }


    public static void hideInput(Context context, View v){
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard attached to v's window; v supplies only the window token.
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }


    public static String decode(String str) {
        if (str == null) {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        int length = str.length();
        for (int i = 0; i < length; i++) {
            if (str.charAt(i) == '\\') {
                if (i < length - 5) {
                    if (str.charAt(i + 1) != 'u' && str.charAt(i + 1) != 'U') {
                        sb.append(str.charAt(i));
                        continue;
                    }
                    try {
                        int code = Integer.parseInt(str.substring(i + 2, i + 6), 16);
                        sb.append((char) code);
                        // Skips the u and the four digits; the loop's i++ then moves past the last
                        // digit.
                        i += 5;
                    } catch (NumberFormatException e) {
                        sb.append(str.charAt(i));
                    }
                } else {
                    sb.append(str.charAt(i));
                }
            } else {
                sb.append(str.charAt(i));
            }
        }
        return sb.toString();
    }

    public static boolean isConnectBlueShouBing(){
        // Returns true at the first bonded device whose major class is PERIPHERAL. Bonded means
        // paired, so a paired device that is switched off still counts.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // A device without Bluetooth has no adapter, and so no paired pad.
        Set<BluetoothDevice> bondedDevices = bluetoothAdapter == null ? null : bluetoothAdapter.getBondedDevices();//获取已配对设备的信息
        boolean exsited = false;
        if(bondedDevices != null && bondedDevices.size() > 0){
            Iterator<BluetoothDevice> iterator = bondedDevices.iterator();
            while (iterator.hasNext()){
                BluetoothDevice next = iterator.next();
                int majorDeviceClass = next.getBluetoothClass().getMajorDeviceClass();
                if(majorDeviceClass == BluetoothClass.Device.Major.PERIPHERAL){//1280 // 外设
                    exsited = true;
                    break;
                }
            }
        }
        return exsited;
    }
}
