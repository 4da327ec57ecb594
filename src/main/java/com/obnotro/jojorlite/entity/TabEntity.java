/*
 * Holds a tab's title and the icon resource ids for its selected and unselected states, and hands
 * them to a tab layout through the CustomTabEntity getters, which read the same fields as the
 * plain getters. The extra constructor fills in defaults by mask: for example, mask 2 keeps
 * unSelectedIcon and sets selectedIcon to 0, and mask 6 sets both icons to 0.
 */
package com.obnotro.jojorlite.entity;

import com.flyco.tablayout.listener.CustomTabEntity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TabEntity implements CustomTabEntity {

    public String title;
    public int selectedIcon;
    public int unSelectedIcon;

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final int getSelectedIcon() {
        return this.selectedIcon;
    }

    public final void setSelectedIcon(int selectedIcon) {
        this.selectedIcon = selectedIcon;
    }

    public final int getUnSelectedIcon() {
        return this.unSelectedIcon;
    }

    public final void setUnSelectedIcon(int unSelectedIcon) {
        this.unSelectedIcon = unSelectedIcon;
    }


    @Override
    public int getTabSelectedIcon() {
        return this.selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return this.unSelectedIcon;
    }

    @Override
    public String getTabTitle() {
        return this.title;
    }

    public TabEntity(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    // Bit 2 or 4 set in mask gives the matching icon its default of 0.
    public TabEntity(String title, int selectedIcon, int unSelectedIcon, int mask, DefaultConstructorMarker marker) {
        this(title, (mask & 2) != 0 ? 0 : selectedIcon, (mask & 4) != 0 ? 0 : unSelectedIcon);
    }
}
