/*
 * Copies a DOM "group" element's attributes into fields and parses its children only when the
 * group is not disabled, then exposes the values through getters. The text from toString is the
 * long label when non-empty, otherwise the label, and compareTo orders groups by that text.
 */
package com.galdalio.broadcaster;

import org.w3c.dom.Element;

final class GroupElement extends ContainerElement {

    public static final String ELEMENT = "group";
    public static final String ATTRIBUTE_LABEL = "label";
    public static final String ATTRIBUTE_LONG_LABEL = "longLabel";
    public static final String ATTRIBUTE_DESCRIPTION = "description";
    public static final String ATTRIBUTE_DISABLED = "disabled";
    public static final String ATTRIBUTE_CONFIGURE_URL = "configureUrl";

    /**
     * Fields default to empty strings, so an absent attribute leaves a non-null value.
     */
    private String mLabel = "";
    private String mLongLabel = "";
    private String mDescription = "";
    private String mConfigureUrl = "";
    private boolean mDisabled = false;

    @Override
    protected void processElement(Element element) {
        // A null element or one with another tag name returns early without setting mInitialized,
        // so validState stays false.
        if (element == null || !ELEMENT.equals(element.getTagName())) {
            return;
        }
        parseAttributes(element);
        // A disabled group keeps its attributes, but its children are not parsed.
        if (!mDisabled) {
            parseChildren(element);
        }
        mInitialized = true;
    }

    @Override
    protected boolean validState() {
        // Without a label attribute the label stays empty, so the group is invalid even after
        // parsing.
        return mInitialized && mLabel != null && mLabel.length() > 0;
    }

    private void parseAttributes(Element element) {
        if (element.hasAttribute(ATTRIBUTE_LABEL)) {
            mLabel = element.getAttribute(ATTRIBUTE_LABEL);
        }
        if (element.hasAttribute(ATTRIBUTE_LONG_LABEL)) {
            mLongLabel = element.getAttribute(ATTRIBUTE_LONG_LABEL);
        }
        if (element.hasAttribute(ATTRIBUTE_DESCRIPTION)) {
            mDescription = element.getAttribute(ATTRIBUTE_DESCRIPTION);
        }
        if (element.hasAttribute(ATTRIBUTE_DISABLED)) {
            // Only "true", in any letter case, sets the flag; "yes" or "1" gives false.
            mDisabled = Boolean.parseBoolean(element.getAttribute(ATTRIBUTE_DISABLED));
        }
        if (element.hasAttribute(ATTRIBUTE_CONFIGURE_URL)) {
            mConfigureUrl = element.getAttribute(ATTRIBUTE_CONFIGURE_URL);
        }
    }

    public int compareTo(GroupElement another) {
        // Two groups with the same long label compare equal even when their labels differ.
        return toString().compareTo(another.toString());
    }

    @Override
    public String toString() {
        // For example, label "News" with an empty long label returns "News".
        return mLongLabel != null && mLongLabel.length() > 0 ? mLongLabel : mLabel;
    }

    public String getDescription() {
        return mDescription;
    }

    public boolean isDisabled() {
        return mDisabled;
    }

    public String getConfigureUrl() {
        return mConfigureUrl;
    }
}
