package com.cleveroad.adaptivetablelayout;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int cellMargin = 2130968824;
        public static int dragAndDropEnabled = 2130969071;
        public static int extraHeight = 2130969162;
        public static int fixedHeaders = 2130969182;
        public static int solidRowHeaders = 2130969857;

        private attr() {
        }
    }

    public static final class color {
        public static int shadow_end = 2131100597;
        public static int shadow_start = 2131100598;

        private color() {
        }
    }

    public static final class drawable {
        public static int shadow_bottom = 2131231445;
        public static int shadow_left = 2131231446;
        public static int shadow_right = 2131231447;
        public static int shadow_top = 2131231448;

        private drawable() {
        }
    }

    public static final class id {
        public static int tag_view_holder = 2131363415;

        private id() {
        }
    }

    public static final class styleable {
        public static int AdaptiveTableLayout_cellMargin;
        public static int[] AdaptiveTableLayout = {R.attr.cellMargin, R.attr.dragAndDropEnabled, R.attr.extraHeight, R.attr.fixedHeaders, R.attr.solidRowHeaders};
        public static int AdaptiveTableLayout_dragAndDropEnabled = 1;
        public static int AdaptiveTableLayout_extraHeight = 2;
        public static int AdaptiveTableLayout_fixedHeaders = 3;
        public static int AdaptiveTableLayout_solidRowHeaders = 4;

        private styleable() {
        }
    }
}
