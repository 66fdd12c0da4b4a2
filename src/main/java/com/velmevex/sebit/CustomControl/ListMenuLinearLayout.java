/*
 * Builds its children from whichever setter was called last. Each builder removes all views first,
 * so only one menu style is shown at a time. Colors, separator size, indent and row height are
 * read in init and shared by every build, and setMenuItems can override the two colors. Student
 * grid items are registered in bottomMenuSubItemList by view id. Selection is two ids, previous
 * and current, which setItemTabbed and setItemChangeBackground move to switch highlights. Badge
 * updates find children by ids taken from MenuType or TeacherHomeMenuItem values and read counts
 * from BadgeCountManager.
 */
package com.velmevex.sebit.CustomControl;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.velmevex.sebit.Model.Enums.MenuType;
import com.velmevex.sebit.Model.Teacher.TeacherHomeMenuItem;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.BadgeCountManager;
import com.velmevex.sebit.Utils.DimentionManager;
import com.velmevex.sebit.Utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

/**
 * Vertical container that builds one of three menus: a list of rows with separators, a five-column
 * student grid, or teacher rows grouped by integer key. Clicks on grid items come back to onClick;
 * list rows report their MenuType straight to the listener.
 */
public class ListMenuLinearLayout extends LinearLayout implements View.OnClickListener {

    /**
     * Receives student selections, both from list rows and from setItemTabbed.
     */
    private OnItemSelectedListener listener;
    private int separatorColor;
    private int separatorHeight;
    private int leftMargin;
    private int bgColor;
    private int menuItemHeight;
    /**
     * Shared by the list and student-grid builders. onClick also uses a non-empty list to decide
     * that a click belongs to the student grid.
     */
    private ArrayList<MenuType> menuItems;
    private Map<Integer, ArrayList<TeacherHomeMenuItem>> teacherHomeMenuItems;

    /**
     * Hold the view ids of the previous and current grid selections, not positions. The old id
     * starts at -1 and the current id at 0.
     */
    private int navigationItemOldIndex = -1;
    private int navigationItemCurrentIndex;
    /**
     * Maps view id to student grid item and is filled only in createBottomMenuSubItem, so list and
     * teacher items are never highlighted through it.
     */
    private final HashMap<Integer, BottomNavigationSubMenuItemView> bottomMenuSubItemList = new HashMap<>();
    private Drawable bgDrawable;

    public ListMenuLinearLayout(Context context) {
        super(context);
        init(context);
    }

