/*
 * Builds a navigation menu transform from a keyed tree of nav entries. Each root key yields at
 * most one top item, which carries its title, image, redirection, position and width. That item's
 * descendants become a recursive tree of Node objects, whose view type and left margin depend on
 * depth. map returns null when there are no root keys or when no root produces an item, and a
 * top-level entry without an image is dropped.
 */
package com.zenroro.basetemplate.mastertemplate.mapper;

import android.view.View;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.model.CmsImage;
import com.zenroro.b2b.navigation.Node;
import com.zenroro.basetemplate.mastertemplate.Utils;
import com.zenroro.basetemplate.mastertemplate.model.BaseCmsImage;
import com.zenroro.basetemplate.mastertemplate.model.RedirectionType;
import com.zenroro.basetemplate.mastertemplate.votransform.ColoredText;
import com.zenroro.basetemplate.mastertemplate.votransform.MasterImage;
import com.zenroro.basetemplate.mastertemplate.votransform.NavTreeItemTransform;

import java.util.ArrayList;
import java.util.List;

public class MasterNavTreeMapper extends AbstractBaseMasterMapper<NavTreeResponse, NavTreeTransform> {

    /**
     * Built with the same layout values as this mapper and used for every top item's image.
     */
    MasterImageMapper imageMapper;

    public MasterNavTreeMapper(String urlPrefix, double spanFactor, int nestingLevel, int currentIndex) {
        super(urlPrefix, spanFactor, nestingLevel, currentIndex);
        imageMapper = new MasterImageMapper(urlPrefix, spanFactor, nestingLevel, currentIndex);
    }

    @Override
    public NavTreeTransform map(NavTreeResponse input) {
        NavTreeTransform navTree = new NavTreeTransform(null, "mnav", "");

        navTree.setTitle(input.getTitle());
        // The menu title shows only when it exists and its text is non-empty; otherwise it is
        // View.GONE.
        navTree.setTitleVisiblity(input.getTitle() != null && !Utils.checkEmpty(input.getTitle().getText()) ? View.VISIBLE : View.GONE);

        if (input.getRootKeys() == null || input.getRootKeys().isEmpty()) {
            return null;
        }
        List<NavTreeItemTransform> navTreeItems = new ArrayList<>();

        int position = 0;
        for (String navKey : input.getRootKeys()) {
            // Root keys missing from the tree are skipped without using up a position.
            if (input.getNavTree().get(navKey) == null) {
                continue;
            }
            // position advances for every root found in the tree, even when getNavTreeItem then
            // drops it for lacking an image, so positions can have gaps: with roots A (no image)
            // and B, B gets position 1.
            navTreeItems.addAll(getNavTreeItem(input, 0, navKey, position ++));
        }
        if (navTreeItems.isEmpty()) {
            return null;
        }
        navTree.setList(navTreeItems);
        navTree.setRootKeys(input.getRootKeys());
        return navTree;
    }

    @Override
    public Class<NavTreeResponse> getItemClass() {
        return NavTreeResponse.class;
    }

    @Override
    public boolean validate(NavTreeResponse input) {
        // Only a missing or empty tree fails here; the root keys are checked later, in map.
        if (input.getNavTree() == null || input.getNavTree().keySet().size() <= 0) {
            return false;
        }
        return true;
    }

    private int getNavItemWidth() {
        float density = APPNucleus.getDeviceDensity();
        float leftPadding = 32;
        double remainingScreenWidth = APPNucleus.getScreenWidth() - density * leftPadding;
        // Example: a 1080 px screen at density 3 leaves 1080 - 96 = 984 px, so each item gets
        // (int)(984 / 3.2) = 307 px.
        return (int) (remainingScreenWidth / 3.2);
    }

