package androidx.core;

public final class R {
  private R() {}

  public static final class attr {
    public static final int alpha = 0x7f030027;

    public static final int font = 0x7f0300e2;

    public static final int fontProviderAuthority = 0x7f0300e4;

    public static final int fontProviderCerts = 0x7f0300e5;

    public static final int fontProviderFetchStrategy = 0x7f0300e6;

    public static final int fontProviderFetchTimeout = 0x7f0300e7;

    public static final int fontProviderPackage = 0x7f0300e8;

    public static final int fontProviderQuery = 0x7f0300e9;

    public static final int fontStyle = 0x7f0300ea;

    public static final int fontVariationSettings = 0x7f0300eb;

    public static final int fontWeight = 0x7f0300ec;

    public static final int ttcIndex = 0x7f03025c;

    private attr() {}
  }

  public static final class color {
    public static final int notification_action_color_filter = 0x7f050198;

    public static final int notification_icon_bg_color = 0x7f050199;

    public static final int ripple_material_light = 0x7f0501a8;

    public static final int secondary_text_default_material_light = 0x7f0501aa;

    private color() {}
  }

  public static final class dimen {
    public static final int compat_button_inset_horizontal_material = 0x7f060052;

    public static final int compat_button_inset_vertical_material = 0x7f060053;

    public static final int compat_button_padding_horizontal_material = 0x7f060054;

    public static final int compat_button_padding_vertical_material = 0x7f060055;

    public static final int compat_control_corner_material = 0x7f060056;

    public static final int compat_notification_large_icon_max_height = 0x7f060057;

    public static final int compat_notification_large_icon_max_width = 0x7f060058;

    public static final int notification_action_icon_size = 0x7f0600ed;

    public static final int notification_action_text_size = 0x7f0600ee;

    public static final int notification_big_circle_margin = 0x7f0600ef;

    public static final int notification_content_margin_start = 0x7f0600f0;

    public static final int notification_large_icon_height = 0x7f0600f1;

    public static final int notification_large_icon_width = 0x7f0600f2;

    public static final int notification_main_column_padding_top = 0x7f0600f3;

    public static final int notification_media_narrow_margin = 0x7f0600f4;

    public static final int notification_right_icon_size = 0x7f0600f5;

    public static final int notification_right_side_padding_top = 0x7f0600f6;

    public static final int notification_small_icon_background_padding = 0x7f0600f7;

    public static final int notification_small_icon_size_as_large = 0x7f0600f8;

    public static final int notification_subtext_size = 0x7f0600f9;

    public static final int notification_top_pad = 0x7f0600fa;

    public static final int notification_top_pad_large_text = 0x7f0600fb;

    private dimen() {}
  }

  public static final class drawable {
    public static final int notification_action_background = 0x7f07015c;

    public static final int notification_bg = 0x7f07015d;

    public static final int notification_bg_low = 0x7f07015e;

    public static final int notification_bg_low_normal = 0x7f07015f;

    public static final int notification_bg_low_pressed = 0x7f070160;

    public static final int notification_bg_normal = 0x7f070161;

    public static final int notification_bg_normal_pressed = 0x7f070162;

    public static final int notification_icon_background = 0x7f070163;

    public static final int notification_template_icon_bg = 0x7f070164;

    public static final int notification_template_icon_low_bg = 0x7f070165;

    public static final int notification_tile_bg = 0x7f070166;

    public static final int notify_panel_notification_icon_bg = 0x7f070167;

    private drawable() {}
  }

  public static final class id {
    public static final int action_container = 0x7f080016;

    public static final int action_divider = 0x7f080018;

    public static final int action_image = 0x7f080019;

    public static final int action_text = 0x7f08001f;

    public static final int actions = 0x7f080020;

    public static final int async = 0x7f08002b;

    public static final int blocking = 0x7f080032;

    public static final int chronometer = 0x7f08004a;

    public static final int forever = 0x7f080096;

    public static final int icon = 0x7f0800ab;

    public static final int icon_group = 0x7f0800ac;

    public static final int info = 0x7f0800b5;

    public static final int italic = 0x7f0800be;

    public static final int line1 = 0x7f0800ca;

    public static final int line3 = 0x7f0800cb;

    public static final int normal = 0x7f080216;

    public static final int notification_background = 0x7f080217;

    public static final int notification_main_column = 0x7f080218;

    public static final int notification_main_column_container = 0x7f080219;

    public static final int right_icon = 0x7f080243;

    public static final int right_side = 0x7f080244;

    public static final int tag_transition_group = 0x7f08027b;

