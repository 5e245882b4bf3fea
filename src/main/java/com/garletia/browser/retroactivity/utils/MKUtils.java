/*
 * Stores the emulator front end's settings in the default MMKV instance, behind a lazily created
 * singleton. getInstance initializes MMKV before the first construction, and the constructor
 * depends on that, so new MKUtils() should only come after it. Orientation and button-position
 * entries are keyed per emulator type. Floating-logo X/Y entries are keyed by that emulator's
 * current orientation, so changing the orientation switches which logo position is read. The
 * button-visibility flag lives only in memory, and setVibrate also pushes its value to Utils for
 * immediate use.
 */
package com.garletia.browser.retroactivity.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.garletia.browser.retroactivity.RetroActivityCommon;
import com.garletia.browser.retroactivity.datas.HVData;
import com.tencent.mmkv.MMKV;

public class MKUtils {
    public static MKUtils mkUtils;
    public static MKUtils getInstance(Context context){
        if(mkUtils == null){
            MMKV.initialize(context);
            mkUtils = new MKUtils();
        }
        return mkUtils;
    }
    public MKUtils(){
        _kv = MMKV.defaultMMKV();
    }

    public static final int DRAW_MODE_DEFAULT = 0;
    public static final int DRAW_MODE_FULLSCREEN = 1;
    public static final int DRAW_MODE_SMALL = 2;

    public static final int DANMU_SHOWPOSITION_DEFAULT = 0;
    public static final int DANMU_NOALPHA_DEFAULT = 60;
    public static final int DANMU_FONTSIZE_DEFAULT = 50;
    MMKV _kv;
    public final String DATA_THEME = "SHARE_THEME1";
    public final String DATA_POSITION = "DATA_POSITIONS14";
    public final String DATA_ORITATION = "DATA_ORITATION";
    public final String DATA_VIBORITE = "DATA_VIBORITE";
    public final String DATA_FLOATLOGO_IS_SHOW = "DATA_FLOATLOGO_IS_SHOW";
    public final String DATA_IS_YAOGAN_MODE = "DATA_IS_YAOGAN_MODE";
    public final String DATA_IS_BUTTON_SHOW = "DATA_IS_BUTTON_SHOW";
    public final String DATA_DRAW_CHANGE = "DATA_DRAW_CHANGE";
    public final String DATA_DANMU_SHOW = "DATA_DANMU_SHOW";
    public final String DATA_NOALPHA = "DATA_NOALPHA";
    public final String DATA_SHOWPOSITION = "DATA_SHOWPOSITION";
    public final String DATA_FONTSIZE = "DATA_FONTSIZE";
    public final String DATA_FLOATLOGO_X = "DATA_FLOATLOGO_X";
    public final String DATA_FLOATLOGO_Y = "DATA_FLOATLOGO_Y";
    public final String DATA_DANMU_SERVER = "DATA_DANMU_SERVER";

    public void setOritation(String emuType, int data){
        _kv.encode(DATA_ORITATION + emuType,data);
    }

    public int getOritation(String emuType){
        // With no stored value the orientation is 0, except for "nds", which defaults to 90; a
        // value saved for that exact emuType wins over both.
        int defaultData = RetroActivityCommon.FRONTEND_ORIENTATION_0;
        if("nds".equals(emuType)){
            defaultData = RetroActivityCommon.FRONTEND_ORIENTATION_90;

        }
        int data = _kv.decodeInt(DATA_ORITATION+ emuType,defaultData);
        return data;
    }


    /**
     * The caller supplies the fallback, so different screens can get different defaults until
     * setTheme has run.
     */
    public int getTheme(int defaultValue){
         int theme = _kv.decodeInt(DATA_THEME,defaultValue);
         return theme;
    }
    public void setTheme(int theme) {
        _kv.encode(DATA_THEME, theme);
    }
    /**
     * Maps dc, nds and mame to suffixed names and leaves every other type unchanged, so the
     * position key for "nds" is "DATA_POSITIONS14_nds2". Changing a suffix or DATA_POSITION leaves
     * the saved layouts unread.
     */
    private String getEmuVersionType(String emuType){
        if("dc".equals(emuType)){
            emuType = "dc1";
        }else if("nds".equals(emuType)){
            emuType = "nds2" ;
        }else if("mame".equals(emuType)){
                emuType = "mame1";
        }
        return emuType;
    }
    public HVData getEmuPosition(String emuType){
        try {
             emuType = getEmuVersionType(emuType);
             String json = _kv.decodeString(DATA_POSITION + "_" + emuType, null);
             if(json == null) return null;

             // Only @Expose-annotated HVData fields are read, matching the writer below; a missing
             // key or any parse error returns null.
             final Gson gson = new GsonBuilder()
                     .excludeFieldsWithoutExposeAnnotation()
                     .create();
             HVData hvdata = gson.fromJson(json, HVData.class);
             return hvdata;
         }catch (Exception e){
             return null;
         }
    }


    public void setEmuPosition(String emuType, HVData data){
        emuType = getEmuVersionType(emuType);
        final Gson gson = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create();
         // Uses the same Expose-only configuration as getEmuPosition, so the stored JSON reads
         // back into the same fields.
         String json = gson.toJson(data);
         _kv.encode(DATA_POSITION +"_"+ emuType, json);
     }

