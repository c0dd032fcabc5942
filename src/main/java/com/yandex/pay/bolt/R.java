package com.yandex.pay.bolt;

public final class R {
  private R() {}

  public static final class array {
    private array() {}

    public static final int yandexpay_authsdk_scopes = 2130903042;
  }

  public static final class attr {
    private attr() {}

    public static final int ypay_button_type = 2130970001;

    public static final int ypay_color_scheme = 2130970002;

    public static final int ypay_corner_radius = 2130970003;
  }

  public static final class id {
    private id() {}

    public static final int by_theme = 2131361994;

    public static final int change_split_card_graph = 2131362014;

    public static final int check_out_web_view_graph = 2131362015;

    public static final int checkout = 2131362018;

    public static final int checkout_web_view = 2131362019;

    public static final int dark = 2131362066;

    public static final int light = 2131362286;

    public static final int pay = 2131362614;

    public static final int pay_authorized_graph = 2131362615;

    public static final int pay_graph = 2131362616;

    public static final int payment_graph = 2131362617;

    public static final int splash_graph = 2131362724;

    public static final int ypay_action_global_ypay_bindcard3dsfragment = 2131362886;

    public static final int ypay_action_global_ypay_onebuttonpaymentconfirm3dsfragment = 2131362890;

    public static final int ypay_action_global_ypay_onebuttonpaymentresultfragment = 2131362891;

    public static final int ypay_action_global_ypay_paymentconfirm3dsfragment = 2131362892;

    public static final int ypay_action_global_ypay_paymentloading = 2131362893;

    public static final int ypay_action_global_ypay_paymentresultfailfragment = 2131362894;

    public static final int ypay_action_global_ypay_paymentresultfragment = 2131362895;

    public static final int ypay_action_global_ypay_server_error_fragment = 2131362899;

    public static final int ypay_back_button = 2131362913;

    public static final int ypay_bank_logo = 2131362921;

    public static final int ypay_bindcard3dsfragment = 2131362924;

    public static final int ypay_button = 2131362935;

    public static final int ypay_cancel_button = 2131362936;

    public static final int ypay_change_split_card = 2131362982;

    public static final int ypay_change_split_card_description = 2131362983;

    public static final int ypay_change_split_card_title = 2131362984;

    public static final int ypay_checkoutwebviewfragment = 2131362985;

    public static final int ypay_deeplink_authorized = 2131363006;

    public static final int ypay_deeplink_change_split_card = 2131363012;

    public static final int ypay_deeplink_check_out_web_view_graph = 2131363013;

    public static final int ypay_deeplink_payment_graph = 2131363016;

    public static final int ypay_deeplink_splash_graph = 2131363017;

    public static final int ypay_imageview_door = 2131363052;

    public static final int ypay_login_button = 2131363068;

    public static final int ypay_login_onboarding_linear_layout = 2131363069;

    public static final int ypay_loginonboardingfragment = 2131363070;

    public static final int ypay_logo = 2131363071;

    public static final int ypay_main_title = 2131363075;

    public static final int ypay_onebuttonpaymentconfirm3dsfragment = 2131363080;

    public static final int ypay_onebuttonpaymentfragment = 2131363081;

    public static final int ypay_onebuttonpaymentresultfragment = 2131363082;

    public static final int ypay_pay_one_button_payment = 2131363087;

    public static final int ypay_pay_one_button_payment_graph_link = 2131363088;

    public static final int ypay_paymentconfirm3dsfragment = 2131363100;

    public static final int ypay_paymentfragment = 2131363101;

    public static final int ypay_paymentloadingfragment = 2131363102;

    public static final int ypay_paymentresultfailfragment = 2131363103;

    public static final int ypay_paymentresultfragment = 2131363104;

    public static final int ypay_splash_fragment = 2131363155;

    public static final int ypay_splash_server_error_fragment = 2131363156;

    public static final int ypay_submit_button = 2131363169;

    public static final int ypay_summary = 2131363172;
  }

  public static final class layout {
    private layout() {}

    public static final int ypay_fragment_change_split_card = 2131558667;

    public static final int ypay_fragment_checkout_web_view = 2131558669;

    public static final int ypay_fragment_login_onboarding = 2131558676;

    public static final int ypay_view_pay_button = 2131558742;
  }

  public static final class navigation {
    private navigation() {}

    public static final int ypay_change_split_card_graph = 2131820554;

    public static final int ypay_check_out_web_view_graph = 2131820555;

    public static final int ypay_pay_authorized_graph = 2131820559;

    public static final int ypay_pay_graph = 2131820560;

    public static final int ypay_pay_one_button_payment_graph = 2131820561;

    public static final int ypay_payment_graph = 2131820562;

    public static final int ypay_splash_graph = 2131820563;
  }

  public static final class styleable {
    private styleable() {}

    public static final int[] YPayButton = new int[] {
      2130970001, 2130970002, 2130970003, 2130970004
    };

    public static final int YPayButton_ypay_button_type = 0;

    public static final int YPayButton_ypay_color_scheme = 1;

    public static final int YPayButton_ypay_corner_radius = 2;

    public static final int YPayButton_ypay_has_outline_border = 3;
  }
}
