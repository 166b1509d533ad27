// Stand-in for tmall ultraviewpager's IUltraIndicatorBuilder: sets up the page indicator dots.
package com.tmall.ultraviewpager;

public interface IUltraIndicatorBuilder {
    IUltraIndicatorBuilder setOrientation(UltraViewPager.Orientation orientation);

    IUltraIndicatorBuilder setFocusColor(int focusColor);

    IUltraIndicatorBuilder setNormalColor(int normalColor);

    IUltraIndicatorBuilder setRadius(int radius);

    IUltraIndicatorBuilder setGravity(int gravity);

    /** Shows the indicator over the pager with the settings made. */
    void build();
}