    public ListMenuLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ListMenuLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ListMenuLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);

        // Defaults used by createMenuItems unless the two-color setMenuItems overload replaces
        // them.
        bgColor = ContextCompat.getColor(context, R.color.OcolorViewBackground);
        separatorColor = ContextCompat.getColor(context, R.color.colorSeparator);
        leftMargin = DimentionManager.dpToPx(15);
        // getDimension returns pixels as a float, and the cast drops the fraction.
        separatorHeight = (int) this.getResources().getDimension(R.dimen.seperator_height);
        menuItemHeight = DimentionManager.dpToPx(49.5f);
    }

    public void setMenuItems(ArrayList<MenuType> menuItems, int bgColor,
                             int sepColor) {
        // Overwrites the fields, so these colors also apply to later list builds.
        this.bgColor = bgColor;
        this.separatorColor = sepColor;
        this.menuItems = menuItems;
        createMenuItems();
    }

    public void setMenuItems(ArrayList<MenuType> menuItems) {
        this.menuItems = menuItems;
        createMenuItems();
    }

    public void setNavigationBottomMenuItems(ArrayList<MenuType> menuItems) {
        this.menuItems = menuItems;
        createMenuGridItems();
    }

    /**
     * Map keys are row numbers, and each key becomes one horizontal row.
     */
    public void setTeacherHomeMenuItems(Map<Integer, ArrayList<TeacherHomeMenuItem>> items) {
        this.teacherHomeMenuItems = items;
        createTeacherMenuGridItems();
    }

    /**
     * Method to create and set the menu items
     */
    private void createMenuItems() {
        removeAllViews();
        setBackgroundColor(bgColor);

        Context context = getContext();

        // A list of 3 items gives: full-width separator, item, indented separator, item, indented
        // separator, item, full-width separator. An empty list gives only the two full-width
        // separators.
        createAndAddSeparator(context, 0);

        int size = this.menuItems.size();
        for (int index = 0; index < size; index++) {
            MenuType menuType = menuItems.get(index);
            boolean hasNext = (index + 1) < size;
            createMenuItem(context, menuType, hasNext);
        }

        createAndAddSeparator(context, 0);

    }

    private void createMenuGridItems() {
        removeAllViews();
        Context context = getContext();
        int size = this.menuItems.size();
        LinearLayout menuLayout = null;

        for (int index = 0; index < size; index++) {

            // A new row starts at every fifth item. 7 items give a row of 5 and a row of 2, and
            // since each item has weight 1, the last two each take half the width.
            if (index % 5 == 0) {
                menuLayout = new LinearLayout(context);
                menuLayout.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams menuLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
                        , LinearLayout.LayoutParams.WRAP_CONTENT);
                menuLayout.setLayoutParams(menuLayoutParams);
                addView(menuLayout);
            }

            // Index 0 always creates a row, so menuLayout is set before any item is added.
            if (menuLayout != null) {
                MenuType menuType = menuItems.get(index);
                createBottomMenuSubItem(context, menuType, menuLayout);
            }
        }
    }

    /**
     * Creating Teacher main tab Home Special Menu Items
     */
    private void createTeacherMenuGridItems() {
        removeAllViews();
        Context context = getContext();

        // The TreeSet sorts the keys ascending, so rows follow numeric key order whatever order
        // the map iterates in.
        for (Integer key : new TreeSet<>(teacherHomeMenuItems.keySet())) {
            LinearLayout menuLayout = createMenuLinearLayout(context);
            for (TeacherHomeMenuItem item : teacherHomeMenuItems.get(key)) {
                BottomNavigationSubMenuItemView menuItemView = createTeacherMenuItem(context, item, key);
                menuLayout.addView(menuItemView);
            }
            addView(menuLayout);
        }
    }

    /**
     * Create All Student Main Menu items
     */
    private void createBottomMenuSubItem(Context context, MenuType menuType, LinearLayout menuLayout) {
        BottomNavigationSubMenuItemView bottomNavigationSubMenuItemView = new BottomNavigationSubMenuItemView(context, menuType);
        bottomNavigationSubMenuItemView.setBottomNavigationMenuItemSettings();
        // Items are 90 dp tall on tablets and 75 dp otherwise. Weight 1 with MATCH_PARENT splits
        // the row width equally among the items.
        bottomNavigationSubMenuItemView.setLayoutParams(Utils.isTablet() ? new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                DimentionManager.dpToPx(90), 1.0f) :
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        DimentionManager.dpToPx(75), 1.0f));
        menuLayout.addView(bottomNavigationSubMenuItemView);
        bottomNavigationSubMenuItemView.setOnClickListener(this);
        // Keyed by the id the view reports after its setup. setItemTabbed and
        // setItemChangeBackground look items up by this same id.
        bottomMenuSubItemList.put(bottomNavigationSubMenuItemView.getId(), bottomNavigationSubMenuItemView);
    }

    private BottomNavigationSubMenuItemView createTeacherMenuItem(Context context, TeacherHomeMenuItem teacherMenuType, int row) {
        BottomNavigationSubMenuItemView bottomNavigationSubMenuItemView = new BottomNavigationSubMenuItemView(context, teacherMenuType);
        bottomNavigationSubMenuItemView.setTeacherMenuItemSettings(row);
        LinearLayout.LayoutParams linearLayoutParams;
        // Row 5 gets 10 px side and bottom margins, other rows 5 px side margins; setMargins takes
        // raw pixels, not dp.
        if (row != 5) {
            linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
            linearLayoutParams.setMargins(5, 0, 5, 0);
        } else {
            linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
            linearLayoutParams.setMargins(10, 0, 10, 10);
        }
        bottomNavigationSubMenuItemView.setLayoutParams(linearLayoutParams);
        // Teacher items go through onClick, which turns the view id back into a
        // TeacherHomeMenuItem.
        bottomNavigationSubMenuItemView.setOnClickListener(this);
        return bottomNavigationSubMenuItemView;
    }

    private LinearLayout createMenuLinearLayout(Context context) {
        LinearLayout menuLayout = new LinearLayout(context);
        menuLayout.setOrientation(LinearLayout.HORIZONTAL);
        menuLayout.setVerticalGravity(Gravity.CENTER);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
                , LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(DimentionManager.convertDpToPixel(10f), DimentionManager.convertDpToPixel(10f),
                DimentionManager.convertDpToPixel(10f), DimentionManager.convertDpToPixel(10f));
        menuLayout.setLayoutParams(layoutParams);
        return menuLayout;
    }

    private void createMenuItem(Context context, MenuType menuType, boolean createSeparator) {
        MenuItemView menuItem = new MenuItemView(context, menuType);
        menuItem.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, menuItemHeight));

        addView(menuItem);
        // List rows bypass onClick and the highlight state. The lambda reports its captured
        // menuType directly.
        menuItem.setOnClickListener(view -> {
            if (listener != null) {
                listener.onMenuItemSelected(menuType);
            }
        });

        // Separators go only between rows, indented by leftMargin. The last row gets none, and the
        // full-width bottom separator closes the list.
        if (createSeparator)
            createAndAddSeparator(context, leftMargin);
    }

    /**
     * Method to create and add a separator
     */
    private void createAndAddSeparator(Context context, int leftMargin) {
        View separator = new View(context);
        LinearLayout.LayoutParams separatorParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, separatorHeight);
        separatorParams.setMargins(leftMargin, 0, 0, 0);
        separator.setLayoutParams(separatorParams);
        separator.setBackgroundColor(separatorColor);
        addView(separator);
    }

    @Override
    public void onClick(View v) {
        // The path depends only on whether menuItems holds any item. If it does, the id goes to
        // setItemTabbed. If not, the id is used as an index into TeacherHomeMenuItem.values(), so
        // teacher item ids must equal their enum positions.
        if (null != menuItems && menuItems.size() > 0) {
            setItemTabbed(v.getId());
        } else {
            TeacherHomeMenuItem teacherMenuType = TeacherHomeMenuItem.values()[v.getId()];
            if (null != onTeacherMenuItemSelectedListener) {
                onTeacherMenuItemSelectedListener.onTeacherHomeMenuItemSelected(teacherMenuType);
            }
        }
    }

    /**
     * Set Menu Item Tab and Updated
     */
    public void setItemTabbed(int menuID) {
        // A NONE id leaves every piece of state unchanged.
        if (menuID == MenuType.NONE.getIntValue()) {
            return;
        }

        // Say HOME is current and LESSONS is tapped: old becomes HOME and current becomes LESSONS.
        // HOME is unhighlighted, LESSONS is highlighted and reported. If the id has no registered
        // item, current still moves, but nothing is highlighted or reported.
        navigationItemOldIndex = navigationItemCurrentIndex;
        navigationItemCurrentIndex = menuID;
        if (bottomMenuSubItemList.get(navigationItemOldIndex) != null) {
            bottomMenuSubItemList.get(navigationItemOldIndex).setBottomNavigationOnClickView(false);
        }

        if (bottomMenuSubItemList.get(navigationItemCurrentIndex) != null) {
            // Passes false because the ids were already moved above.
            setItemChangeBackground(navigationItemCurrentIndex, false);

            // Scans every MenuType and notifies the listener for each one whose int value equals
            // menuID.
            for (MenuType menuType : MenuType.values()) {
                if (menuType.getIntValue() == menuID && listener != null) {
                    listener.onMenuItemSelected(menuType);
                }
            }

        }
    }

    /**
     * Update and Change Selected Item Background
     */
    public void setItemChangeBackground(int menuID, boolean setSelected) {
        // Only HOME, LESSONS, TESTS, and SCHOOl (corporate users) or REVIEW (others) can be
        // highlighted. Any other id returns at once. So tapping, for example, MESSAGES in
        // setItemTabbed clears the old highlight, leaves none shown and still notifies the
        // listener.
        boolean isValid;
        if (AppPrefManager.isUserCorp()) {
            isValid = menuID == MenuType.HOME.getIntValue() || menuID == MenuType.LESSONS.getIntValue() || menuID == MenuType.TESTS.getIntValue() ||
                    menuID == MenuType.SCHOOl.getIntValue();
        } else {
            isValid = menuID == MenuType.HOME.getIntValue() || menuID == MenuType.LESSONS.getIntValue() || menuID == MenuType.TESTS.getIntValue() ||
                    menuID == MenuType.REVIEW.getIntValue();
        }
        if (menuID == MenuType.NONE.getIntValue() || !isValid) {
            return;
        }

        // With true, callers can select an item without a click, moving the ids the same way
        // setItemTabbed does.
        if (setSelected) {
            navigationItemOldIndex = navigationItemCurrentIndex;
            navigationItemCurrentIndex = menuID;
        }

        if (bottomMenuSubItemList.get(navigationItemOldIndex) != null) {
            bottomMenuSubItemList.get(navigationItemOldIndex).setBottomNavigationOnClickView(false);
        }

        if (bottomMenuSubItemList.get(menuID) != null) {
            bottomMenuSubItemList.get(menuID).setBottomNavigationOnClickView(true);
        }
    }


    /**
     * Set the Listener
     */
    public void setListener(OnItemSelectedListener listener) {
        // May be null, because every use checks before calling it.
        this.listener = listener;
    }

    /**
     * MenuItemSelectedListener interface
     */
    public interface OnItemSelectedListener {
        void onMenuItemSelected(MenuType menuType);
    }

    /**
     * Setting Teacher Menu Item Selected Listener
     */
    public void setTeacherMenuListener(OnTeacherMenuItemSelectedListener onSelectedListener) {
        this.onTeacherMenuItemSelectedListener = onSelectedListener;
    }

    /**
     * Listener For Teacher Menu
     */
    public interface OnTeacherMenuItemSelectedListener {
        void onTeacherHomeMenuItemSelected(TeacherHomeMenuItem menuType);
    }

    private OnTeacherMenuItemSelectedListener onTeacherMenuItemSelectedListener;

    /**
     * Updating Teacher Message Badge Count
     */
    public void updateTeacherMenuBadge() {
        // findViewById searches this layout's descendants for an id equal to the enum's int value.
        // If the teacher grid is not built, the lookup returns null and nothing happens.
        BottomNavigationSubMenuItemView messageView = findViewById(TeacherHomeMenuItem.MESSAGES.getIntValue());
        if (null != messageView) {
            messageView.updateBadgeCount(BadgeCountManager.getManager().getMessageCount());
        }
    }

    /**
     * Update Student Bottom Menu Badge Count
     */
    public void updateBottomNavigationBadge() {
        // Three independent lookups; each badge is skipped when its view is not among the current
        // children.
        BottomNavigationSubMenuItemView messageView = findViewById(MenuType.MESSAGES.getIntValue());
        if (null != messageView) {
            messageView.updateBadgeCount(BadgeCountManager.getManager().getMessageCount());
        }
        BottomNavigationSubMenuItemView notificationView = findViewById(MenuType.NOTIFICATIONS.getIntValue());
        if (null != notificationView) {
            notificationView.updateBadgeCount(BadgeCountManager.getManager().getNotificationCount());
        }
        BottomNavigationSubMenuItemView schoolView = findViewById(MenuType.SCHOOl.getIntValue());
        if (null != schoolView) {
            schoolView.updateBadgeCount(BadgeCountManager.getManager().getFromSchoolCount());
        }
    }
}
