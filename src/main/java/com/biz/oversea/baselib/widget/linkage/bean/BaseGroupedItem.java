/*
 * Models one grouped row in two shapes. A header row holds only its header text. An item row holds
 * only its ItemInfo, with a title and a group name. In each shape the other field stays null.
 */
package com.biz.oversea.baselib.widget.linkage.bean;

/**
 * A secondary row: either the header of a group or one item of it.
 */
public abstract class BaseGroupedItem<T extends BaseGroupedItem.ItemInfo> {
    public boolean isHeader;
    public T info;
    public String header;

    public BaseGroupedItem(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
    }

    /**
     * isHeader keeps its default of false here.
     */
    public BaseGroupedItem(T info) {
        this.info = info;
    }

    public static class ItemInfo {
        private final String title;
        private final String group;

        public ItemInfo(String title, String group) {
            this.title = title;
            this.group = group;
        }

        public String getTitle() {
            return title;
        }

        public String getGroup() {
            return group;
        }
    }
}
