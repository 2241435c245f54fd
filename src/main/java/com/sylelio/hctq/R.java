package com.sylelio.hctq;

public final class R {

    private R() {
        // Not for instantiation
    }

    public static final class id {

        private id() {
            // Not for instantiation
        }

        public static int ad_item_img1 = 0x7f080047;

        public static int ad_item_img2 = 0x7f080048;

        public static int ad_item_img3 = 0x7f080049;

        public static int ad_item_img4 = 0x7f08004a;

        public static int banner_layout = 0x7f08005c;

        public static int calendar = 0x7f08006a;

        public static int calendar_view = 0x7f08006b;

        public static int close = 0x7f080081;

        public static int content = 0x7f080089;

        public static int data_date = 0x7f080096;

        public static int data_lunarCalendar = 0x7f080097;

        public static int data_suit = 0x7f080098;

        public static int frame_container = 0x7f0800d6;

        public static int future_item_air = 0x7f0800d9;

        public static int future_item_date = 0x7f0800da;

        public static int future_item_img = 0x7f0800db;

        public static int future_item_temp = 0x7f0800dc;

        public static int future_item_weather = 0x7f0800dd;

        public static int future_item_wind = 0x7f0800de;

        public static int future_list = 0x7f0800df;

        public static int home = 0x7f0800ea;

        public static int info_city = 0x7f0800f8;

        public static int info_date = 0x7f0800f9;

        public static int info_item_air = 0x7f0800fa;

        public static int info_item_humidity = 0x7f0800fb;

        public static int info_item_wind = 0x7f0800fc;

        public static int info_temp = 0x7f0800fd;

        public static int info_weather = 0x7f0800fe;

        public static int info_weather_img = 0x7f0800ff;

        public static int login_privacy = 0x7f080116;

        public static int login_user = 0x7f080117;

        public static int main = 0x7f080119;

        public static int my = 0x7f080157;

        public static int submit = 0x7f0801d9;

        public static int tab_bar = 0x7f0801dd;

        public static int title = 0x7f0801fc;
    }

    public static final class layout {

        private layout() {
            // Not for instantiation
        }

        public static int activity_main = 0x7f0b001c;

        public static int activity_privacy_log = 0x7f0b001d;

        public static int activity_user_log = 0x7f0b001e;

        public static int activity_wel_come = 0x7f0b001f;

        public static int fragment_calendar = 0x7f0b0030;

        public static int fragment_home = 0x7f0b0031;

        public static int fragment_my = 0x7f0b0032;

        public static int future_item_layout = 0x7f0b0033;

        public static int user_agreement_dialog = 0x7f0b0081;
    }

    public static final class mipmap {

        private mipmap() {
            // Not for instantiation
        }

        public static int ic_launcher = 0x7f0e0000;

        public static int ic_launcher_foreground = 0x7f0e0001;

        public static int ic_launcher_round = 0x7f0e0002;
    }

    public static final class string {

        private string() {
            // Not for instantiation
        }

        public static int app_name = 0x7f11001c;

        public static int calendar_advisable = 0x7f110024;

        public static int calendar_calendar = 0x7f110025;

        public static int calendar_date = 0x7f110026;

        public static int future_item_air = 0x7f110030;

        public static int future_item_date = 0x7f110031;

        public static int future_item_temp = 0x7f110032;

        public static int future_item_weather = 0x7f110033;

        public static int future_item_wind = 0x7f110034;

        public static int home_city = 0x7f110036;

        public static int home_date = 0x7f110037;

        public static int home_info_item_air_name = 0x7f110038;

        public static int home_info_item_air_value = 0x7f110039;

        public static int home_item_humidity_name = 0x7f11003a;

        public static int home_item_humidity_value = 0x7f11003b;

        public static int home_item_wind_name = 0x7f11003c;

        public static int home_item_wind_value = 0x7f11003d;

        public static int home_temp = 0x7f11003e;

        public static int home_weather = 0x7f11003f;

        public static int img_desc = 0x7f110041;

        public static int menu_calendar = 0x7f11006b;

        public static int menu_home = 0x7f11006c;

        public static int menu_my = 0x7f11006d;

        public static int my_privacy = 0x7f1100ac;

        public static int my_user = 0x7f1100ad;

        public static int to_page = 0x7f1100ba;

        public static int user_agreement = 0x7f1100ec;

        public static int user_agreement_close = 0x7f1100ed;

        public static int user_agreement_content = 0x7f1100ee;

        public static int user_agreement_submit = 0x7f1100ef;
    }

    public static final class style {

        private style() {
            // Not for instantiation
        }

        public static int Base_Theme_Lstq = 0x7f12005a;

        public static int MjUI_NoActionBar = 0x7f120146;
    }

    public static final class menu {

        private menu() {
            // Not for instantiation
        }

        public static int tab_bar_menu = 0x7f0d0000;
    }

    public static final class color {

        private color() {
            // Not for instantiation
        }

        public static int black = 0x7f050021;

        public static int border = 0x7f050022;

        public static int danger = 0x7f05002f;

        public static int ic_launcher_background = 0x7f050061;

        public static int info = 0x7f050062;

        public static int primary = 0x7f0502d6;

        public static int primaryText = 0x7f0502d7;

        public static int regularText = 0x7f0502e0;

        public static int secondaryText = 0x7f0502e3;

        public static int success = 0x7f0502e8;

        public static int tab_bar_color = 0x7f0502ef;

        public static int warning = 0x7f0502fa;

        public static int white = 0x7f0502fb;
    }

    public static final class xml {

        private xml() {
            // Not for instantiation
        }

        // aapt resource value: 0x7f140000
        public static int backup_rules = 0x7f140000;

        // aapt resource value: 0x7f140001
        public static int data_extraction_rules = 0x7f140001;

        // aapt resource value: 0x7f140005
        public static int network_security_config = 0x7f140005;
    }

    public static final class drawable {

        private drawable() {
            // Not for instantiation
        }

        public static int air = 0x7f070078;

        public static int bingbao = 0x7f07007b;

        public static int calendar = 0x7f070084;

        public static int duoyun = 0x7f07008a;

        public static int feng = 0x7f07008b;

        public static int home = 0x7f07008e;

        public static int humidity = 0x7f07008f;

        public static int ic_launcher_background = 0x7f070094;

        public static int ic_launcher_foreground = 0x7f070095;

        public static int lei = 0x7f07009e;

        public static int logo = 0x7f0700a1;

        public static int main_background = 0x7f0700ae;

        public static int my = 0x7f0700de;

        public static int qing = 0x7f0700ec;

        public static int shachen = 0x7f0700ed;

        public static int wu = 0x7f070103;

        public static int xue = 0x7f070104;

        public static int yin = 0x7f070105;

        public static int yu = 0x7f070106;
    }
}
