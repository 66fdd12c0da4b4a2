package androidx.recyclerview;

public final class R {

    public static final class attr {
        public static final int fastScrollEnabled = 2130969218;
        public static final int fastScrollHorizontalThumbDrawable = 2130969219;
        public static final int fastScrollHorizontalTrackDrawable = 2130969220;
        public static final int fastScrollVerticalThumbDrawable = 2130969221;
        public static final int fastScrollVerticalTrackDrawable = 2130969222;
        public static final int layoutManager = 2130969417;
        public static final int recyclerViewStyle = 2130969772;
        public static final int reverseLayout = 2130969780;
        public static final int spanCount = 2130969956;
        public static final int stackFromEnd = 2130969968;

        private attr() {
        }
    }

    public static final class dimen {
        public static final int fastscroll_default_thickness = 2131166130;
        public static final int fastscroll_margin = 2131166131;
        public static final int fastscroll_minimum_range = 2131166132;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131166153;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131166154;
        public static final int item_touch_helper_swipe_escape_velocity = 2131166155;

        private dimen() {
        }
    }

    public static final class id {
        public static final int item_touch_helper_previous_elevation = 2131363786;

        private id() {
        }
    }

    public static final class styleable {
        public static final int RecyclerView_android_clipToPadding = 1;
        public static final int RecyclerView_android_descendantFocusability = 2;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_fastScrollEnabled = 3;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7;
        public static final int RecyclerView_layoutManager = 8;
        public static final int RecyclerView_reverseLayout = 9;
        public static final int RecyclerView_spanCount = 10;
        public static final int RecyclerView_stackFromEnd = 11;
        public static final int[] RecyclerView = {16842948, 16842987, 16842993, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969417, 2130969780, 2130969956, 2130969968};

        private styleable() {
        }
    }

    private R() {
    }
}
