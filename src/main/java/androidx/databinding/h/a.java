/*
 * Declares a fixed table of named int constants with no methods or mutable state. Every value is
 * distinct and is meant to be read by name, not computed.
 */
package androidx.databinding.h;

/**
 * Each field is a static final int set from a literal, so it is a compile-time constant that the
 * Java compiler copies into every class reading it. A changed value here only reaches callers once
 * they are recompiled.
 */
public final class a {
    public static final int action_container = 2131427445;
    public static final int action_divider = 2131427447;
    public static final int action_image = 2131427451;
    public static final int action_text = 2131427457;
    public static final int actions = 2131427458;
    public static final int async = 2131427467;
    public static final int blocking = 2131427480;
    public static final int chronometer = 2131427525;
    public static final int dataBinding = 2131427599;
    public static final int forever = 2131427695;
    public static final int icon = 2131427732;
    public static final int icon_group = 2131427733;
    public static final int info = 2131427744;
    public static final int italic = 2131427752;
    public static final int line1 = 2131427809;
    public static final int line3 = 2131427810;
    public static final int normal = 2131427854;
    public static final int notification_background = 2131427855;
    public static final int notification_main_column = 2131427856;
    public static final int notification_main_column_container = 2131427857;
    public static final int right_icon = 2131427895;
    public static final int right_side = 2131427896;
    public static final int tag_transition_group = 2131427967;
    public static final int tag_unhandled_key_event_manager = 2131427968;
    public static final int tag_unhandled_key_listeners = 2131427969;
    public static final int text = 2131427971;
    public static final int text2 = 2131427972;
    public static final int time = 2131428003;
    public static final int title = 2131428004;
    /**
     * From here the entries break the ascending numeric order of those above, so values cannot be
     * assumed sorted by position; for example bottom, 2131427481, sits just after blocking,
     * 2131427480.
     */
    public static final int bottom = 2131427481;
    public static final int end = 2131427632;
    public static final int left = 2131427807;
    public static final int none = 2131427853;
    public static final int right = 2131427894;
    public static final int start = 2131427955;
    public static final int top = 2131428010;
}
