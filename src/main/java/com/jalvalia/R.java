package com.jalvalia;

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}

        public static final int ic_launcher = 2130771968;

    }

    public static final class string {
        private string() {}

        public static final int app_name = 2130968577;

    }

    public static final class style {
        private style() {}

        public static final int AppBaseTheme = 2131034112;
        public static final int AppTheme = 2131034113;

    }

}
