/*
 * Lets a player build and manage custom controller key combinations for one game inside a menu
 * dialog. After attachDialog, findView, initView and bindView wire the dialog's views, every click
 * goes through onClick. Pad-button clicks append bitmask steps to a horizontal add strip, and
 * onSave packs those steps into a ZsData placed at the front of the saved list. ZsAdapter shows
 * saved entries with a trailing create row and handles toggling and multi-select delete, while
 * AddRecycleAdapter renders the pending steps. Saved lists are written as @Expose-only Gson JSON
 * to a per-game file under the app's external files directory, and changes are also passed to the
 * ActionPannal instance.
 */
package com.garletia.browser.retroactivity.menutabs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.garletia.R;
import com.garletia.browser.retroactivity.ActionPannal;
import com.garletia.browser.retroactivity.datas.ZsData;
import com.garletia.browser.retroactivity.datas.ZsItemData;
import com.garletia.browser.retroactivity.utils.CommonDialog;
import com.garletia.browser.retroactivity.utils.FileUtils;
import com.garletia.browser.retroactivity.utils.LogUtil;
import com.garletia.browser.retroactivity.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Every view is read from mDialog, so attachDialog has to run before findView. initView has to run
 * before bindView and onTabClick, because both use the adapters it creates.
 */
public class ZsTab extends SubTab {
    /**
     * Their backgrounds swap between the yellow and white drawables to mark which of the two modes
     * is active.
     */
    Button mZsLianZhaoTabBtn, mZsZuHeTabBtn;//连招,组合 键
    /**
     * Loading in onTabClick and storing in onSave only happen while this is not 0.
     */
    int mZsTabIndex = 1;//连招为0，组合键为1

    Button mZsBackBtn, mZsSaveBtn;
    TextView mZsCancelTv, mZsCheckAllTv;
    /**
     * setIsShowAddView shows mZsMainLayout and mZsAddLayout one at a time. The cancel and
     * check-all views are visible only while the list is in edit mode.
     */
    LinearLayout mZsAddLayout, mZsMainLayout, mZsDeleteLayout, mZsDownloadLayout;

    /**
     * Horizontal strip, set up in initView, that shows the steps being assembled for a new entry.
     */
    RecyclerView mAddLv;
    ListView mZsLv;
    ZsAdapter mZuHeZsAdapter;
    AddRecycleAdapter mAddRecycleAdapter;


    /**
     * Pad views whose tag strings onButtonClick turns into input bitmasks; the four diagonal views
     * combine two direction bits.
     */
    ImageView mZsLeftIv, mZsUpIv, mZsDownIv, mZsRightIv, mZsLDIv, mZsRDIv, mZsLTIv, mZsRTIv;
    TextView mZsATv, mZsBTv, mZsXTv, mZsYTv, mZsL1Tv, mZsR1Tv, mZsL2Tv, mZsR2Tv, mZsL3Tv, mZsR3Tv;
    ImageView mRefreshIv;

    SeekBar mZsSeekBar;
    TextView mZsTimeTv;
    LinearLayout mTimeContainer;
    /**
     * mZsKeyEt holds the short key name and mZsNameEt the full name; onSave rejects either one
     * when it is blank after trimming.
     */
    EditText mZsKeyEt, mZsNameEt;
    public ZsTab(Activity activity, String gameName, String gameMd5) {
        super(activity, gameName, gameMd5);
    }

    @Override
    public void attachDialog(Dialog dialog) {
        // Every findViewById in findView reads from this dialog, so it must be set first.
        this.mDialog = dialog;
    }

    @Override
    public void onTabClick() {
        // The file is read only when the adapter holds a null or empty list, so coming back to
        // this tab keeps in-memory edits instead of rereading them.
        if (mZsTabIndex != 0 && (mZuHeZsAdapter.getDataSource() == null || mZuHeZsAdapter.getDataSource().size() == 0)) {
            // false selects the combo file, the one with suffix zh1.cht, rather than the lianzhao
            // file.
            ArrayList<ZsData> lzDatas = getZsArrayList(mActivity.getPackageName(), mGameId, false);
            mZuHeZsAdapter.setDataSource(lzDatas);
        }
    }

