/*
 * Builds one horizontal menu row from a MenuType: the MenuType constructor inflates the row
 * layout, sets the title and uses the type's int value as the view id, and updateBadgeCount then
 * shows or hides a count badge beside the title.
 */
package com.velmevex.sebit.CustomControl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velmevex.sebit.Model.Enums.MenuType;
import com.velmevex.sebit.R;

public class MenuItemView extends LinearLayout {
    private TextView tvBadge;

    public MenuItemView(Context context) {
        super(context);
    }

    /**
     * Only this constructor inflates the layout; views built with the other constructors have no
     * children and a null tvBadge.
     */
    public MenuItemView(Context context, MenuType menuType) {
        super(context);
        initViews(context, menuType);
    }

    public MenuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MenuItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MenuItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initViews(Context context, MenuType menuType) {
        LayoutInflater.from(context).inflate(R.layout.layout_other_menu_item, this, true);
        setOrientation(HORIZONTAL);
        tvBadge = findViewById(R.id.tvBadge);
        TextView tvTitle = findViewById(R.id.tvTitle);
        // The view id becomes the menu type's int value, so the type can be matched later through
        // getId().
        setId(menuType.getIntValue());
        tvTitle.setText(menuType.getTitle());
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * Zero hides the badge instead of showing "0"; any other value, negative ones included, is
     * shown as text, so 3 becomes "3". Requires a view built with the MenuType constructor.
     */
    public void updateBadgeCount(int badgeCount) {
        if (badgeCount == 0) {
            tvBadge.setVisibility(View.GONE);
        } else {
            tvBadge.setVisibility(View.VISIBLE);
            tvBadge.setText(String.valueOf(badgeCount));
        }
    }
}
