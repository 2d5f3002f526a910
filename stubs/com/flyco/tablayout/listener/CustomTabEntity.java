// Stand-in for FlycoTabLayout's tab entity interface (com.flyco.tablayout, not served):
// one tab's title and its selected / unselected icon resources.
package com.flyco.tablayout.listener;

public interface CustomTabEntity {

    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