    @Override
    public void findView() {
        mRefreshIv = mDialog.findViewById(R.id.zs_refresh);
        mZsLv = mDialog.findViewById(R.id.zs_list);
        mAddLv = mDialog.findViewById(R.id.zs_add_list);
        mZsMainLayout = mDialog.findViewById(R.id.zs_main);

        mZsAddLayout = mDialog.findViewById(R.id.zs_add);
        mZsBackBtn = mDialog.findViewById(R.id.zs_back);
        mZsSaveBtn = mDialog.findViewById(R.id.zs_save);
        mZsLeftIv = mDialog.findViewById(R.id.zs_left);
        mZsUpIv = mDialog.findViewById(R.id.zs_up);
        mZsDownIv = mDialog.findViewById(R.id.zs_down);
        mZsRightIv = mDialog.findViewById(R.id.zs_right);
        mZsLDIv = mDialog.findViewById(R.id.zs_lb);
        mZsRDIv = mDialog.findViewById(R.id.zs_rb);
        mZsLTIv = mDialog.findViewById(R.id.zs_lt);
        mZsRTIv = mDialog.findViewById(R.id.zs_rt);
        mZsATv = mDialog.findViewById(R.id.zs_a);
        mZsBTv = mDialog.findViewById(R.id.zs_b);
        mZsXTv = mDialog.findViewById(R.id.zs_x);
        mZsYTv = mDialog.findViewById(R.id.zs_y);
        mZsL1Tv = mDialog.findViewById(R.id.zs_l1);
        mZsL2Tv = mDialog.findViewById(R.id.zs_l2);
        mZsL3Tv = mDialog.findViewById(R.id.zs_l3);
        mZsR1Tv = mDialog.findViewById(R.id.zs_r1);
        mZsR2Tv = mDialog.findViewById(R.id.zs_r2);
        mZsR3Tv = mDialog.findViewById(R.id.zs_r3);
        mZsSeekBar = mDialog.findViewById(R.id.zs_time_seekbar);
        mZsTimeTv = mDialog.findViewById(R.id.zs_time);
        mZsKeyEt = mDialog.findViewById(R.id.zs_key);
        mZsNameEt = mDialog.findViewById(R.id.zs_name);
        mTimeContainer = mDialog.findViewById(R.id.zs_time_container);

        mZsCancelTv = mDialog.findViewById(R.id.zs_cancel);
        mZsCheckAllTv = mDialog.findViewById(R.id.zs_checkall);
        mZsDeleteLayout = mDialog.findViewById(R.id.zs_delete);
        mZsDownloadLayout = mDialog.findViewById(R.id.zs_download);

        mZsLianZhaoTabBtn = mDialog.findViewById(R.id.zs_lianzhao);
        mZsZuHeTabBtn = mDialog.findViewById(R.id.zs_zuhe);
    }

