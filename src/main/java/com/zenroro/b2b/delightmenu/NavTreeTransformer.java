/*
 * Turns a flat map of navigation entries, keyed by string and reached from a list of root keys,
 * into the row models of a color-banded menu. Each root entry becomes one section row whose
 * children are tiles built by getChildNavTree, and each tile carries a tree of Node objects built
 * recursively by getChildNode. After the sections are built, transform weaves divider rows between
 * them in a second pass. Each divider is colored from its section's own hex code or, when that is
 * absent, from a four-color palette cycled by index. Sizes come from the screen metrics held by
 * APPNucleus.
 */
package com.zenroro.b2b.delightmenu;

import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.navigation.Node;
import com.zenroro.b2b.utils.ImageRepository;
import com.zenroro.basetemplate.mastertemplate.mapper.MasterImageMapper;
import com.zenroro.basetemplate.mastertemplate.model.BaseCmsImage;
import com.zenroro.basetemplate.mastertemplate.model.NavTreeItem;
import com.zenroro.basetemplate.mastertemplate.model.RedirectionType;
import com.zenroro.basetemplate.mastertemplate.votransform.ColoredText;
import com.zenroro.basetemplate.mastertemplate.votransform.NavTreeItemTransform;

import java.util.ArrayList;
import java.util.List;

public class NavTreeTransformer {

    /**
     * Returns an empty list when the data or its root keys are null. Otherwise the result
     * alternates dividers and sections; for three sections it reads plain, S0, diagonal, S1,
     * diagonal, S2, plain.
     */
    public List<IDelightVOTransform> transform(NavTreeData navTreeData) {
        List<IDelightVOTransform> list = new ArrayList<>();
        if (navTreeData != null && navTreeData.getRootKeys() != null) {
            // Holds the parsed root colors by section index, with 0 meaning no hex code was given;
            // it is sized for every root key, so slots past the last found entry stay 0 when keys
            // are missing from the map.
            int[] rootColorArray = new int[navTreeData.getRootKeys().size()];
            int rootKeyIndex = 0;
            for (String rootKey : navTreeData.getRootKeys()) {
                NavTreeItem navTreeItem = navTreeData.getNavtree().get(rootKey);
                // Root keys absent from the map are skipped without advancing rootKeyIndex, so
                // indexes in rootColorArray keep matching positions in list.
                if (navTreeItem == null) continue;

                DelightVOTransform delightVOTransform = new DelightVOTransform(navTreeItem.getLabel());
                delightVOTransform.setChildren(getChildNavTree(navTreeItem, navTreeData));

                rootColorArray[rootKeyIndex] = (navTreeItem.getLevel0HexCode() != null && !navTreeItem.getLevel0HexCode().isEmpty()) ? Color.parseColor(navTreeItem.getLevel0HexCode()) : 0;

                // Falls back to the palette entry for this index; for example, the fifth section
                // (index 4) wraps around to dm_color_1.
                delightVOTransform.setBackground((navTreeItem.getLevel0HexCode() != null && !navTreeItem.getLevel0HexCode().isEmpty()) ? Color.parseColor(navTreeItem.getLevel0HexCode()) : ContextCompat.getColor(APPNucleus.getAppContext(), getColor(rootKeyIndex)));
                // A group name of BLANK, in any letter case, hides the section title.
                if ("BLANK".equalsIgnoreCase(delightVOTransform.getGroupName())) {
                    delightVOTransform.setTitleVisibility(View.GONE);

                } else {
                    delightVOTransform.setTitleVisibility(View.VISIBLE);
                }
                delightVOTransform.setLayoutHeight(getItemHeight(navTreeData.getRootKeys().size()));
                rootKeyIndex++;
                list.add(delightVOTransform);
            }

            // Captured before any insert, so listsize counts only sections while the list grows.
            // pos is the next insertion point; it is advanced once for the inserted divider and
            // once more to step over the section that divider precedes.
            int listsize = list.size();
            int pos = 0;
            for (int index = 0; index < listsize; index++) {
                // A list with a single section only takes this branch, so it gets a top divider
                // but no bottom one.
                if (index == 0) {
                    DelightPlainDividerVoTransform plainDividerTransform = new DelightPlainDividerVoTransform();
                    int color = ContextCompat.getColor(APPNucleus.getAppContext(), getColor(0));
                    plainDividerTransform.setPrimaryColor(rootColorArray[index] != 0 ? rootColorArray[index] : color);

                    plainDividerTransform.setLayoutHeight(getDividerHeight());
                    list.add(pos++, plainDividerTransform);
                } else if (index == listsize - 1) {
                    DelightDiagonalDividerVOTransform diagonalDividerVOTransform = new DelightDiagonalDividerVOTransform();
                    // A diagonal divider blends the previous section's color into this one. Each
                    // color comes from the parsed value, or from the palette when that value is 0.
                    int primary = getColor(index - 1, rootColorArray);
                    primary = (primary == 0) ? ContextCompat.getColor(APPNucleus.getAppContext(), getColor(index - 1)) : primary;
                    diagonalDividerVOTransform.setPrimaryColor(primary);

                    int secondary = getColor(index, rootColorArray);
                    secondary = (secondary == 0) ? ContextCompat.getColor(APPNucleus.getAppContext(), getColor(index)) : secondary;
                    diagonalDividerVOTransform.setSecondaryColor(secondary);
                    diagonalDividerVOTransform.setLayoutHeight(getDividerHeight() * 2);
                    // Odd indexes are flagged to rotate, so successive diagonals alternate
                    // direction.
                    diagonalDividerVOTransform.setRotate(index % 2 == 1);
                    list.add(pos++, diagonalDividerVOTransform);

                    DelightPlainDividerVoTransform plainDividerTransform = new DelightPlainDividerVoTransform();
                    int primaryColor = getColor(index, rootColorArray);
                    primaryColor = (primaryColor == 0) ? ContextCompat.getColor(APPNucleus.getAppContext(), getColor(index)) : primaryColor;
                    plainDividerTransform.setPrimaryColor(primaryColor);
                    plainDividerTransform.setLayoutHeight(getDividerHeight());
                    list.add(plainDividerTransform);
                } else {
                    DelightDiagonalDividerVOTransform diagonalDividerVOTransform = new DelightDiagonalDividerVOTransform();
                    int primary = getColor(index - 1, rootColorArray);
                    primary = (primary == 0) ? ContextCompat.getColor(APPNucleus.getAppContext(), getColor(index - 1)) : primary;
                    diagonalDividerVOTransform.setPrimaryColor(primary);

                    int secondary = getColor(index, rootColorArray);
                    secondary = (secondary == 0) ? ContextCompat.getColor(APPNucleus.getAppContext(), getColor(index)) : secondary;
                    diagonalDividerVOTransform.setSecondaryColor(secondary);
                    diagonalDividerVOTransform.setLayoutHeight(getDividerHeight() * 2);
                    diagonalDividerVOTransform.setRotate(index % 2 == 1);
                    list.add(pos++, diagonalDividerVOTransform);
                }
                // With three sections, index 0 inserts at 0 and leaves pos at 2, index 1 inserts
                // at 2 and leaves pos at 4, and index 2 inserts at 4, just before the last
                // section.
                pos++;
            }
        }

        return list;
    }

