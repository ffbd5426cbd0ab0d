package ads2;

/**
 * Names the json_ads key of each ad placement. 10 to 12 are interstitials, the others native cards
 * (20 and 22 also gate the banner of the signals and distance screens). Other numbers have no key.
 */
public final class AdPlacement {

    public static String jsonKey(int placement) {
        switch (placement) {
            case 10:
                return "interstitial_main";
            case 11:
                return "interstitial_device_list";
            case 12:
                return "interstitial_back";
            case 14:
                return "native_main";
            case 17:
                return "native_identified_devices";
            case 18:
                return "native_connected_devices";
            case 19:
                return "native_connected_device_details";
            case 20:
                return "native_signals";
            case 21:
                return "native_signal_details";
            case 22:
                return "native_find_distance";
            case 23:
                return "native_find_distance_details";
            default:
                return null;
        }
    }
}
