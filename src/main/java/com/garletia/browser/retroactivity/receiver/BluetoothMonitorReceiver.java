/*
 * Shows a toast and toggles ActionPannal's on-screen buttons when a Bluetooth device whose major
 * class is PERIPHERAL bonds or disconnects. Each broadcast is first reduced to two facts: the
 * device name, and whether the device is peripheral-class. The action then picks the branch: a
 * completed bond hides the buttons, and an ACL disconnect shows them again. Other actions and
 * non-peripheral devices change nothing. The context is cast to Activity, so the receiver must be
 * registered from an Activity.
 */
package com.garletia.browser.retroactivity.receiver;

import android.app.Activity;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.garletia.browser.retroactivity.ActionPannal;
import com.garletia.browser.retroactivity.utils.LogUtil;

public class BluetoothMonitorReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if(action == null){
            return;
        }
        BluetoothDevice bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        // This stays false, and the name stays empty, when the intent carries no device, so
        // neither branch below acts on such an intent.
        boolean blueTootExisted = false;
        String blueTootName = "";
        if(bluetoothDevice != null){
            blueTootName = bluetoothDevice.getName();
            int majorDeviceClass = bluetoothDevice.getBluetoothClass().getMajorDeviceClass();
            LogUtil.e("star", "蓝牙deviceType:" + majorDeviceClass);
            if(majorDeviceClass == BluetoothClass.Device.Major.PERIPHERAL){//1280 // 外设
                blueTootExisted = true;
            }
        }
        LogUtil.e("star", "蓝牙action:" + action);
        switch (action){
            case BluetoothDevice.ACTION_BOND_STATE_CHANGED:
                if (bluetoothDevice == null) return;
                //只有在手柄蓝牙连接成功的时候 才弹出提示
                int intExtra = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, -1);
                // The bond state defaults to -1 when the extra is absent, which never equals
                // BOND_BONDED; the intermediate BONDING state is ignored as well.
                if(intExtra == BluetoothDevice.BOND_BONDED && blueTootExisted){
                    //连接
                    Toast.makeText(context,"蓝牙手柄 " + blueTootName +" 已连接",Toast.LENGTH_SHORT).show();
                    ActionPannal.getInstance((Activity)context).setButtonVisiable(false);
                }
                break;
            case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                //断开连接
                if(bluetoothDevice == null) return;
                if(blueTootExisted){
                    Toast.makeText(context,"蓝牙手柄 " + blueTootName +" 断开连接",Toast.LENGTH_SHORT).show();
                    ActionPannal.getInstance((Activity)context).setButtonVisiable(true);
                }
                break;

            default:
                break;
        }
    }
}
