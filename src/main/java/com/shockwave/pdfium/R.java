package com.shockwave.pdfium;

public final class R {
    private R(){
    }
    public static final class attr {
        public static final int font=0x7f0402a5;
        public static final int fontProviderAuthority=0x7f0402a7;
        public static final int fontProviderCerts=0x7f0402a8;
        public static final int fontProviderFetchStrategy=0x7f0402a9;
        public static final int fontProviderFetchTimeout=0x7f0402aa;
        public static final int fontProviderPackage=0x7f0402ab;
        public static final int fontProviderQuery=0x7f0402ac;
        public static final int fontStyle=0x7f0402ae;
        public static final int fontWeight=0x7f0402b0;
        private attr(){
        }
    }
    public static final class bool {
        public static final int abc_action_bar_embed_tabs=0x7f050000;
        private bool(){
        }
    }
    public static final class color {
        public static final int notification_action_color_filter=0x7f06032a;
        public static final int notification_icon_bg_color=0x7f06032b;
        public static final int notification_material_background_media_default_color=0x7f06032c;
        public static final int primary_text_default_material_dark=0x7f06033a;
        public static final int ripple_material_light=0x7f060342;
        public static final int secondary_text_default_material_dark=0x7f060345;
        public static final int secondary_text_default_material_light=0x7f060346;
        private color(){
        }
    }
    public static final class dimen {
        public static final int compat_button_inset_horizontal_material=0x7f070310;
        public static final int compat_button_inset_vertical_material=0x7f070311;
        public static final int compat_button_padding_horizontal_material=0x7f070312;
        public static final int compat_button_padding_vertical_material=0x7f070313;
        public static final int compat_control_corner_material=0x7f070314;
        public static final int notification_action_icon_size=0x7f070568;
        public static final int notification_action_text_size=0x7f070569;
        public static final int notification_big_circle_margin=0x7f07056a;
        public static final int notification_content_margin_start=0x7f07056b;
        public static final int notification_large_icon_height=0x7f07056c;
        public static final int notification_large_icon_width=0x7f07056d;
        public static final int notification_main_column_padding_top=0x7f07056e;
        public static final int notification_media_narrow_margin=0x7f07056f;
        public static final int notification_right_icon_size=0x7f070570;
        public static final int notification_right_side_padding_top=0x7f070571;
        public static final int notification_small_icon_background_padding=0x7f070572;
        public static final int notification_small_icon_size_as_large=0x7f070573;
        public static final int notification_subtext_size=0x7f070574;
        public static final int notification_top_pad=0x7f070575;
        public static final int notification_top_pad_large_text=0x7f070576;
        private dimen(){
        }
    }
    public static final class drawable {
        public static final int notification_action_background=0x7f08033b;
        public static final int notification_bg=0x7f08033c;
        public static final int notification_bg_low=0x7f08033d;
        public static final int notification_bg_low_normal=0x7f08033e;
        public static final int notification_bg_low_pressed=0x7f08033f;
        public static final int notification_bg_normal=0x7f080340;
        public static final int notification_bg_normal_pressed=0x7f080341;
        public static final int notification_icon_background=0x7f080342;
        public static final int notification_template_icon_bg=0x7f080343;
        public static final int notification_template_icon_low_bg=0x7f080344;
        public static final int notification_tile_bg=0x7f080345;
        public static final int notify_panel_notification_icon_bg=0x7f080346;
        private drawable(){
        }
    }
    public static final class id {
        public static final int action0=0x7f0a0039;
        public static final int action_container=0x7f0a004a;
        public static final int action_divider=0x7f0a004d;
        public static final int action_image=0x7f0a0057;
        public static final int action_text=0x7f0a0065;
        public static final int actions=0x7f0a0068;
        public static final int async=0x7f0a0099;
        public static final int blocking=0x7f0a00ad;
        public static final int cancel_action=0x7f0a011c;
        public static final int chronometer=0x7f0a0142;
        public static final int end_padder=0x7f0a0207;
        public static final int forever=0x7f0a026a;
        public static final int icon=0x7f0a02a7;
        public static final int icon_group=0x7f0a02ab;
        public static final int info=0x7f0a02e7;
        public static final int italic=0x7f0a02ef;
        public static final int line1=0x7f0a0342;
        public static final int line3=0x7f0a0343;
        public static final int media_actions=0x7f0a03bb;
        public static final int normal=0x7f0a0415;
        public static final int notification_background=0x7f0a0417;
        public static final int notification_main_column=0x7f0a0418;
        public static final int notification_main_column_container=0x7f0a0419;
        public static final int right_icon=0x7f0a049b;
        public static final int right_side=0x7f0a049c;
        public static final int status_bar_latest_event_content=0x7f0a051a;
        public static final int text=0x7f0a053f;
        public static final int text2=0x7f0a0540;
        public static final int time=0x7f0a056a;
        public static final int title=0x7f0a056b;
        private id(){
        }
    }
    public static final class integer {
        public static final int cancel_button_image_alpha=0x7f0b0004;
        public static final int status_bar_notification_info_maxnum=0x7f0b0040;
        private integer(){
        }
    }
    public static final class layout {
        public static final int notification_action=0x7f0d0133;
        public static final int notification_action_tombstone=0x7f0d0134;
        public static final int notification_media_action=0x7f0d0135;
        public static final int notification_media_cancel_action=0x7f0d0136;
        public static final int notification_template_big_media=0x7f0d0137;
        public static final int notification_template_big_media_custom=0x7f0d0138;
        public static final int notification_template_big_media_narrow=0x7f0d0139;
        public static final int notification_template_big_media_narrow_custom=0x7f0d013a;
        public static final int notification_template_custom_big=0x7f0d013b;
        public static final int notification_template_icon_group=0x7f0d013c;
        public static final int notification_template_lines_media=0x7f0d013d;
        public static final int notification_template_media=0x7f0d013e;
        public static final int notification_template_media_custom=0x7f0d013f;
        public static final int notification_template_part_chronometer=0x7f0d0140;
        public static final int notification_template_part_time=0x7f0d0141;
        private layout(){
        }
    }
    public static final class string {
        public static final int status_bar_notification_info_overflow=0x7f1303cf;
        private string(){
        }
    }
    public static final class style {
        public static final int TextAppearance_Compat_Notification=0x7f14025b;
        public static final int TextAppearance_Compat_Notification_Info=0x7f14025c;
        public static final int TextAppearance_Compat_Notification_Info_Media=0x7f14025d;
        public static final int TextAppearance_Compat_Notification_Line2=0x7f14025e;
        public static final int TextAppearance_Compat_Notification_Line2_Media=0x7f14025f;
        public static final int TextAppearance_Compat_Notification_Media=0x7f140260;
        public static final int TextAppearance_Compat_Notification_Time=0x7f140261;
        public static final int TextAppearance_Compat_Notification_Time_Media=0x7f140262;
        public static final int TextAppearance_Compat_Notification_Title=0x7f140263;
        public static final int TextAppearance_Compat_Notification_Title_Media=0x7f140264;
        public static final int Widget_Compat_NotificationActionContainer=0x7f1403d6;
        public static final int Widget_Compat_NotificationActionText=0x7f1403d7;
        private style(){
        }
    }
    public static final class styleable {
        public static final int FontFamilyFont_android_font=0x0000;
        public static final int FontFamilyFont_android_fontStyle=0x0002;
        public static final int FontFamilyFont_android_fontVariationSettings=0x0004;
        public static final int FontFamilyFont_android_fontWeight=0x0001;
        public static final int FontFamilyFont_android_ttcIndex=0x0003;
        public static final int FontFamilyFont_font=0x0005;
        public static final int FontFamilyFont_fontStyle=0x0006;
        public static final int FontFamilyFont_fontVariationSettings=0x0007;
        public static final int FontFamilyFont_fontWeight=0x0008;
        public static final int FontFamilyFont_ttcIndex=0x0009;
        public static final int[] FontFamily={
        0x7f0402a7, 0x7f0402a8, 0x7f0402a9, 0x7f0402aa, 0x7f0402ab, 0x7f0402ac, 
        0x7f0402ad};
        public static final int FontFamily_fontProviderAuthority=0x0000;
        public static final int FontFamily_fontProviderCerts=0x0001;
        public static final int FontFamily_fontProviderFetchStrategy=0x0002;
        public static final int FontFamily_fontProviderFetchTimeout=0x0003;
        public static final int FontFamily_fontProviderPackage=0x0004;
        public static final int FontFamily_fontProviderQuery=0x0005;
        public static final int FontFamily_fontProviderSystemFontFamily=0x0006;
        public static final int[] FontFamilyFont={
        0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f0402a5, 
        0x7f0402ae, 0x7f0402af, 0x7f0402b0, 0x7f04064b};
        private styleable(){
        }
    }
}
