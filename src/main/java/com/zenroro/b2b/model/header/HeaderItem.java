/*
 * Models one node of a navigation tree whose children sit in whichever of five level lists the
 * data fills, alongside a name, URL and nav tree id. getNextLevel picks the child list and isChild
 * decides whether a node has none. resolveLeaf walks downward from the node it is called on and
 * sets the public isLeaf flag, so isLeaf is meaningful only after resolveLeaf has run on that node
 * or an ancestor.
 */
package com.zenroro.b2b.model.header;

import java.io.Serializable;
import java.util.List;

@Deprecated
public class HeaderItem implements Serializable {
    List<HeaderItem> level1;
    List<HeaderItem> level2;
    List<HeaderItem> level3;
    List<HeaderItem> level4;
    List<HeaderItem> level5;
    String navTreeId;
    String name;
    /**
     * Stays false until resolveLeaf sets it; the setters do not refresh it, so call resolveLeaf
     * again after changing any level list.
     */
    public boolean isLeaf = false;

    String url;

    public List<HeaderItem> getLevel1() {
        return level1;
    }

    public void setLevel1(List<HeaderItem> level1) {
        this.level1 = level1;
    }

    public List<HeaderItem> getLevel2() {
        return level2;
    }

    public void setLevel2(List<HeaderItem> level2) {
        this.level2 = level2;
    }

    public List<HeaderItem> getLevel3() {
        return level3;
    }

    public void setLevel3(List<HeaderItem> level3) {
        this.level3 = level3;
    }

    public List<HeaderItem> getLevel4() {
        return level4;
    }

    public void setLevel4(List<HeaderItem> level4) {
        this.level4 = level4;
    }

    public List<HeaderItem> getLevel5() {
        return level5;
    }

    public void setLevel5(List<HeaderItem> level5) {
        this.level5 = level5;
    }

    public String getNavTreeId() {
        return navTreeId;
    }

    public void setNavTreeId(String navTreeId) {
        this.navTreeId = navTreeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Returns the first non-empty list among level1 to level4, else level5 as it is, which may be
     * null or empty; e.g. with level1 empty and level2 holding three items, level2 is returned.
     */
    public List<HeaderItem> getNextLevel() {
        return level1 != null && level1.size() != 0 ? level1 :
                level2 != null && level2.size() != 0 ? level2 :
                        level3 != null && level3.size() != 0 ? level3 :
                                level4 != null && level4.size() != 0 ? level4 :
                                        level5;
    }

    /**
     * level5 is tested only for null, so a node whose sole list is an empty level5 is not a child;
     * resolveLeaf then marks it non-leaf and loops over an empty list.
     */
    public boolean isChild() {
        return (level1 == null || level1.size() == 0) &&
                (level2 == null || level2.size() == 0) &&
                (level3 == null || level3.size() == 0) &&
                (level4 == null || level4.size() == 0) &&
                (level5 == null);
    }

    /**
     * Checks only for null, not emptiness, so an empty level1 list yields 1 even when getNextLevel
     * would return level2.
     */
    public int getLevel() {
        if (level1 != null) return 1;
        else if (level2 != null) return 2;
        else if (level3 != null) return 3;
        else if (level4 != null) return 4;
        else if (level5 != null) return 5;
        else return 0;
    }

    public void resolveLeaf(){
        if(isChild()){
            isLeaf = true;
        }
        else {
            isLeaf = false;
            // getNextLevel cannot return null here: isChild being false means one of level1 to
            // level4 is non-empty or level5 is non-null.
            for (HeaderItem child : getNextLevel()) {
                child.resolveLeaf();
            }
        }
    }
}
