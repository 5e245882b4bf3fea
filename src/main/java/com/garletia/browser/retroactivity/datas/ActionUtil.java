/*
 * Gathers the buttons that are pressed into a click group and a turbo group, and while a finger is
 * down runs a 1 ms fixed-rate timer that ORs the action masks of held buttons into one value for
 * the emulator callback. Click buttons add their bits on every tick. Turbo buttons add theirs only
 * after a gap since the last turbo output: 55 ms normally, 1 ms while a stick or d-pad is held in
 * the click group. onFingerDown starts the timer, and onFingerUp stops it once no stored button
 * reports isOnKeyDown. The UI thread changes the groups while the timer thread reads them, and
 * getInstance lazily creates the one shared instance that ButtonData reaches.
 */
package com.garletia.browser.retroactivity.datas;

import java.util.Iterator;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

public class ActionUtil {

    private static ActionUtil _actionUtil;

    /**
     * The lock is taken only while the instance is still null, so later calls return the stored
     * instance without locking.
     */
    public static ActionUtil getInstance() {
        if(_actionUtil == null){
            synchronized (ActionUtil.class){
                if(_actionUtil == null){
                    _actionUtil = new ActionUtil();
                }
            }
        }
        return _actionUtil;
    }

    ActionUtil(){
        actionHashMap = new ConcurrentHashMap<>();
    }

    /**
     * Non-null only while a timer is running; it is set to null on cancel because a cancelled
     * java.util.Timer cannot schedule tasks again.
     */
    private Timer xTimer;
    /**
     * Shared by all buttons: ButtonData.setActionInteface overwrites it, so the callback given
     * last is the one the timer calls.
     */
    ButtonData.EmuButtonInteface mEmuInteface;
    public void setEmuButtonInterface(ButtonData.EmuButtonInteface mEmuInteface){
        this.mEmuInteface = mEmuInteface;
    }

    /**
     * Time in ms of the last turbo output. addAction sets it to -1, so currTime - (-1) passes the
     * gate and a new turbo press fires on the very next tick.
     */
    private long turboLastTime = 0;

    /**
     * Keys of actionHashMap; a button sits under the key that matches how it was added.
     */
    private final int type_turbo = 1;
    private final int type_click = 2;
    // The UI thread adds presses while the timer thread reads them, so map and sets are concurrent.
    private final ConcurrentHashMap<Integer, Set<ButtonData>> actionHashMap;

    public void addTurboAction(ButtonData buttonData){
        addAction(buttonData,type_turbo);
    }

    public void addClickAction(ButtonData buttonData){
        addAction(buttonData,type_click);
    }

    /**
     * Lets go of every held button; with nothing left the timer stops.
     */
    public void clear(){
        // The map is emptied first so that removeAction finds no non-empty set and cancels the
        // timer.
        actionHashMap.clear();
        removeAction();
    }

    /**
     * Synchronized because get-then-put is not atomic: without it, two first presses of one type
     * could each create a set, and the later put would drop the other button. Adding a button
     * twice leaves one entry, and buttons are never taken out here.
     */
    private synchronized void addAction(ButtonData buttonData,int type){
        turboLastTime = -1;
        Set<ButtonData> buttonDataSet = actionHashMap.get(type);
        if(buttonDataSet == null){
            buttonDataSet = ConcurrentHashMap.newKeySet();
        }
        buttonDataSet.add(buttonData);
        actionHashMap.put(type,buttonDataSet);
    }

    /**
     * Buttons stay in their sets after release, so the isOnKeyDown flag of each stored button, not
     * set membership, decides whether any finger is still down.
     */
    boolean hasFingerDown(){

        for (Iterator it = actionHashMap.keySet().iterator(); it.hasNext();){
            int k = (int) it.next();

            Set<ButtonData> buttonDataSet = actionHashMap.get(k);
            for(ButtonData data : buttonDataSet){
                if(data.isOnKeyDown){
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * A second call while the timer runs does nothing. The task first runs at once and then every
     * 1 ms.
     */
    void onFingerDown(){
        if(xTimer==null) {
            xTimer = new Timer();
            xTimer.scheduleAtFixedRate(new MyTask(), 0, 1);
        }
    }

    /**
     * The set is left as it is, so the timer stops only when hasFingerDown finds no flag set. The
     * caller must clear its own isOnKeyDown before calling, as ButtonData.onKeyUp does, or this
     * release still counts as held.
     */
    void onFingerUp(ButtonData buttonData,boolean isTurbo){
        int type ;
        if(isTurbo){
            type = type_turbo;
        }else {
            type = type_click;
        }
        Set<ButtonData> buttonDataSet = actionHashMap.get(type);
        if(buttonDataSet == null){
            buttonDataSet = ConcurrentHashMap.newKeySet();
        }

        if (buttonDataSet.contains(buttonData)){
            buttonDataSet.add(buttonData);
            actionHashMap.put(type,buttonDataSet);
        }

        if(!hasFingerDown()){
            if(xTimer!=null) {
                xTimer.cancel();
                xTimer = null;
            }
        }
    }

    /**
     * The timer is cancelled only when each group's set is missing or empty. The first non-empty
     * set clears both flags together and ends the scan.
     */
    private void removeAction(){
        boolean noTurbo = true ,noClick = true;
        for (Iterator it = actionHashMap.keySet().iterator(); it.hasNext();){
            int k = (int) it.next();

            Set<ButtonData> buttonDataSet = actionHashMap.get(k);
            if(buttonDataSet!=null&&buttonDataSet.size()>0){
                noTurbo = noClick = false;
                break;
            }
        }

        if(xTimer!=null&&noTurbo&&noClick) {
            xTimer.cancel();
            xTimer = null;
        }
    }

    /**
     * Runs on the Timer thread. It reads each button's action and isOnKeyDown as the UI thread
     * last wrote them.
     */
    class MyTask extends TimerTask {
        @Override
        public void run() {
            Set<ButtonData> buttonDataSet = actionHashMap.get(type_click);
            int action = 0;
            boolean oneCover = false;
            if(buttonDataSet!=null){
                for(ButtonData data : buttonDataSet){
                    // A centred stick (-1) and the menu button are no keys: they add no bits.
                    if(data.isOnKeyDown && data.action > 0 && data.buttonType != ButtonData.BUTTON_TYPE_MENU) {
                        // A held stick or d-pad in the click group shortens the turbo gap to 1 ms.
                        if(data.buttonType == ButtonData.BUTTON_TYPE_ROCKER||data.buttonType == ButtonData.BUTTON_TYPE_DIRECT||data.buttonType == ButtonData.BUTTON_TYPE_DIRECT_FOUR){
                            oneCover = true;
                        }
                        action |= data.action;
                    }

                }
            }

            buttonDataSet = actionHashMap.get(type_turbo);

            if(buttonDataSet!=null){
                long currTime = System.currentTimeMillis();
                // Example: one held click button with mask 4 and one held turbo button with mask
                // 8, and no stick. Most ticks send 4, and about every 56 ms a tick sends 12. Click
                // bits are sent whether or not the turbo gate opens.
                if(currTime - turboLastTime > (oneCover ? 1 : 55) ){
                    turboLastTime = currTime;
                    for (ButtonData data : buttonDataSet){

                        if(data.isOnKeyDown) {
                            action |= data.action;
                        }

                    }
                }
            }
            // A result of 0 means no counted button is held, so no call is made.
            if(mEmuInteface!=null&&action>0){
                mEmuInteface.onAction(action);
            }
        }
    }
}