    public static final int tag_unhandled_key_event_manager = 0x7f08027c;

    public static final int tag_unhandled_key_listeners = 0x7f08027d;

    public static final int text = 0x7f080288;

    public static final int text2 = 0x7f080289;

    public static final int time = 0x7f080291;

    public static final int title = 0x7f080292;

    private id() {}
  }

  public static final class integer {
    public static final int status_bar_notification_info_maxnum = 0x7f090010;

    private integer() {}
  }

  public static final class layout {
    public static final int notification_action = 0x7f0b00c5;

    public static final int notification_action_tombstone = 0x7f0b00c6;

    public static final int notification_template_custom_big = 0x7f0b00cd;

    public static final int notification_template_icon_group = 0x7f0b00ce;

    public static final int notification_template_part_chronometer = 0x7f0b00d2;

    public static final int notification_template_part_time = 0x7f0b00d3;

    private layout() {}
  }

  public static final class string {
    public static final int status_bar_notification_info_overflow = 0x7f0d00fd;

    private string() {}
  }

  public static final class style {
    public static final int TextAppearance_Compat_Notification = 0x7f0e0123;

    public static final int TextAppearance_Compat_Notification_Info = 0x7f0e0124;

    public static final int TextAppearance_Compat_Notification_Line2 = 0x7f0e0126;

    public static final int TextAppearance_Compat_Notification_Time = 0x7f0e0129;

    public static final int TextAppearance_Compat_Notification_Title = 0x7f0e012b;

    public static final int Widget_Compat_NotificationActionContainer = 0x7f0e01d6;

    public static final int Widget_Compat_NotificationActionText = 0x7f0e01d7;

    private style() {}
  }

  public static final class styleable {
    public static final int ColorStateListItem_alpha = 2;

    public static final int ColorStateListItem_android_alpha = 1;

    public static final int ColorStateListItem_android_color = 0;

    public static final int FontFamilyFont_android_font = 0;

    public static final int FontFamilyFont_android_fontStyle = 2;

    public static final int FontFamilyFont_android_fontVariationSettings = 4;

    public static final int FontFamilyFont_android_fontWeight = 1;

    public static final int FontFamilyFont_android_ttcIndex = 3;

    public static final int FontFamilyFont_font = 5;

    public static final int FontFamilyFont_fontStyle = 6;

    public static final int FontFamilyFont_fontVariationSettings = 7;

    public static final int FontFamilyFont_fontWeight = 8;

    public static final int FontFamilyFont_ttcIndex = 9;

    public static final int FontFamily_fontProviderAuthority = 0;

    public static final int FontFamily_fontProviderCerts = 1;

    public static final int FontFamily_fontProviderFetchStrategy = 2;

    public static final int FontFamily_fontProviderFetchTimeout = 3;

    public static final int FontFamily_fontProviderPackage = 4;

    public static final int FontFamily_fontProviderQuery = 5;

    public static final int GradientColorItem_android_color = 0;

    public static final int GradientColorItem_android_offset = 1;

    public static final int GradientColor_android_centerColor = 7;

    public static final int GradientColor_android_centerX = 3;

    public static final int GradientColor_android_centerY = 4;

    public static final int GradientColor_android_endColor = 1;

    public static final int GradientColor_android_endX = 10;

    public static final int GradientColor_android_endY = 11;

    public static final int GradientColor_android_gradientRadius = 5;

    public static final int GradientColor_android_startColor = 0;

    public static final int GradientColor_android_startX = 8;

    public static final int GradientColor_android_startY = 9;

    public static final int GradientColor_android_tileMode = 6;

    public static final int GradientColor_android_type = 2;

    public static final int[] ColorStateListItem = {
      0x010101a5, 0x0101031f, 0x7f030027
    };

    public static final int[] GradientColorItem = {
      0x010101a5, 0x01010514
    };

    public static final int[] GradientColor = {
      0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2,
      0x010101a3, 0x010101a4, 0x01010201, 0x0101020b,
      0x01010510, 0x01010511, 0x01010512, 0x01010513
    };

    public static final int[] FontFamilyFont = {
      0x01010532, 0x01010533, 0x0101053f, 0x0101056f,
      0x01010570, 0x7f0300e2, 0x7f0300ea, 0x7f0300eb,
      0x7f0300ec, 0x7f03025c
    };

    public static final int[] FontFamily = {
      0x7f0300e4, 0x7f0300e5, 0x7f0300e6, 0x7f0300e7,
      0x7f0300e8, 0x7f0300e9
    };

    private styleable() {}
  }
}