    public void setVibrate(int vibrate) {
        // Writes the value and also copies it into Utils, whose onButtonClickDoVibrate vibrates
        // only when the value is 1.
        _kv.encode(DATA_VIBORITE,vibrate);
        Utils.setVibrateStatus(vibrate);
    }

    public int getViborate(){
        return _kv.decodeInt(DATA_VIBORITE,0);
    }

    public void setFloatLogoIsShow(boolean isShow){
        _kv.encode(DATA_FLOATLOGO_IS_SHOW,isShow);
    }

    public boolean getFloatLogoIsShow() {
        return _kv.decodeBool(DATA_FLOATLOGO_IS_SHOW,true);
    }

    public void setIsYaoGanMode(boolean isYaoGan){
        _kv.encode(DATA_IS_YAOGAN_MODE,isYaoGan);
    }

    public boolean getIsYaoGanMode(){
        return _kv.decodeBool(DATA_IS_YAOGAN_MODE,true);
    }

    /**
     * Not persisted: it resets to true whenever the singleton is created, for instance in a new
     * process.
     */
    boolean mIsShowButton = true;
    public void setIsButtonShow(boolean isShow){
        mIsShowButton = isShow;
    }

    public boolean getIsButtonShow(){
        return mIsShowButton;
    }

    /**
     * Turns a saved draw mode into a Utils aspect-ratio index: SMALL gives CUSTOM (23) and
     * FULLSCREEN gives 16:9 (1). Any other value gives CORE (22), except for "nds", which gives
     * 9:16 (10). For example, ("nds", 0) gives 10 and ("gba", 7) gives 22.
     */
    public int getDrawValueBySaveIndex(String emuType, int saveIndex){
        int i = Utils.ASPECT_RATIO_CORE;
        if(saveIndex == DRAW_MODE_SMALL){
           i = Utils.ASPECT_RATIO_CUSTOM;
        }else if(saveIndex == DRAW_MODE_FULLSCREEN){
            i = Utils.ASPECT_RATIO_16_9;
        }else {
            if("nds".equals(emuType)) {
                i = Utils.ASPECT_RATIO_9_16;
            }
        }
        return i;
    }

    public void setChangeDraw(int i) {
        _kv.encode(DATA_DRAW_CHANGE,i);
    }

    public int getChangeDraw(){
        return _kv.decodeInt(DATA_DRAW_CHANGE,0);
    }

    public void setDanMuShow(int i) {
        _kv.encode(DATA_DANMU_SHOW,i);
    }

    public int getDanMuShow() {
        // Defaults to 1 when nothing has been saved.
        return _kv.decodeInt(DATA_DANMU_SHOW,1);
    }

    public void setDanMuNoAlpha(int alpha){
         _kv.encode(DATA_NOALPHA,alpha);
    }

    public int getDanMuNoAlpha() {
       return _kv.decodeInt(DATA_NOALPHA,DANMU_NOALPHA_DEFAULT);
    }

    public void setDanMuShowPosition(int i) {
        _kv.encode(DATA_SHOWPOSITION,i);
    }

    public int getDanMuShowPosition() {
       return  _kv.decodeInt(DATA_SHOWPOSITION,DANMU_SHOWPOSITION_DEFAULT);
    }

    public void setDanMuFontSize(int j){
        _kv.encode(DATA_FONTSIZE,j);

    }
    public int getDanMuFontSize() {
        return _kv.decodeInt(DATA_FONTSIZE,DANMU_FONTSIZE_DEFAULT);
    }
    public void setFloatLogoX(String emuType,boolean xLeft) {
        int oritation = getOritation(emuType);
         // The key is DATA_FLOATLOGO_X followed by the orientation number, so each orientation
         // keeps its own side; getFloatLogoX defaults to true.
         _kv.encode(DATA_FLOATLOGO_X+oritation,xLeft);


    }
    public boolean getFloatLogoX(String emuType) {
        int oritation = getOritation(emuType);
        return _kv.decodeBool(DATA_FLOATLOGO_X+oritation,true);
    }

    public void setFloatLogoY(String emuType, int y){
        int oritation = getOritation(emuType);
        // The key is "DATA_FLOATLOGO_Y_y" plus the orientation number, matching getFloatLogoY,
        // whose caller supplies the default.
        _kv.encode(DATA_FLOATLOGO_Y+"_y"+oritation,y);
    }

    public int getFloatLogoY(String emuType, int defaultY) {
        int oritation = getOritation(emuType);
        return _kv.decodeInt(DATA_FLOATLOGO_Y+"_y"+oritation,defaultY);

    }

    /**
     * host:port of the danmu WebSocket server.
     */
    public void setDanMuServer(String hostAndPort) {
        _kv.encode(DATA_DANMU_SERVER, hostAndPort);
    }

    public String getDanMuServer() {
        // Returns the stored host:port, or a built-in default when none has been saved.
        return _kv.decodeString(DATA_DANMU_SERVER, "203.0.113.6:804");
    }
}
