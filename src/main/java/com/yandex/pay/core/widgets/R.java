package com.yandex.pay.core.widgets;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static final int ypay_bg_switch_thumb = 2131231506;

    public static final int ypay_bg_switch_track = 2131231507;

    private drawable() {
    }
  }

  public static final class id {
    public static final int icon = 2131362218;

    public static final int ypayCardContainerMain = 2131362856;

    public static final int ypayCarouselCardLogo = 2131362857;

    public static final int ypayCarouselCardName = 2131362858;

    public static final int ypayCarouselCardNetworkWithLast4 = 2131362859;

    public static final int ypayCarouselSbp = 2131362860;

    public static final int ypayCarouselSbpBankName = 2131362861;

    public static final int ypayCarouselSbpCashback = 2131362862;

    public static final int ypayCarouselSbpContainerMain = 2131362863;

    public static final int ypayCarouselSbpLogo = 2131362864;

    public static final int ypayCarouselSbpTokenData = 2131362865;

    public static final int ypayPlusCardSmallBackground = 2131362866;

    public static final int ypayPlusCardSmallBadge = 2131362867;

    public static final int ypayPlusCardSmallContainerSubtitle = 2131362868;

    public static final int ypayPlusCardSmallData = 2131362869;

    public static final int ypayPlusCardSmallLogo = 2131362870;

    public static final int ypayPlusCardSmallSubtitle = 2131362871;

    public static final int ypayPlusCardSmallTitle = 2131362872;

    public static final int ypaySbpTokenBadgeCashback = 2131362873;

    public static final int ypaySbpTokenLogo = 2131362874;

    public static final int ypaySbpTokenRadioAccessory = 2131362875;

    public static final int ypaySbpTokenSubtitle = 2131362876;

    public static final int ypaySbpTokenTitle = 2131362877;

    public static final int ypayShimmerBalance = 2131362878;

    public static final int ypay_badge_image = 2131362918;

    public static final int ypay_badge_main_container = 2131362919;

    public static final int ypay_badge_text = 2131362920;

    public static final int ypay_card_info = 2131362942;

    public static final int ypay_card_logo = 2131362949;

    public static final int ypay_card_network_last4 = 2131362950;

    public static final int ypay_card_plus_button_text = 2131362952;

    public static final int ypay_card_plus_logo = 2131362953;

    public static final int ypay_card_plus_title = 2131362954;

    public static final int ypay_carousel_card_logo = 2131362962;

    public static final int ypay_cashback_badge = 2131362972;

    public static final int ypay_container_mainbutton = 2131362997;

    public static final int ypay_image_arrow_navigation = 2131363048;

    public static final int ypay_image_plus = 2131363049;

    public static final int ypay_linearlayout = 2131363064;

    public static final int ypay_plus_card_button = 2131363106;

    public static final int ypay_plus_card_container_main = 2131363107;

    public static final int ypay_plus_card_container_text = 2131363108;

    public static final int ypay_plus_card_radio_accessory_state = 2131363109;

    public static final int ypay_plus_card_subline_text = 2131363110;

    public static final int ypay_plus_new_card_data = 2131363111;

    public static final int ypay_plus_point_return_why = 2131363112;

    public static final int ypay_plus_points_return = 2131363113;

    public static final int ypay_radio_accessory_state = 2131363124;

    public static final int ypay_shimmer_balance = 2131363141;

    public static final int ypay_small_plus_card = 2131363150;

    public static final int ypay_textview = 2131363180;

    public static final int ypay_title_return = 2131363191;

    public static final int ypay_title_subtext = 2131363192;

    public static final int ypay_title_text = 2131363193;

    private id() {
    }
  }

  public static final class layout {
    public static final int ypay_badge_plus_points = 2131558652;

    public static final int ypay_base_bank_payment_token_delegate = 2131558653;

    public static final int ypay_base_card_delegate = 2131558654;

    public static final int ypay_carousel_bank_payment_token_delegate = 2131558655;

    public static final int ypay_carousel_card_delegate = 2131558656;

    public static final int ypay_carousel_new_card_delegate = 2131558657;

    public static final int ypay_carousel_plus_card_delegate = 2131558658;

    public static final int ypay_view_basement_plus = 2131558725;

    public static final int ypay_view_main_button = 2131558740;

    public static final int ypay_view_plus_card_big = 2131558744;

    public static final int ypay_view_plus_card_delegate = 2131558745;

    public static final int ypay_view_plus_card_small = 2131558746;

    private layout() {
    }
  }
}
