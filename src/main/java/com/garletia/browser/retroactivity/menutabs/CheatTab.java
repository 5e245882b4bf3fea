/*
 * Manages a dialog tab that lists cheat codes and lets the user add, enable, disable and delete
 * them. The codes are kept in a text file whose path comes from mButtonClickListener. The file is
 * parsed line by line into CheatData entries and shown through CheatAdapter, with an extra
 * "create" row at the end. Every change rewrites the whole file and then calls reloadCheatFile.
 * findView looks views up in the dialog passed to attachDialog, initView uses those views, and
 * bindView and onTabClick need the adapter that initView creates.
 */
package com.garletia.browser.retroactivity.menutabs;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.garletia.R;
import com.garletia.browser.retroactivity.datas.CheatData;
import com.garletia.browser.retroactivity.datas.KeyValueData;
import com.garletia.browser.retroactivity.utils.CommonDialog;
import com.garletia.browser.retroactivity.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Set;

/**
 * 作弊码(金手指)标签页
 */

public class CheatTab extends SubTab {

    Button mCheatBackBtn;
    Button mCheatSaveBtn;
    LinearLayout mCheatAddLayout;
    LinearLayout mCheatMainLayout;
    Button mCheatParseBtn;
    ListView mCheatLv;
    CheatAdapter mCheatAdapter;
    LinearLayout mCheatDeleteLayout;
    TextView mCheatTipsTv;
    TextView mCheatCancelTv;
    TextView mCheatCheckAllTv;

    // 作弊码编辑界面
    EditText mCheatNameEt;
    EditText mCheatCodeEt;
    TextView mCheatTabGoldTv;
    TextView mCheatTabGGTv;
    /**
     * Set by clicking the two tab labels. It is not reset when the add pane is closed, so the last
     * choice carries over to the next code entered.
     */
    int mCheatTabIndex;

    public CheatTab(Activity act, String title, String tag) {
        super(act, title, tag);
    }

    @Override
    public void attachDialog(Dialog dialog) {
        // This must happen before findView, because every view is looked up in this dialog.
        mDialog = dialog;
    }

    @Override
    public void onTabClick() {
        // Reads the file only while the list is empty, so reopening the tab keeps any in-memory
        // state. Once every entry has been deleted, the next click reads the file again.
        if (mCheatAdapter.getDataSouce() == null || mCheatAdapter.getDataSouce().size() == 0) {
            ArrayList<CheatData> cheatArrayList = getCheatArrayList();
            mCheatAdapter.setDataSouce(cheatArrayList);
        }
    }

    @Override
    public void findView() {
        Dialog currentFrame = mDialog;
        mCheatLv = currentFrame.findViewById(R.id.cheat_list);
        mCheatDeleteLayout = currentFrame.findViewById(R.id.item_cheat_delete);
        mCheatTipsTv = currentFrame.findViewById(R.id.cheatrisk);
        mCheatCancelTv = currentFrame.findViewById(R.id.item_cheat_cancel);
        mCheatCheckAllTv = currentFrame.findViewById(R.id.item_cheat_checkall);

        mCheatTabGoldTv = currentFrame.findViewById(R.id.cheat_tab_gold);
        mCheatTabGGTv = currentFrame.findViewById(R.id.cheat_tab_gg);
        mCheatNameEt = currentFrame.findViewById(R.id.cheat_name);
        mCheatCodeEt = currentFrame.findViewById(R.id.cheat_code);

        mCheatBackBtn = currentFrame.findViewById(R.id.cheat_back);
        mCheatSaveBtn = currentFrame.findViewById(R.id.cheat_save);
        mCheatMainLayout = currentFrame.findViewById(R.id.tab2_body_main);
        mCheatAddLayout = currentFrame.findViewById(R.id.tab2_body_add);
        mCheatParseBtn = currentFrame.findViewById(R.id.cheat_parse);
    }

