/*
 * Shows the game's quick-save slots in a dialog list. The user can create a save in the first free
 * slot, overwrite a slot after confirming, load one, or switch to edit mode to select and delete
 * several. Slot file paths come from the listener's getFastSavePath, and saving and loading are
 * handed to that listener. The host must call attachDialog, findView, initView and bindView in
 * that order, because each step reads what the one before it set up. onTabClick rescans slots 0 to
 * 49 on disk and rebuilds the adapter's list, which holds the rows and the checked positions.
 */
package com.garletia.browser.retroactivity.menutabs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.imageview.ShapeableImageView;
import com.garletia.R;
import com.garletia.browser.retroactivity.datas.FastSaveData;
import com.garletia.browser.retroactivity.utils.CommonDialog;
import com.garletia.browser.retroactivity.utils.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class SaveTab extends SubTab {


    /**
     * Rows come from mSaveAdapter, so a row position is an index into the adapter's list and not a
     * slot number.
     */
    ListView mSaveLv;
    /**
     * The first click here enters edit mode. A click while in edit mode deletes the checked rows
     * (see onClick).
     */
    LinearLayout mFastSaveDeleteLayout;
    /**
     * Hidden while edit mode is on and shown again when it ends.
     */
    TextView mFastOverTipTv;
    /**
     * Cancel and check-all are visible only in edit mode.
     */
    TextView mCancelTv;
    TextView mCheckAllTv;
    SaveAdapter mSaveAdapter;

    public SaveTab(Activity activity, String gameid, String eumType) {
        super(activity, gameid, eumType);
    }

    @Override
    public void attachDialog(Dialog dialog) {
        // findView reads every view from this dialog, so attachDialog must run first.
        mDialog = dialog;
    }

    @Override
    public void onTabClick() {
        refreshFastSave();
    }

    @Override
    public void findView() {
        mSaveLv = mDialog.findViewById(R.id.save_list);
        mFastSaveDeleteLayout = mDialog.findViewById(R.id.save_delete);
        mFastOverTipTv = mDialog.findViewById(R.id.fastsaveovertip);
        mCancelTv = mDialog.findViewById(R.id.item_cancel);
        mCheckAllTv = mDialog.findViewById(R.id.item_checkall);
    }

    @Override
    public void initView() {
        //保存详情
        mSaveAdapter = new SaveAdapter(mDialog.getContext());
        // Hidden until the delete button switches the adapter into edit mode.
        mCheckAllTv.setVisibility(View.GONE);
        mCancelTv.setVisibility(View.GONE);
    }

    @Override
    public void bindView() {
        mSaveLv.setAdapter(mSaveAdapter);
        // The tab itself is the click listener, so onClick sorts clicks by view id.
        mFastSaveDeleteLayout.setOnClickListener(this);
        mCancelTv.setOnClickListener(this);
        mCheckAllTv.setOnClickListener(this);
        mSaveLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItem returns null only for the position past the last save, which is the
                // trailing create row.
                final FastSaveData item = mSaveAdapter.getItem(position);
                if (item == null) {
                    // A null item in edit mode is ignored, because getCount drops the create row
                    // there.
                    if (mSaveAdapter.isEditMode()) {
                        return;
                    }
                    //空位创建快速存档
                    int nextSlotIndex = readNextFastSaveIndex();
                    LogUtil.e("star", "nextSlotIndex:" + nextSlotIndex);
                    if (nextSlotIndex == -1) {
                        Toast.makeText(mDialog.getContext(), "已经达到最大存储数量", Toast.LENGTH_SHORT).show();
                    } else {
                        mButtonClickListener.saveFastSave(nextSlotIndex);
                    }
                    // The dialog closes whether or not a free slot was found.
                    mDialog.dismiss();
                } else {
                    if (mSaveAdapter.isEditMode()) {
                        // Each tap toggles this position's check mark.
                        mSaveAdapter.addCheckIndex(position);
                    } else {
                        final CommonDialog deleteConfirmDialog = new CommonDialog(mDialog.getContext());
                        deleteConfirmDialog.setMessage("确定覆盖已有存档?").setTitle("提示").setSingle(false).setNegtive("取消").setPositive("确定").setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                            @Override
                            public void onPositiveClick() {
                                // Both dialogs are closed before the save call, and the toast uses
                                // mDialog's context afterwards.
                                deleteConfirmDialog.dismiss();
                                mDialog.dismiss();

                                // 写入新存档: saveFastSave replaces the old save only once the new
                                // one is written. It reports success only as 1. Any other value is
                                // shown as a failed overwrite, with the old save kept.
                                if (mButtonClickListener.saveFastSave(item.index) == 1) {
                                    Toast.makeText(mDialog.getContext(), "覆盖存档成功", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(mDialog.getContext(), "覆盖存档失败", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onNegtiveClick() {
                                deleteConfirmDialog.dismiss();
                            }
                        }).show();
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.save_delete) {
            if (mSaveAdapter.isEditMode()) {
                final Set<Integer> checkedSet = mSaveAdapter.getCheckedSet();
                if (checkedSet.size() == 0) {
                    Toast.makeText(mDialog.getContext(), "未选择任何删除项!", Toast.LENGTH_SHORT).show();
                } else {
                    final CommonDialog deleteConfirmDialog = new CommonDialog(mDialog.getContext());
                    deleteConfirmDialog.setMessage("确定删除已选择存档?").setTitle("提示").setSingle(false).setNegtive("取消").setPositive("确定").setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {
                            deleteConfirmDialog.dismiss();

                            //批量删除
                            ArrayList<FastSaveData> list = new ArrayList<>();
                            // Items are collected first and removed together after the loop.
                            // Removing them one by one would shift later positions in the checked
                            // set.
                            for (int position : checkedSet) {
                                FastSaveData item = mSaveAdapter.getItem(position);
                                deleteFastSaveFile(item);
                                list.add(item);
                            }
                            ArrayList<FastSaveData> dataSouce = mSaveAdapter.getDataSouce();
                            dataSouce.removeAll(list);
                            // The same list instance is passed back; setDataSouce clears the
                            // checked set and refreshes the rows.
                            mSaveAdapter.setDataSouce(dataSouce);

                            //没数据了 切换状态
                            if (dataSouce.size() == 0) {
                                mSaveAdapter.setEditMode(false);
                                mCancelTv.setVisibility(View.GONE);
                                mCheckAllTv.setVisibility(View.GONE);
                                mFastOverTipTv.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onNegtiveClick() {
                            deleteConfirmDialog.dismiss();
                        }
                    }).show();
                }
            } else {
                // Entering edit mode clears any checks and hides the create row.
                mSaveAdapter.setEditMode(true);
                mCancelTv.setVisibility(View.VISIBLE);
                mCheckAllTv.setVisibility(View.VISIBLE);
                //警告
                mFastOverTipTv.setVisibility(View.GONE);
            }
        } else if (v.getId() == R.id.item_cancel) {
            mSaveAdapter.setEditMode(false);
            mCancelTv.setVisibility(View.GONE);
            mCheckAllTv.setVisibility(View.GONE);
            //警告
            mFastOverTipTv.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.item_checkall) {
            // Marks every row checked. Clicking again re-adds the same positions rather than
            // unchecking them.
            mSaveAdapter.addAll();
        }
    }

    /**
     * Probes slots 0 to 49 in order and returns the first with no file, so gaps left by deletes
     * are filled first. For example, with slots 0, 1 and 3 present it returns 2.
     */
    int readNextFastSaveIndex() {
        for (int i = 0; i < 50; i++) {
            String fastSavePath = mButtonClickListener.getFastSavePath(i);
            File file = new File(fastSavePath);
            if (!file.exists()) {

                return i;
            }
        }
        return -1;
    }

    //刷新本地快速存档
    void refreshFastSave() {
        // Builds one entry for each existing slot file, in slot order. Positions can therefore
        // differ from slot numbers: with slots 0 and 3 present, positions 0 and 1 hold index 0 and
        // 3. The thumbnail is read from the save path plus ".png" and is null if that file is
        // absent.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        ArrayList<FastSaveData> list = new ArrayList<>();
        for (int i = 0; i < 50; i++) {
            String fastSavePath = mButtonClickListener.getFastSavePath(i);
            File file = new File(fastSavePath);
            if (file.exists()) {

                FastSaveData data = new FastSaveData();
                data.index = i;
                data.name = "[存档" + i + "]";
                data.path = fastSavePath;
                data.size = formetFileSize(file.length());
                data.time = simpleDateFormat.format(new Date(file.lastModified()));

                String pic = fastSavePath + ".png";
                File picFile = new File(pic);
                data.pic = picFile.exists() ? getLoacalBitmap(pic) : null;

                list.add(data);
            }
        }
        mSaveAdapter.setDataSouce(list);
        mSaveAdapter.notifyDataSetChanged();
    }

    /**
     * Picks the unit by the thresholds 1024, 1048576 and 1073741824 and keeps two decimals. For
     * example, 1536 bytes gives 1536/1024 = 1.5, shown as "1.50KB", and 512 bytes gives "512.00B".
     * A zero length returns "0B" directly.
     */
    private static String formetFileSize(long fileS) {
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        String wrongSize = "0B";
        if (fileS == 0) {
            return wrongSize;
        }
        if (fileS < 1024) {
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) fileS / 1073741824) + "GB";
        }
        return fileSizeString;
    }

    /**
     * 加载本地图片
     */
    public Bitmap getLoacalBitmap(String url) {
        // try-with-resources closes the stream. A missing or unreadable file gives null through
        // the catch, and decodeStream also returns null for data it cannot decode.
        try (FileInputStream fis = new FileInputStream(url)) {
            return BitmapFactory.decodeStream(fis);  ///把流转化为Bitmap图片
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    void deleteFastSaveFile(FastSaveData data) {
        // Removes the save file and its ".png" thumbnail if each exists; the delete results are
        // not checked.
        File savefile = new File(data.path);
        File picfile = new File(data.path + ".png");
        if (savefile.exists()) {
            savefile.delete();
        }
        if (picfile.exists()) {
            picfile.delete();
        }
    }

    /**
     * Outside edit mode it shows one extra "create" row after the saves. The checked set holds row
     * positions and is cleared whenever the list or the mode changes, so no position outlives the
     * rows it pointed to.
     */
    class SaveAdapter extends BaseAdapter {

        LayoutInflater _inflate;
        ArrayList<FastSaveData> _list;
        private boolean _isEditMode;
        Set<Integer> _checkedSet;

        SaveAdapter(Context context) {
            _inflate = LayoutInflater.from(context);
            _list = new ArrayList<>();
            _isEditMode = false;
            _checkedSet = new HashSet<>();
        }

        /**
         * Stores the given list itself instead of a copy, then clears the checks and redraws.
         */
        public void setDataSouce(ArrayList<FastSaveData> list) {
            _list = list;
            _checkedSet.clear();
            notifyDataSetChanged();
        }

        /**
         * Returns the live list, which onClick edits in place.
         */
        public ArrayList<FastSaveData> getDataSouce() {
            return _list;
        }

        public Set<Integer> getCheckedSet() {
            return _checkedSet;
        }

        public void setEditMode(boolean isedit) {
            _isEditMode = isedit;
            _checkedSet.clear();
            notifyDataSetChanged();
        }

        public boolean isEditMode() {
            return _isEditMode;
        }

        public void addAll() {
            for (int i = 0; i < _list.size(); i++) {
                _checkedSet.add(i);
            }
            notifyDataSetChanged();
        }

        /**
         * Set has only remove(Object), so the int is boxed and the value is removed.
         */
        public void addCheckIndex(int index) {
            if (_checkedSet.contains(index)) {
                _checkedSet.remove(index);
            } else {
                _checkedSet.add(index);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // For example, 3 saves give 4 rows in normal mode and 3 in edit mode.
            return _isEditMode ? _list.size() : _list.size() + 1;
        }

        @Override
        public FastSaveData getItem(int position) {
            // Any position past the end returns null, and the callers treat null as the create
            // row.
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A recycled row reuses the holder stored in its tag instead of looking its views up
            // again.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = _inflate.inflate(R.layout.item_save, parent, false);
                holder.thumbIv = convertView.findViewById(R.id.item_thumb);
                holder.titleTv = convertView.findViewById(R.id.item_name);
                holder.sizeTv = convertView.findViewById(R.id.item_size);
                holder.timeTv = convertView.findViewById(R.id.item_time);
                holder.startTv = convertView.findViewById(R.id.item_start);
                holder.shareIv = convertView.findViewById(R.id.item_share);
                holder.checkIv = convertView.findViewById(R.id.item_check);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final FastSaveData item = getItem(position);
            // The create row shows a placeholder icon on an opaque grey background, with empty
            // size and time and every action hidden.
            if (item == null) {
                holder.thumbIv.setImageResource(R.drawable.nav_dutton_added);
                holder.thumbIv.setScaleType(ImageView.ScaleType.CENTER);
                holder.thumbIv.setBackgroundColor(0xffd0d0d0);
                holder.titleTv.setText("创建新存档");
                holder.sizeTv.setText("");
                holder.timeTv.setText("");
                holder.startTv.setVisibility(View.GONE);
                holder.shareIv.setVisibility(View.GONE);
                holder.checkIv.setVisibility(View.GONE);
            } else {
                // item.pic can be null when the slot has no thumbnail, which leaves the image
                // empty.
                holder.thumbIv.setImageBitmap(item.pic);
                holder.thumbIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // With no alpha byte this colour has alpha 0, so the save thumbnail's background
                // is transparent.
                holder.thumbIv.setBackgroundColor(0xd0d0d0);
                holder.titleTv.setText(item.name);
                holder.sizeTv.setText("大小:" + item.size);
                holder.timeTv.setText(item.time);

                if (_isEditMode) {
                    holder.startTv.setVisibility(View.GONE);
                    holder.shareIv.setVisibility(View.GONE);
                    holder.checkIv.setVisibility(View.VISIBLE);
                    // The icon shows whether this position is in the checked set.
                    holder.checkIv.setImageResource(_checkedSet.contains(position) ? R.drawable.menu_icon_delete_selected : R.drawable.menu_icon_delete_default);
                } else {
                    holder.startTv.setVisibility(View.VISIBLE);
                    holder.shareIv.setVisibility(View.GONE);
                    holder.checkIv.setVisibility(View.GONE);
                }
            }
            // The listener is set on every bind. For the create row item is null, but startTv is
            // GONE there and cannot be clicked.
            holder.startTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Loads by the slot number kept in item.index, not by the row position.
                    mButtonClickListener.loadFastSave(item.index);
                    mDialog.dismiss();
                }
            });
            holder.shareIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

            return convertView;
        }

        class ViewHolder {
            ShapeableImageView thumbIv;
            TextView titleTv;
            TextView sizeTv;
            TextView timeTv;
            TextView startTv;
            ImageView shareIv;
            ImageView checkIv;
        }
    }
}
