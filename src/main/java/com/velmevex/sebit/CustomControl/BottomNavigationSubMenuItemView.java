/*
 * Builds one menu cell (font icon, title, numeric badge) for either the bottom navigation bar or
 * the teacher home grid, choosing the layout by which typed constructor is used. Only the MenuType
 * and TeacherHomeMenuItem constructors inflate a layout and bind the child views; the other four
 * leave them null, so the setters here need a view built by one of the typed ones. After
 * construction the owner calls setBottomNavigationMenuItemSettings or setTeacherMenuItemSettings
 * to size and place the badge, then updateBadgeCount and setBottomNavigationOnClickView as state
 * changes.
 */
package com.velmevex.sebit.CustomControl;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Constraints;
import androidx.core.content.ContextCompat;

import com.velmevex.sebit.Model.Enums.MenuType;
import com.velmevex.sebit.Model.Teacher.TeacherHomeMenuItem;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.DimentionManager;
import com.velmevex.sebit.Utils.Utils;
import com.velmevex.sebit.Utils.UtilsKotlin;

public class BottomNavigationSubMenuItemView extends ConstraintLayout {

    private VelmevexFontImageView mIcon;
    private TextView mTitle, mBadge;
    private ConstraintLayout itemSubBg;

    /**
     * Screen width and badge size in pixels, filled only by the MenuType initialisation; after the
     * teacher initialisation badgeWidthPixel stays 0.
     */
    int screenPixel = 0;
    int badgeWidthPixel = 0;
    int iconWidth = 0;


    public BottomNavigationSubMenuItemView(Context context) {
        super(context);
    }

    public BottomNavigationSubMenuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomNavigationSubMenuItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BottomNavigationSubMenuItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public BottomNavigationSubMenuItemView(Context context, MenuType menuType) {
        super(context);
        initViews(context, menuType);
    }

    public BottomNavigationSubMenuItemView(Context context, TeacherHomeMenuItem menuType) {
        super(context);
        initViews(context, menuType);
    }

    private void initViews(Context context, MenuType menuType) {
        LayoutInflater.from(context).inflate(R.layout.layout_bottom_navigation_sub_menu_list_item, this, true);

        // The view id is the menu item's int value, so a parent can find a cell with findViewById
        // by its menu type.
        setId(menuType.getIntValue());

        screenPixel = getResources().getDisplayMetrics().widthPixels;
        badgeWidthPixel = DimentionManager.dpToPx(20);

        if (Utils.isTablet())
            iconWidth = (screenPixel / 8) - DimentionManager.dpToPx(10);
        else
            iconWidth = (screenPixel / 5) - DimentionManager.dpToPx(10);


        mIcon = findViewById(R.id.mIcon);
        mTitle = findViewById(R.id.mTitle);
        mBadge = findViewById(R.id.mBadge);
        itemSubBg = findViewById(R.id.itemConstraint);

        mTitle.setText(menuType.getTitle());
        mIcon.setFontIcon(menuType.getIcon());
    }

    private void initViews(Context context, TeacherHomeMenuItem menuType) {
        LayoutInflater.from(context).inflate(R.layout.layout_teacher_home_menu_item, this, true);

        setId(menuType.getIntValue());

        mIcon = findViewById(R.id.mIcon);
        mTitle = findViewById(R.id.mTitle);
        mBadge = findViewById(R.id.mBadge);
        itemSubBg = findViewById(R.id.itemConstraint);
        ConstraintLayout itemBg = findViewById(R.id.itemBg);

        mTitle.setText(menuType.getTitle());
        mIcon.setFontIcon(menuType.getIcon());
    }


    /**
     * true marks the cell active, with the active drawable and the primary variant color shared by
     * icon tint and title; false clears the background and uses the emphasis text color for both.
     */
    public void setBottomNavigationOnClickView(boolean bool){
        if(bool){
            setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bg_navigation_item_active));

            int color = UtilsKotlin.Companion.getColorFromAttr(getContext(),R.attr.color_primary_variant_2);

