package android.support.v7.appcompat;

/**
 * Each constant holds a generated resource ID that must match the app's compiled resource table.
 * Because these are static final ints, callers inline the values at compile time, so changing one
 * here without rebuilding every caller leaves them using the old ID. The IDs do not follow
 * declaration order, so no ID should be worked out from a neighbour's value.
 */
public final class R {
    public static final class string {
        public static final int abc_action_bar_home_description = 2131230764;
        public static final int abc_action_bar_home_description_format = 2131230768;
        public static final int abc_action_bar_home_subtitle_description_format = 2131230769;
        public static final int abc_action_bar_up_description = 2131230765;
        public static final int abc_action_menu_overflow_description = 2131230766;
        public static final int abc_action_mode_done = 2131230763;
        public static final int abc_activity_chooser_view_see_all = 2131230777;
        public static final int abc_activitychooserview_choose_application = 2131230776;
        public static final int abc_capital_off = 2131230782;
        public static final int abc_capital_on = 2131230781;
        public static final int abc_search_hint = 2131230771;
        public static final int abc_searchview_description_clear = 2131230773;
        public static final int abc_searchview_description_query = 2131230772;
        public static final int abc_searchview_description_search = 2131230770;
        public static final int abc_searchview_description_submit = 2131230774;
        public static final int abc_searchview_description_voice = 2131230775;
        public static final int abc_shareactionprovider_share_with = 2131230779;
        public static final int abc_shareactionprovider_share_with_application = 2131230778;
        public static final int abc_toolbar_collapse_description = 2131230767;
        public static final int status_bar_notification_info_overflow = 2131230780;
    }
}
