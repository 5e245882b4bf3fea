/*
 * Holds one saved combination of actions and builds the two on-screen buttons for it.
 * getZuHeMessage ORs the codes of every entry in actions into one value. buildPosition passes that
 * value, the screen size and a 35 dp size to ButtonData, once for each orientation.
 */
package com.garletia.browser.retroactivity.datas;

import android.app.Activity;
import android.graphics.Point;

import com.google.gson.annotations.Expose;
import com.garletia.browser.retroactivity.utils.DipPxUtils;

import java.util.ArrayList;

public class ZsData {


    @Expose(deserialize = true, serialize = true)
    public ButtonData hData;
    @Expose(deserialize = true, serialize = true)
    public ButtonData vData;
    @Expose(deserialize = true, serialize = true)
    public ArrayList<ZsItemData> actions;
    @Expose(deserialize = true, serialize = true)
    public String name;
    @Expose(deserialize = true, serialize = true)
    public boolean isOpen;
    @Expose(deserialize = true, serialize = true)
    public String tag;

    @Expose(deserialize = true, serialize = true)
    public String shortName;

    /**
     * Bitwise OR of every action code, so an empty list gives 0. For example, codes 1 and 4 give
     * 5.
     */
    public int getZuHeMessage(){
        int msg = 0;
        for(ZsItemData item:actions){
            msg |= item.code;
        }
        return msg;
    }

    /**
     * Builds both buttons centered on the screen: vData in portrait and hData in landscape,
     * whichever way the device is held now. Any buttons from an earlier call are replaced.
     */
    public void buildPosition(Activity activity){
        Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(point);
        int width = point.x;
        int height = point.y;
        int msg = getZuHeMessage();
        int len = (int) DipPxUtils.dip2px(activity, 35.0F);

        {
            int shortLen = Math.max(width, height);
            int longLen = Math.min(width, height);
            // x is half the shorter side and y is half the longer side. On a 1080x1920 display
            // this is (540, 960).
            MyPoint p = new MyPoint(longLen / 2, shortLen / 2);

            vData = new ButtonData(activity, msg, p, len, len,shortName,false,0,0,0,null);
            vData.tag = tag;
        }

        {
            int shortLen = Math.min(width, height);
            int longLen = Math.max(width, height);
            // The same center with the axes swapped. On a 1080x1920 display this is (960, 540).
            MyPoint p = new MyPoint(longLen / 2, shortLen / 2);

            hData = new ButtonData(activity, msg, p, len, len,shortName,false,0,0,0,null);
            hData.tag = tag;
        }
    }
}