    private List<NavTreeItemTransform> getNavTreeItem(NavTreeResponse input, int level, String key, int position) {
        // map only passes keys it has already found in the tree, so this lookup returns an entry.
        NavTreeParentItem juspayParentItem = input.getNavTree().get(key);

        List<NavTreeItemTransform> navTreeItems = new ArrayList<>();

        // The position is passed as text in the first constructor slot, for example "0" for the
        // first root.
        NavTreeItemTransform parent = new NavTreeItemTransform("" + position, "mnav", "");

        // A colored title takes priority; otherwise the plain title is wrapped with an empty
        // color.
        if (juspayParentItem.getTitleWithColor() != null && !Utils.checkEmpty(juspayParentItem.getTitleWithColor().getText())) {
            MasterTextMapper textMapper = new MasterTextMapper(urlPrefix, spanFactor, nestingLevel, currentIndex);
            ColoredText coloredText = textMapper.map(juspayParentItem.getTitleWithColor());
            parent.setTitle(coloredText);
        } else {
            parent.setTitle(new ColoredText(juspayParentItem.getTitle(), ""));
        }
        //Add image
        if (juspayParentItem.getImage() != null) {
            CmsImage cmsimage = juspayParentItem.getImage();
            BaseCmsImage image = new BaseCmsImage(cmsimage.getPath(), cmsimage.getHeight(), cmsimage.getWidth());
            MasterImage masterImage = imageMapper.map(image);
            parent.setImage(masterImage);
        } else if (level == 0) {
            return navTreeItems;
        }

        RedirectionType type = new RedirectionType(juspayParentItem.getType(), juspayParentItem.getRedirectUrl());
        parent.setType(type);
        parent.setLevel(level);
        parent.setId(key);
        parent.setPosition(position);
        parent.setNavWidth(getNavItemWidth());
        // This reads the title text, so it must run after the title is set above.
        type.setTitle(parent.getTitle().getText());

        // The children of a top item become Node objects starting at level 1, and child keys
        // missing from the tree are left out.
        List<String> childrenKeys = juspayParentItem.getChildren();
        if (childrenKeys != null && !childrenKeys.isEmpty()) {
            List<Node> children = new ArrayList<>();
            for (String childKey : childrenKeys) {
                Node childNode = getChildNode(input, childKey, level + 1);
                if (childNode != null) {
                    children.add(childNode);
                }
            }
            parent.setChildren(children);
        }
        navTreeItems.add(parent);
        return navTreeItems;
    }

    private Node getChildNode(NavTreeResponse input, String key, int level) {
        NavTreeParentItem parentItem = input.getNavTree().get(key);
        Node childNode = null;
        // The left margin grows with depth: level 2 gets twice the medium horizontal margin, in
        // pixels from getDimension, cut to an int.
        int left_px = (int) (APPNucleus.getAppContext().getResources().getDimension(R.dimen.horizontal_margin_medium) * level);

        if (parentItem != null) {
            childNode = new Node();
            childNode.setAlwaysExpanded(parentItem.isAlwaysVisible());
            // An always-visible node starts expanded and is made expandable even when it has no
            // children.
            childNode.setExpanded(parentItem.isAlwaysVisible());
            childNode.setLabel(parentItem.getTitle());
            childNode.setLevel(level);

            boolean hasChildren = parentItem.getChildren() != null && parentItem.getChildren().size() > 0;

            childNode.setExpandable(hasChildren || parentItem.isAlwaysVisible());
            childNode.setUrl(parentItem.getUrl());

            switch (level) {
                case 1://Root node
                    childNode.setViewType(52);
                    break;
                case 2:
                    childNode.setViewType(53);
                    break;
                default:
                    childNode.setViewType(54);
                    break;
            }
            // The node type overrides the depth-based choice. button_with_border switches to view
            // type 55, while sub_header keeps the depth-based type but pins the node open.
            if (parentItem.getNodeType() != null) {
                if (parentItem.getNodeType().equals("button_with_border")) {
                    childNode.setViewType(55);
                } else if (parentItem.getNodeType().equals("sub_header")) {
                    childNode.setAlwaysExpanded(true);
                    childNode.setExpanded(true);
                }
            }
            childNode.setLeftMargin(left_px);

            if (hasChildren) {
                List<Node> children = new ArrayList<>();
                List<String> childrenKeys = parentItem.getChildren();
                for (String childKeys : childrenKeys) {
                    // The recursion ends at entries that list no children.
                    Node keyChild = getChildNode(input, childKeys, level + 1);
                    if (keyChild != null) {
                        children.add(keyChild);
                    }
                }
                childNode.setChildren(children);
            }
        }
        return childNode;
    }
}
