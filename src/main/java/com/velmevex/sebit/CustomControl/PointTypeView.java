/*
 * Shows one selectable point type as a row whose checkbox is labeled with the type's full name. It
 * mirrors the view's selected state onto both the checkbox and the row background.
 */
package com.velmevex.sebit.CustomControl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.velmevex.sebit.Model.MListGuidanceParametersResult;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.DimentionManager;

public class PointTypeView extends LinearLayout {
    private CheckBox checkBox;
    /**
     * Public and assignable, but changing it after construction does not relabel the checkbox,
     * because the text is set only in initView.
     */
    public MListGuidanceParametersResult.MPointType pointType;

    public PointTypeView(Context context) {
        super(context);

        initView(context);
    }

    public PointTypeView(Context context, MListGuidanceParametersResult.MPointType pointType) {
        super(context);

        this.pointType = pointType;

        initView(context);
    }

    public PointTypeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public PointTypeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    public PointTypeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initView(context);
    }

    /**
     * Reads pointType, so only the constructor that assigns it first can supply the label. The row
     * fills the width, wraps its height and leaves a 10 dp bottom margin.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_point_type_item, this, true);

        checkBox = findViewById(R.id.checkBox);

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, DimentionManager.dpToPx(10));

        setLayoutParams(params);

        checkBox.setText(pointType.getFullName());
    }

    /**
     * Selection sets both the checkbox tick and the background drawable in one call, so the row
     * and its checkbox stay in step when selection is changed from code.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);

        checkBox.setChecked(selected);
        setBackgroundResource(selected ? R.drawable.bg_point_type_selected : R.drawable.bg_point_type_default);
    }
}