    /**
     * Wraps the index into the array's length; transform only passes indexes below the number of
     * sections, so no wrap occurs there.
     */
    private int getColor(int pos, int[] array) {
        pos %= array.length;
        return array[pos];
    }

    /**
     * Returns a color resource ID, not a color value, cycling through four palette entries;
     * callers resolve it with ContextCompat.getColor.
     */
    private int getColor(int pos) {
        pos %= 4;
        int[] colorList = new int[]{R.color.dm_color_1, R.color.dm_color_2, R.color.dm_color_3, R.color.dm_color_4};
        return colorList[pos];
    }

    /**
     * One eighteenth of the screen height; diagonal dividers use twice this value.
     */
    private int getDividerHeight() {
        return (int) Math.ceil(APPNucleus.getScreenHeight() / 18);
    }

    /**
     * Divides the screen height less the status bar by 4.5 and rounds up; for example, (1920 - 72)
     * / 4.5 = 410.67 gives 411.
     */
    private int getItemHeight(int totalHeight) {
        double height = APPNucleus.getScreenHeight() - getStatusBarHeight();
        height /= 4.5;
        return (int) Math.ceil(height);
    }

    /**
     * Builds one level-0 tile per child key of a root entry, skipping keys that are not in the
     * map; every tile is given position 0.
     */
    private List<NavTreeItemTransform> getChildNavTree(NavTreeItem navTreeItem, NavTreeData rootNavTree) {
        List<NavTreeItemTransform> children = new ArrayList<>();
        if (navTreeItem != null && navTreeItem.getChildren() != null) {
            for (String childKey : navTreeItem.getChildren()) {

                NavTreeItemTransform navTreeItemTransform = getNavTreeItem(rootNavTree, 0, childKey, 0);
                if (navTreeItemTransform != null) {
                    children.add(navTreeItemTransform);
                }
            }
        }
        return children;
    }