    @Override
    public void initView() {
        // The list adapter runs in combo mode (false), which sets both its create-row label and
        // the file that addData writes.
        mZuHeZsAdapter = new ZsAdapter(mDialog.getContext(), false);
        mAddRecycleAdapter = new AddRecycleAdapter(mDialog.getContext());

        // Horizontal layout, so the added steps read left to right in the order they were pressed.
        LinearLayoutManager manager = new LinearLayoutManager(mDialog.getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mAddLv.setLayoutManager(manager);
    }

    @Override
    public void bindView() {
        mRefreshIv.setOnClickListener(this);
        mZsBackBtn.setOnClickListener(this);
        mZsSaveBtn.setOnClickListener(this);
        mZsLeftIv.setOnClickListener(this);
        mZsUpIv.setOnClickListener(this);
        mZsRightIv.setOnClickListener(this);
        mZsDownIv.setOnClickListener(this);
        mZsLDIv.setOnClickListener(this);
        mZsRDIv.setOnClickListener(this);
        mZsLTIv.setOnClickListener(this);
        mZsRTIv.setOnClickListener(this);
        mZsATv.setOnClickListener(this);
        mZsBTv.setOnClickListener(this);
        mZsXTv.setOnClickListener(this);
        mZsYTv.setOnClickListener(this);
        mZsL1Tv.setOnClickListener(this);
        mZsL2Tv.setOnClickListener(this);
        mZsL3Tv.setOnClickListener(this);
        mZsR1Tv.setOnClickListener(this);
        mZsR2Tv.setOnClickListener(this);
        mZsR3Tv.setOnClickListener(this);
        mZsDeleteLayout.setOnClickListener(this);
        mZsDownloadLayout.setOnClickListener(this);
        mZsCheckAllTv.setOnClickListener(this);
        mZsCancelTv.setOnClickListener(this);
        mZsLianZhaoTabBtn.setOnClickListener(this);
        mZsZuHeTabBtn.setOnClickListener(this);
        // Adapters are attached here, so initView must have created them already.
        mZsLv.setAdapter(mZuHeZsAdapter);
        mAddLv.setAdapter(mAddRecycleAdapter);

        // The list starts outside edit mode, so cancel and check-all stay hidden until delete is
        // first pressed.
        mZsCancelTv.setVisibility(View.GONE);
        mZsCheckAllTv.setVisibility(View.GONE);
    }

    /**
     * Turns a pad view's tag into one step and appends it to the add strip.
     */
    public void onButtonClick(View view) {
        // Each pad view's tag must be one of the strings tested below; the tag, not the view id,
        // picks the bit.
        String key = view.getTag().toString();
        ZsItemData itemData = new ZsItemData();
        // i stays -1 when the tag matches no branch, so an unknown tag adds nothing.
        int i = -1;
        if ("left".equals(key)) {
            i = 1;
            // Each code is a single bit at the ActionPannal button index. onBindViewHolder in
            // AddRecycleAdapter decodes the same shifts, so both places must change together.
            itemData.code = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_LEFT;
        } else if ("right".equals(key)) {
            i = 1;
            itemData.code = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_RIGHT;
        } else if ("up".equals(key)) {
            i = 1;
            itemData.code = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_UP;
        } else if ("down".equals(key)) {
            i = 1;
            itemData.code = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_DOWN;
        } else if ("lb".equals(key)) {
            i = 1;
            // Shift binds tighter than |, so this is (1 << LEFT) | (1 << DOWN): one step that
            // presses both directions. For example, indices 1 and 2 would give 2 | 4 = 6.
            itemData.code = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_LEFT | 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_DOWN;
        } else if ("lt".equals(key)) {
            i = 1;
            itemData.code = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_LEFT | 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_UP;
        } else if ("rt".equals(key)) {
            i = 1;
            itemData.code = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_RIGHT | 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_UP;
        } else if ("rb".equals(key)) {
            i = 1;
            itemData.code = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_RIGHT | 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_DOWN;
        } else if ("A".equals(key)) {
            i = 1;
            itemData.code = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_A;
        } else if ("B".equals(key)) {
            i = 1;
            itemData.code = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_B;
        } else if ("X".equals(key)) {
            i = 1;
            itemData.code = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_X;
        } else if ("Y".equals(key)) {
            i = 1;
            itemData.code = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_Y;
        } else if ("L1".equals(key)) {
            i = 1;
            itemData.code = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_L;
        } else if ("L2".equals(key)) {
            i = 1;
            itemData.code = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_L2;
        } else if ("L3".equals(key)) {
            i = 1;
            itemData.code = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_L3;
        } else if ("R1".equals(key)) {
            i = 1;
            itemData.code = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_R;
        } else if ("R2".equals(key)) {
            i = 1;
            itemData.code = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_R2;
        } else if ("R3".equals(key)) {
            i = 1;
            itemData.code = 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_R3;
        }
        if (i != -1) {
            // Steps are appended at the end, so the strip keeps press order, and the same button
            // can appear more than once.
            mAddRecycleAdapter.addData(itemData);
        }

    }

    /**
     * Builds a ZsData from the two text fields and the pending steps, then stores it; onClick
     * calls this for the save button.
     */
    void onSave() {
        String key = mZsKeyEt.getText().toString().trim();
        String name = mZsNameEt.getText().toString().trim();
        LogUtil.e("star", mDialog.getOwnerActivity() == null ? "owner is empty" : "owner is not empty");
        // The checks run in the order key, name, steps. The first one that fails shows its toast
        // and returns with the add view still open.
        if (key.length() == 0) {
            Toast.makeText(mDialog.getContext(), "请输入按键名", Toast.LENGTH_SHORT).show();
            return;
        }
        if (name.length() == 0) {
            Toast.makeText(mDialog.getContext(), "请输入招式名", Toast.LENGTH_SHORT).show();
            return;
        }
        ArrayList<ZsItemData> lists = mAddRecycleAdapter.getDatas();
        if (lists.size() == 0) {
            Toast.makeText(mDialog.getContext(), "请添加按键", Toast.LENGTH_SHORT).show();
            return;
        }
        // The add view closes only after all three checks pass, and closing it also hides the soft
        // keyboard.
        setIsShowAddView(false, false);
        ZsData zsData = new ZsData();
        zsData.shortName = key;
        zsData.name = name;
        // A copy: the add view clears its own list when it opens again.
        zsData.actions = new ArrayList<>(lists);
        // New entries start enabled, which the list shows with the radio_checked icon.
        zsData.isOpen = true;
        // The tag is the decimal text of System.currentTimeMillis() at the moment of saving.
        zsData.tag = "" + System.currentTimeMillis();
        zsData.buildPosition(mActivity);

        // The entry is stored only outside tab 0. addData puts it first and writes the file, then
        // the whole list goes to ActionPannal, the dialog closes, and the listener is told the
        // virtual keys changed.
        if (mZsTabIndex != 0) {
            mZuHeZsAdapter.addData(zsData);
            ActionPannal.getInstance(mActivity).setExtraDatas(mZuHeZsAdapter.getDataSource());
            mDialog.dismiss();
            mButtonClickListener.onChangeVirtualKey();
        }
    }

    void setIsShowAddView(boolean isShowAddView, boolean isLianzhao) {
        // Opening resets both text fields and the pending steps, so each new entry starts empty;
        // closing leaves the fields as they are.
        if (isShowAddView) {
            mZsKeyEt.setText("");
            mZsNameEt.setText("");
            mAddRecycleAdapter.clearDatas();
            mZsMainLayout.setVisibility(View.GONE);
            mZsAddLayout.setVisibility(View.VISIBLE);
        } else {
            // Hides the keyboard through mZsKeyEt before swapping the layouts.
            Utils.hideInput(mDialog.getContext(), mZsKeyEt);
            mZsMainLayout.setVisibility(View.VISIBLE);
            mZsAddLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Ids are compared one by one. Every pad id goes to onButtonClick, which reads the view's
        // tag rather than its id.
        if (v.getId() == R.id.zs_back) {
            setIsShowAddView(false, false);
        } else if (v.getId() == R.id.zs_save) {
            onSave();
        } else if (v.getId() == R.id.zs_left) {
            onButtonClick(v);
        } else if (v.getId() == R.id.zs_right) {
            onButtonClick(v);
        } else if (v.getId() == R.id.zs_up) {
            onButtonClick(v);
        } else if (v.getId() == R.id.zs_down) {
            onButtonClick(v);
        } else if (v.getId() == R.id.zs_lb) {
            onButtonClick(v);
        } else if (v.getId() == R.id.zs_rb) {
            onButtonClick(v);
        } else if (v.getId() == R.id.zs_lt) {
            onButtonClick(v);
        } else if (v.getId() == R.id.zs_rt) {
            onButtonClick(v);
        } else if (v.getId() == R.id.zs_a) {
            onButtonClick(v);
        } else if (v.getId() == R.id.zs_b) {
            onButtonClick(v);
        } else if (v.getId() == R.id.zs_x) {
            onButtonClick(v);
        } else if (v.getId() == R.id.zs_y) {
            onButtonClick(v);
        } else if (v.getId() == R.id.zs_l1) {
            onButtonClick(v);
        } else if (v.getId() == R.id.zs_l2) {
            onButtonClick(v);
        } else if (v.getId() == R.id.zs_l3) {
            onButtonClick(v);
        } else if (v.getId() == R.id.zs_r1) {
            onButtonClick(v);
        } else if (v.getId() == R.id.zs_r2) {
            onButtonClick(v);
        } else if (v.getId() == R.id.zs_r3) {
            onButtonClick(v);
        } else if (v.getId() == R.id.zs_cancel) {
            // Leaving edit mode also clears the checked set inside setEditMode.
            mZuHeZsAdapter.setEditMode(false);
            mZsCancelTv.setVisibility(View.GONE);
            mZsCheckAllTv.setVisibility(View.GONE);
        } else if (v.getId() == R.id.zs_checkall) {
            // Marks every index from 0 to size-1. It does not toggle, so pressing it again leaves
            // everything selected.
            mZuHeZsAdapter.addAll();
        } else if (v.getId() == R.id.zs_delete) {
            // Delete takes two presses: outside edit mode it only enters edit mode, and inside it
            // deletes the checked entries after a confirmation.
            if (mZuHeZsAdapter.isEditMode()) {
                //实行删除操作

                final Set<Integer> checkedSet = mZuHeZsAdapter.getCheckedSet();//获取已选择的值
                // The set holds the list positions that were checked, not the ZsData objects
                // themselves.
                if (checkedSet.size() == 0) {
                    Toast.makeText(mDialog.getContext(), "未选择任何删除项!", Toast.LENGTH_SHORT).show();
                } else {
                    final CommonDialog deleteConfirmDialog = new CommonDialog(mDialog.getContext());
                    deleteConfirmDialog
                            .setMessage("确定删除已选择组合键?")
                            .setTitle("提示")
                            .setSingle(false).setNegtive("取消").setPositive("确定")
                            .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                                @Override
                                public void onPositiveClick() {
                                    deleteConfirmDialog.dismiss();
                                    ArrayList<ZsData> removeDatas = new ArrayList<>();
                                    // Positions are turned into objects before anything is
                                    // removed, because removing first would shift later positions.
                                    // For example, checked {0, 2} in a 3-item list must fetch
                                    // items 0 and 2 from the unchanged list.
                                    for (int index : checkedSet) {
                                        removeDatas.add(mZuHeZsAdapter.getItem(index));
                                    }
                                    // ActionPannal is told about the removed entries before the
                                    // local list changes.
                                    ActionPannal.getInstance(mActivity).removeZsDatas(removeDatas);
                                    ArrayList<ZsData> dataSource = mZuHeZsAdapter.getDataSource();
                                    // removeAll matches using equals on ZsData. dataSource is the
                                    // adapter's own list, so this edits it in place.
                                    dataSource.removeAll(removeDatas);
                                    // Setting the same list again drops the checked positions,
                                    // which no longer fit, and redraws the rows.
                                    mZuHeZsAdapter.setDataSource(dataSource);
                                    // With nothing left, edit mode ends, so the create row, which
                                    // edit mode hides, comes back.
                                    if (dataSource.size() == 0) {
                                        mZuHeZsAdapter.setEditMode(false);
                                        mZsCancelTv.setVisibility(View.GONE);
                                        mZsCheckAllTv.setVisibility(View.GONE);
                                    }
                                    // The combo file is rewritten with the remaining entries.
                                    writeToFile(mDialog.getContext().getPackageName(), mGameId, false, mZuHeZsAdapter.getDataSource());
                                }

                                @Override
                                public void onNegtiveClick() {
                                    deleteConfirmDialog.dismiss();
                                }
                            }).show();
                }
            } else {
                // Entering edit mode hides the create row and turns each row's icon into a delete
                // checkbox.
                mZuHeZsAdapter.setEditMode(true);
                mZsCancelTv.setVisibility(View.VISIBLE);
                mZsCheckAllTv.setVisibility(View.VISIBLE);
            }
        } else if (v.getId() == R.id.zs_lianzhao) {
            // Switching to index 0 only changes the button colors; the list keeps the combo
            // adapter.
            if (mZsTabIndex != 0) {
                mZsTabIndex = 0;
                mZsLianZhaoTabBtn.setBackgroundResource(R.drawable.cheat_yellow);
                mZsZuHeTabBtn.setBackgroundResource(R.drawable.cheat_white);
            }
        } else if (v.getId() == R.id.zs_zuhe) {
            if (mZsTabIndex != 1) {
                mZsTabIndex = 1;
                mZsLianZhaoTabBtn.setBackgroundResource(R.drawable.cheat_white);
                mZsZuHeTabBtn.setBackgroundResource(R.drawable.cheat_yellow);
                // Re-attaching the adapter rebuilds the list view from its data.
                mZsLv.setAdapter(mZuHeZsAdapter);
            }
        } else if (v.getId() == R.id.zs_refresh) {
            // Confirming calls setIsShowAddView(true, ...), which clears the form fields and
            // pending steps and opens the add view; cancelling only closes the confirm dialog.
            final CommonDialog deleteConfirmDialog = new CommonDialog(mDialog.getContext());
            deleteConfirmDialog
                    .setMessage("是否恢复默认?")
                    .setTitle("提示")
                    .setSingle(false).setNegtive("取消").setPositive("确定")
                    .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {
                            deleteConfirmDialog.dismiss();
                            setIsShowAddView(true, false);
                        }

                        @Override
                        public void onNegtiveClick() {
                            deleteConfirmDialog.dismiss();
                        }
                    }).show();
        }
    }

    /**
     * Adapter for saved entries. Outside edit mode it adds one last row that creates an entry; in
     * edit mode the rows become checkboxes whose positions are kept in _editCheckedSet.
     */
    class ZsAdapter extends BaseAdapter {
        ArrayList<ZsData> _list;
        LayoutInflater _inflate;
        private boolean _isEditMode;
        Set<Integer> _editCheckedSet;//处于编辑状态等待删除的项
        Context cContext;
        /**
         * Chooses the create-row label and which file addData writes.
         */
        boolean _isLianZhaoMode;

        ZsAdapter(Context context, boolean isLianzhaoMode) {
            cContext = context;
            _inflate = LayoutInflater.from(context);
            _list = new ArrayList<>();
            _isEditMode = false;
            _editCheckedSet = new HashSet<>();
            _isLianZhaoMode = isLianzhaoMode;
        }

        /**
         * A null list is replaced with an empty one, so getCount and getDataSource never see null.
         * The list is kept by reference, not copied, and any checked positions are dropped.
         */
        public void setDataSource(ArrayList<ZsData> list) {
            if (list == null) {
                list = new ArrayList<>();
            }
            _list = list;
            _editCheckedSet.clear();
            notifyDataSetChanged();
        }

        public void addData(ZsData data) {
            // New entries go to index 0, so the newest shows first, and the full list is written
            // to the file on every add.
            _list.add(0, data);
            writeToFile(cContext.getPackageName(), mGameId, _isLianZhaoMode, _list);
            notifyDataSetChanged();
        }

        public ArrayList<ZsData> getDataSource() {
            return _list;
        }

        /**
         * Returns the same set as getCheckedSet.
         */
        public Set<Integer> getCheckSet() {
            return _editCheckedSet;
        }

        public void setEditMode(boolean isEditMode) {
            _isEditMode = isEditMode;
            // The set is cleared on every switch, so checks never carry over from one edit session
            // to the next.
            _editCheckedSet.clear();
            notifyDataSetChanged();
        }

        public boolean isEditMode() {
            return _isEditMode;
        }

        public void addAll() {
            for (int i = 0; i < _list.size(); i++) {
                _editCheckedSet.add(i);
            }
            notifyDataSetChanged();
        }

        public Set<Integer> getCheckedSet() {
            return _editCheckedSet;
        }

        /**
         * Toggles the position. Set has no remove(int), so the index is boxed and removed as an
         * element, not by position.
         */
        public void addCheckIndex(int index) {
            if (_editCheckedSet.contains(index)) {
                _editCheckedSet.remove(index);
            } else {
                _editCheckedSet.add(index);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Edit mode leaves out the create row, so the count is the list size; otherwise one
            // row is added, so 3 entries give 4 rows.
            if (_isEditMode) {
                return _list.size();
            }
            return _list.size() + 1;
        }

        @Override
        public ZsData getItem(int position) {
            // Any position past the last entry returns null, which getView draws as the create
            // row; with 3 entries, position 3 is that row.
            if (position > _list.size() - 1) {
                return null;
            }
            return _list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Row views are reused, so every branch below sets visibility, image and click
            // listener again instead of relying on the earlier state.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = _inflate.inflate(R.layout.item_zs, parent, false);
                viewHolder.nameTv = convertView.findViewById(R.id.item_name);
                viewHolder.shortNameTv = convertView.findViewById(R.id.item_shortname);
                viewHolder.checkIv = convertView.findViewById(R.id.item_check);
                viewHolder.shareLayout = convertView.findViewById(R.id.item_share);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            final ZsData data = getItem(position);

            if (data == null) {
                // The label follows the adapter mode, and the check image shows an add icon on
                // this row.
                viewHolder.nameTv.setText("创建" + (_isLianZhaoMode ? "连招键" : "组合键"));
                viewHolder.shortNameTv.setVisibility(View.GONE);
                viewHolder.checkIv.setImageResource(R.drawable.add_black);
                viewHolder.shareLayout.setVisibility(View.GONE);
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setIsShowAddView(true, _isLianZhaoMode);
                    }
                });

            } else {
                viewHolder.nameTv.setText(data.name);
                viewHolder.shortNameTv.setText(data.shortName);
                viewHolder.shortNameTv.setVisibility(View.VISIBLE);
                viewHolder.shareLayout.setVisibility(View.VISIBLE);

                if (_isEditMode) {
                    // The icon shows whether this position is in the checked set, and a tap
                    // toggles it through addCheckIndex.
                    viewHolder.checkIv.setImageResource(_editCheckedSet.contains(position) ?
                            R.drawable.menu_icon_delete_selected : R.drawable.menu_icon_delete_default);
                    convertView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addCheckIndex(position);
                        }
                    });
                } else {
                    viewHolder.checkIv.setImageResource(data.isOpen ? R.drawable.radio_checked : R.drawable.radio_unchecked);
                    convertView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Outside edit mode, a tap flips isOpen, redraws the rows and passes
                            // the entry to ActionPannal; the file is not rewritten here.
                            data.isOpen = !data.isOpen;
                            notifyDataSetChanged();
                            ActionPannal.getInstance(mActivity).setZsDataVisiable(data);
                        }
                    });
                }

            }
            return convertView;
        }

        class ViewHolder {
            TextView nameTv, shortNameTv;
            ImageView checkIv;
            LinearLayout shareLayout;
        }
    }

    /**
     * Holds the steps of the entry being built, in press order, until onSave copies them.
     */
    class AddRecycleAdapter extends RecyclerView.Adapter<AddRecycleAdapter.ViewHolder> {
        LayoutInflater _inflate;
        ArrayList<ZsItemData> _list;

        public AddRecycleAdapter(Context context) {
            _inflate = LayoutInflater.from(context);
            _list = new ArrayList<>();
        }

        public void addData(ZsItemData data) {
            _list.add(data);
            notifyDataSetChanged();
        }

        public ArrayList<ZsItemData> getDatas() {
            return _list;
        }

        public void clearDatas() {
            // Clears the list in place; onSave stores a copy, so saved entries are not affected.
            _list.clear();
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = _inflate.inflate(R.layout.item_zs_add, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            viewHolder.timeTv = view.findViewById(R.id.item_zsadd_time);
            viewHolder.imgIv = view.findViewById(R.id.item_zsadd_showimg);
            viewHolder.textTv = view.findViewById(R.id.item_zsadd_showtext);
            viewHolder.closeLayout = view.findViewById(R.id.item_zsadd_delete);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final ZsItemData itemData = _list.get(position);
            int resId = R.drawable.transprent;
            String str = "";
            boolean isImg = true;
            // Decodes the code that onButtonClick produced. The four single directions and four
            // diagonals get an image, and every other code falls into the text branch.
            if (itemData.code == 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_LEFT) {
                resId = R.drawable.zs_left;
            } else if (itemData.code == 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_RIGHT) {
                resId = R.drawable.zs_right;
            } else if (itemData.code == 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_UP) {
                resId = R.drawable.zs_up;
            } else if (itemData.code == 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_DOWN) {
                resId = R.drawable.zs_down;
            } else if (itemData.code == (1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_LEFT | 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_DOWN)) {
                resId = R.drawable.zs_lb;
            } else if (itemData.code == (1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_LEFT | 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_UP)) {
                resId = R.drawable.zs_lt;
            } else if (itemData.code == (1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_RIGHT | 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_UP)) {
                resId = R.drawable.zs_rt;
            } else if (itemData.code == (1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_RIGHT | 1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_DOWN)) {
                resId = R.drawable.zs_rb;
            } else {
                // A code that matches none of the text cases leaves str empty, so the step shows
                // as a blank text cell.
                isImg = false;
                if (itemData.code == (1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_A)) {
                    str = "A";
                } else if (itemData.code == (1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_B)) {
                    str = "B";
                } else if (itemData.code == (1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_X)) {
                    str = "X";
                } else if (itemData.code == (1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_Y)) {
                    str = "Y";
                } else if (itemData.code == (1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_L)) {
                    str = "L1";
                } else if (itemData.code == (1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_L2)) {
                    str = "L2";
                } else if (itemData.code == (1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_L3)) {
                    str = "L3";
                } else if (itemData.code == (1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_R)) {
                    str = "R1";
                } else if (itemData.code == (1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_R2)) {
                    str = "R2";
                } else if (itemData.code == (1 << ActionPannal.RETRO_DEVICE_ID_JOYPAD_R3)) {
                    str = "R3";
                }
            }


            if (isImg) {
                holder.imgIv.setVisibility(View.VISIBLE);
                holder.textTv.setVisibility(View.GONE);
                holder.imgIv.setImageResource(resId);
            } else {
                holder.imgIv.setVisibility(View.GONE);
                holder.textTv.setVisibility(View.VISIBLE);
                holder.textTv.setText(str);
            }
            // Removes by object, not by the bound position, so the right step goes even if
            // positions have shifted since binding; remove(Object) takes the first element equal
            // to it.
            holder.closeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    _list.remove(itemData);
                    notifyDataSetChanged();
                }
            });

        }

        @Override
        public int getItemCount() {
            return _list.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView timeTv, textTv;
            ImageView imgIv;
            RelativeLayout closeLayout;

            public ViewHolder(View view) {
                super(view);
            }
        }
    }



    public static void writeToFile(String packageName, String gameMd5, boolean _isLianZhaoMode, ArrayList<ZsData> zsList) {
        File mFilePath = getZsFile(packageName, gameMd5, _isLianZhaoMode);
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        String json = gson.toJson(zsList);
        FileUtils.saveSettingFile(mFilePath, json);
    }

    static File getZsFile(String packageName, String gameMd5, boolean _isLianZhaoMode) {
        // Builds the path <external storage>/Android/data/<packageName>/files/zs and creates it,
        // with any missing parents, when it is absent.
        String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/"
                + packageName + "/files/zs";
        File dirFile = new File(dirPath);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        // The mode picks the suffix: gameMd5 "abc" gives "abclz1.cht" for lianzhao and
        // "abczh1.cht" for combo.
        String fileName = _isLianZhaoMode ? gameMd5 + "lz1.cht" : gameMd5 + "zh1.cht";
        return new File(dirFile, fileName);
    }

    /**
     * Reads the saved list for the given game and mode, and returns an empty list when the file
     * cannot be read or holds nothing.
     */
    public static ArrayList<ZsData> getZsArrayList(String packageName, String gameMd5, boolean _isLianZhaoMode) {
        File file = getZsFile(packageName, gameMd5, _isLianZhaoMode);
        String nativeString = null;
        try {
            nativeString = FileUtils.readtTxtFile(file);
            // Read with the same @Expose-only setting that writeToFile writes with, so Gson never
            // builds adapters for ButtonData's Activity field.
            ArrayList<ZsData> zsList = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().fromJson(nativeString, new TypeToken<List<ZsData>>() {
            }.getType());
            // Gson returns null for null or empty input, such as a file with no text, so that case
            // becomes an empty list.
            if (zsList == null) {
                zsList = new ArrayList<>();
            }
            return zsList;
        } catch (IOException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }
}
