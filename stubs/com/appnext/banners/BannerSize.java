// Stand-in for the AppNext SDK's BannerSize.
package com.appnext.banners;

public enum BannerSize {
    BANNER,
    MEDIUM_RECTANGLE
}
