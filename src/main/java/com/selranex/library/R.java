package com.selranex.library;

public final class R {

    private R() {
    }

    public static final class drawable {

        private drawable() {
        }

        public static final int corner_bg = 2131230893;
        public static final int selector_button = 2131230998;

    }

    public static final class id {

        private id() {
        }

        public static final int button = 2131296378;
        public static final int divider = 2131296492;
        public static final int message = 2131296729;

    }

    public static final class layout {

        private layout() {
        }

        public static final int xtoast_bottom = 2131493093;
        public static final int xtoast_normal = 2131493094;

    }

    public static final class string {

        private string() {
        }

        public static final int app_name = 2131820571;

    }
}
