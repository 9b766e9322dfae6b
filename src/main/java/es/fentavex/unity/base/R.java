package es.fentavex.unity.base;

public final class R {
    public static final class id {
        public static final int action0=0x7f0f0124;
        public static final int action_container=0x7f0f0121;
        public static final int action_divider=0x7f0f0128;
        public static final int action_image=0x7f0f0122;
        public static final int action_text=0x7f0f0123;
        public static final int actions=0x7f0f0131;
        public static final int async=0x7f0f003d;
        public static final int blocking=0x7f0f003e;
        public static final int cancel_action=0x7f0f0125;
        public static final int chronometer=0x7f0f012d;
        public static final int end_padder=0x7f0f0133;
        public static final int forever=0x7f0f003f;
        public static final int icon=0x7f0f006a;
        public static final int icon_group=0x7f0f0132;
        public static final int info=0x7f0f012e;
        public static final int italic=0x7f0f0040;
        public static final int line1=0x7f0f0006;
        public static final int line3=0x7f0f0007;
        public static final int media_actions=0x7f0f0127;
        public static final int normal=0x7f0f0014;
        public static final int notification_background=0x7f0f012f;
        public static final int notification_main_column=0x7f0f012a;
        public static final int notification_main_column_container=0x7f0f0129;
        public static final int right_icon=0x7f0f0130;
        public static final int right_side=0x7f0f012b;
        public static final int status_bar_latest_event_content=0x7f0f0126;
        public static final int tag_transition_group=0x7f0f000b;
        public static final int text=0x7f0f000c;
        public static final int text2=0x7f0f000d;
        public static final int time=0x7f0f012c;
        public static final int title=0x7f0f0010;
    }
    public static final class attr {
        public static final int font=0x7f0100f1;
        public static final int fontProviderAuthority=0x7f0100ea;
        public static final int fontProviderCerts=0x7f0100ed;
        public static final int fontProviderFetchStrategy=0x7f0100ee;
        public static final int fontProviderFetchTimeout=0x7f0100ef;
        public static final int fontProviderPackage=0x7f0100eb;
        public static final int fontProviderQuery=0x7f0100ec;
        public static final int fontStyle=0x7f0100f0;
        public static final int fontWeight=0x7f0100f2;
    }
    public static final class bool {
        public static final int abc_action_bar_embed_tabs=0x7f0c0001;
    }
    public static final class color {
        public static final int notification_action_color_filter=0x7f0e0000;
        public static final int notification_icon_bg_color=0x7f0e00b4;
        public static final int notification_material_background_media_default_color=0x7f0e00b5;
        public static final int primary_text_default_material_dark=0x7f0e00ba;
        public static final int ripple_material_light=0x7f0e00bf;
        public static final int secondary_text_default_material_dark=0x7f0e00c0;
        public static final int secondary_text_default_material_light=0x7f0e00c1;
    }
    public static final class dimen {
        public static final int compat_button_inset_horizontal_material=0x7f0a0072;
        public static final int compat_button_inset_vertical_material=0x7f0a0073;
        public static final int compat_button_padding_horizontal_material=0x7f0a0074;
        public static final int compat_button_padding_vertical_material=0x7f0a0075;
        public static final int compat_control_corner_material=0x7f0a0076;
        public static final int notification_action_icon_size=0x7f0a00b9;
        public static final int notification_action_text_size=0x7f0a00ba;
        public static final int notification_big_circle_margin=0x7f0a00bb;
        public static final int notification_content_margin_start=0x7f0a001d;
        public static final int notification_large_icon_height=0x7f0a00bc;
        public static final int notification_large_icon_width=0x7f0a00bd;
        public static final int notification_main_column_padding_top=0x7f0a001e;
        public static final int notification_media_narrow_margin=0x7f0a001f;
        public static final int notification_right_icon_size=0x7f0a00be;
        public static final int notification_right_side_padding_top=0x7f0a001b;
        public static final int notification_small_icon_background_padding=0x7f0a00bf;
        public static final int notification_small_icon_size_as_large=0x7f0a00c0;
        public static final int notification_subtext_size=0x7f0a00c1;
        public static final int notification_top_pad=0x7f0a00c2;
        public static final int notification_top_pad_large_text=0x7f0a00c3;
    }
    public static final class drawable {
        public static final int notification_action_background=0x7f0200c8;
        public static final int notification_bg=0x7f0200c9;
        public static final int notification_bg_low=0x7f0200ca;
        public static final int notification_bg_low_normal=0x7f0200cb;
        public static final int notification_bg_low_pressed=0x7f0200cc;
        public static final int notification_bg_normal=0x7f0200cd;
        public static final int notification_bg_normal_pressed=0x7f0200ce;
        public static final int notification_icon_background=0x7f0200cf;
        public static final int notification_template_icon_bg=0x7f0200dc;
        public static final int notification_template_icon_low_bg=0x7f0200dd;
        public static final int notification_tile_bg=0x7f0200d0;
        public static final int notify_panel_notification_icon_bg=0x7f0200d3;
    }
    public static final class integer {
        public static final int cancel_button_image_alpha=0x7f0d0005;
        public static final int status_bar_notification_info_maxnum=0x7f0d000f;
    }
    public static final class layout {
        public static final int notification_action=0x7f030066;
        public static final int notification_action_tombstone=0x7f030067;
        public static final int notification_media_action=0x7f030068;
        public static final int notification_media_cancel_action=0x7f030069;
        public static final int notification_template_big_media=0x7f03006a;
        public static final int notification_template_big_media_custom=0x7f03006b;
        public static final int notification_template_big_media_narrow=0x7f03006c;
        public static final int notification_template_big_media_narrow_custom=0x7f03006d;
        public static final int notification_template_custom_big=0x7f03006e;
        public static final int notification_template_icon_group=0x7f03006f;
        public static final int notification_template_lines_media=0x7f030070;
        public static final int notification_template_media=0x7f030071;
        public static final int notification_template_media_custom=0x7f030072;
        public static final int notification_template_part_chronometer=0x7f030073;
        public static final int notification_template_part_time=0x7f030074;
    }
    public static final class string {
        public static final int accept_permission_exit_button=0x7f0800d0;
        public static final int accept_permission_get_accounts_message=0x7f0800d1;
        public static final int accept_permission_get_accounts_title=0x7f0800d2;
        public static final int accept_permission_read_write_message=0x7f0800d3;
        public static final int accept_permission_read_write_title=0x7f0800d4;
        public static final int accept_permissions_message=0x7f0800d5;
        public static final int accept_permissions_settings_message=0x7f0800d6;
        public static final int accept_permissions_settings_title=0x7f0800d7;
        public static final int accept_permissions_title=0x7f0800d8;
        public static final int status_bar_notification_info_overflow=0x7f08003b;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f0b000d;
        public static final int AppTheme=0x7f0b00bb;
        public static final int TextAppearance_Compat_Notification=0x7f0b0098;
        public static final int TextAppearance_Compat_Notification_Info=0x7f0b0099;
        public static final int TextAppearance_Compat_Notification_Info_Media=0x7f0b009a;
        public static final int TextAppearance_Compat_Notification_Line2=0x7f0b0130;
        public static final int TextAppearance_Compat_Notification_Line2_Media=0x7f0b0131;
        public static final int TextAppearance_Compat_Notification_Media=0x7f0b009b;
        public static final int TextAppearance_Compat_Notification_Time=0x7f0b009c;
        public static final int TextAppearance_Compat_Notification_Time_Media=0x7f0b009d;
        public static final int TextAppearance_Compat_Notification_Title=0x7f0b009e;
        public static final int TextAppearance_Compat_Notification_Title_Media=0x7f0b009f;
        public static final int Widget_Compat_NotificationActionContainer=0x7f0b00a0;
        public static final int Widget_Compat_NotificationActionText=0x7f0b00a1;
    }
    public static final class styleable {
        public static final int[] FontFamily={
        	0x7f0100ea, 0x7f0100eb, 0x7f0100ec, 0x7f0100ed,
        	0x7f0100ee, 0x7f0100ef
        };
        public static final int[] FontFamilyFont={
        	0x01010532, 0x01010533, 0x0101053f, 0x7f0100f0,
        	0x7f0100f1, 0x7f0100f2
        };
        public static final int FontFamily_fontProviderAuthority=0;
        public static final int FontFamily_fontProviderCerts=3;
        public static final int FontFamily_fontProviderFetchStrategy=4;
        public static final int FontFamily_fontProviderFetchTimeout=5;
        public static final int FontFamily_fontProviderPackage=1;
        public static final int FontFamily_fontProviderQuery=2;
        public static final int FontFamilyFont_android_font=0;
        public static final int FontFamilyFont_android_fontStyle=2;
        public static final int FontFamilyFont_android_fontWeight=1;
        public static final int FontFamilyFont_font=4;
        public static final int FontFamilyFont_fontStyle=3;
        public static final int FontFamilyFont_fontWeight=5;
    }
    public static final class xml {
        public static final int provider_paths_base=0x7f060001;
    }
}