            mIcon.setTintStateList(ColorStateList.valueOf(color));
            mTitle.setTextColor(color);
        }
        else{
            setBackgroundColor(Color.TRANSPARENT);

            int color = UtilsKotlin.Companion.getColorFromAttr(getContext(),R.attr.color_primary_text_emphasis_variant_2);

            mIcon.setTintStateList(ColorStateList.valueOf(color));
            mTitle.setTextColor(color);
        }
    }

    /**
     * videoListWhat picks the divisor of the screen width: 1 and 2 divide by 2, 3 by 3, 4 and
     * anything else by 4, and tablets add one. Example on a phone 1080 px wide with value 3: width
     * = 1080 / 3 = 360, and if dpToPx(25) is 75 the inner background becomes a 285 x 285 square;
     * on a tablet the divisor is 4, width is 270 and the background fills the width at 195 high.
     */
    public void setTeacherMenuItemSettings(int videoListWhat){
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int width=0, itemSizePx=0;

        switch (videoListWhat){
            case 1:case 2:
                int horizontalSpaceMultipler = Utils.isTablet() ? 1:0;
                int horizontalSpace = 2;
                width = screenWidth / (horizontalSpace + horizontalSpaceMultipler);
                itemSizePx = DimentionManager.dpToPx(30);
                mTitle.setTextSize(18);
                itemSubBg.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bg_teacher_home_menu_item_v1));
                break;
            case 3:
                horizontalSpaceMultipler = Utils.isTablet() ? 1:0;
                horizontalSpace = 3;
                width = screenWidth / (horizontalSpace + horizontalSpaceMultipler);
                itemSizePx = DimentionManager.dpToPx(25);
                mTitle.setTextSize(13);
                itemSubBg.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bg_teacher_home_menu_item_v2));
                break;
            case 4:
                horizontalSpaceMultipler = Utils.isTablet() ? 1:0;
                horizontalSpace = 4;
                width = screenWidth / (horizontalSpace + horizontalSpaceMultipler);
                itemSizePx = DimentionManager.dpToPx(20);
                mTitle.setTextSize(10);
                itemSubBg.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bg_teacher_home_menu_item_v2));
                break;
            default:
                horizontalSpaceMultipler = Utils.isTablet() ? 1:0;
                horizontalSpace = 4;
                width = screenWidth / (horizontalSpace + horizontalSpaceMultipler);
                itemSizePx = DimentionManager.dpToPx(30);
                mTitle.setTextSize(10);
                // Unlike the other cases this sets the whole cell's background, not itemSubBg, and
                // hides the badge.
                setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bg_teacher_home_menu_item_v2));
                mBadge.setVisibility(GONE);
        }

        LayoutParams subBgParams;

        // Tablets stretch the inner background across the cell with 5 px side margins; phones keep
        // it square. Either way its height is the column width minus itemSizePx.
        if(Utils.isTablet()) {
            subBgParams = new Constraints.LayoutParams(LayoutParams.MATCH_PARENT, width-itemSizePx);
            subBgParams.setMargins(5,0,5,0);
        }
        else
            subBgParams = new Constraints.LayoutParams(width-itemSizePx, width-itemSizePx);

        // Constraining all four sides to the parent centres the inner background in the cell.
        subBgParams.startToStart = LayoutParams.PARENT_ID;
        subBgParams.endToEnd = LayoutParams.PARENT_ID;
        subBgParams.topToTop = LayoutParams.PARENT_ID;
        subBgParams.bottomToBottom = LayoutParams.PARENT_ID;
        itemSubBg.setLayoutParams(subBgParams);

        // The badge is an itemSizePx square pinned to the cell's top-end corner.
        LayoutParams badgeLayoutParam = new Constraints.LayoutParams(itemSizePx, itemSizePx);
        badgeLayoutParam.endToEnd = LayoutParams.PARENT_ID;
        badgeLayoutParam.topToTop = LayoutParams.PARENT_ID;
        mBadge.setLayoutParams(badgeLayoutParam);
    }

    public void setBottomNavigationMenuItemSettings(){
        // The badge is a badgeWidthPixel square (20 dp) anchored to the top-end corner of
        // itemSubBg rather than of the cell; tablets add a 50 px right margin.
        LayoutParams badgeCountLayoutParam = new Constraints.LayoutParams(badgeWidthPixel,badgeWidthPixel);
        badgeCountLayoutParam.endToEnd = itemSubBg.getId();
        badgeCountLayoutParam.topToTop = itemSubBg.getId();

        if(Utils.isTablet())
            badgeCountLayoutParam.setMargins(0,0,50,0);

        mBadge.setLayoutParams(badgeCountLayoutParam);
    }

    public void updateBadgeCount(int badgeCount){
        // Zero hides the badge; any other value, negative included, is shown as plain text.
        if(badgeCount == 0)
            mBadge.setVisibility(GONE);
        else {
            mBadge.setVisibility(VISIBLE);
            mBadge.setText(String.valueOf(badgeCount));
        }
    }
}
