/*
 * A panel for editing one text sticker at a time. It inflates view_draw_board into itself and
 * fills a horizontal palette of twelve colors. Two tabs switch between the text field and the
 * palette. setData binds a TextStickerView: it marks the swatch matching the sticker's color,
 * attaches a watcher that copies typed text into the sticker, and registers the sticker's delete
 * and edit callbacks. Those callbacks tell the activity to hide or show the panel and to remove
 * the sticker. Palette taps and the delete control act on the bound sticker, so setData has to run
 * before them.
 */
package com.account.watermark.watermark_view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.account.watermark.R;
import com.account.watermark.watermark_activity.AddWaterActivity;
import com.account.watermark.watermark_adapter.ColorAdapterRv;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dasc.base_self_innovate.base_.BaseApplication;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.base.common.util.LogUtil;

/**
 * 编辑板
 */
public class DrawBoardView extends LinearLayout {

    /**
     * These view fields are filled by ButterKnife.bind in initView, from the layout inflated just
     * before it.
     */
    @BindView(R.id.vdb_color_tv)
    public TextView vdbColorTv;
    @BindView(R.id.vdb_color_view)
    public View vdbColorView;
    @BindView(R.id.vdb_keyboard_tv)
    public TextView vdbKeyboardTv;
    @BindView(R.id.vdb_keyboard_view)
    public View vdbKeyboardView;
    @BindView(R.id.vdb_confirm)
    public ImageView vdbConfirm;
    @BindView(R.id.vdb_water_et)
    public EditText vdbWaterEt;
    @BindView(R.id.vdb_color_rv)
    public RecyclerView vdbColorRv;

    public View rootView;
    public AddWaterActivity activity;
    public TextStickerView stickerView;
    public ColorAdapterRv colorAdapter;
    /**
     * The swatch currently drawn as selected, or null. Its mark is cleared before another swatch
     * is chosen, so only one shows the icon.
     */
    public ColorView selectedColor = null;
    /**
     * The watcher last attached to vdbWaterEt, kept so that the next setData can detach it.
     */
    public TextWatcher waterWatcher;

    public DrawBoardView(Context context) {
        this(context, null);
    }

