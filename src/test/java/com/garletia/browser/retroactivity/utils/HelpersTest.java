/*
 * Exercises the app's helper classes: MKUtils settings storage and its singleton, the BaseResult
 * and GsonUtils JSON parsers on good and bad input, and Hash.md5. It also covers
 * Utils.drawable2Bitmap, ToastUtil called from a background thread, and DialogUtil's edit and
 * loading dialogs. GameScreen.resetSingletons runs before MKUtils.getInstance, so a later read
 * comes from a fresh instance. This lets the layout test tell what is persisted from what lives
 * only in memory.
 */
package com.garletia.browser.retroactivity.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;

import com.garletia.R;

import com.garletia.browser.retroactivity.GameScreen;
import com.garletia.browser.retroactivity.RetroActivityCommon;
import com.garletia.browser.retroactivity.datas.BaseResult;
import com.garletia.browser.retroactivity.datas.ButtonData;
import com.garletia.browser.retroactivity.datas.CheatData;
import com.garletia.browser.retroactivity.datas.FastSaveData;
import com.garletia.browser.retroactivity.datas.HVData;
import com.garletia.browser.retroactivity.datas.MyPoint;
import com.garletia.browser.retroactivity.datas.PageData;
import com.garletia.browser.retroactivity.datas.UserData;
import com.garletia.browser.retroactivity.datas.callback.StringCallBack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void aStoredLayoutKeepsItsButtonsAndTheButtonFlagIsNotPersisted() throws Exception {
        // Clears cached singletons so MKUtils is built anew for this activity.
        GameScreen.resetSingletons();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MKUtils settings = MKUtils.getInstance(activity);
        ArrayList<ButtonData> buttons = new ArrayList<>();
        // Centre (120, 340), radii 40 and 30, turbo on; the radii are read back with
        // getWRadius(false) and getHRadius(false).
        ButtonData a = new ButtonData(activity, 256, new MyPoint(120, 340), 40, 30, "A", true, 0, 0, 0, null);
        a.alphaMutiple = 0.5;
        buttons.add(a);
        // The buttons go in the vertical list and the horizontal list is empty; both must survive
        // the round trip.
        settings.setEmuPosition("nds", new HVData(buttons, new ArrayList<>()));

        HVData read = settings.getEmuPosition("nds");
        ButtonData back = read.vData.get(0);
        assertEquals(120, back.centerPoint.x);
        assertEquals(340, back.centerPoint.y);
        assertEquals(40, back.getWRadius(false));
        assertEquals(30, back.getHRadius(false));
        assertEquals(0.5, back.alphaMutiple, 1e-9);
        assertTrue(back.isTurbo);
        assertTrue(read.hData.isEmpty());
        // A platform with no stored layout reads as null, not as an empty layout.
        assertNull(settings.getEmuPosition("nes"));

        // nds reads as the 90-degree orientation while gba reads as 0.
        assertEquals(RetroActivityCommon.FRONTEND_ORIENTATION_90, settings.getOritation("nds"));
        assertEquals(RetroActivityCommon.FRONTEND_ORIENTATION_0, settings.getOritation("gba"));
        settings.setIsButtonShow(false);
        // Dropping the singleton forces a reload: the button flag comes back true although it was
        // set false, while the stored layout is still read.
        GameScreen.resetSingletons();
        assertTrue(MKUtils.getInstance(activity).getIsButtonShow());
        assertEquals(120, MKUtils.getInstance(activity).getEmuPosition("nds").vData.get(0).centerPoint.x);
    }

    @Test
    public void parsersReadGoodInputAndGiveEmptyResultsForBad() {
        // Text that is not JSON, a field of the wrong type and an array root must each give an
        // empty result rather than throw: code 0, null data, null msg.
        for (String bad : new String[]{"not json", "{\"code\": \"x\"}", "[1, 2]"}) {
            assertEquals(0, BaseResult.parseSavePageData(bad).getCode());
            assertNull(BaseResult.parseCheatPageData(bad).getData());
            assertNull(BaseResult.parseIntData(bad).getMsg());
            assertEquals(0, BaseResult.parseStatusData(bad).getCode());
        }
        assertNull(GsonUtils.jsonToBean("not json", UserData.class));
        assertNull(GsonUtils.jsonToBean("[1, 2]", UserData.class));
        // The cast unboxes the generic data field.
        assertEquals(7, (int) BaseResult.parseIntData("{\"code\": 200, \"data\": 7}").getData());
        // Nested page data maps name, index and time for each save; an entry without a time still
        // parses.
        BaseResult<PageData<List<FastSaveData>>> saves = BaseResult.parseSavePageData("{\"code\": 200, \"msg\": \"ok\", \"data\": "
                + "{\"count\": 2, \"results\": [{\"name\": \"[存档0]\", \"index\": 0, \"time\": \"2026-12-17 15:43:32\"}, {\"name\": \"[存档3]\", \"index\": 3}]}}");
        assertEquals(200, saves.getCode());
        assertEquals("[存档3]", saves.getData().results.get(1).name);
        assertEquals(3, saves.getData().results.get(1).index);
        assertEquals("2026-12-17 15:43:32", saves.getData().results.get(0).time);
        assertEquals("li", GsonUtils.jsonToBean("{\"name\": \"li\", \"id\": 3}", UserData.class).name);
    }

    @Test
    public void md5IsThirtyTwoUpperCaseHexDigits() throws Exception {
        // Digests are upper-case hex; the empty string gives the standard empty-input digest.
        assertEquals("5D41402ABC4B2A76B9719D911017C592", Hash.md5("hello"));
        assertEquals("D41D8CD98F00B204E9800998ECF8427E", Hash.md5(""));
    }

    @Test
    public void aShapeWithoutASizeStillBecomesABitmap() {
        android.graphics.drawable.GradientDrawable shape = new android.graphics.drawable.GradientDrawable();
        shape.setColor(0xff3366cc);
        // A GradientDrawable without setSize has no intrinsic size, and the helper still returns a
        // bitmap one pixel wide.
        assertEquals(1, Utils.drawable2Bitmap(shape).getWidth());
    }

    @Test
    public void aToastFromAThreadWithoutALooperLetsTheThreadGoOn() throws Exception {
        // The thread has no Looper, so ToastUtil.show must neither throw on it nor block it.
        Thread thread = new Thread(() -> ToastUtil.show(GameScreen.app(), "已保存"));
        thread.start();
        // Waits at most two seconds; a thread still alive after that means show hung.
        thread.join(2000);
        assertFalse(thread.isAlive());
        // The main looper is idled before checking, so a toast posted there has been shown.
        ShadowLooper.idleMainLooper();
        assertEquals("已保存", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editDialogsHandTheTextOnOkOnlyAndTheLoadingDialogHides() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the anonymous callback record the text it receives.
        String[] edited = {null};
        StringCallBack callBack = new StringCallBack() {
            public void success(String result) {
                edited[0] = result;
            }

            public void failed() {
            }
        };
        DialogUtil.showSaveEditDialog(activity, "重命名", null, callBack);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        EditText field = dialog.findViewById(R.id.edit_dialog_et);
        // A null initial text gives an empty field.
        assertEquals("", field.getText().toString());
        field.setText("boss");
        // Cancel leaves success uncalled even though text was typed.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(edited[0]);

        CheatData cheat = new CheatData();
        cheat.name = "无敌";
        DialogUtil.showCheatEditDialog(activity, "修改", cheat, callBack);
        dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The cheat edit dialog is prefilled with the cheat's name, and OK hands that text back.
        assertEquals("无敌", ((EditText) dialog.findViewById(R.id.edit_dialog_et)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("无敌", edited[0]);

        LoadingDialog loading = DialogUtil.showLoadingDialog(activity);
        assertTrue(loading.isShowing());
        // hide() must leave the dialog not showing.
        loading.hide();
        assertTrue(!loading.isShowing());
    }
}