    /**
     * Returns null when the key is missing from the map. Otherwise it fills a tile with the label,
     * an 80 by 80 image, a link redirection when the entry has a URL, and its width, then hangs
     * the entry's own children under it as Node trees starting at level + 1.
     */
    private NavTreeItemTransform getNavTreeItem(NavTreeData rootNavTree, int level, String currentKey, int position) {
        NavTreeItem currentItem = rootNavTree.getNavtree().get(currentKey);

        if (currentItem == null) return null;
        NavTreeItemTransform navTreeItemTransform = new NavTreeItemTransform(null, "mnav", "");
        navTreeItemTransform.setTitle(new ColoredText(currentItem.getLabel(), ""));

        MasterImageMapper masterImageMapper = new MasterImageMapper("", 1, 0, 0);
        navTreeItemTransform.setImage(masterImageMapper.map(new BaseCmsImage(currentItem.getImageUrl(), 80, 80)));
        // Requests the mapped image path from ImageRepository as soon as the tile is built.
        ImageRepository.fetchGlobalImage(navTreeItemTransform.getImage().getPath());
        if (currentItem.getUrl() != null) {
            RedirectionType redirectionType = new RedirectionType();
            redirectionType.setType("link");
            redirectionType.setUrl(currentItem.getUrl());
            navTreeItemTransform.setType(redirectionType);
        }
        navTreeItemTransform.setLevel(level);
        navTreeItemTransform.setId(currentKey);
        navTreeItemTransform.setPosition(position);
        navTreeItemTransform.setNavWidth(getNavItemWidth());

        if (currentItem.getChildren() != null) {
            List<Node> children = new ArrayList<>();
            for (String key :
                    currentItem.getChildren()) {
                Node childItem = getChildNode(rootNavTree, key, level + 1);
                if (childItem != null) {
                    children.add(childItem);
                }
            }
            navTreeItemTransform.setChildren(children);
        }

        return navTreeItemTransform;
    }

    /**
     * Recursively converts an entry and its descendants into Node objects, returning null for a
     * key missing from the map; each deeper level indents by a further 20 density-independent
     * pixels.
     */
    private Node getChildNode(NavTreeData navTree, String key, int level) {
        NavTreeItem navTreeItem = navTree.getNavtree().get(key);
        Node contextualHelp = null;

        // For example, density 3.0 at level 2 gives 3.0 * 20 * 2 = 120 pixels.
        int margin = (int) (APPNucleus.getDeviceDensity() * 20 * level);
        if (navTreeItem != null) {
            contextualHelp = new Node();
            contextualHelp.setAlwaysExpanded(navTreeItem.isAlwaysVisible());
            contextualHelp.setExpanded(navTreeItem.isAlwaysVisible());
            contextualHelp.setLabel(navTreeItem.getLabel());
            contextualHelp.setLevel(level);
            boolean hasChild = navTreeItem.getChildren() != null && navTreeItem.getChildren().size() > 0;
            // An always-visible entry counts as expandable even when it has no children, and it
            // starts expanded.
            contextualHelp.setExpandable(hasChild || navTreeItem.isAlwaysVisible());
            contextualHelp.setUrl(navTreeItem.getUrl());
            // The view type is picked by depth: 52 for level 1, 53 for level 2, and 54 for
            // anything deeper.
            switch (level) {
                case 1:
                    contextualHelp.setViewType(52);
                    break;
                case 2:
                    contextualHelp.setViewType(53);
                    break;
                default:
                    contextualHelp.setViewType(54);
                    break;
            }

            // A button_with_border node overrides the depth-based view type with 55. A sub_header
            // node is forced open and kept expanded, whatever isAlwaysVisible returns.
            if (navTreeItem.getNodeType() != null) {
                if (navTreeItem.getNodeType().equals("button_with_border")) {
                    contextualHelp.setViewType(55);
                } else if (navTreeItem.getNodeType().equals("sub_header")) {
                    contextualHelp.setAlwaysExpanded(true);
                    contextualHelp.setExpanded(true);
                }
            }

            contextualHelp.setLeftMargin(margin);
            if (hasChild) {
                List<Node> children = new ArrayList<>();
                for (String child : navTreeItem.getChildren()) {
                    Node childItem = getChildNode(navTree, child, level + 1);
                    if (childItem != null) {
                        children.add(childItem);
                    }
                }
                contextualHelp.setChildren(children);
            }
        }


        return contextualHelp;
    }

    /**
     * Screen width minus 32 density-independent pixels, divided by 3.2 and truncated; for a
     * 1080-pixel screen at density 3.0, (1080 - 96) / 3.2 = 307.5 gives 307.
     */
    private int getNavItemWidth() {
        return (int) ((APPNucleus.getScreenWidth() - APPNucleus.getDeviceDensity() * 32) / 3.2);
    }

    /**
     * Looks up the platform's status_bar_height dimension by name and returns 0 when that resource
     * is not found.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = APPNucleus.getAppContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = APPNucleus.getAppContext().getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