    public DrawBoardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawBoardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The cast fails for any other context type, so this view only works inside an
        // AddWaterActivity.
        activity = (AddWaterActivity) context;
        initView();
    }

    public final void initView() {
        // With attachToRoot set to true, the layout's views become children of this LinearLayout.
        // Binding must follow inflation, and initColorPalette needs vdbColorRv to be bound.
        rootView = LayoutInflater.from(activity).inflate(R.layout.view_draw_board, this, true);
        ButterKnife.bind(this, rootView);
        initColorPalette();
    }

    public EditText getVdbWaterEt() {
        return vdbWaterEt;
    }

    /**
     * 初始化调色板
     */
    public final void initColorPalette() {
        colorAdapter = new ColorAdapterRv();
        // The adapter's data is the list of color ints, shown left to right in the order they are
        // added below.
        vdbColorRv.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        vdbColorRv.setAdapter(colorAdapter);
        // The order of these twelve additions sets each color's position. setData and onEdit look
        // a sticker's color up by that position; when no swatch view comes back, their null checks
        // leave none marked.
        colorAdapter.addData(Color.parseColor("#ECEEED"));
        colorAdapter.addData(Color.parseColor("#6236FF"));
        colorAdapter.addData(Color.parseColor("#0091FF"));
        colorAdapter.addData(Color.parseColor("#32C5FF"));
        colorAdapter.addData(Color.parseColor("#44D7B6"));
        colorAdapter.addData(Color.parseColor("#6DD400"));
        colorAdapter.addData(Color.parseColor("#F7B500"));
        colorAdapter.addData(Color.parseColor("#FA6400"));
        colorAdapter.addData(Color.parseColor("#FF4E4E"));
        colorAdapter.addData(Color.parseColor("#FF3668"));
        colorAdapter.addData(Color.parseColor("#FF36C1"));
        colorAdapter.addData(Color.parseColor("#000000"));
        colorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Clearing the old mark first keeps at most one swatch selected.
                if (selectedColor != null) {
                    selectedColor.setSelect(false);
                }
                // The tapped row's ColorView is fetched, and its own background color is what gets
                // applied to the sticker.
                selectedColor = (ColorView) colorAdapter.getViewByPosition(position, R.id.colorView);
                selectedColor.setSelect(true);
                stickerView.setTextColor(selectedColor.getBackColor());
            }
        });
    }

    @OnClick({R.id.vdb_delete, R.id.vdb_keyboard_ll, R.id.vdb_color_ll, R.id.vdb_confirm})
    public void onClick(View v) {
        // One handler serves all four controls. The keyboard and color branches mirror each other:
        // each bolds its own tab label, shows its indicator, and shows either the text field or
        // the palette.
        int id = v.getId();
        if (id == R.id.vdb_delete) {//删除水印
            // Resets both the field and the sticker to the same placeholder. Once setData has
            // attached the watcher, setting the field also runs it.
            vdbWaterEt.setText("请输入水印");
            stickerView.setText("请输入水印");
        } else if (id == R.id.vdb_keyboard_ll) {//选择键盘
            vdbKeyboardTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            vdbColorTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            vdbKeyboardView.setVisibility(VISIBLE);
            vdbColorView.setVisibility(GONE);
            vdbWaterEt.setVisibility(VISIBLE);
            vdbColorRv.setVisibility(GONE);
        } else if (id == R.id.vdb_color_ll) {//选择调色板
            vdbColorTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            vdbKeyboardTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            vdbColorView.setVisibility(VISIBLE);
            vdbKeyboardView.setVisibility(GONE);
            vdbWaterEt.setVisibility(GONE);
            vdbColorRv.setVisibility(VISIBLE);
        } else if (id == R.id.vdb_confirm) {//确认
            // Confirm hides both the field and the palette, then asks the activity to show its add
            // button.
            vdbWaterEt.setVisibility(GONE);
            vdbColorRv.setVisibility(GONE);
            activity.showAddButton();
        }
    }

    /**
     * Null is ignored, so the previous sticker stays bound. Each call replaces the TextWatcher on
     * vdbWaterEt, so one watcher runs per keystroke.
     */
    public void setData(TextStickerView stickerView) {
        if (stickerView == null) return;
        this.stickerView = stickerView;
        // Finds the palette position of the sticker's current color, using the order set in
        // initColorPalette.
        int position = colorAdapter.getItemPosition(stickerView.getTextColor());
        ColorView view = (ColorView) colorAdapter.getViewByPosition(position, R.id.colorView);
        if (selectedColor != null) selectedColor.setSelect(false);
        selectedColor = view;
        if (view != null) {
            view.setSelect(true);
        }
        // The sticker receives a fresh EditText on each call, separate from vdbWaterEt.
        EditText editText = new EditText(activity);
        this.stickerView.setEditText(editText);

        if (waterWatcher != null) vdbWaterEt.removeTextChangedListener(waterWatcher);
        vdbWaterEt.addTextChangedListener(waterWatcher = new TextWatcher() {

            // lastText is captured in beforeTextChanged and read in afterTextChanged; the
            // selection is saved at the start of afterTextChanged.
            public int selectionStart;
            public int selectionEnd;
            public CharSequence lastText;


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastText = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                selectionStart = vdbWaterEt.getSelectionStart();
                selectionEnd = vdbWaterEt.getSelectionEnd();
                // Past 16 characters, a toast appears and the text from one before the cursor to
                // the selection end is deleted. For example, typing a 17th character with the
                // cursor at 17 gives delete(16, 17), which removes it.
                if (lastText.length() > 16/*输入的字数限制*/) {
                    Toast.makeText(BaseApplication.getContext(), String.format("最多只能输入%d字", 16/*输入的字数限制*/), Toast.LENGTH_SHORT).show();
                    editable.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    // The shortened buffer is set back into the field, and then the cursor
                    // position saved before the edit is applied again.
                    vdbWaterEt.setText(editable);
                    vdbWaterEt.setSelection(tempSelection);
                }
                // Every change, over the limit or not, ends by copying the field's trimmed text to
                // the sticker. The field is read on each call, so this follows any sticker that
                // onEdit switches to.
                DrawBoardView.this.stickerView.setText(vdbWaterEt.getText().toString().trim());
            }
        });

        // onDelete hides the panel before the activity removes the sticker; onEdit rebinds the
        // panel to the tapped sticker.
        this.stickerView.setOnEditClickListener(new TextStickerView.OnEditClickListener() {
            @Override
            public void onDelete(TextStickerView textStickerView) {
                activity.setDrawBoardVisible(false);
                activity.removeSticker(textStickerView);
            }

            @Override
            public void onEdit(View view) {
                // Rebinds without calling setData, so the watcher already attached serves this
                // sticker as well.
                DrawBoardView.this.stickerView = (TextStickerView) view;
                // Setting the field runs the watcher, which writes the same text, trimmed, back to
                // the newly bound sticker.
                vdbWaterEt.setText(DrawBoardView.this.stickerView.getmText());
                int colorPosition = colorAdapter.getItemPosition(DrawBoardView.this.stickerView.getTextColor());
                ColorView colorView = (ColorView) colorAdapter.getViewByPosition(colorPosition, R.id.colorView);
                if (selectedColor != null) selectedColor.setSelect(false);
                selectedColor = colorView;
                if (colorView != null) {
                    colorView.setSelect(true);
                }
                LogUtil.print("控件被点击了:" + DrawBoardView.this.stickerView.getmText() + "\n颜色值为：" + DrawBoardView.this.stickerView.getTextColor());
                // Opens the panel on the text tab, the same state the keyboard branch of onClick
                // produces, then asks the activity to show the panel.
                vdbKeyboardTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                vdbColorTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                vdbKeyboardView.setVisibility(VISIBLE);
                vdbColorView.setVisibility(GONE);
                vdbWaterEt.setVisibility(VISIBLE);
                vdbColorRv.setVisibility(GONE);
                activity.setDrawBoardVisible(true);
            }
        });
    }


}
