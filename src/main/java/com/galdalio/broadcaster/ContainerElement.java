package com.galdalio.broadcaster;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.util.ArrayList;
import java.util.List;

/**
 * An element read from an XML configuration that can hold groups. Subclasses read their own
 * element in processElement and call parseChildren for the groups inside it.
 */
abstract class ContainerElement {

    protected boolean mInitialized = false;

    /** The valid groups found by parseChildren, in document order. */
    protected final List<GroupElement> mChildren = new ArrayList<>();

    protected abstract void processElement(Element element);

    protected abstract boolean validState();

    /** Keeps each direct child group that reads into a valid state; other children are skipped. */
    protected void parseChildren(Element element) {
        NodeList nodes = element.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            Node node = nodes.item(i);
            if (node instanceof Element && GroupElement.ELEMENT.equals(((Element) node).getTagName())) {
                GroupElement group = new GroupElement();
                group.processElement((Element) node);
                if (group.validState()) {
                    mChildren.add(group);
                }
            }
        }
    }
}
