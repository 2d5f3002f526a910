/*
 * Adapts a title and two icon resource ids to the tab library's CustomTabEntity, so the tab bar
 * can ask each tab for its text and for the icon to draw when selected or not.
 */
package com.rj.haichen.bean;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * One bottom tab of MainActivity: title with its selected and unselected icons.
 */
public class TabLayoutBean implements CustomTabEntity {

    private String title;
    private int selectedIcon;
    private int unSelectedIcon;

    /**
     * Argument order is title, selected icon, unselected icon; swapping the two ints swaps the
     * icons shown.
     */
    public TabLayoutBean(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
