/*
 * Lists the SDK agent kinds; SdkConfig.preReadChannelParam matches a constant's name() against
 * each config entry's androidAgent string.
 */
package com.dallania.sdkbridge.config;

public enum AndroidSdkType {
    None,
    IOS,
    TapTap,
    KuaiShouAccount,
    KuaiShouPay,
    PingXXPay,
    BiliBiliAccount,
    BiliBiliPay,
    BiliBiliSpecial,
    GourdAccount,
    GourdPay,
    GourdSpecial,
    ShangYouAccount,
    ShangYouPay,
    ShangYouSpecial,
    ShangYouAd,
    Game4399Account, // 4399的
    Game4399Pay,
    Game4399Ad,
    Game4399Special
}