    @Override
    public void initView() {
        // The adapter exists from this point on. bindView and onTabClick dereference it.
        mCheatAdapter = new CheatAdapter(mDialog.getContext());
        mCheatCancelTv.setVisibility(View.GONE);
        mCheatCheckAllTv.setVisibility(View.GONE);
        // CHEAT_TAB_GOLD is the gold-finger tab and CHEAT_TAB_GG the GG tab. Only the gold-finger
        // tab gets a format check when saving.
        mCheatTabIndex = CheatData.CHEAT_TAB_GOLD; // 初始化为金手指tab
    }

    @Override
    public void bindView() {
        mCheatLv.setAdapter(mCheatAdapter);
        mCheatDeleteLayout.setOnClickListener(this);
        mCheatCheckAllTv.setOnClickListener(this);
        mCheatCancelTv.setOnClickListener(this);
        mCheatSaveBtn.setOnClickListener(this);
        mCheatBackBtn.setOnClickListener(this);
        mCheatTabGoldTv.setOnClickListener(this);
        mCheatTabGGTv.setOnClickListener(this);
        mCheatParseBtn.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // The delete button works in two steps. The first click enters edit mode, and a later
        // click with selected rows asks for confirmation.
        if (v.getId() == R.id.item_cheat_delete) {
            if (mCheatAdapter.isEditMode()) {
                final Set<Integer> checkedSet = mCheatAdapter.getCheckedSet();
                if (checkedSet.size() == 0) {
                    Toast.makeText(mDialog.getContext(), "未选择任何删除项!", Toast.LENGTH_SHORT).show();
                } else {
                    final CommonDialog deleteConfirmDialog = new CommonDialog(mDialog.getContext());
                    deleteConfirmDialog.setMessage("确定删除已选择金手指?")
                            .setTitle("提示")
                            .setSingle(false)
                            .setNegtive("取消")
                            .setPositive("确定")
                            .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                                @Override
                                public void onPositiveClick() {
                                    deleteConfirmDialog.dismiss();
                                    //处理删除数据
                                    ArrayList<CheatData> list = new ArrayList<>();
                                    // Selected positions are turned into items before anything is
                                    // removed, because removing by position would shift the
                                    // positions still waiting to be removed.
                                    for (int index : checkedSet) {
                                        list.add(mCheatAdapter.getItem(index));
                                    }
                                    ArrayList<CheatData> dataSource = mCheatAdapter.getDataSouce();
                                    dataSource.removeAll(list);
                                    // Passes the same list back in. This clears the selection and
                                    // redraws the list, but edit mode stays on.
                                    mCheatAdapter.setDataSouce(dataSource);
                                    // The write must come first, because notifySystemDataChange
                                    // only reloads after writeListToFile has set the change flag.
                                    mCheatAdapter.writeListToFile();
                                    mCheatAdapter.notifySystemDataChange();
                                }

                                @Override
                                public void onNegtiveClick() {
                                    deleteConfirmDialog.dismiss();
                                }
                            })
                            .show();
                }
            } else {
                // In edit mode getCount drops the "create" row, so it can't be selected for
                // deletion.
                mCheatAdapter.setEditMode(true);
                mCheatCancelTv.setVisibility(View.VISIBLE);
                mCheatCheckAllTv.setVisibility(View.VISIBLE);
                mCheatTipsTv.setVisibility(View.GONE);
            }
        } else if (v.getId() == R.id.item_cheat_cancel) {  //取消编辑
            mCheatAdapter.setEditMode(false);
            mCheatCancelTv.setVisibility(View.GONE);
            mCheatCheckAllTv.setVisibility(View.GONE);
            mCheatTipsTv.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.item_cheat_checkall) {
            mCheatAdapter.addAll();
        } else if (v.getId() == R.id.cheat_tab_gold) {
            mCheatTabIndex = CheatData.CHEAT_TAB_GOLD;
            mCheatTabGGTv.setBackgroundResource(R.drawable.cheat_white);
            mCheatTabGoldTv.setBackgroundResource(R.drawable.cheat_yellow);
        } else if (v.getId() == R.id.cheat_tab_gg) {
            mCheatTabIndex = CheatData.CHEAT_TAB_GG;
            mCheatTabGGTv.setBackgroundResource(R.drawable.cheat_yellow);
            mCheatTabGoldTv.setBackgroundResource(R.drawable.cheat_white);
        } else if (v.getId() == R.id.cheat_save) {
            String strName = mCheatNameEt.getText().toString().trim();
            String strCode = mCheatCodeEt.getText().toString().trim();
            if (strName.length() == 0) {
                Toast.makeText(mDialog.getContext(), "请输入作弊码描述", Toast.LENGTH_SHORT).show();
            } else if (strCode.length() == 0) {
                Toast.makeText(mDialog.getContext(), "请输入作弊码", Toast.LENGTH_SHORT).show();
            } else {
                // Only gold-finger codes are checked. The code must split on ':' into a
                // 4-character part and a 4- or 2-character part. "1234:56" passes, "1234:567"
                // fails on the second part, and "12:34:56" fails because it splits into three
                // parts.
                if (mCheatTabIndex == CheatData.CHEAT_TAB_GOLD) {
                    String[] arr = strCode.split(":");
                    if (arr.length != 2) {
                        Toast.makeText(mDialog.getContext(), "金手指码格式不正确", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (arr[0].length() != 4) {
                        Toast.makeText(mDialog.getContext(), "金手指码第一部分格式不正确", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (arr[1].length() != 4 && arr[1].length() != 2) {
                        Toast.makeText(mDialog.getContext(), "金手指码第二部分格式不正确", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // Returns to the list and clears both input fields. strName and strCode were
                // captured above, so they are not lost.
                setIsShowCheatList(true);

                CheatData data = new CheatData();
                data.cmd = strCode;
                data.name = strName;
                data.isOpen = true;

                // The new entry goes to the top of the list, then the file is rewritten and the
                // host is told to reload it.
                mCheatAdapter.addData(data);
            }
        } else if (v.getId() == R.id.cheat_back) {
            setIsShowCheatList(true);
        } else if (v.getId() == R.id.cheat_parse) {
            // Takes only the text of the first clipboard item. If that item has no text, the code
            // field is left unchanged.
            ClipboardManager cm = (ClipboardManager) mDialog.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = cm.getPrimaryClip();
            if (clipData != null && clipData.getItemCount() > 0) {
                CharSequence text = clipData.getItemAt(0).getText();
                if (text != null) {
                    String val = text.toString();
                    mCheatCodeEt.setText(val);
                }
            }
        }
    }

    /**
     * If the file can't be read, an empty list is returned instead of throwing. The tab then shows
     * only the "create" row.
     */
    ArrayList<CheatData> getCheatArrayList() {
        String path = mButtonClickListener.getCheatFilePath();
        Log.e("star", "ssssss:" + path);

        File cheatFile = new File(path);
        try {
            String text = FileUtils.readtTxtFile(cheatFile);
            ArrayList<CheatData> ret = parseCheatFileContent(text);

            return ret;
        } catch (IOException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * Switches between the list pane and the add pane. Both input fields are cleared on every
     * switch, so text typed in the add pane is discarded.
     */
    void setIsShowCheatList(boolean isShowList) {
        mCheatMainLayout.setVisibility(isShowList ? View.VISIBLE : View.GONE);
        mCheatAddLayout.setVisibility(isShowList ? View.GONE : View.VISIBLE);

        mCheatCodeEt.setText("");
        mCheatNameEt.setText("");
    }


    /**
     * Rewrites the whole file from the list. For one enabled entry named A with code 1234:56, the
     * output is "cheats = 1", then cheat0_desc = "A", cheat0_code = "1234:56" and cheat0_enable =
     * true, followed by a blank line. A null or empty list writes only "cheats = 0".
     */
    boolean cheatListToCheatFile(ArrayList<CheatData> list) {

        String path = mButtonClickListener.getCheatFilePath();
        File file = new File(path);

        String data = "";
        int count = list == null || list.size() == 0 ? 0 : list.size();
        data += "cheats = " + count + "\n";

        for (int i = 0; i < count; i++) {
            CheatData vData = list.get(i);
            data += "cheat" + i + "_desc = \"" + vData.name + "\"\n";
            data += "cheat" + i + "_code = \"" + vData.cmd + "\"\n";
            data += "cheat" + i + "_enable = " + (vData.isOpen ? "true" : "false") + "\n\n";
        }
        FileUtils.saveSettingFile(file, data);

        return true;
    }

    /**
     * The key is split on '_' into an index prefix and a field name. For example, "cheat0_desc"
     * gives "cheat0" and "desc". The "cheats = N" header has no '_', so it is skipped and the
     * count is never used. Keys with more than one '_' are also skipped.
     */
    ArrayList<CheatData> parseCheatFileContent(String file) {
        file = file.trim();
        String[] arr = file.split("\n");
        // Insertion order follows the first line seen for each index, so entries come back in file
        // order.
        LinkedHashMap<String, CheatData> dict = new LinkedHashMap<>();
        for (int i = 0; i < arr.length; i++) {
            String str = arr[i];

            //key:string,int,boolean
            KeyValueData keyValueData = parseOneCheatLine(str);
            // Blank lines and lines that can't be parsed are skipped here.
            if (keyValueData == null) continue;

            String[] keyArr = keyValueData.key.split("_");
            if (keyArr.length == 2) {
                String index = keyArr[0];
                String keyName = keyArr[1];
                CheatData cheatData = dict.get(index);
                if (cheatData == null) cheatData = new CheatData();
                boolean isHandleData = true;

                if (keyName.equals("desc")) {
                    cheatData.name = keyValueData.strValue;
                } else if (keyName.equals("code")) {
                    cheatData.cmd = keyValueData.strValue;
                } else if (keyName.equals("enable")) {
                    cheatData.isOpen = keyValueData.bValue;
                } else {
                    // An unknown field name doesn't create an entry. An index that appears only
                    // with an enable line still produces an entry whose name and code are null.
                    isHandleData = false;
                }

                if (isHandleData) {
                    // Putting the same key again keeps its original position in the LinkedHashMap.
                    dict.put(index, cheatData);
                }
            }
        }
        return new ArrayList<>(dict.values());
    }

    /**
     * Returns null for an empty line, for a line without exactly one '=', and for an unquoted
     * value that is neither true/false nor an int. Trimming both sides also removes a trailing
     * '\r'. For example, "cheat0_enable = true" gives key "cheat0_enable", valueType 2 and bValue
     * true.
     */
    KeyValueData parseOneCheatLine(String str) {
        if (str == null || str.length() == 0) return null;
        String[] arr = str.split("=");
        if (arr.length != 2) return null;
        KeyValueData ret = new KeyValueData();

        String key = arr[0].trim();
        String value = arr[1].trim();
        ret.key = key;

        if (value.startsWith("\"")) {//string
            ret.valueType = 0;
            // Every double quote in the value is removed, not only the outer pair.
            ret.strValue = value.replace("\"", "");
        } else if (value.equals("true") || value.equals("false")) {//bool
            ret.valueType = 2;
            ret.bValue = value.equals("true");
        } else {//number
            try {
                int v = Integer.parseInt(value);

                ret.valueType = 1;
                ret.nValue = v;
            } catch (Exception e) {
                return null;
            }
        }
        return ret;
    }

    //list item adapter
    class CheatAdapter extends BaseAdapter {
        LayoutInflater _inflate;
        ArrayList<CheatData> _list;
        private boolean _isEditMode;
        Set<Integer> _editCheckedSet;
        /**
         * Set by writeListToFile. It makes notifySystemDataChange reload at most once per write.
         */
        private boolean _dataChange = false;

        CheatAdapter(Context context) {
            _inflate = LayoutInflater.from(context);
            _list = new ArrayList<>();
            _isEditMode = false;
            _editCheckedSet = new HashSet<>();
        }

        /**
         * Replaces the reference without copying and drops any selection, because the old
         * positions no longer match.
         */
        public void setDataSouce(ArrayList<CheatData> list) {
            _list = list;
            _editCheckedSet.clear();
            this.notifyDataSetChanged();
        }

        public void addData(CheatData data) {
            _list.add(0, data);
            writeListToFile();
            notifySystemDataChange();
            this.notifyDataSetChanged();
        }

        public ArrayList<CheatData> getDataSouce() {
            return _list;
        }

        public Set<Integer> getCheckedSet() {
            return _editCheckedSet;
        }

        public void setEditMode(boolean isEditMode) {
            this._isEditMode = isEditMode;
            _editCheckedSet.clear();
            notifyDataSetChanged();
        }

        public boolean isEditMode() {
            return _isEditMode;
        }

        /**
         * Adds every position to the selection. Unlike addCheckIndex, it never deselects.
         */
        public void addAll() {
            for (int i = 0; i < _list.size(); i++) {
                _editCheckedSet.add(i);
            }
            notifyDataSetChanged();
        }

        /**
         * Toggles one position in the selection.
         */
        public void addCheckIndex(int index) {
            if (_editCheckedSet.contains(index)) {
                _editCheckedSet.remove(index);
            } else _editCheckedSet.add(index);
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // In normal mode there is one extra row. Its position equals the list size, so getItem
            // returns null for it and getView draws it as the "create" row.
            return _isEditMode ? _list.size() : _list.size() + 1;
        }

        //return null is add
        @Override
        public CheatData getItem(int position) {
            if (position > _list.size() - 1) {
                return null;
            } else {
                return _list.get(position);
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View v, ViewGroup container) {
            ViewHolder vh;
            // The row view and its holder are created only when no view is recycled. A recycled
            // view reuses the holder stored in its tag.
            if (v == null) {
                vh = new ViewHolder();
                v = _inflate.inflate(R.layout.item_cheat, container, false);
                vh.titleTv = v.findViewById(R.id.item_name);
                vh.checkIv = v.findViewById(R.id.item_check);
                v.setTag(vh);
            } else {
                vh = (ViewHolder) v.getTag();
            }

            final CheatData item = getItem(position);
            if (item == null) { //add new cheat
                vh.titleTv.setText("创建作弊码");
                vh.checkIv.setImageResource(R.drawable.add_black);
            } else {//edit cheat
                vh.titleTv.setText(item.name);
                if (_isEditMode) {
                    vh.checkIv.setImageResource(_editCheckedSet.contains(position) ? R.drawable.menu_icon_delete_selected : R.drawable.menu_icon_delete_default);
                } else {
                    vh.checkIv.setImageResource(item.isOpen ? R.drawable.radio_checked : R.drawable.radio_unchecked);
                }
            }


            // The listener is set again on every bind, so a recycled row captures the current
            // position and item.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View finalV) {
                    if (item == null) {//show add view
                        setIsShowCheatList(false);
                    } else {//handle check or write to file and notify data change
                        if (isEditMode()) {
                            addCheckIndex(position);
                        } else {
                            // Toggling enable rewrites the whole file and then asks the host to
                            // reload it.
                            item.isOpen = ! item.isOpen;
                            notifyDataSetChanged();
                            writeListToFile();
                            notifySystemDataChange();
                        }
                    }
                }
            });

            return v;
        }

        class ViewHolder {
            TextView titleTv;
            ImageView checkIv;
        }

        /**
         * Writes the current list through the outer tab's file writer and marks it as changed, so
         * the next notifySystemDataChange triggers a reload.
         */
        void writeListToFile() {
            cheatListToCheatFile(_list);
            _dataChange = true;
        }

        /**
         * Does nothing unless a write has happened since the last reload.
         */
        void notifySystemDataChange() {
            if (_dataChange) {
                mButtonClickListener.reloadCheatFile();
                _dataChange = false;
            }
        }
    }
}
